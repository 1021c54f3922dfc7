/*
 * Describes one mall goods item for a detail view: prices, stock and sales, media, activity
 * timing, applicable tickets, a member gift and distribution settings. Each field is a private
 * value with a plain getter and setter; nothing is validated or derived, so the object holds
 * exactly what was set. Two nested Serializable types model a single ticket and the gift. toString
 * prints most fields but leaves out deduction_credit_type, is_plus, plus_title, cross_border,
 * share_plus_title and tag_name.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class does not implement Serializable, although its nested Ticket and PromoTion both
 * do.
 */
public class IntergralMallGoodsDetailResult {

    private int id;
    private String title;
    private String descript;
    private int deduction_credit;         //积分消耗数量
    private int deduction_credit_type;   //积分
    /**
     * origin_price, price, freight_price and distribution_money are Strings, so a total must be
     * parsed before adding. For example, "10.00" plus "5.00" concatenates to "10.005.00", whereas
     * two BigDecimal values sum to 15.00.
     */
    private String origin_price;
    private String price;
    private String freight_price;
    /**
     * sales_num and sales_count are separate fields with no link between them in this class, and
     * toString prints both.
     */
    private int sales_num;
    private String content;
    private int count_shop;
    private int stock;
    private boolean collect;
    private String banner;
    private int is_plus;
    private String plus_title;
    /**
     * Held as one String; this class does no splitting or parsing of it.
     */
    private String images;//轮播图
    /**
     * Under the JavaBeans rule of "is" plus the capitalised field name, boolean fields with an is_
     * prefix get accessors isIs_activity and isIs_distribution, so bean-based tools see the
     * properties as is_activity and is_distribution.
     */
    private boolean is_activity;
    /**
     * date_time, start_time and end_time are plain longs; nothing here fixes their unit or checks
     * that start_time precedes end_time.
     */
    private long date_time;
    private int sales_count;
    private long start_time;//活动开始时间
    private long end_time;//活动结束时间
    /**
     * Returned as stored, not copied, so callers share and can change the list; it is null when
     * never set.
     */
    private List<Ticket> ticket;
    private boolean is_distribution;
    private String distribution_money;
    private int activity_tag;         //活动标签
    private List<String> serve;       //为你服务
    /**
     * Stays null when no gift has been set, so readers must null-check it before calling its
     * getters.
     */
    private PromoTion promotions;     //会员赠品对象
    private int cross_border;
    private String share_plus_title;  //推广分享文案
    private String tag_name;

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getShare_plus_title() {
        return share_plus_title;
    }

    public void setShare_plus_title(String share_plus_title) {
        this.share_plus_title = share_plus_title;
    }

    public int getDeduction_credit_type() {
        return deduction_credit_type;
    }

    public void setDeduction_credit_type(int deduction_credit_type) {
        this.deduction_credit_type = deduction_credit_type;
    }

    public int getIs_plus() {
        return is_plus;
    }

    public void setIs_plus(int is_plus) {
        this.is_plus = is_plus;
    }

    public String getPlus_title() {
        return plus_title;
    }

    public void setPlus_title(String plus_title) {
        this.plus_title = plus_title;
    }

    public int getCross_border() {
        return cross_border;
    }

    public void setCross_border(int cross_border) {
        this.cross_border = cross_border;
    }

    public int getActivity_tag() {
        return activity_tag;
    }

    public void setActivity_tag(int activity_tag) {
        this.activity_tag = activity_tag;
    }

    public String getDistribution_money() {
        return distribution_money;
    }

    public void setDistribution_money(String distribution_money) {
        this.distribution_money = distribution_money;
    }

    public boolean isIs_distribution() {
        return is_distribution;
    }

    public void setIs_distribution(boolean is_distribution) {
        this.is_distribution = is_distribution;
    }

    public List<String> getServe() {
        return serve;
    }

    public void setServe(List<String> serve) {
        this.serve = serve;
    }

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

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFreight_price() {
        return freight_price;
    }

    public void setFreight_price(String freight_price) {
        this.freight_price = freight_price;
    }

    public int getSales_num() {
        return sales_num;
    }

    public void setSales_num(int sales_num) {
        this.sales_num = sales_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCount_shop() {
        return count_shop;
    }

    public void setCount_shop(int count_shop) {
        this.count_shop = count_shop;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public boolean isIs_activity() {
        return is_activity;
    }

    public void setIs_activity(boolean is_activity) {
        this.is_activity = is_activity;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public int getSales_count() {
        return sales_count;
    }

    public void setSales_count(int sales_count) {
        this.sales_count = sales_count;
    }

    public long getDate_time() {
        return date_time;
    }

    public void setDate_time(long date_time) {
        this.date_time = date_time;
    }

    public List<Ticket> getTicket() {
        return ticket;
    }

    public void setTicket(List<Ticket> ticket) {
        this.ticket = ticket;
    }

    public int getDeduction_credit() {
        return deduction_credit;
    }

    public void setDeduction_credit(int deduction_credit) {
        this.deduction_credit = deduction_credit;
    }

    public PromoTion getPromotions() {
        return promotions;
    }

    public void setPromotions(PromoTion promotions) {
        this.promotions = promotions;
    }

    @Override
    public String toString() {
        // Nested tickets and the promotion print through their own toString overrides, so the
        // output expands them in full.
        return "IntergralMallGoodsDetailResult{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", descript='" + descript + '\'' +
                ", deduction_credit=" + deduction_credit +
                ", origin_price='" + origin_price + '\'' +
                ", price='" + price + '\'' +
                ", freight_price='" + freight_price + '\'' +
                ", sales_num=" + sales_num +
                ", content='" + content + '\'' +
                ", count_shop=" + count_shop +
                ", stock=" + stock +
                ", collect=" + collect +
                ", banner='" + banner + '\'' +
                ", images='" + images + '\'' +
                ", is_activity=" + is_activity +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                ", sales_count=" + sales_count +
                ", date_time=" + date_time +
                ", ticket=" + ticket +
                ", is_distribution=" + is_distribution +
                ", distribution_money='" + distribution_money + '\'' +
                ", activity_tag=" + activity_tag +
                ", serve=" + serve +
                ", promotions=" + promotions +
                '}';
    }

    /**
     * One ticket offer attached to the goods. With no declared serialVersionUID, the serialization
     * id is computed from the class structure and shifts whenever its fields change.
     */
    public static class Ticket implements Serializable {
        private String type_name;
        private int id;
        /**
         * type_money and type_min_money are Strings, so checking whether an amount meets a minimum
         * needs both parsed first. Compared as Strings, "99" sorts after "100" because '9' is
         * greater than '1'.
         */
        private String type_money;
        private String type_min_money;
        /**
         * Each numeric code (condtion, source) has a separate name String; nothing in this class
         * keeps a code and its name consistent.
         */
        private int condtion;
        private int source;
        private String condtion_name;
        private String source_name;
        /**
         * The boolean accessor is isTickets_is_set, following the same JavaBeans "is" prefix rule
         * as the outer class.
         */
        private boolean tickets_is_set;
        private long start_ticket_time;
        private long end_ticket_time;
        private int ticket_user_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getType_money() {
            return type_money;
        }

        public void setType_money(String type_money) {
            this.type_money = type_money;
        }

        public int getCondtion() {
            return condtion;
        }

        public void setCondtion(int condtion) {
            this.condtion = condtion;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public boolean isTickets_is_set() {
            return tickets_is_set;
        }

        public void setTickets_is_set(boolean tickets_is_set) {
            this.tickets_is_set = tickets_is_set;
        }

        public long getStart_ticket_time() {
            return start_ticket_time;
        }

        public void setStart_ticket_time(long start_ticket_time) {
            this.start_ticket_time = start_ticket_time;
        }

        public long getEnd_ticket_time() {
            return end_ticket_time;
        }

        public void setEnd_ticket_time(long end_ticket_time) {
            this.end_ticket_time = end_ticket_time;
        }

        public int getTicket_user_id() {
            return ticket_user_id;
        }

        public void setTicket_user_id(int ticket_user_id) {
            this.ticket_user_id = ticket_user_id;
        }

        public String getCondtion_name() {
            return condtion_name;
        }

        public void setCondtion_name(String condtion_name) {
            this.condtion_name = condtion_name;
        }

        public String getSource_name() {
            return source_name;
        }

        public void setSource_name(String source_name) {
            this.source_name = source_name;
        }

        public String getType_min_money() {
            return type_min_money;
        }

        public void setType_min_money(String type_min_money) {
            this.type_min_money = type_min_money;
        }

        @Override
        public String toString() {
            // Prints all twelve declared fields in declaration order.
            return "Ticket{" +
                    "type_name='" + type_name + '\'' +
                    ", id=" + id +
                    ", type_money='" + type_money + '\'' +
                    ", type_min_money='" + type_min_money + '\'' +
                    ", condtion=" + condtion +
                    ", source='" + source + '\'' +
                    ", condtion_name='" + condtion_name + '\'' +
                    ", source_name='" + source_name + '\'' +
                    ", tickets_is_set=" + tickets_is_set +
                    ", start_ticket_time=" + start_ticket_time +
                    ", end_ticket_time=" + end_ticket_time +
                    ", ticket_user_id=" + ticket_user_id +
                    '}';
        }
    }

    /**
     * The gift attached to the goods. json_data is kept as a raw String, so any structure inside
     * it must be parsed by the reader, and type is an int whose values this class does not define.
     */
    public static class PromoTion implements Serializable {
        private String image;
        private int type;
        private String links;
        private String json_data;
        private int id;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLinks() {
            return links;
        }

        public void setLinks(String links) {
            this.links = links;
        }

        public String getJson_data() {
            return json_data;
        }

        public void setJson_data(String json_data) {
            this.json_data = json_data;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "PromoTion{" +
                    "image='" + image + '\'' +
                    ", type=" + type +
                    ", links='" + links + '\'' +
                    ", json_data='" + json_data + '\'' +
                    ", id=" + id +
                    '}';
        }
    }
}
