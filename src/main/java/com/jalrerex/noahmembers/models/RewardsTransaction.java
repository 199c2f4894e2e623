/*
 * Holds one redeemed reward: an amount as a double, a date as a String and an int id, defaulting
 * to 0, "" and 0. Serializable lets an instance be passed whole.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * A redeemed reward (rewards[] of GET member/rewards).
 */
public class RewardsTransaction implements Serializable {
    double amount = 0;
    String date = "";
    int id = 0;

    public double getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }
}
