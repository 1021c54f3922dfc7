/*
 * Holds one double freight price in feright_price, reading 0.0 when never set.
 */
package com.garbefen.mmk.keystore.http.message.result;

public class FreightResult {

    private double feright_price;

    public double getFeright_price() {
        return feright_price;
    }

    public void setFeright_price(double feright_price) {
        this.feright_price = feright_price;
    }

}
