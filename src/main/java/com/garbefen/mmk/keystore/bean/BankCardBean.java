/*
 * Plain data holder for one bank card, with seven string fields, their getters and setters, and no
 * other logic.
 */
package com.garbefen.mmk.keystore.bean;

import java.io.Serializable;

/**
 * Implements Serializable, so a card can be passed wherever java.io.Serializable is accepted, such
 * as Intent extras.
 */
public class BankCardBean implements Serializable {

    private String id;
    /**
     * The card number is kept as text, so leading zeros and long digit runs survive unchanged.
     */
    private String card_num;
    private String cbin_bank;
    private String cbin_card_type;
    private String bank_phone;
    private String bank_images_logo;
    private String bank_images_background;

    /**
     * A fixed UID keeps earlier serialized cards readable as long as the fields stay compatible;
     * changing it makes old serialized data fail to load.
     */
    private static final long serialVersionUID = -7893489101153039289L;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public String getCbin_bank() {
        return cbin_bank;
    }

    public void setCbin_bank(String cbin_bank) {
        this.cbin_bank = cbin_bank;
    }

    public String getCbin_card_type() {
        return cbin_card_type;
    }

    public void setCbin_card_type(String cbin_card_type) {
        this.cbin_card_type = cbin_card_type;
    }

    public String getBank_phone() {
        return bank_phone;
    }

    public void setBank_phone(String bank_phone) {
        this.bank_phone = bank_phone;
    }

    public String getBank_images_logo() {
        return bank_images_logo;
    }

    public void setBank_images_logo(String bank_images_logo) {
        this.bank_images_logo = bank_images_logo;
    }

    public String getBank_images_background() {
        return bank_images_background;
    }

    public void setBank_images_background(String bank_images_background) {
        this.bank_images_background = bank_images_background;
    }
}
