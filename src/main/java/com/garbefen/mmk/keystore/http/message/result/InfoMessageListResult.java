/*
 * Holds a list of news messages, each DataBean carrying an id, title, image, body text, link and
 * creation time. Values are stored as given with no checks, and the list getter returns the held
 * list itself.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

/**
 * 资讯消息列表
 */
public class InfoMessageListResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String img;
        private String content;
        private String url;
        /**
         * A long with no unit fixed here; it reads 0 when never set, so 0 cannot tell a missing
         * time from a real one.
         */
        private long created_at;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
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

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }
    }
}
