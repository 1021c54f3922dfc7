/*
 * Carries the data for ordering one hospital item: prices, the owning hospital, tickets, doctors,
 * an address, credit and plus-member settings, and an optional time-limited activity. Every field
 * is private behind a plain getter and setter with no logic between them, so a getter returns
 * exactly what its setter received, including null. Two nested types hold the activity window and
 * each doctor's profile. toString joins all twenty-one outer fields and calls toString on the
 * lists, the address and the activity object in turn.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.AddressBean;
import com.garbefen.mmk.keystore.bean.TicketBean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class does not implement Serializable; of its two nested types, only ActivityProject
 * does.
 */
public class HospitalItemOrderResult {

    private String name;
    /**
     * Prices are kept as Strings exactly as set, so any sum or comparison must parse them first,
     * for example new BigDecimal("199.00"); a null or non-numeric value makes that parse throw.
     */
    private String appointment_price;
    private String project_price;
    /**
     * Ids, credits and flags here are primitive ints, so a field that is never set reads 0 and
     * cannot be told apart from an explicit 0.
     */
    private int deduction_credit;
    private int id;
    private String image;
    private int hospital_id;
    private String hospitals_name;
    private int activity_status;
    /**
     * Getters return the stored list itself, not a copy, so a caller that adds or removes items
     * changes this object too; a list that was never set is null rather than empty.
     */
    private List<TicketBean> ticket;
    private List<ProjectDoctor> project_doctors;
    private String plus_ratio;
    private AddressBean address;
    private String plus_title;
    /**
     * user_credit is a String while deduction_credit is an int, so comparing the two needs
     * Integer.parseInt or similar on user_credit first.
     */
    private String user_credit;
    private int deduction_method;
    private int use_gold;
    private int use_sliver;
    private int is_plus;
    /**
     * No unit is fixed by this class, and the same holds for begin_time and end_time in
     * ActivityProject.
     */
    private long last_time;                 //剩余时间
    /**
     * Stays null until set, so readers must null-check it before reading its price or times.
     */
    private ActivityProject activity_project; //活动对象

    public String getPlus_title() {
        return plus_title;
    }

    public void setPlus_title(String plus_title) {
        this.plus_title = plus_title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppointment_price() {
        return appointment_price;
    }

    public void setAppointment_price(String appointment_price) {
        this.appointment_price = appointment_price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(int hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getHospitals_name() {
        return hospitals_name;
    }

    public void setHospitals_name(String hospitals_name) {
        this.hospitals_name = hospitals_name;
    }

    public int getActivity_status() {
        return activity_status;
    }

    public String getProject_price() {
        return project_price;
    }

    public void setProject_price(String project_price) {
        this.project_price = project_price;
    }

    public void setActivity_status(int activity_status) {
        this.activity_status = activity_status;
    }

    public List<TicketBean> getTicket() {
        return ticket;
    }

    public void setTicket(List<TicketBean> ticket) {
        this.ticket = ticket;
    }

    public List<ProjectDoctor> getProject_doctors() {
        return project_doctors;
    }

    public void setProject_doctors(List<ProjectDoctor> project_doctors) {
        this.project_doctors = project_doctors;
    }

    public long getLast_time() {
        return last_time;
    }

    public void setLast_time(long last_time) {
        this.last_time = last_time;
    }

    public int getDeduction_credit() {
        return deduction_credit;
    }

    public void setDeduction_credit(int deduction_credit) {
        this.deduction_credit = deduction_credit;
    }

    public String getUser_credit() {
        return user_credit;
    }

    public void setUser_credit(String user_credit) {
        this.user_credit = user_credit;
    }

    public String getPlus_ratio() {
        return plus_ratio;
    }

    public void setPlus_ratio(String plus_ratio) {
        this.plus_ratio = plus_ratio;
    }

    public int getIs_plus() {
        return is_plus;
    }

    public void setIs_plus(int is_plus) {
        this.is_plus = is_plus;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public int getDeduction_method() {
        return deduction_method;
    }

    public void setDeduction_method(int deduction_method) {
        this.deduction_method = deduction_method;
    }

    public int getUse_gold() {
        return use_gold;
    }

    public void setUse_gold(int use_gold) {
        this.use_gold = use_gold;
    }

    public int getUse_sliver() {
        return use_sliver;
    }

    public void setUse_sliver(int use_sliver) {
        this.use_sliver = use_sliver;
    }

    public ActivityProject getActivity_project() {
        return activity_project;
    }

    public void setActivity_project(ActivityProject activity_project) {
        this.activity_project = activity_project;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are printed bare, so a null
        // String shows as 'null'. The doctor list prints through ProjectDoctor, which has no
        // toString override, so each doctor appears as a class name and hash code.
        return "HospitalItemOrderResult{" +
                "name='" + name + '\'' +
                ", appointment_price='" + appointment_price + '\'' +
                ", project_price='" + project_price + '\'' +
                ", deduction_credit=" + deduction_credit +
                ", id=" + id +
                ", image='" + image + '\'' +
                ", hospital_id=" + hospital_id +
                ", hospitals_name='" + hospitals_name + '\'' +
                ", activity_status=" + activity_status +
                ", last_time=" + last_time +
                ", ticket=" + ticket +
                ", project_doctors=" + project_doctors +
                ", plus_ratio='" + plus_ratio + '\'' +
                ", is_plus=" + is_plus +
                ", address=" + address +
                ", plus_title='" + plus_title + '\'' +
                ", user_credit='" + user_credit + '\'' +
                ", deduction_method=" + deduction_method +
                ", use_gold=" + use_gold +
                ", use_sliver=" + use_sliver +
                ", activity_project=" + activity_project +
                '}';
    }

    /**
     * Declares no serialVersionUID, so the JVM computes one from the class structure, and adding
     * or removing a field changes it.
     */
    public static class ActivityProject implements Serializable {

        private String activity_project_price;
        /**
         * Nothing here ties begin_time to end_time; any ordering between them comes from whatever
         * set the values.
         */
        private long begin_time;
        private long end_time;

        public String getActivity_project_price() {
            return activity_project_price;
        }

        public void setActivity_project_price(String activity_project_price) {
            this.activity_project_price = activity_project_price;
        }

        public long getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(long begin_time) {
            this.begin_time = begin_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        @Override
        public String toString() {
            return "ActivityProject{" +
                    "activity_project_price='" + activity_project_price + '\'' +
                    ", begin_time=" + begin_time +
                    ", end_time=" + end_time +
                    '}';
        }
    }

    /**
     * One doctor entry. Unlike ActivityProject, it neither implements Serializable nor overrides
     * toString.
     */
    public static class ProjectDoctor {

        private int id;
        private String name;
        private String image;
        private String post;
        private int is_v;
        /**
         * Held as a float, so a rating such as 4.7 is stored as the nearest binary fraction;
         * display code should round it rather than print the raw value.
         */
        private float star;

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

        public String getPost() {
            return post;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public int getIs_v() {
            return is_v;
        }

        public void setIs_v(int is_v) {
            this.is_v = is_v;
        }

        public float getStar() {
            return star;
        }

        public void setStar(float star) {
            this.star = star;
        }
    }
}
