package com.garbefen.mmk.keystore.http.message.result;

/**
 * 圈子奖励数据
 */
public class MKCircleRewardDataResult {
}
