/*
 * Calls RegexUtil's phone, password, verify-code and ID-card checks with one input per outcome.
 * The first three return 0 for valid input and a named error code otherwise, and the ID-card check
 * returns a boolean.
 */
package com.garbefen.mmk.keystore.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The input checks that log-in, registration and the order forms rest on. */
public class RegexUtilTest {

    @Test
    public void phoneNumberCheckReportsEmptyLengthAndPattern() {
        // An 11-digit mobile number passes. 12 digits fail on length, and an 11-digit number
        // starting 11 fails the pattern.
        assertEquals(0, RegexUtil.isPhoneXi("13812345678"));
        assertEquals(RegexUtil.CheckPhoneNumberErrorCode_ErrNull, RegexUtil.isPhoneXi(""));
        assertEquals(RegexUtil.CheckPhoneNumberErrorCode_ErrLength, RegexUtil.isPhoneXi("138123456789"));
        assertEquals(RegexUtil.CheckPhoneNumberErrorCode_ErrNumber, RegexUtil.isPhoneXi("11812345678"));
    }

    @Test
    public void passwordCheckOrdersLengthThenChineseThenMix() {
        // "abc123" passes. Null fails, 2 characters are too short, and 21 characters are too long.
        // Chinese characters and an all-digit password each give their own code.
        assertEquals(0, RegexUtil.isPassWdXi("abc123"));
        assertEquals(RegexUtil.CheckPassWordErrorCode_ErrNull, RegexUtil.isPassWdXi(null));
        assertEquals(RegexUtil.CheckPassWordErrorCode_ErrLength_Too_Short, RegexUtil.isPassWdXi("a1"));
        assertEquals(RegexUtil.CheckPassWordErrorCode_ErrLength_Too_Long, RegexUtil.isPassWdXi("abcdefghij1234567890x"));
        assertEquals(RegexUtil.CheckPassWordErrorCode_ErrChina, RegexUtil.isPassWdXi("abc123密码"));
        assertEquals(RegexUtil.CheckPassWordErrorCode_ErrEng, RegexUtil.isPassWdXi("123456"));
    }

    @Test
    public void verifyCodeMustBeSixDigits() {
        // Five digits fail on length, and six characters with a letter fail as not numeric.
        assertEquals(0, RegexUtil.isVerifyXi("123456"));
        assertEquals(RegexUtil.CheckVerifyCodeErrorCode_ErrLength, RegexUtil.isVerifyXi("12345"));
        assertEquals(RegexUtil.CheckVerifyCodeErrorCode_ErrNumber, RegexUtil.isVerifyXi("12345a"));
    }

    @Test
    public void idCardNeedsEighteenCharactersWithValidDate() {
        // Eighteen characters with a trailing X pass. A month of 13 fails, as does a 16-character
        // number.
        assertTrue(RegexUtil.checkIDCard("42010119900101123X"));
        assertFalse(RegexUtil.checkIDCard("420101199013011234"));
        assertFalse(RegexUtil.checkIDCard("4201011990010112"));
    }
}
