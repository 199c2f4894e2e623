/*
 * Holds one event pass for a member as plain fields with matching getters and setters. It links
 * the pass to an event, plan, seat and receipt by int ids and carries the event's name, image and
 * info as text. Nothing is computed or validated; flags such as inactive, passIsUsed and archived
 * are ints, and cost and currency stay as separate strings.
 */
package com.jalrerex.noahmembers.models;

public class Pass {
    /**
     * id, memberId and ministryId have no initializer, so Java starts them at 0 like the other int
     * fields.
     */
    int id;
    int memberId;
    int ministryId;
    /**
     * Kept as text; no parsing or date comparison happens in this class.
     */
    String memberPartnershipExpiry = "";
    int eventId = 0;
    int eventPlanId = 0;
    int eventSeatId = 0;
    int type = 0;
    /**
     * The cost is a string, not a number, so any arithmetic or formatting needs parsing by the
     * caller, read together with passCurrency.
     */
    String passCost = "";
    String passCurrency = "";
    /**
     * Starts at 0; because it is an int, any nonzero value a caller sets is kept as it is.
     */
    int inactive = 0;
    String seatLabel = "";
    /**
     * passIsUsed, passIsUsedTime and passIsUsedEmployeeId are set independently; setting one does
     * not update the others, so callers must keep them consistent.
     */
    int passIsUsed = 0;
    String passIsUsedTime = "";
    int passIsUsedEmployeeId = 0;
    /**
     * Stays 0 until setReceiptId is called.
     */
    int receiptId = 0;
    /**
     * eventName, eventImage and eventInfo hold event details as text next to eventId; nothing here
     * keeps them in step with eventId.
     */
    String eventName = "";
    String eventImage = "";
    String eventInfo = "";
    int createdBy = 0;
    String created = "";
    int updatedBy = 0;
    String updated = "";
    /**
     * archived, archivedBy and archivedOn start at 0, 0 and empty text; setArchived does not fill
     * the other two.
     */
    int archived = 0;
    int archivedBy = 0;
    String archivedOn = "";

    public int getArchived() {
        return archived;
    }

    public int getArchivedBy() {
        return archivedBy;
    }

    public String getArchivedOn() {
        return archivedOn;
    }

    public String getCreated() {
        return created;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public int getEventId() {
        return eventId;
    }

    public String getEventImage() {
        return eventImage;
    }

    public String getEventInfo() {
        return eventInfo;
    }

    public String getEventName() {
        return eventName;
    }

    public int getEventPlanId() {
        return eventPlanId;
    }

    public int getEventSeatId() {
        return eventSeatId;
    }

    public int getId() {
        return id;
    }

    public int getInactive() {
        return inactive;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberPartnershipExpiry() {
        return memberPartnershipExpiry;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getPassCost() {
        return passCost;
    }

    public String getPassCurrency() {
        return passCurrency;
    }

    /**
     * Returns the raw int flag, which is 0 on a new pass.
     */
    public int getPassIsUsed() {
        return passIsUsed;
    }

    public int getPassIsUsedEmployeeId() {
        return passIsUsedEmployeeId;
    }

    public String getPassIsUsedTime() {
        return passIsUsedTime;
    }

    public int getReceiptId() {
        return receiptId;
    }

    public String getSeatLabel() {
        return seatLabel;
    }

    public int getType() {
        return type;
    }

    public String getUpdated() {
        return updated;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public void setArchived(int archived) {
        this.archived = archived;
    }

    public void setArchivedBy(int archivedBy) {
        this.archivedBy = archivedBy;
    }

    public void setArchivedOn(String archivedOn) {
        this.archivedOn = archivedOn;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setEventImage(String eventImage) {
        this.eventImage = eventImage;
    }

    public void setEventInfo(String eventInfo) {
        this.eventInfo = eventInfo;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventPlanId(int eventPlanId) {
        this.eventPlanId = eventPlanId;
    }

    public void setEventSeatId(int eventSeatId) {
        this.eventSeatId = eventSeatId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInactive(int inactive) {
        this.inactive = inactive;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberPartnershipExpiry(String memberPartnershipExpiry) {
        this.memberPartnershipExpiry = memberPartnershipExpiry;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setPassCost(String passCost) {
        this.passCost = passCost;
    }

    public void setPassCurrency(String passCurrency) {
        this.passCurrency = passCurrency;
    }

    /**
     * Stores the flag only; passIsUsedTime and passIsUsedEmployeeId keep their old values unless
     * they are set too.
     */
    public void setPassIsUsed(int passIsUsed) {
        this.passIsUsed = passIsUsed;
    }

    public void setPassIsUsedEmployeeId(int passIsUsedEmployeeId) {
        this.passIsUsedEmployeeId = passIsUsedEmployeeId;
    }

    public void setPassIsUsedTime(String passIsUsedTime) {
        this.passIsUsedTime = passIsUsedTime;
    }

    public void setReceiptId(int receiptId) {
        this.receiptId = receiptId;
    }

    public void setSeatLabel(String seatLabel) {
        this.seatLabel = seatLabel;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }
}
