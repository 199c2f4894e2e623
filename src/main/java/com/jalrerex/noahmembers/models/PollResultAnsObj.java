/*
 * Holds one answer's result in a poll: the answer text, its count, the total count and a
 * percentage, all set by the caller.
 */
package com.jalrerex.noahmembers.models;

public class PollResultAnsObj {
    int pollId = 0;
    String ans = "";
    int count = 0;
    int totalCount = 0;
    /**
     * Not derived from count and totalCount; for example, with count 3 and totalCount 12 it stays
     * 0 until setPercentage(25) or another value is stored.
     */
    double percentage = 0;

    public String getAns() {
        return ans;
    }

    public int getCount() {
        return count;
    }

    public double getPercentage() {
        return percentage;
    }

    public int getPollId() {
        return pollId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public void setPollId(int pollId) {
        this.pollId = pollId;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
