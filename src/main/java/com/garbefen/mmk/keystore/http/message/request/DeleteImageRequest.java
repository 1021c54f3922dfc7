package com.garbefen.mmk.keystore.http.message.request;

/**
 * Deletes an uploaded image by its file name.
 */
public class DeleteImageRequest {
    private String file_name;

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
