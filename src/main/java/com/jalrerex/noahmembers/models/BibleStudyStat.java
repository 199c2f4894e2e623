/*
 * Records one statistic row linking a member, ministry, plan and plan step, plus gender, a partner
 * flag, a time difference and created and updated strings. All of these are mutable fields with
 * plain accessors and no validation.
 */
package com.jalrerex.noahmembers.models;

public class BibleStudyStat {
    /**
     * These six ids have no initializer, so they default to 0; 0 is therefore what an unset
     * reference looks like.
     */
    int id, archived, memberId, ministryId, biblePlanId, biblePlanStepId;
    /**
     * gender and isPartner are stored as ints with 0 defaults, and the class attaches no meaning
     * to particular values.
     */
    int gender = 0;
    int isPartner = 0;
    /**
     * An int whose unit is not fixed by this class; the setter stores any value, including
     * negatives.
     */
    int timeDiff = 0;
    String created = "";
    String updated = "";


    public int getArchived() {
        return archived;
    }

    public int getBiblePlanId() {
        return biblePlanId;
    }

    public int getBiblePlanStepId() {
        return biblePlanStepId;
    }

    public String getCreated() {
        return created;
    }

    public int getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public int getIsPartner() {
        return isPartner;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public int getTimeDiff() {
        return timeDiff;
    }

    public String getUpdated() {
        return updated;
    }

    public void setArchived(int archived) {
        this.archived = archived;
    }

    public void setBiblePlanId(int biblePlanId) {
        this.biblePlanId = biblePlanId;
    }

    public void setBiblePlanStepId(int biblePlanStepId) {
        this.biblePlanStepId = biblePlanStepId;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsPartner(int isPartner) {
        this.isPartner = isPartner;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setTimeDiff(int timeDiff) {
        this.timeDiff = timeDiff;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }
}
