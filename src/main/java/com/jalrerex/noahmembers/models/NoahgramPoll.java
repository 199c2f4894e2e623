/*
 * Holds one NoahGram poll: an int id, a question and up to six answer strings, each with its own
 * getter and setter. Every String starts as "" and id as 0, and Serializable lets the poll be
 * passed through Java serialization.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * The poll of a NoahGram post (poll_info: question, answer1..answer6).
 */
public class NoahgramPoll implements Serializable {
    /**
     * The answers are six separate fields rather than a list, so a poll with fewer answers leaves
     * the remaining ones at "", and callers have to check each one for emptiness to skip the
     * unused options.
     */
    String ans1 = "";
    String ans2 = "";
    String ans3 = "";
    String ans4 = "";
    String ans5 = "";
    String ans6 = "";
    int id = 0;
    String question = "";

    public String getAns1() {
        return ans1;
    }

    public String getAns2() {
        return ans2;
    }

    public String getAns3() {
        return ans3;
    }

    public String getAns4() {
        return ans4;
    }

    public String getAns5() {
        return ans5;
    }

    public String getAns6() {
        return ans6;
    }

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public void setAns1(String ans1) {
        this.ans1 = ans1;
    }

    public void setAns2(String ans2) {
        this.ans2 = ans2;
    }

    public void setAns3(String ans3) {
        this.ans3 = ans3;
    }

    public void setAns4(String ans4) {
        this.ans4 = ans4;
    }

    public void setAns5(String ans5) {
        this.ans5 = ans5;
    }

    public void setAns6(String ans6) {
        this.ans6 = ans6;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
