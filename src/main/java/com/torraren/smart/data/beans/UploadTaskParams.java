package com.torraren.smart.data.beans;

/**
 * A file to upload: its local path and the type sent with it.
 */
public class UploadTaskParams {

    private String filePath;
    private String fileType;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
