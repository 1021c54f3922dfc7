package com.garbefen.mmk.keystore.util;

import android.text.TextUtils;

/**
 * Input checks for the account forms. Each check shows its own message when the input is wrong
 * and returns false, so callers only stop.
 */
public class CheckUtils {

    public static boolean checkRegisterPhone(String phone) {
        int code = RegexUtil.isPhoneXi(phone);
        if (code == RegexUtil.CheckPhoneNumberErrorCode_ErrNull) {
            ToastUitl.showShort("请输入手机号");
            return false;
        }
        if (code != 0) {
            ToastUitl.showShort("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /** Like checkRegisterPhone, but an empty number is accepted. */
    public static boolean checkRegisterPhoneNotCheckNull(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return true;
        }
        return checkRegisterPhone(phone);
    }

    public static boolean checkVerifyCode(String code) {
        int result = RegexUtil.isVerifyXi(code);
        if (result == RegexUtil.CheckVerifyCodeErrorCode_ErrNull) {
            ToastUitl.showShort("请输入验证码");
            return false;
        }
        if (result != 0) {
            ToastUitl.showShort("请输入6位数字验证码");
            return false;
        }
        return true;
    }

    public static boolean checkPassWord(String password) {
        int result = RegexUtil.isPassWdXi(password);
        if (result == RegexUtil.CheckPassWordErrorCode_ErrNull) {
            ToastUitl.showShort("请输入密码");
            return false;
        }
        if (result == RegexUtil.CheckPassWordErrorCode_ErrLength_Too_Short
                || result == RegexUtil.CheckPassWordErrorCode_ErrLength_Too_Long) {
            ToastUitl.showShort("密码长度为6-20位");
            return false;
        }
        if (result != 0) {
            ToastUitl.showShort("密码须为6-20位字母和数字的组合");
            return false;
        }
        return true;
    }

    /** True when str is one or more digits. */
    public static boolean isNumeric(String str) {
        return !TextUtils.isEmpty(str) && RegexUtil.checkIsDigital(str);
    }
}
