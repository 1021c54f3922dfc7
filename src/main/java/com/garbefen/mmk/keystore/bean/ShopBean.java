/*
 * Holds one collected shop for a list. Flat fields describe the shop, and two nested types,
 * CardBean and ShopServiceBean, each hold a name and a sales count for an item shown with the
 * shop. isChoosed is selection state kept on the object itself. All members are plain getters and
 * setters, so any rules on the values are applied by the code that reads them.
 */
package com.garbefen.mmk.keystore.bean;

/**
 * A collected life-beauty shop. is_on 1 means the shop is open; icon holds the badge codes
 * ("1", "2" or "1,2"). card and service are the shop's card and service on sale, if any.
 */
public class ShopBean {
    /**
     * An int here, while ServiceBean keeps shop_id as a String, so comparing the two needs a
     * conversion.
     */
    private int shop_id;
    private String name;
    private String shop_logo;
    /**
     * An int flag and not a boolean; it defaults to 0 on an object where it was never set.
     */
    private int is_on;
    /**
     * Kept as raw text, so to test for one badge the reader has to split it on the comma; for
     * example "1,2" gives "1" and "2".
     */
    private String icon;
    private String grade;
    private String category_name;
    private String city;
    private String district;
    /**
     * Text like grade, so sorting shops by distance means parsing it to a number first.
     */
    private String distance;
    private String plus_title;
    /**
     * Null when the shop has no card to show, so check it before calling getName() or
     * getSale_num() on it.
     */
    private CardBean card;
    /**
     * Null when the shop has no service to show, so check it before reading its fields.
     */
    private ShopServiceBean service;
    /**
     * Defaults to false on a new instance and is changed only through setChoosed().
     */
    private boolean isChoosed;

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public int getIs_on() {
        return is_on;
    }

    public void setIs_on(int is_on) {
        this.is_on = is_on;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPlus_title() {
        return plus_title;
    }

    public void setPlus_title(String plus_title) {
        this.plus_title = plus_title;
    }

    public CardBean getCard() {
        return card;
    }

    public void setCard(CardBean card) {
        this.card = card;
    }

    public ShopServiceBean getService() {
        return service;
    }

    public void setService(ShopServiceBean service) {
        this.service = service;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean isChoosed) {
        this.isChoosed = isChoosed;
    }

    /**
     * A card of the shop on sale.
     */
    public static class CardBean {
        private String name;
        /**
         * Defaults to 0 when it was never set.
         */
        private int sale_num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSale_num() {
            return sale_num;
        }

        public void setSale_num(int sale_num) {
            this.sale_num = sale_num;
        }
    }

    /**
     * A service of the shop on sale.
     */
    public static class ShopServiceBean {
        private String service_name;
        /**
         * Defaults to 0 when it was never set.
         */
        private int sale_num;

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public int getSale_num() {
            return sale_num;
        }

        public void setSale_num(int sale_num) {
            this.sale_num = sale_num;
        }
    }
}
