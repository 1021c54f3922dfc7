/*
 * Describes a questionnaire: a title, description and top image, then two separate lists of
 * questions, single-choice in alone_issue and multi-choice in more_issue. Each question holds its
 * options as ReplyBean entries and also a local answer slot, answerId for single choice and
 * answerIdList for multi choice, which records the chosen ReplyBean ids. The two lists are
 * independent, so a full set of answers is read from both.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.ArrayList;
import java.util.List;

/**
 * 问卷调查：单选题和多选题
 */
public class QuestionnaireSurveyListResult {

    private String title;
    private String des; //说明
    private String img; //顶部图片
    /**
     * Either list may be null if never set, independently of the other.
     */
    private List<AloneIssueBean> alone_issue;
    private List<MoreIssueBean> more_issue;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<AloneIssueBean> getAlone_issue() {
        return alone_issue;
    }

    public void setAlone_issue(List<AloneIssueBean> alone_issue) {
        this.alone_issue = alone_issue;
    }

    public List<MoreIssueBean> getMore_issue() {
        return more_issue;
    }

    public void setMore_issue(List<MoreIssueBean> more_issue) {
        this.more_issue = more_issue;
    }

    /**
     * 单选题
     */
    public static class AloneIssueBean {

        private String issue;
        private List<ReplyBean> reply;
        /**
         * Holds one ReplyBean id, null while nothing is chosen; setting another option overwrites
         * it, so at most one id is kept.
         */
        private String answerId; //选中的答案id，本地使用

        public String getIssue() {
            return issue;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        public void setReply(List<ReplyBean> reply) {
            this.reply = reply;
        }

        public String getAnswerId() {
            return answerId;
        }

        public void setAnswerId(String answerId) {
            this.answerId = answerId;
        }
    }

    /**
     * 多选题
     */
    public static class MoreIssueBean {

        private String issue;
        private List<ReplyBean> reply;
        /**
         * Starts as an empty ArrayList, so ids can be added without a null check, though
         * setAnswerIdList can still replace it with null. The list does not reject duplicate ids,
         * so toggling a choice must remove an existing id rather than add it again.
         */
        private List<String> answerIdList = new ArrayList<>(); //选中的答案id，本地使用

        public String getIssue() {
            return issue;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        public void setReply(List<ReplyBean> reply) {
            this.reply = reply;
        }

        public List<String> getAnswerIdList() {
            return answerIdList;
        }

        /**
         * Stores the passed list object itself rather than copying it, so later changes to that
         * list show here.
         */
        public void setAnswerIdList(List<String> answerIdList) {
            this.answerIdList = answerIdList;
        }
    }
}
