/*
 * Groups background images by page section into five lists, each element holding only an image
 * String. Lists are stored and returned as given, so a section that was never set is null rather
 * than empty.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

public class MainCustomBackgroundResult {

    private List<BgBean> goods_bg;
    private List<BgBean> marketing_bg;
    private List<BgBean> sort_bg;
    private List<BgBean> title_bg;
    private List<BgBean> project_bg;

    public List<BgBean> getProject_bg() {
        return project_bg;
    }

    public void setProject_bg(List<BgBean> project_bg) {
        this.project_bg = project_bg;
    }

    public List<BgBean> getTitle_bg() {
        return title_bg;
    }

    public void setTitle_bg(List<BgBean> title_bg) {
        this.title_bg = title_bg;
    }

    public List<BgBean> getSort_bg() {
        return sort_bg;
    }

    public void setSort_bg(List<BgBean> sort_bg) {
        this.sort_bg = sort_bg;
    }

    public List<BgBean> getMarketing_bg() {
        return marketing_bg;
    }

    public void setMarketing_bg(List<BgBean> marketing_bg) {
        this.marketing_bg = marketing_bg;
    }

    public List<BgBean> getGoods_bg() {
        return goods_bg;
    }

    public void setGoods_bg(List<BgBean> goods_bg) {
        this.goods_bg = goods_bg;
    }

    /**
     * Being static, it can be created without an enclosing MainCustomBackgroundResult. It neither
     * implements Serializable nor overrides toString.
     */
    public static class BgBean {
        private String bg_image;

        public String getBg_image() {
            return bg_image;
        }

        public void setBg_image(String bg_image) {
            this.bg_image = bg_image;
        }
    }
}
