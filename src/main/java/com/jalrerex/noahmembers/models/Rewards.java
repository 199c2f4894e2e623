/*
 * Holds a member's reward totals, activity counts and a list of reward transactions as plain
 * mutable values. Each getter returns its field as stored, and each setter overwrites it without
 * checks.
 */
package com.jalrerex.noahmembers.models;

import java.util.List;

public class Rewards {
    int id=0;
    double totalBalance=0;
    double totalRewards=0;

    int likesCount=0;
    int commentCount=0;
    int postCount=0;

    /**
     * Starts null rather than empty, so readers must handle null until setRewardsTransactions
     * runs. The setter keeps the caller's list reference, so later changes to that list show
     * through the getter.
     */
    List<RewardsTransaction> rewardsTransactions =null;

    public int getCommentCount() {
        return commentCount;
    }

    public int getId() {
        return id;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public int getPostCount() {
        return postCount;
    }

    public List<RewardsTransaction> getRewardsTransactions() {
        return rewardsTransactions;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public double getTotalRewards() {
        return totalRewards;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public void setRewardsTransactions(List<RewardsTransaction> rewardsTransactions) {
        this.rewardsTransactions = rewardsTransactions;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }

    public void setTotalRewards(double totalRewards) {
        this.totalRewards = totalRewards;
    }
}
