/*
 * Pairs a book id and a book name with a count, using plain getters and setters and defaults of 0
 * and an empty string.
 */
package com.jalrerex.noahmembers.models;

public class BibleCommentaryBooks {
    int bibleBookId =0;
    String bookName="";
    int count =0;

    public int getBibleBookId() {
        return bibleBookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getCount() {
        return count;
    }

    public void setBibleBookId(int bibleBookId) {
        this.bibleBookId = bibleBookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    /**
     * The count is stored as given, with no check against negative values.
     */
    public void setCount(int count) {
        this.count = count;
    }
}
