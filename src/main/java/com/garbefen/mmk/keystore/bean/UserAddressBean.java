/*
 * Holds one delivery address and implements Serializable, so it can be passed whole, for example
 * between screens. No serialVersionUID is declared, so Java derives one from the shape of the
 * class; adding or removing a field changes it, and copies serialized before the change then fail
 * to read back.
 */
package com.garbefen.mmk.keystore.bean;

import java.io.Serializable;

/**
 * A delivery address. detail_address is the region text, address the street part.
 */
public class UserAddressBean implements Serializable {
    private String id;
    /**
     * The name, phone and each part of the place are strings with no checks, so an empty or null
     * value is kept as it is.
     */
    private String receive_name;
    private String phone;
    /**
     * Province, city and area are kept apart, so the code that needs a single line has to join
     * them itself.
     */
    private String province;
    private String city;
    private String area;
    private String detail_address;
    private String address;
    /**
     * An int flag and not a boolean; it defaults to 0 until set, so an address whose flag was
     * never set is not marked as the default.
     */
    private int is_default;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
