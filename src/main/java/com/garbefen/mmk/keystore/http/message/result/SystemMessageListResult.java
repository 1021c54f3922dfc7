/*
 * Holds system messages as a list of DataBean; each message carries a type code plus url, keyword,
 * skip_id and project_title slots, and the type code tells what kind of target the message has.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

/**
 * 系统消息列表
 */
public class SystemMessageListResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        /**
         * Documented codes run from 2 to 9; 1 and the default 0 have no listed meaning, so a
         * switch over type needs a default branch.
         */
        private int type; //2优惠券 3链接 4商城搜索 5搜索 6项目二级列表 7积分项目 8福利社 9美丽人生
        private String content;
        /**
         * url, keyword and skip_id are separate slots; for a given message only some may be
         * filled, and the rest stay null.
         */
        private String url;
        private String keyword;
        private String skip_id;
        private String project_title;
        /**
         * A long kept as given; no unit is set here.
         */
        private long created_at;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public String getSkip_id() {
            return skip_id;
        }

        public void setSkip_id(String skip_id) {
            this.skip_id = skip_id;
        }

        public String getProject_title() {
            return project_title;
        }

        public void setProject_title(String project_title) {
            this.project_title = project_title;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }
    }
}
