/*
 * Holds an encyclopedia entry's body as a single string, set and returned unchanged.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 百科详情
 */
public class EncyclopediaDetailResult {

    private String content; //富文本

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
