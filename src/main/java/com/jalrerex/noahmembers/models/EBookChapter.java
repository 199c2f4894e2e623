/*
 * Describes one e-book chapter with its name, photo, media type, thumbnail, view and like counts,
 * position, liked flag, and owning book id and name. It implements Serializable, and because every
 * field is a primitive or a String, default Java serialization writes all of them. Each accessor
 * reads or writes one field with no checks, and the default no-argument constructor leaves the
 * initializers in place.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

public class EBookChapter implements Serializable {

        int chapterId=0;
        String chapterName="";
        String photo="";
        int mediaType=0;
        String youtubeThumbnail="";
        /**
         * viewsCount and likesCount are stored as given; this class never increments them or keeps
         * them in step with isLikedByMe.
         */
        int viewsCount=0;
        int likesCount=0;
        /**
         * Only stored here; no sorting or uniqueness among chapters is done in this class.
         */
        int order=0;
        /**
         * An int flag starting at 0; any int is accepted.
         */
        int isLikedByMe=0;
        /**
         * bookId and bookName are plain copies held on the chapter; nothing here ties them to a
         * book object or keeps them in agreement.
         */
        int bookId = 0;
        String bookName = "";

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getIsLikedByMe() {
        return isLikedByMe;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getOrder() {
        return order;
    }

    public String getPhoto() {
        return photo;
    }

    public int getViewsCount() {
        return viewsCount;
    }

    public String getYoutubeThumbnail() {
        return youtubeThumbnail;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setIsLikedByMe(int isLikedByMe) {
        this.isLikedByMe = isLikedByMe;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setViewsCount(int viewsCount) {
        this.viewsCount = viewsCount;
    }

    public void setYoutubeThumbnail(String youtubeThumbnail) {
        this.youtubeThumbnail = youtubeThumbnail;
    }
}
