/*
 * Holds one commentary record: a book and chapter range, a title, media links, text, tags,
 * counters, audit fields and twenty numbered embed strings, all exposed through plain getters and
 * setters. Every field is an int or a String, so the whole object can go through default Java
 * serialization. toString prints the main fields but leaves out every embed string.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default one is computed from the class shape; adding,
 * removing or retyping a field changes it, and copies serialized earlier then fail to deserialize.
 */
public class BibleCommentary implements Serializable {
    /**
     * id and ministryId have no initializer but still start at 0 as int fields, the same as the
     * fields set to 0 explicitly.
     */
    int id;
    int ministryId;
    int bibleBookId=0;
    /**
     * startChapter and endChapter are independent ints; nothing here checks that the start does
     * not come after the end, or that either is positive.
     */
    int startChapter=0;
    int endChapter=0;
    String title = "";
    String photo = "";
    String video = "";
    String youtubeUrl = "";
    String youtubeId = "";
    String youtubeThumbnail = "";
    String content = "";
    String tags = "";
    /**
     * comments, likes and count are stored exactly as set; the setters neither add to them nor
     * keep them non-negative.
     */
    int comments =0;
    int likes=0;
    String bookName="";
    int count =0;
    int isLikedByMe =0;
    int onlyForPartners =0;
    int contentLanguage =0;
    int mediaType =0;
    int createdBy =0;
    /**
     * createdOn, updatedOn and archivedOn are plain strings that are never parsed here.
     */
    String createdOn ="";
    int updatedBy =0;
    String updatedOn ="";
    int archivedBy =0;
    String archivedOn ="";
    int isArchived =0;
    int isPublished =0;
    /**
     * The twenty embed slots are separate fields rather than an array, so code that walks over
     * them must call each numbered getter or setter by name.
     */
    String embed1 = "";
    String embed2 = "";
    String embed3 = "";
    String embed4 = "";
    String embed5 = "";
    String embed6 = "";
    String embed7 = "";
    String embed8 = "";
    String embed9 = "";
    String embed10 = "";
    String embed11 = "";
    String embed12 = "";
    String embed13 = "";
    String embed14 = "";
    String embed15 = "";
    String embed16 = "";
    String embed17 = "";
    String embed18 = "";
    String embed19 = "";
    String embed20 = "";

    /**
     * Accessors follow the alphabetical order of their names, so the embed getters run embed1,
     * embed10 to embed19, embed2, embed20, then embed3 to embed9.
     */
    public int getArchivedBy() {
        return archivedBy;
    }

    public String getArchivedOn() {
        return archivedOn;
    }

    public int getBibleBookId() {
        return bibleBookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public int getContentLanguage() {
        return contentLanguage;
    }

    public int getCount() {
        return count;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    /**
     * Each embed getter returns only its own slot; a slot that was never set gives an empty
     * string.
     */
    public String getEmbed1() {
        return embed1;
    }

    public String getEmbed10() {
        return embed10;
    }

    public String getEmbed11() {
        return embed11;
    }

    public String getEmbed12() {
        return embed12;
    }

    public String getEmbed13() {
        return embed13;
    }

    public String getEmbed14() {
        return embed14;
    }

    public String getEmbed15() {
        return embed15;
    }

    public String getEmbed16() {
        return embed16;
    }

    public String getEmbed17() {
        return embed17;
    }

    public String getEmbed18() {
        return embed18;
    }

    public String getEmbed19() {
        return embed19;
    }

    public String getEmbed2() {
        return embed2;
    }

    public String getEmbed20() {
        return embed20;
    }

    public String getEmbed3() {
        return embed3;
    }

    public String getEmbed4() {
        return embed4;
    }

    public String getEmbed5() {
        return embed5;
    }

    public String getEmbed6() {
        return embed6;
    }

    public String getEmbed7() {
        return embed7;
    }

    public String getEmbed8() {
        return embed8;
    }

    public String getEmbed9() {
        return embed9;
    }

    public int getEndChapter() {
        return endChapter;
    }

    public int getId() {
        return id;
    }

    public int getIsArchived() {
        return isArchived;
    }

    public int getIsLikedByMe() {
        return isLikedByMe;
    }

    public int getIsPublished() {
        return isPublished;
    }

    public int getLikes() {
        return likes;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getMinistryId() {
        return ministryId;
    }

    public int getOnlyForPartners() {
        return onlyForPartners;
    }

    public String getPhoto() {
        return photo;
    }

    public int getStartChapter() {
        return startChapter;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public String getVideo() {
        return video;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public String getYoutubeThumbnail() {
        return youtubeThumbnail;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    /**
     * Setters store values without checks; a null String passed in is kept, and toString later
     * prints it as null.
     */
    public void setArchivedBy(int archivedBy) {
        this.archivedBy = archivedBy;
    }

    public void setArchivedOn(String archivedOn) {
        this.archivedOn = archivedOn;
    }

    public void setBibleBookId(int bibleBookId) {
        this.bibleBookId = bibleBookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentLanguage(int contentLanguage) {
        this.contentLanguage = contentLanguage;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    /**
     * Each embed setter writes only its numbered slot, and the other nineteen stay as they were.
     */
    public void setEmbed1(String embed1) {
        this.embed1 = embed1;
    }

    public void setEmbed10(String embed10) {
        this.embed10 = embed10;
    }

    public void setEmbed11(String embed11) {
        this.embed11 = embed11;
    }

    public void setEmbed12(String embed12) {
        this.embed12 = embed12;
    }

    public void setEmbed13(String embed13) {
        this.embed13 = embed13;
    }

    public void setEmbed14(String embed14) {
        this.embed14 = embed14;
    }

    public void setEmbed15(String embed15) {
        this.embed15 = embed15;
    }

    public void setEmbed16(String embed16) {
        this.embed16 = embed16;
    }

    public void setEmbed17(String embed17) {
        this.embed17 = embed17;
    }

    public void setEmbed18(String embed18) {
        this.embed18 = embed18;
    }

    public void setEmbed19(String embed19) {
        this.embed19 = embed19;
    }

    public void setEmbed2(String embed2) {
        this.embed2 = embed2;
    }

    public void setEmbed20(String embed20) {
        this.embed20 = embed20;
    }

    public void setEmbed3(String embed3) {
        this.embed3 = embed3;
    }

    public void setEmbed4(String embed4) {
        this.embed4 = embed4;
    }

    public void setEmbed5(String embed5) {
        this.embed5 = embed5;
    }

    public void setEmbed6(String embed6) {
        this.embed6 = embed6;
    }

    public void setEmbed7(String embed7) {
        this.embed7 = embed7;
    }

    public void setEmbed8(String embed8) {
        this.embed8 = embed8;
    }

    public void setEmbed9(String embed9) {
        this.embed9 = embed9;
    }

    public void setEndChapter(int endChapter) {
        this.endChapter = endChapter;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsArchived(int isArchived) {
        this.isArchived = isArchived;
    }

    public void setIsLikedByMe(int isLikedByMe) {
        this.isLikedByMe = isLikedByMe;
    }

    public void setIsPublished(int isPublished) {
        this.isPublished = isPublished;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setMinistryId(int ministryId) {
        this.ministryId = ministryId;
    }

    public void setOnlyForPartners(int onlyForPartners) {
        this.onlyForPartners = onlyForPartners;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setStartChapter(int startChapter) {
        this.startChapter = startChapter;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * The YouTube URL, id and thumbnail are set separately, so setting the URL does not derive or
     * update the id or the thumbnail.
     */
    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public void setYoutubeThumbnail(String youtubeThumbnail) {
        this.youtubeThumbnail = youtubeThumbnail;
    }

    public void setYoutubeUrl(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation: strings are wrapped in single quotes, ints are not,
        // and quotes inside values are printed as they are. With id 5 and title Genesis, the text
        // begins BibleCommentary{id=5, ministryId=0, and later contains title='Genesis'. The embed
        // fields are left out, so two objects that differ only in their embeds print the same.
        return "BibleCommentary{" +
                "id=" + id +
                ", ministryId=" + ministryId +
                ", bibleBookId=" + bibleBookId +
                ", startChapter=" + startChapter +
                ", endChapter=" + endChapter +
                ", title='" + title + '\'' +
                ", photo='" + photo + '\'' +
                ", video='" + video + '\'' +
                ", youtubeUrl='" + youtubeUrl + '\'' +
                ", youtubeId='" + youtubeId + '\'' +
                ", youtubeThumbnail='" + youtubeThumbnail + '\'' +
                ", content='" + content + '\'' +
                ", tags='" + tags + '\'' +
                ", comments=" + comments +
                ", likes=" + likes +
                ", bookName='" + bookName + '\'' +
                ", count=" + count +
                ", isLikedByMe=" + isLikedByMe +
                ", onlyForPartners=" + onlyForPartners +
                ", contentLanguage=" + contentLanguage +
                ", mediaType=" + mediaType +
                ", createdBy=" + createdBy +
                ", createdOn='" + createdOn + '\'' +
                ", updatedBy=" + updatedBy +
                ", updatedOn='" + updatedOn + '\'' +
                ", archivedBy=" + archivedBy +
                ", archivedOn='" + archivedOn + '\'' +
                ", isArchived=" + isArchived +
                ", isPublished=" + isPublished +
                '}';
    }
}
