/*
 * One option of a questionnaire question: its id is what the answer slots in
 * QuestionnaireSurveyListResult record, and value is its text.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 问卷题目的选项
 */
public class ReplyBean {

    private String id;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
