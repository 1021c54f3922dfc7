/*
 * Holds a createtime and an amount, both as text, plus a list of Messagedata entries, each with
 * hovernumber and tips text and a Long time. Both classes are mutable holders whose getters and
 * setters pass values through unchanged with no checks, so every unset value reads null.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.io.Serializable;
import java.util.List;

public class QueueResult  implements Serializable {

    private  String createtime;
    private  String  amount;
    private  List<Messagedata> messagedata;


    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<Messagedata> getMessagedata() {
        return messagedata;
    }

    public void setMessagedata(List<Messagedata> messagedata) {
        this.messagedata = messagedata;
    }

    /**
     * Also Serializable, so the entries in messagedata can be written along with the outer object;
     * the List placed in messagedata must itself be a serializable implementation.
     */
    public static class Messagedata implements Serializable {
        private  String     hovernumber;
        private  String     tips;
        /**
         * time is a boxed Long, so it may be null; unboxing a null into a long throws
         * NullPointerException.
         */
        private  Long     time;

        public String getHovernumber() {
            return hovernumber;
        }

        public void setHovernumber(String hovernumber) {
            this.hovernumber = hovernumber;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public Long getTime() {
            return time;
        }

        public void setTime(Long time) {
            this.time = time;
        }
    }
}
