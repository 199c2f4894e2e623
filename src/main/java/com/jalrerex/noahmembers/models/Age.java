/*
 * Holds an age as years, months and days; the constructor takes days first and years last, and
 * only years has a getter.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

public class Age implements Serializable {
    int years = 0;
    int days = 0;
    int months = 0;

    public Age(int days, int months, int years) {
        this.days = days;
        this.months = months;
        this.years = years;
    }

    public int getYears() {
        return years;
    }
}
