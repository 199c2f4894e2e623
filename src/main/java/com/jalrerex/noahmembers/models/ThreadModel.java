/*
 * Holds one thread as a mutable bean. Each getter and setter passes its value through unchanged,
 * and there is no validation, no toString and no equals override.
 */
package com.jalrerex.noahmembers.models;

public class ThreadModel {
    /**
     * id and ministryId have no initializer, so as Java int fields they start at 0. The text
     * fields start as the empty string rather than null.
     */
    int id;
    int ministryId;
    /**
     * users and connectedUsers are separate strings stored as given. Nothing here parses them or
     * keeps them in step with each other.
     */
    String users = "";
    /**
     * lastMessage and lastMessageUserId have independent setters, so updating one without the
     * other leaves them describing different messages.
     */
    String lastMessage = "";
    int lastMessageUserId = 0;
    int creator = 0;
    String name = "";
    String picture = "";
    /**
     * isOpen and archived are ints that accept any value, and nothing restricts them to 0 or 1.
     */
    int isOpen = 0;
    String created = "";
    String updated = "";
    int archived = 0;
    String archivedOn = "";
    String connectedUsers = "";

    public int getArchived() {
        return archived;
    }

    public String getArchivedOn() {
        return archivedOn;
    }

    public String getConnectedUsers() {
        return connectedUsers;
    }

    public String getCreated() {
        return created;
    }

    public int getCreator() {
        return creator;
    }

    public int getId() {
        return id;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public int getLastMessageUserId() {
        return lastMessageUserId;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getUpdated() {
        return updated;
    }

    public String getUsers() {
        return users;
    }

    public void setArchived(int archived) {
        this.archived = archived;
    }

    public void setArchivedOn(String archivedOn) {
        this.archivedOn = archivedOn;
    }

    public void setConnectedUsers(String connectedUsers) {
        this.connectedUsers = connectedUsers;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastMessageUserId(int lastMessageUserId) {
        this.lastMessageUserId = lastMessageUserId;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setUsers(String users) {
        this.users = users;
    }
}
