/*
 * Wraps a single MainBannerResult under pop, which is null until setPop is called.
 */
package com.garbefen.mmk.keystore.http.message.result;

public class PopWindowInfoResult {

    private MainBannerResult pop;

    public MainBannerResult getPop() {
        return pop;
    }

    public void setPop(MainBannerResult pop) {
        this.pop = pop;
    }
}
