/*
 * Describes one shop in a list: its id, name, logo, grade, category, city and district names,
 * distance, a plus title and three nested objects. IconBean carries two boolean marks,
 * PlusInfoBean a plus card name and its sale count, and ServiceInfoBean a recommended service name
 * and its sale count. The nested objects are null until set, so a read through getIcon(),
 * getPlus_info() or getService_info() fails without a null check when one is missing.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 生活美容店铺
 */
public class BeautyShopListResult {

    private String id;
    private String shop_name;
    private String shop_logo;
    /**
     * grade is a score held as a string, so this class applies no numeric formatting to it.
     */
    private String grade; //评分
    private String category_name;
    private String city_name;
    private String district_name;
    /**
     * distance is a double in kilometres, so 1.25 means 1250 metres. It reads 0.0 when unset,
     * which looks the same as a shop at zero distance.
     */
    private double distance; //距离，单位km
    /**
     * plus_title is a separate string from plus_info's plus_name, and this class does not tie the
     * two together.
     */
    private String plus_title;
    /**
     * icon, plus_info and service_info are nested objects rather than flat fields, and each is
     * typed by its own static class below.
     */
    private IconBean icon;
    private PlusInfoBean plus_info;
    private ServiceInfoBean service_info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getPlus_title() {
        return plus_title;
    }

    public void setPlus_title(String plus_title) {
        this.plus_title = plus_title;
    }

    public IconBean getIcon() {
        return icon;
    }

    public void setIcon(IconBean icon) {
        this.icon = icon;
    }

    public PlusInfoBean getPlus_info() {
        return plus_info;
    }

    public void setPlus_info(PlusInfoBean plus_info) {
        this.plus_info = plus_info;
    }

    public ServiceInfoBean getService_info() {
        return service_info;
    }

    public void setService_info(ServiceInfoBean service_info) {
        this.service_info = service_info;
    }

    /**
     * 店铺标识
     */
    public static class IconBean {

        /**
         * Both flags are primitive booleans, so a flag that is never set reads false. Their
         * getters are isStar_sign and isEnsure, not get-prefixed.
         */
        private boolean star_sign; //星级签约
        private boolean ensure; //保障

        public boolean isStar_sign() {
            return star_sign;
        }

        public void setStar_sign(boolean star_sign) {
            this.star_sign = star_sign;
        }

        public boolean isEnsure() {
            return ensure;
        }

        public void setEnsure(boolean ensure) {
            this.ensure = ensure;
        }
    }

    /**
     * PLUS会员卡
     */
    public static class PlusInfoBean {

        private String plus_name;
        /**
         * plus_sale_num is an int, so an unset sale count reads 0 and looks the same as no sales.
         */
        private int plus_sale_num;

        public String getPlus_name() {
            return plus_name;
        }

        public void setPlus_name(String plus_name) {
            this.plus_name = plus_name;
        }

        public int getPlus_sale_num() {
            return plus_sale_num;
        }

        public void setPlus_sale_num(int plus_sale_num) {
            this.plus_sale_num = plus_sale_num;
        }
    }

    /**
     * 推荐服务
     */
    public static class ServiceInfoBean {

        private String service_name;
        /**
         * service_sale_num counts sales of the recommended service as an int and reads 0 when
         * unset.
         */
        private int service_sale_num;

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public int getService_sale_num() {
            return service_sale_num;
        }

        public void setService_sale_num(int service_sale_num) {
            this.service_sale_num = service_sale_num;
        }
    }
}
