/*
 * Models a page of comments on a hospital project: a count and a list of comment entries. Each
 * DataBean carries the author name and avatar, time, text, rating, images, a like count and the
 * current user's like state. The like state needs an annotated setter because its Java accessor
 * names overlap with those of the like count.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 医院项目评论
 */
public class HospitalItemCommentResult {

    /**
     * Count as received, not computed from the size of commentHome.
     */
    private int count;
    private List<DataBean> commentHome;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getCommentHome() {
        return commentHome;
    }

    public void setCommentHome(List<DataBean> commentHome) {
        this.commentHome = commentHome;
    }

    public static class DataBean {

        private int id;
        private String userName;
        private String headimgurl;
        /**
         * Time is text, kept as received with no parsing here.
         */
        private String time;
        private String contents;
        /**
         * Rating as a float, so half values are kept.
         */
        private float star;
        private int praise; //点赞数
        /**
         * Its setter shares the name setPraise with the int count's setter, and the two are told
         * apart only by parameter type.
         */
        private boolean isPraise; //当前用户是否已点赞
        private List<String> images;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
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

        public boolean isPraise() {
            return isPraise;
        }

        /**
         * Binds the JSON key isPraise to this boolean overload; by bean naming alone a setPraise
         * setter maps to the key praise, which belongs to the int count above.
         */
        @JSONField(name = "isPraise")
        public void setPraise(boolean isPraise) {
            this.isPraise = isPraise;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
