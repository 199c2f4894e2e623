/*
 * Holds one praise entry as a mutable record: identifiers, the praise text with Bible book and
 * verse references, a category with its name, a counter, sync and failure state, and audit columns
 * for creation, update and archiving. Every field has a literal initializer, so a fresh object
 * yields 0 or a non-null string. Each getter or setter reads or writes one field, with no checks
 * and no links to other fields.
 */
package com.jalrerex.noahmembers.models;

public class Praises {
    /**
     * id and localId are independent; nothing here copies one into the other, so code that needs
     * both must set both.
     */
    int id = 0;
    int localId = 0;
    int ministryId = 0;
    /**
     * Starts at 1 while the other int fields start at 0, so a new object reports language 1 until
     * setContentLanguage changes it.
     */
    int contentLanguage = 1;
    String praise = "";
    String startBibleBook = "";
    String endBibleBook = "";
    String bibleVerse = "";
    /**
     * categoryName is stored apart from category; changing the number does not update the name.
     */
    String categoryName = "";
    String verse = "";
    int category = 0;
    int counter = 0;
    /**
     * Dates and times are plain strings; nothing here parses them or checks their format.
     */
    String counterUpdatedOn = "";
    int createdBy = 0;
    String createdOn = "";
    int updatedBy = 0;
    String updatedOn = "";
    int archivedBy = 0;
    String archivedOn = "";
    int isArchived = 0;
    /**
     * sync, failed and failureMessage have no getter or setter in this class. Only code in this
     * package reaches them, through the package-private fields.
     */
    int sync = 0;
    int failed = 0;
    /**
     * Starts as a single space, not an empty string, so an emptiness test on a fresh object is
     * false.
     */
    String failureMessage = " ";

    /**
     * Sets only the praise text; all other fields keep their initializers.
     */
    public Praises(String praise) {
        this.praise = praise;
    }

    public Praises() {

    }

    public int getArchivedBy() {
        return archivedBy;
    }

    public String getArchivedOn() {
        return archivedOn;
    }

    public String getBibleVerse() {
        return bibleVerse;
    }

    public int getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getContentLanguage() {
        return contentLanguage;
    }

    public int getCounter() {
        return counter;
    }

    public String getCounterUpdatedOn() {
        return counterUpdatedOn;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getEndBibleBook() {
        return endBibleBook;
    }

    public int getId() {
        return id;
    }

    public int getIsArchived() {
        return isArchived;
    }

    public int getLocalId() {
        return localId;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public String getPraise() {
        return praise;
    }

    public String getStartBibleBook() {
        return startBibleBook;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public String getVerse() {
        return verse;
    }

    /**
     * Setters store what they are given, null included, so a string getter can return null after
     * null was set despite the non-null defaults.
     */
    public void setArchivedBy(int archivedBy) {
        this.archivedBy = archivedBy;
    }

    public void setArchivedOn(String archivedOn) {
        this.archivedOn = archivedOn;
    }

    public void setBibleVerse(String bibleVerse) {
        this.bibleVerse = bibleVerse;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setContentLanguage(int contentLanguage) {
        this.contentLanguage = contentLanguage;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setCounterUpdatedOn(String counterUpdatedOn) {
        this.counterUpdatedOn = counterUpdatedOn;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setEndBibleBook(String endBibleBook) {
        this.endBibleBook = endBibleBook;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsArchived(int isArchived) {
        this.isArchived = isArchived;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public void setStartBibleBook(String startBibleBook) {
        this.startBibleBook = startBibleBook;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public void setVerse(String verse) {
        this.verse = verse;
    }
}
