package com.garbefen.mmk.keystore.http.message.result;

/**
 * 可提现金额
 */
public class MoneyCanWithdrawResult {
}
