/*
 * Holds the project id, page number, user id and flag for one page of comments, all as text; none
 * of them is parsed or checked here.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * One page of the comments on a hospital item; flag picks the kind of comments.
 */
public class HospitalItemCommentsRequest {
    private String projectId;
    /**
     * The page number is a String, so a caller must turn an int page into text, for example 2 into
     * "2", before setting it.
     */
    private String pageNum;
    private String userId;
    private String flag;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
