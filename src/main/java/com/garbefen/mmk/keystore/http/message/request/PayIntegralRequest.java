/*
 * Payment request holding item ids, an address id, a ticket id and a deal password, all strings
 * that stay null until set.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class PayIntegralRequest {
    /**
     * ids is a single string, so the caller must join several ids first; nothing here splits or
     * checks them.
     */
    private String ids;
    private String address_id;

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getDeal_password() {
        return deal_password;
    }

    public void setDeal_password(String deal_password) {
        this.deal_password = deal_password;
    }

    private String ticket_id;
    private String deal_password;
}
