/*
 * Links one member to one kid by ids, with a relationship code and creation audit fields; the kid
 * can be referred to by kidId or by kidLocalId.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * A member-kid link (data.kids[] of GET member/details).
 */
public class KidsConnect implements Serializable {
    int id = 0;
    int kidId = 0;
    int localId = 0;
    int memberId = 0;
    /**
     * An int code, not text; the class attaches no meaning to particular values.
     */
    int relationship = 0;
    /**
     * createdAt, createdBy and kidLocalId have getters but no setters, so only same-package code
     * or reflection changes them from their defaults.
     */
    String createdAt = "";
    int createdBy = 0;
    int kidLocalId = 0;

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public int getId() {
        return id;
    }

    public int getKidId() {
        return kidId;
    }

    public int getKidLocalId() {
        return kidLocalId;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getRelationship() {
        return relationship;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKidId(int kidId) {
        this.kidId = kidId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }
}
