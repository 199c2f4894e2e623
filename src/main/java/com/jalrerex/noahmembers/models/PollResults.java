/*
 * Wraps the per-answer results of a poll in one list, which is null until setPollResultAnsObjList
 * is called.
 */
package com.jalrerex.noahmembers.models;

import java.util.List;

public class PollResults {
    List<PollResultAnsObj> pollResultAnsObjList = null;

    public List<PollResultAnsObj> getPollResultAnsObjList() {
        return pollResultAnsObjList;
    }

    public void setPollResultAnsObjList(List<PollResultAnsObj> pollResultAnsObjList) {
        this.pollResultAnsObjList = pollResultAnsObjList;
    }
}
