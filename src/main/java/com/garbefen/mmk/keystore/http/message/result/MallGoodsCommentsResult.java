/*
 * Holds a page of mall goods comments: a total count and a list of DataBean entries, each with the
 * commenter, time, text, star score, like data and images. The total and the list are set
 * separately, so nothing here keeps total equal to the list size; a page of 10 comments can come
 * with a total of 57.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

/**
 * 积分商城商品评论
 */
public class MallGoodsCommentsResult {

    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String user_name;
        private String headimgurl;
        private long time;
        private String contents;
        /**
         * A float stored as given with no range check, so 4.5 stays 4.5 and an out-of-range score
         * is kept too.
         */
        private float star;
        private int praise; //点赞数
        /**
         * Set apart from praise: marking a comment liked does not raise the count, so callers that
         * toggle a like must update both fields themselves.
         */
        private boolean is_praise; //当前用户是否已点赞
        /**
         * Null until set; the getter returns the held list of image strings.
         */
        private List<String> images;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public float getStar() {
            return star;
        }

        public void setStar(float star) {
            this.star = star;
        }

        public int getPraise() {
            return praise;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }

        public boolean isIs_praise() {
            return is_praise;
        }

        public void setIs_praise(boolean is_praise) {
            this.is_praise = is_praise;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
