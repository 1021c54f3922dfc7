/*
 * Holds one record made of ids, type and status codes, coin and credit amounts, hospital, project
 * and doctor text, and money amounts, plus four nested types: NotifyBean, a list of AllowanceBean
 * entries, AccelerateBean and AllCreditCoinsBean. Each class is a mutable holder whose getters and
 * setters pass values through unchanged, with no cross-field checks. Numbers appear in three
 * forms, as int, as double and as numeric text in String fields, so callers must convert them
 * before comparing or adding. Unset primitives read 0; unset Strings, lists and nested objects
 * read null.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.util.List;

public class SubsidyDetailResult {

    /**
     * id : 56
     * allowance_type : 1
     * coin : 5434220.3
     * credit : 100
     * user_id : 57
     * comment_status : 2
     * apply_num : 56
     * allowance_trans : []
     * all_credit : 214
     * project_name : 双眼皮
     * operate_money : 108.7
     * actual_money : 108.7
     * img6_handle : 2
     * order_sn : 1513869366119836334179
     * notify : {"title":"通知","desc":"补贴到账通知","notify":"经综合审核，您的补贴正在通知中，预计将在8小时后到账","status":4}
     */

    private int id;
    private int allowance_type;
    /**
     * coin, gold_coin and silver_coin are separate doubles, and no sum of them is kept here; any
     * total across them must be added up by the caller.
     */
    private double coin;
    private double gold_coin;
    private double silver_coin;
    /**
     * credit is an int while all_credit is a double, so the sample values 100 and 214 arrive as
     * different types; convert one before comparing them.
     */
    private int credit;
    private int user_id;
    private int comment_status;
    /**
     * apply_num is text even though the sample shows 56; parse it before any numeric use, and
     * expect NumberFormatException on non-numeric text.
     */
    private String apply_num;
    private double all_credit;
    private String hospital_name;
    private String project_name;
    private int operation_time;
    private int already_num;
    private String image;
    private String logo;
    private String address;
    /**
     * operate_money and actual_money are independent doubles; the sample gives 108.7 for both, but
     * nothing here keeps them equal or derives one from the other.
     */
    private double operate_money;
    private double actual_money;
    private int img6_handle;
    private String order_sn;
    /**
     * notify is a NotifyBean object whose own notify member is the message text, so the text is
     * read as getNotify().getNotify().
     */
    private NotifyBean notify;
    /**
     * The sample shows allowance_trans as [], and an unset field reads null, so check for null
     * before iterating even though an empty list is also possible.
     */
    private List<AllowanceBean> allowance_trans;
    private String agreement_url;
    private AccelerateBean accelerate;
    private int await_credit;
    private String doctors_name;
    private double refund_money;
    /**
     * is_return and is_accelerate are int flags rather than booleans, so read them by comparing
     * with a number; an unset flag reads 0.
     */
    private int is_return;
    /**
     * new_status is text, unlike the int comment_status and the int status inside NotifyBean, so
     * compare its values using equals.
     */
    private String new_status;
    private int is_accelerate;
    /**
     * The outer created_at is an int, capped at 2147483647, whereas AllowanceBean.created_at is a
     * long.
     */
    private int created_at;
    /**
     * all_credit_coins is an object holding a single method string, and it reads null when absent.
     */
    private AllCreditCoinsBean all_credit_coins;

    public AllCreditCoinsBean getAll_credit_coins() {
        return all_credit_coins;
    }

    public void setAll_credit_coins(AllCreditCoinsBean all_credit_coins) {
        this.all_credit_coins = all_credit_coins;
    }

    public double getGold_coin() {
        return gold_coin;
    }

    public void setGold_coin(double gold_coin) {
        this.gold_coin = gold_coin;
    }

    public double getSilver_coin() {
        return silver_coin;
    }

    public void setSilver_coin(double silver_coin) {
        this.silver_coin = silver_coin;
    }

    public int getIs_accelerate() {
        return is_accelerate;
    }

    public void setIs_accelerate(int is_accelerate) {
        this.is_accelerate = is_accelerate;
    }

    public AccelerateBean getAccelerate() {
        return accelerate;
    }

    public void setAccelerate(AccelerateBean accelerate) {
        this.accelerate = accelerate;
    }

    public String getAgreement_url() {
        return agreement_url;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }

    public int getAwait_credit() {
        return await_credit;
    }

    public void setAwait_credit(int await_credit) {
        this.await_credit = await_credit;
    }

    public String getDoctors_name() {
        return doctors_name;
    }

    public void setDoctors_name(String doctors_name) {
        this.doctors_name = doctors_name;
    }

    public double getRefund_money() {
        return refund_money;
    }

    public void setRefund_money(double refund_money) {
        this.refund_money = refund_money;
    }

    public int getIs_return() {
        return is_return;
    }

    public void setIs_return(int is_return) {
        this.is_return = is_return;
    }

    public String getNew_status() {
        return new_status;
    }

    public void setNew_status(String new_status) {
        this.new_status = new_status;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAllowance_type() {
        return allowance_type;
    }

    public void setAllowance_type(int allowance_type) {
        this.allowance_type = allowance_type;
    }

    public double getCoin() {
        return coin;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getComment_status() {
        return comment_status;
    }

    public void setComment_status(int comment_status) {
        this.comment_status = comment_status;
    }

    public int getCreated_at() {
        return created_at;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public int getOperation_time() {
        return operation_time;
    }

    public void setOperation_time(int operation_time) {
        this.operation_time = operation_time;
    }

    public int getAlready_num() {
        return already_num;
    }

    public void setAlready_num(int already_num) {
        this.already_num = already_num;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getApply_num() {
        return apply_num;
    }

    public void setApply_num(String apply_num) {
        this.apply_num = apply_num;
    }

    public List<AllowanceBean> getAllowance_trans() {
        return allowance_trans;
    }

    public void setAllowance_trans(List<AllowanceBean> allowance_trans) {
        this.allowance_trans = allowance_trans;
    }

    public double getAll_credit() {
        return all_credit;
    }

    public void setAll_credit(double all_credit) {
        this.all_credit = all_credit;
    }

    public double getOperate_money() {
        return operate_money;
    }

    public void setOperate_money(double operate_money) {
        this.operate_money = operate_money;
    }

    public double getActual_money() {
        return actual_money;
    }

    public void setActual_money(double actual_money) {
        this.actual_money = actual_money;
    }

    public int getImg6_handle() {
        return img6_handle;
    }

    public void setImg6_handle(int img6_handle) {
        this.img6_handle = img6_handle;
    }

    public NotifyBean getNotify() {
        return notify;
    }

    public void setNotify(NotifyBean notify) {
        this.notify = notify;
    }

    public static class NotifyBean {
        /**
         * title : 通知
         * desc : 线上补贴到账通知
         * notify : 经综合审核，您的补贴正在通知中，预计将在8小时后到账
         * status : 4
         */

        private String title;
        private String desc;
        private String notify;
        /**
         * status reads 0 when not set; the sample has 4.
         */
        private int status;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getNotify() {
            return notify;
        }

        public void setNotify(String notify) {
            this.notify = notify;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Each AllowanceBean is one entry in allowance_trans; in the sample, its allowance_id, 56,
     * equals the id of the enclosing record.
     */
    public static class AllowanceBean {
        /**
         * id : 24274038
         * allowance_id : 56
         * type : 1
         * coin : 5434220.30000000160
         * total_credit : 250.0000
         * created_at : 1513843200000
         * number : 2
         * status : 1
         * img_upload_status : 1
         * alter_status : 0
         * silver_coin : 0
         * gold_coin : 0
         */

        private String id;
        private int allowance_id;
        private int type;
        /**
         * A double keeps about 15 to 17 significant digits, so the sample value
         * 5434220.30000000160 is stored as the nearest double and its trailing digits are not kept
         * as written.
         */
        private double coin;
        private double total_credit;
        /**
         * created_at must be a long here: the sample value 1513843200000 is far above the int
         * maximum of 2147483647, so an int field could not hold it.
         */
        private long created_at;
        private int number;
        private int status;
        private int img_upload_status;
        private int alter_status;// 0 没修改  1.修改了补贴
        private double silver_coin;// 白银币
        private double gold_coin;// 黄金币

        public double getGold_coin() {
            return gold_coin;
        }

        public void setGold_coin(double gold_coin) {
            this.gold_coin = gold_coin;
        }

        public double getSilver_coin() {
            return silver_coin;
        }

        public void setSilver_coin(double silver_coin) {
            this.silver_coin = silver_coin;
        }

        public int getAlter_status() {
            return alter_status;
        }

        public void setAlter_status(int alter_status) {
            this.alter_status = alter_status;
        }

        /**
         * id is a String here even though the sample shows 24274038, whereas the outer record's id
         * is an int; compare it using equals.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getAllowance_id() {
            return allowance_id;
        }

        public void setAllowance_id(int allowance_id) {
            this.allowance_id = allowance_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getCoin() {
            return coin;
        }

        public void setCoin(double coin) {
            this.coin = coin;
        }

        public double getTotal_credit() {
            return total_credit;
        }

        public void setTotal_credit(double total_credit) {
            this.total_credit = total_credit;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getImg_upload_status() {
            return img_upload_status;
        }

        public void setImg_upload_status(int img_upload_status) {
            this.img_upload_status = img_upload_status;
        }
    }

    /**
     * Holds a current pair, achieve_now and lower_level_now, and two standard lists; in the sample
     * both lists have five entries, but nothing here keeps their lengths equal, so check each size
     * before indexing both with one index.
     */
    public static class AccelerateBean {
        /**
         * achieve_now : 129202.2
         * lower_level_now : 100
         * achieve_standard : ["0","50000","200000","100000","500000"]
         * lower_level_standard : ["0","3","4","4","4"]
         */

        private String achieve_now;
        /**
         * lower_level_now is an int, but achieve_now is a String, so the latter must be parsed;
         * for example, Double.parseDouble("129202.2") gives 129202.2.
         */
        private int lower_level_now;
        /**
         * periods does not appear in the sample above; when absent, it reads 0.
         */
        private int periods;
        /**
         * The standard lists hold numbers as text, such as "50000", and each must be parsed before
         * it is compared with achieve_now or lower_level_now. The sample values run 0, 50000,
         * 200000, 100000, 500000, which is not ascending order, so a search through them cannot
         * assume the list is sorted.
         */
        private List<String> achieve_standard;
        private List<String> lower_level_standard;

        public int getPeriods() {
            return periods;
        }

        public void setPeriods(int periods) {
            this.periods = periods;
        }

        public String getAchieve_now() {
            return achieve_now;
        }

        public void setAchieve_now(String achieve_now) {
            this.achieve_now = achieve_now;
        }

        public int getLower_level_now() {
            return lower_level_now;
        }

        public void setLower_level_now(int lower_level_now) {
            this.lower_level_now = lower_level_now;
        }

        public List<String> getAchieve_standard() {
            return achieve_standard;
        }

        public void setAchieve_standard(List<String> achieve_standard) {
            this.achieve_standard = achieve_standard;
        }

        public List<String> getLower_level_standard() {
            return lower_level_standard;
        }

        public void setLower_level_standard(List<String> lower_level_standard) {
            this.lower_level_standard = lower_level_standard;
        }
    }

    /**
     * "all_credit_coins":{
     *            "method": "credit:quota:coin"
     *        }
     */
    public static class AllCreditCoinsBean {
        /**
         * method : credit:quota:coin
         */

        private String method;

        /**
         * Returns method as stored; the sample value has colon-separated parts, and no splitting
         * is done here.
         */
        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }
    }
}
