/*
 * Models the full detail of one hospital project: identity, images, html content, prices,
 * deduction rules, activity and promotion data, the hospital, coupons, doctors and recommended
 * items. Nested types cover the flash-sale activity, the activity entry, the promotion slot, the
 * hospital block and each coupon, while the activity base type and the doctor type come from
 * HospitalItemOrderResult. Prices and amounts are held as text and codes as ints, so callers parse
 * before arithmetic and treat an unset code as 0.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.HospitalItem;

import java.util.List;

/**
 * 医院项目详情
 */
public class HospitalItemDetailResult {

    private int id;
    /**
     * Project name; image below is the single cover string, while banner holds the carousel
     * images.
     */
    private String name;
    /**
     * Short description text, separate from the html content below.
     */
    private String descript;
    private String image;
    /**
     * Split on commas to get each image, so a value of the form x,y gives two entries and a value
     * with no comma gives one.
     */
    private String banner; //轮播图，逗号分隔
    private String content; //项目详情，html
    private String city;
    /**
     * An unset code reads 0 and so falls into the reservation case, the non-1 branch.
     */
    private int project_type; //1全款项目 其他预约项目
    /**
     * Project, original and appointment prices are all text; compare or sum them only after
     * parsing.
     */
    private String project_price;
    private String origin_price;
    private String appointment_price;
    /**
     * A field that is never set reads 0, the no-deduction case.
     */
    private int deduction_method; //0不能抵扣 1金币 2银币
    /**
     * Deductible amount as text, read under the method code above.
     */
    private String deduction_credit;
    /**
     * Held as text, not as an int count.
     */
    private String appointment_peoples;
    private String discounts_range;
    /**
     * Plain and share variants of the plus title are kept as two separate strings.
     */
    private String plus_title;
    private String share_plus_title;
    /**
     * A long; no unit conversion happens here.
     */
    private long date_time; //服务器时间
    /**
     * Boolean; false when never set.
     */
    private boolean collect;
    private String ensure_content_img;
    /**
     * Assurance items as a list of strings, with a single image string kept alongside in
     * ensure_content_img.
     */
    private List<String> ensure_content;
    /**
     * Typed with the nested ActivityProject, which adds no members to
     * HospitalItemOrderResult.ActivityProject and so has exactly the parent's fields; an instance
     * can be passed wherever the parent type is expected.
     */
    private ActivityProject activity_project;
    /**
     * A single ProjectActive object holding one image and one goods id.
     */
    private ProjectActive activity_project_arr;
    /**
     * A single promotion slot, not a list.
     */
    private PromoTion promotions;
    private Hospital hospital;
    /**
     * Coupons offered on this project; each Ticket carries its own claimed flag.
     */
    private List<Ticket> ticket;
    /**
     * Doctor entries reuse the ProjectDoctor type of HospitalItemOrderResult, so a change there
     * changes this shape too.
     */
    private List<HospitalItemOrderResult.ProjectDoctor> project_doctors;
    /**
     * Recommended projects as HospitalItem beans.
     */
    private List<HospitalItem> recommand;

    /**
     * Id is an int here, while the nested ProjectActive keeps its goods id as text.
     */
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

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns the raw comma-joined string; splitting is left to the caller.
     */
    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getProject_type() {
        return project_type;
    }

    public void setProject_type(int project_type) {
        this.project_type = project_type;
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

    public String getAppointment_price() {
        return appointment_price;
    }

    public void setAppointment_price(String appointment_price) {
        this.appointment_price = appointment_price;
    }

    public int getDeduction_method() {
        return deduction_method;
    }

    public void setDeduction_method(int deduction_method) {
        this.deduction_method = deduction_method;
    }

    public String getDeduction_credit() {
        return deduction_credit;
    }

    public void setDeduction_credit(String deduction_credit) {
        this.deduction_credit = deduction_credit;
    }

    public String getAppointment_peoples() {
        return appointment_peoples;
    }

    public void setAppointment_peoples(String appointment_peoples) {
        this.appointment_peoples = appointment_peoples;
    }

    public String getDiscounts_range() {
        return discounts_range;
    }

    public void setDiscounts_range(String discounts_range) {
        this.discounts_range = discounts_range;
    }

    public String getPlus_title() {
        return plus_title;
    }

    public void setPlus_title(String plus_title) {
        this.plus_title = plus_title;
    }

    public String getShare_plus_title() {
        return share_plus_title;
    }

    public void setShare_plus_title(String share_plus_title) {
        this.share_plus_title = share_plus_title;
    }

    public long getDate_time() {
        return date_time;
    }

    public void setDate_time(long date_time) {
        this.date_time = date_time;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getEnsure_content_img() {
        return ensure_content_img;
    }

    public void setEnsure_content_img(String ensure_content_img) {
        this.ensure_content_img = ensure_content_img;
    }

    public List<String> getEnsure_content() {
        return ensure_content;
    }

    public void setEnsure_content(List<String> ensure_content) {
        this.ensure_content = ensure_content;
    }

    /**
     * Returns the nested subclass, which exposes the parent's accessors unchanged.
     */
    public ActivityProject getActivity_project() {
        return activity_project;
    }

    public void setActivity_project(ActivityProject activity_project) {
        this.activity_project = activity_project;
    }

    public ProjectActive getActivity_project_arr() {
        return activity_project_arr;
    }

    public void setActivity_project_arr(ProjectActive activity_project_arr) {
        this.activity_project_arr = activity_project_arr;
    }

    public PromoTion getPromotions() {
        return promotions;
    }

    public void setPromotions(PromoTion promotions) {
        this.promotions = promotions;
    }

    public Hospital getHospital() {
        return hospital;
    }

    public void setHospital(Hospital hospital) {
        this.hospital = hospital;
    }

    public List<Ticket> getTicket() {
        return ticket;
    }

    public void setTicket(List<Ticket> ticket) {
        this.ticket = ticket;
    }

    public List<HospitalItemOrderResult.ProjectDoctor> getProject_doctors() {
        return project_doctors;
    }

    public void setProject_doctors(List<HospitalItemOrderResult.ProjectDoctor> project_doctors) {
        this.project_doctors = project_doctors;
    }

    public List<HospitalItem> getRecommand() {
        return recommand;
    }

    public void setRecommand(List<HospitalItem> recommand) {
        this.recommand = recommand;
    }

    /**
     * 抢购活动，与下单结果的活动相同
     */
    public static class ActivityProject extends HospitalItemOrderResult.ActivityProject {
    }

    /**
     * 活动入口
     */
    public static class ProjectActive {

        /**
         * Image and goods id are both text; goods_id is not parsed into a number here.
         */
        private String img;
        private String goods_id;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }
    }

    /**
     * 推广位，点击按banner跳转
     */
    public static class PromoTion {

        private String image;
        /**
         * Int code read together with json_data and links to decide the jump; an unset code reads
         * 0.
         */
        private int type;
        /**
         * Extra jump data as a raw JSON string, not parsed in this class.
         */
        private String json_data;
        /**
         * Link text used alongside the type code.
         */
        private String links;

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

        public String getJson_data() {
            return json_data;
        }

        public void setJson_data(String json_data) {
            this.json_data = json_data;
        }

        public String getLinks() {
            return links;
        }

        public void setLinks(String links) {
            this.links = links;
        }
    }

    /**
     * Hospital block embedded in the project detail, a smaller shape than HospitalDeilResult:
     * coordinates as text, tags as one string, and facility figures such as acreage and room
     * counts as text.
     */
    public static class Hospital {

        private int id;
        private String name;
        private String logo;
        private String address;
        private String lat;
        private String lng;
        private String tags_name;
        /**
         * Reads 0 when unset, the showing case.
         */
        private int hospitalIsShow; //0显示医院信息
        /**
         * Area and room counts are text, so numeric checks need a parse.
         */
        private String acreage;
        private String treatment_room_number;
        private String operating_room_number;
        /**
         * Held as text, not parsed as a date here.
         */
        private String establish_at;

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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getTags_name() {
            return tags_name;
        }

        public void setTags_name(String tags_name) {
            this.tags_name = tags_name;
        }

        public int getHospitalIsShow() {
            return hospitalIsShow;
        }

        public void setHospitalIsShow(int hospitalIsShow) {
            this.hospitalIsShow = hospitalIsShow;
        }

        public String getAcreage() {
            return acreage;
        }

        public void setAcreage(String acreage) {
            this.acreage = acreage;
        }

        public String getTreatment_room_number() {
            return treatment_room_number;
        }

        public void setTreatment_room_number(String treatment_room_number) {
            this.treatment_room_number = treatment_room_number;
        }

        public String getOperating_room_number() {
            return operating_room_number;
        }

        public void setOperating_room_number(String operating_room_number) {
            this.operating_room_number = operating_room_number;
        }

        public String getEstablish_at() {
            return establish_at;
        }

        public void setEstablish_at(String establish_at) {
            this.establish_at = establish_at;
        }
    }

    /**
     * 可领取的优惠券
     */
    public static class Ticket {

        /**
         * One coupon offered on the project, with its source, money amounts, usage condition,
         * validity window and claimed state.
         */
        private int id;
        private int source; //1新人大礼包 3体验券
        private String source_name;
        private String type_name;
        /**
         * Coupon amount and minimum spend are ints, unlike the text prices of the project.
         */
        private int type_money;
        private int type_min_money;
        private int condtion; //使用限制
        /**
         * Display text kept beside the int condition code; the two are not linked in this class.
         */
        private String condtion_name;
        /**
         * Validity window as two longs; the unit is set by the sender and not converted here.
         */
        private long start_ticket_time;
        private long end_ticket_time;
        /**
         * Boolean; false when never set.
         */
        private boolean tickets_is_set; //是否已领取

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getSource_name() {
            return source_name;
        }

        public void setSource_name(String source_name) {
            this.source_name = source_name;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public int getType_money() {
            return type_money;
        }

        public void setType_money(int type_money) {
            this.type_money = type_money;
        }

        public int getType_min_money() {
            return type_min_money;
        }

        public void setType_min_money(int type_min_money) {
            this.type_min_money = type_min_money;
        }

        public int getCondtion() {
            return condtion;
        }

        public void setCondtion(int condtion) {
            this.condtion = condtion;
        }

        public String getCondtion_name() {
            return condtion_name;
        }

        public void setCondtion_name(String condtion_name) {
            this.condtion_name = condtion_name;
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

        public boolean isTickets_is_set() {
            return tickets_is_set;
        }

        public void setTickets_is_set(boolean tickets_is_set) {
            this.tickets_is_set = tickets_is_set;
        }
    }
}
