/*
 * Represents one comment attached to a component, possibly replying to another comment, together
 * with its moderation ints and its author as a NoahGramMember object. It is a mutable bean with a
 * getter and setter for each field and a toString that prints them all.
 */
package com.jalrerex.noahmembers.models;

public class Comment {
    /**
     * component and componentId together point at what the comment belongs to; both start at 0.
     */
    int id= 0,ministryId=0,memberId=0,component=0,componentId=0;
    String content="";
    /**
     * parentId links a reply to another comment and defaults to 0. likes, flagged and notApproved
     * are stored ints that this class never changes by itself.
     */
    int isFromMinistry=0,parentId=0,likes=0,flagged=0,notApproved=0;
    /**
     * member and memberId are set separately, so nothing here keeps them pointing at the same
     * member.
     */
    NoahGramMember member = null;

    public int getComponent() {
        return component;
    }

    public int getComponentId() {
        return componentId;
    }

    public String getContent() {
        return content;
    }

    public int getFlagged() {
        return flagged;
    }

    public int getId() {
        return id;
    }

    public int getIsFromMinistry() {
        return isFromMinistry;
    }

    public int getLikes() {
        return likes;
    }

    public NoahGramMember getMember() {
        return member;
    }

    public int getMemberId() {
        return memberId;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public int getNotApproved() {
        return notApproved;
    }

    public int getParentId() {
        return parentId;
    }

    public void setComponent(int component) {
        this.component = component;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFlagged(int flagged) {
        this.flagged = flagged;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsFromMinistry(int isFromMinistry) {
        this.isFromMinistry = isFromMinistry;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setMember(NoahGramMember member) {
        this.member = member;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setNotApproved(int notApproved) {
        this.notApproved = notApproved;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    @Override
    public String toString() {
        // String concatenation prints member through its own toString, or prints the word null
        // when no member has been set.
        return "Comment{" +
                "id=" + id +
                ", ministryId=" + ministryId +
                ", memberId=" + memberId +
                ", component=" + component +
                ", componentId=" + componentId +
                ", content='" + content + '\'' +
                ", isFromMinistry=" + isFromMinistry +
                ", parentId=" + parentId +
                ", likes=" + likes +
                ", flagged=" + flagged +
                ", notApproved=" + notApproved +
                ", member=" + member +
                '}';
    }
}
