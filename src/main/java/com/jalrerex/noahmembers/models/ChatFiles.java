/*
 * Describes one file attached to a chat, holding its name, path, type, free-form info and size,
 * with getters, setters and a toString for logging.
 */
package com.jalrerex.noahmembers.models;

import java.io.Serializable;

public class ChatFiles implements Serializable {
    int id=0,attachmentType=0;
    String fileName="",filePath="",attachmentInfo="";
    /**
     * size is a double, so fractional sizes keep their decimals; this class does not fix a unit
     * for it.
     */
    double size=0;

    public String getAttachmentInfo() {
        return attachmentInfo;
    }

    public int getAttachmentType() {
        return attachmentType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public double getSize() {
        return size;
    }

    public void setAttachmentInfo(String attachmentInfo) {
        this.attachmentInfo = attachmentInfo;
    }

    public void setAttachmentType(int attachmentType) {
        this.attachmentType = attachmentType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setSize(double size) {
        this.size = size;
    }

    @Override
    public String toString() {
        // Builds a readable dump of every field, quoting the Strings; a new instance prints as
        // ChatFiles{id=0, fileName='', filePath='', attachmentType=0, attachmentInfo='',
        // size=0.0}.
        return "ChatFiles{" +
                "id=" + id +
                ", fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", attachmentType=" + attachmentType +
                ", attachmentInfo='" + attachmentInfo + '\'' +
                ", size=" + size +
                '}';
    }
}
