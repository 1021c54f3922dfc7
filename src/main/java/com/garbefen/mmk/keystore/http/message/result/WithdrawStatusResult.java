/*
 * Holds the single integer is_draw value from a withdrawal-status reply; it reads 0 until set.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * function  根据当前用户id 请求提现状态，判断是否允许申请提现
 */

public class WithdrawStatusResult {


    /**
     * is_draw : 0
     */

    private int is_draw;

    public int getIs_draw() {
        return is_draw;
    }

    public void setIs_draw(int is_draw) {
        this.is_draw = is_draw;
    }
}
