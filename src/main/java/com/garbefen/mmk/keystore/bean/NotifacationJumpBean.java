/*
 * Holds where a push notification should lead as plain fields with getters and setters and no
 * other logic. The int fields start at 0 and the String fields at null until they are set, so the
 * code that reads this should check url, keyword and project_title before using them.
 */
package com.garbefen.mmk.keystore.bean;

/**
 * Where a push notification leads: jump_type picks the page, the other fields fill it.
 */
public class NotifacationJumpBean {
    private String id;
    /**
     * No values are defined for this here, so what each number means is decided by the code that
     * reads getJump_type().
     */
    private int jump_type;
    private int message_type;
    private String url;
    private String keyword;
    private String project_title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public int getMessage_type() {
        return message_type;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getProject_title() {
        return project_title;
    }

    public void setProject_title(String project_title) {
        this.project_title = project_title;
    }
}
