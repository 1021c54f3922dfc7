/*
 * Pairs a list of member cards with a list of coupons under plain getters and setters. Neither
 * list is copied, checked or given a default, so either may be null.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.CouponBean;
import com.garbefen.mmk.keystore.bean.MemberCardBean;

import java.util.List;

public class InvalideCardCouponResult {

    private List<MemberCardBean> cards;
    private List<CouponBean> tickets;

    public List<MemberCardBean> getCards() {
        return cards;
    }

    public void setCards(List<MemberCardBean> cards) {
        this.cards = cards;
    }

    public List<CouponBean> getTickets() {
        return tickets;
    }

    public void setTickets(List<CouponBean> tickets) {
        this.tickets = tickets;
    }
}
