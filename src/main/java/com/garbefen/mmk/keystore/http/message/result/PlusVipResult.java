/*
 * Holds the PLUS member home page data as a welfare image string plus nine lists: section tags,
 * recommend values, rights, banners, ads, member cards, mall products, life beauty services and
 * medical beauty projects. Each list is null until its setter runs, and its getter returns the
 * held reference, so edits made through a getter change this object. The three item kinds share
 * origin_price and plus_title fields but differ in id type and price field name, so code that
 * treats them alike must map each one. No prices are parsed or compared here.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

/**
 * PLUS会员首页
 */
public class PlusVipResult {

    private String welfare; //福利入口图片
    /**
     * Each TagsBean pairs a name and a default image String with a config banner; the list order
     * is the order given to the setter.
     */
    private List<TagsBean> tags;
    private List<RecommendBean> recommend;
    /**
     * Each right is just a name and an image String; the list is stored as given.
     */
    private List<RightsBean> rights;
    /**
     * banner and ads hold the same MainBannerResult type, so they differ only in which field they
     * are set into.
     */
    private List<MainBannerResult> banner;
    private List<MainBannerResult> ads;
    /**
     * Null until set; callers should handle both a null list and an empty one.
     */
    private List<PlusCardBean> plus_card;
    private List<ProductListBean> product_list;
    private List<ServiceListBean> service_list;
    private List<BeautyProjectListBean> beauty_project_list;

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    public List<RightsBean> getRights() {
        return rights;
    }

    public void setRights(List<RightsBean> rights) {
        this.rights = rights;
    }

    public List<MainBannerResult> getBanner() {
        return banner;
    }

    public void setBanner(List<MainBannerResult> banner) {
        this.banner = banner;
    }

    public List<MainBannerResult> getAds() {
        return ads;
    }

    public void setAds(List<MainBannerResult> ads) {
        this.ads = ads;
    }

    public List<PlusCardBean> getPlus_card() {
        return plus_card;
    }

    public void setPlus_card(List<PlusCardBean> plus_card) {
        this.plus_card = plus_card;
    }

    public List<ProductListBean> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ProductListBean> product_list) {
        this.product_list = product_list;
    }

    public List<ServiceListBean> getService_list() {
        return service_list;
    }

    public void setService_list(List<ServiceListBean> service_list) {
        this.service_list = service_list;
    }

    public List<BeautyProjectListBean> getBeauty_project_list() {
        return beauty_project_list;
    }

    public void setBeauty_project_list(List<BeautyProjectListBean> beauty_project_list) {
        this.beauty_project_list = beauty_project_list;
    }

    /**
     * 顶部分区：商城优选、生活美容、品质医美
     */
    public static class TagsBean {

        private String name;
        private String deault_image;
        /**
         * A MainBannerResult held per tag alongside the tag's own name and image; null until set.
         */
        private MainBannerResult config;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDeault_image() {
            return deault_image;
        }

        public void setDeault_image(String deault_image) {
            this.deault_image = deault_image;
        }

        public MainBannerResult getConfig() {
            return config;
        }

        public void setConfig(MainBannerResult config) {
            this.config = config;
        }
    }

    /**
     * 底部商城分类
     */
    public static class RecommendBean {

        /**
         * The bean holds just this String; a recommend entry with no value set reads null.
         */
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * 会员权益
     */
    public static class RightsBean {

        private String name;
        /**
         * An image String kept as given; nothing here loads or checks it.
         */
        private String image;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * 付费会员卡
     */
    public static class PlusCardBean {

        /**
         * id is a String here, matching ServiceListBean but not the int ids of products and
         * projects.
         */
        private String id;
        private String name;
        private String desc;
        /**
         * Price as a String, so totals or comparisons need parsing by the caller.
         */
        private String sale_price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }
    }

    /**
     * 商城优选商品
     */
    public static class ProductListBean {

        /**
         * An int id here while ServiceListBean uses a String id, so matching ids across the lists
         * needs a conversion.
         */
        private int id;
        private String title;
        private String thumb_image;
        /**
         * price and origin_price are both Strings; any discount shown from them must be worked out
         * by the caller, for example 99 against 199 gives 100 off.
         */
        private String price;
        private String origin_price;
        /**
         * plus_title is text kept as given, with no link to the two prices checked.
         */
        private String plus_title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb_image() {
            return thumb_image;
        }

        public void setThumb_image(String thumb_image) {
            this.thumb_image = thumb_image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public void setOrigin_price(String origin_price) {
            this.origin_price = origin_price;
        }

        public String getPlus_title() {
            return plus_title;
        }

        public void setPlus_title(String plus_title) {
            this.plus_title = plus_title;
        }
    }

    /**
     * 生活美容服务
     */
    public static class ServiceListBean {

        private String id;
        /**
         * The shop id is held as a String next to the service id; nothing here checks they belong
         * together.
         */
        private String life_shop_id;
        private String service_name;
        private String service_image;
        /**
         * Same pair of String prices as ProductListBean, under the same names.
         */
        private String price;
        private String origin_price;
        /**
         * plus_title reads null when unset, like the same field in the other two item kinds.
         */
        private String plus_title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLife_shop_id() {
            return life_shop_id;
        }

        public void setLife_shop_id(String life_shop_id) {
            this.life_shop_id = life_shop_id;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getService_image() {
            return service_image;
        }

        public void setService_image(String service_image) {
            this.service_image = service_image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public void setOrigin_price(String origin_price) {
            this.origin_price = origin_price;
        }

        public String getPlus_title() {
            return plus_title;
        }

        public void setPlus_title(String plus_title) {
            this.plus_title = plus_title;
        }
    }

    /**
     * 品质医美项目
     */
    public static class BeautyProjectListBean {

        /**
         * An int id like ProductListBean, unlike the String id of ServiceListBean.
         */
        private int id;
        private String name;
        private String image;
        /**
         * Named project_price rather than price, so code sharing a display path with the other two
         * kinds must read this field by its own getter.
         */
        private String project_price;
        private String origin_price;
        /**
         * Reads null when unset, so a missing title and an empty one are told apart only by a null
         * check.
         */
        private String plus_title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getProject_price() {
            return project_price;
        }

        public void setProject_price(String project_price) {
            this.project_price = project_price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public void setOrigin_price(String origin_price) {
            this.origin_price = origin_price;
        }

        public String getPlus_title() {
            return plus_title;
        }

        public void setPlus_title(String plus_title) {
            this.plus_title = plus_title;
        }
    }
}
