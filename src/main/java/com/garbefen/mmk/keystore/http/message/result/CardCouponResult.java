/*
 * Pairs two lists returned together: member cards under card and coupons under ticket. Both start
 * as null and are returned by reference, so callers should check for null before iterating.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.CouponBean;
import com.garbefen.mmk.keystore.bean.MemberCardBean;

import java.util.List;

public class CardCouponResult {
    private List<MemberCardBean> card;
    private List<CouponBean> ticket;

    public List<MemberCardBean> getCard() {
        return card;
    }

    public void setCard(List<MemberCardBean> card) {
        this.card = card;
    }

    public List<CouponBean> getTicket() {
        return ticket;
    }

    public void setTicket(List<CouponBean> ticket) {
        this.ticket = ticket;
    }
}
