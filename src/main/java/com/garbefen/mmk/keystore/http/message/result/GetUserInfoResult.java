/*
 * Holds the signed-in user's profile as received and as stored locally. An instance can be built
 * empty and filled through setters, or built in one call through the full constructor, which sets
 * each field from its argument. Region data comes as pairs of int codes and text names, referrer
 * data as a group of referee fields, and flag-like values as ints rather than booleans.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 用户信息，同时是greenDAO实体（表GET_USER_INFO_RESULT，见GetUserInfoResultDao）
 */
public class GetUserInfoResult {

    /**
     * Boxed so it can be null; the int fields below cannot, and read 0 when never set.
     */
    private Long id;
    private String avatar;
    /**
     * Income is text, not a number, and is not parsed here.
     */
    private String income;
    /**
     * Marriage and sex are int codes whose meanings are not defined in this class; both read 0
     * when unset.
     */
    private int marriage;
    private String nickname;
    private int sex;
    private String username; //手机号
    private String workplace;
    /**
     * Birthday is kept as text with no date parsing, so its format is whatever was set.
     */
    private String birthday;
    /**
     * Region names pair with the int codes area, city and province below; setting one half of a
     * pair does not update the other.
     */
    private String area_name;
    private String province_name;
    private String city_name;
    private String realname;
    /**
     * Int codes for the same region levels as the names above.
     */
    private int area;
    private int city;
    private int province;
    /**
     * Boxed like id, so it may be null, unlike referee_uid which reads 0 when unset.
     */
    private Long role_id;
    /**
     * Account type is plain text, while the role is given both as an id and as a name.
     */
    private String account_type;
    private String role_name;
    /**
     * Referrer user id; the three referee text fields below describe the same referrer and are
     * kept in step by whoever sets them, not by this class.
     */
    private int referee_uid;
    private String referee_phone;
    private String referee_realname;
    private String referee_rolename;
    /**
     * Flag held as an int rather than a boolean; an unset value reads 0.
     */
    private int has_trade_password;
    /**
     * Any other value, including 0 when unset, is not a PLUS member.
     */
    private int is_plus; //1 PLUS会员
    /**
     * Two further int flags, set independently of is_plus and of each other.
     */
    private int is_home_plus_entrance;
    private int is_plus_entrance;
    /**
     * Two text codes kept side by side and not derived from one another here.
     */
    private String super_code;
    private String super_qcode;
    /**
     * Int flag; reads 0 when unset.
     */
    private int is_consultant;
    /**
     * Held as an object in memory; this class does no conversion itself.
     */
    private WalletData wallet_data; //库中以json字符串保存，见WalletDataConvert

    /**
     * Creates an empty profile for filling through setters; every object field starts null and
     * every int field starts at 0.
     */
    public GetUserInfoResult() {
    }

    /**
     * Assigns each argument to the field of the same name. Parameters are positional and several
     * share a type, such as area, city and province or the many String fields, so swapping two
     * compiles without error and silently mixes values; every call must follow this exact order.
     */
    public GetUserInfoResult(Long id, String avatar, String income, int marriage, String nickname, int sex,
            String username, String workplace, String birthday, String area_name, String province_name,
            String city_name, String realname, int area, int city, int province, Long role_id,
            String account_type, String role_name, int referee_uid, String referee_phone,
            String referee_realname, String referee_rolename, int has_trade_password, int is_plus,
            int is_home_plus_entrance, int is_plus_entrance, String super_code, String super_qcode,
            int is_consultant, WalletData wallet_data) {
        this.id = id;
        this.avatar = avatar;
        this.income = income;
        this.marriage = marriage;
        this.nickname = nickname;
        this.sex = sex;
        this.username = username;
        this.workplace = workplace;
        this.birthday = birthday;
        this.area_name = area_name;
        this.province_name = province_name;
        this.city_name = city_name;
        this.realname = realname;
        this.area = area;
        this.city = city;
        this.province = province;
        this.role_id = role_id;
        this.account_type = account_type;
        this.role_name = role_name;
        this.referee_uid = referee_uid;
        this.referee_phone = referee_phone;
        this.referee_realname = referee_realname;
        this.referee_rolename = referee_rolename;
        this.has_trade_password = has_trade_password;
        this.is_plus = is_plus;
        this.is_home_plus_entrance = is_home_plus_entrance;
        this.is_plus_entrance = is_plus_entrance;
        this.super_code = super_code;
        this.super_qcode = super_qcode;
        this.is_consultant = is_consultant;
        this.wallet_data = wallet_data;
    }

    /**
     * May return null, matching the boxed type of the field.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public int getMarriage() {
        return marriage;
    }

    public void setMarriage(int marriage) {
        this.marriage = marriage;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getWorkplace() {
        return workplace;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public Long getRole_id() {
        return role_id;
    }

    public void setRole_id(Long role_id) {
        this.role_id = role_id;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public int getReferee_uid() {
        return referee_uid;
    }

    public void setReferee_uid(int referee_uid) {
        this.referee_uid = referee_uid;
    }

    public String getReferee_phone() {
        return referee_phone;
    }

    public void setReferee_phone(String referee_phone) {
        this.referee_phone = referee_phone;
    }

    public String getReferee_realname() {
        return referee_realname;
    }

    public void setReferee_realname(String referee_realname) {
        this.referee_realname = referee_realname;
    }

    public String getReferee_rolename() {
        return referee_rolename;
    }

    public void setReferee_rolename(String referee_rolename) {
        this.referee_rolename = referee_rolename;
    }

    public int getHas_trade_password() {
        return has_trade_password;
    }

    public void setHas_trade_password(int has_trade_password) {
        this.has_trade_password = has_trade_password;
    }

    public int getIs_plus() {
        return is_plus;
    }

    public void setIs_plus(int is_plus) {
        this.is_plus = is_plus;
    }

    public int getIs_home_plus_entrance() {
        return is_home_plus_entrance;
    }

    public void setIs_home_plus_entrance(int is_home_plus_entrance) {
        this.is_home_plus_entrance = is_home_plus_entrance;
    }

    public int getIs_plus_entrance() {
        return is_plus_entrance;
    }

    public void setIs_plus_entrance(int is_plus_entrance) {
        this.is_plus_entrance = is_plus_entrance;
    }

    public String getSuper_code() {
        return super_code;
    }

    public void setSuper_code(String super_code) {
        this.super_code = super_code;
    }

    public String getSuper_qcode() {
        return super_qcode;
    }

    public void setSuper_qcode(String super_qcode) {
        this.super_qcode = super_qcode;
    }

    public int getIs_consultant() {
        return is_consultant;
    }

    public void setIs_consultant(int is_consultant) {
        this.is_consultant = is_consultant;
    }

    /**
     * Returns the same WalletData reference that was stored, not a copy.
     */
    public WalletData getWallet_data() {
        return wallet_data;
    }

    public void setWallet_data(WalletData wallet_data) {
        this.wallet_data = wallet_data;
    }
}
