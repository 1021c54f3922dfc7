/*
 * Validates user-entered strings such as phone numbers, passwords, verification codes, e-mail
 * addresses, numbers and ID card numbers, using regular expressions and length checks. The boolean
 * checks answer yes or no. The isPhoneXi, isTel, isVerifyXi and isPassWdXi methods return 0 on
 * success or one of the public error-code fields. They test emptiness first, then length, then
 * pattern, and return the first failure they meet. The code groups reuse the same small integers,
 * so a code must be read against the method that produced it.
 */
package com.garbefen.mmk.keystore.util;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtil {

	/**
	 * 检测电话号码是否为空.
	 */
	public static int CheckTelErrorCode_ErrNull = 1;

	/**
	 * 检测电话号码格式不对.
	 */
	public static int CheckTelErrorCode = 2;

	/**
	 * 密码错误--空
	 */
	public static int CheckPassWordErrorCode_ErrNull = 1;

	/**
	 * 密码错误--长度过长
	 */
	public static int CheckPassWordErrorCode_ErrLength_Too_Long = 2;

	/**
	 * 密码错误--长度过短
	 */
	public static int CheckPassWordErrorCode_ErrLength_Too_Short = 3;
	/**
	 * 密码错误--中文
	 */
	public static int CheckPassWordErrorCode_ErrChina = 4;
	/**
	 * 密码错误--非法字符
	 */
	public static int CheckPassWordErrorCode_ErrEng = 5;


	/**
	 * 检测手机号码是否为空.
	 */
	public static int CheckPhoneNumberErrorCode_ErrNull = 1;
	/**
	 * 检测手机号码长度非11位.
	 */
	public static int CheckPhoneNumberErrorCode_ErrLength = 2;
	/**
	 * 检测手机号码号段不对.
	 */
	public static int CheckPhoneNumberErrorCode_ErrNumber = 3;

	/**
	 *验证码错误--空
	 */
	public static int CheckVerifyCodeErrorCode_ErrNull = 1;

	/**
	 *验证码错误--长度
	 */
	public static int CheckVerifyCodeErrorCode_ErrLength = 2;

	/**
	 *验证码错误--非数字
	 */
	public static int CheckVerifyCodeErrorCode_ErrNumber = 3;

	/**
	 *身份证错误--空
	 */
	public static int CheckIdCardErrorCode_ErrNull = 1;

	/**
	 *身份证错误--长度不对
	 */
	public static int CheckIdCardErrorCode_ErrLength = 2;

	/**
	 *身份证错误--非数字或X
	 */
	public static int CheckIdCardErrorCode_ErrNumber = 3;


	/**
	 * Eleven digits in all: a prefix of 13, 14, 15 (except 154), 16, 17, 18 or 19, followed by
	 * eight digits. The class in 15[^4,\\D] excludes 4, the comma and every non-digit.
	 */
	public static  String CheckMobilePhone = "^((13[0-9])|(15[^4,\\D])|(18[0-9])|(14[0-9])|(16[0-9])|(19[0-9])|(17[0-9]))\\d{8}$";

	/**
	 * The lookaheads reject strings made only of digits, only of ASCII letters, or only of . _ # @
	 * ^ and whitespace; anything else of 6 to 20 characters passes, so 123456 fails and abc123
	 * passes.
	 */
	public static  String CheckPassword = "(?!^\\d+$)(?!^[a-zA-Z]+$)(?!^[._#@^\\s]+$).{6,20}";

	public static String checkTel = "^[0-9][0-9-]*$";

	/**
	 * 检查数据合法性
	 * @param str
	 * @return
	 */
	public static boolean checkNotNull(String str) {
		// A whitespace-only string such as "  " is empty after trim and gives false.
		return str != null && !str.trim().equals("");
	}
	/**
	 * @param str 要检查的字串
	 * @param len 合法长度下标
	 * @return 数据检验结果（true   false）
	 *
	 */
	public static boolean checkStringLength(String str,int len){

		// Matches only 1 to len non-whitespace characters, so an empty string or one containing a
		// space gives false.
		Pattern checklen = Pattern.compile("\\S{1,"+len+"}");
		return  checklen.matcher(str).matches();

	};
	public static boolean checkIsDigital(String str){
		Pattern digital = Pattern.compile("\\d{1,}");
		return digital.matcher(str).matches();
	}

	/**检查字符中是否有双字节字符
	 * @param strName  要判断的字符串
	 * @return true：有双字节字符   false：字符中不含双字节字符
	 */
	public static boolean vd(String strName)
	{
		//双字节字符 双字节字符范围, (0x81-0xFE) (0x40-0xFE)
		char[] p = strName.toCharArray();
		// Each character is encoded as GBK. Only characters that encode to
		// exactly two bytes are tested against the lead and trail byte ranges above.
		boolean isTwo = false;
		for(int i=0; i<p.length; i++)
		{  String x = "";
			x = p[i]+"" ;
			if(x.getBytes(Charset.forName("GBK")).length ==2)
			{
				int[] ch = new int[2];
				ch[0] =(x.getBytes(Charset.forName("GBK"))[0] & 0xFF);
				ch[1] =(x.getBytes(Charset.forName("GBK"))[1] & 0xFF);
				if ((ch[0] >= 0x81 && ch[0] <=0xFE)
						&& (ch[1] >=0x40 && ch[1] <=0xFE))
				{
					isTwo = true;
					break;
				}
			}
		}
		return isTwo;
	}
	/**
	 * 检查邮箱的合法性（目前就是检查@符号）
	 * @param iMail
	 * @return
	 */
	public static boolean isValidImail(String iMail){
		int idx = iMail.indexOf("@");
		if (idx < 2){
			return false;
		}
		else if (iMail.indexOf(".",idx) < 5)
		{
			return false;
		}

		return true;
	}
	/**
	 * 验证字符串是否为英文包括大小写
	 * @param input
	 * @return
	 */
	public static boolean checkZm(String input){
		// The star also matches zero letters, so an empty string returns true here, whereas
		// checkNumber rejects it explicitly.
		Pattern checkEnglish = Pattern.compile("[a-zA-Z]*");
		Matcher englishMatcher = checkEnglish.matcher(input);
		if(englishMatcher.matches())
			return true;
		else
			return false;
	}

	/**
	 * 验证字符串是否为数字
	 * @param input
	 * @return
	 */
	public static boolean checkNumber(String input){
		if(input==null||input.equals("")){
			return false;
		}else{
			Pattern checkNumber = Pattern.compile("[0-9]*");
			Matcher numberMatcher = checkNumber.matcher(input);
			if(numberMatcher.matches())
				return true;
			else
				return false;
		}
	}
	/**
	 * 验证邮箱地址是否合法
	 * @param email
	 * @return
	 */
	public static boolean checkEmail(String email) {
		boolean flag = false;
		try {
			String check = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
			Pattern regex = Pattern.compile(check);
			Matcher matcher = regex.matcher(email);
			flag = matcher.matches();
		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}

	/**
	 * 判断一个字符串是否浮点
	 * @param val
	 * @return
	 */
	public static boolean checkFloat(String val){
		if(TextUtils.isEmpty(val)){
			return false;
		}
		// A decimal point is required except for a bare 0: 1.5, 0.05, -0.5 and 0.0 match, while 12
		// and 007 do not.
		Pattern pattern = Pattern.compile("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$", Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(val);
		return matcher.matches();
	}
	/**
	 * 验证是否是电话号码
	 * @param phoneNumber
	 * @return
	 */
	public static boolean checkTelephone(String phoneNumber){
		if (TextUtils.isEmpty(phoneNumber)) {
			return false;
		}
		// matches() must cover the whole string: either an optional area code of 3 or 4 digits and
		// a hyphen followed by 7 or 8 digits, as in 010-12345678, or 1 followed by ten digits.
		Pattern pattern = Pattern.compile("(^(\\d{3,4}-)?\\d{7,8})$|(1[0-9]{10})");
		Matcher matcher = pattern.matcher(phoneNumber);
		if (matcher.matches()) {
			return true;
		}
		return false;
	}

	public static int isPhoneXi(String phoneNumber){
		if(!TextUtils.isEmpty(phoneNumber)){
			// Length is checked before the pattern, so a number of the wrong length gives 2 even
			// if its prefix is also invalid.
			if(phoneNumber.length()!=11){
				return CheckPhoneNumberErrorCode_ErrLength;
			}
			Pattern pattern = Pattern.compile(CheckMobilePhone);
			Matcher matcher = pattern.matcher(phoneNumber);
			if (!matcher.matches()) {
				return CheckPhoneNumberErrorCode_ErrNumber;
			}
		}else{
			return CheckPhoneNumberErrorCode_ErrNull;
		}
		return 0;
	}

	public static int isTel(String tel){
		if(!TextUtils.isEmpty(tel)){
			Pattern pattern = Pattern.compile(checkTel);
			Matcher matcher = pattern.matcher(tel);
			if (!matcher.matches()) {
				return CheckTelErrorCode;
			}
		}else{
			// An empty tel returns CheckPhoneNumberErrorCode_ErrNull, whose value 1 equals
			// CheckTelErrorCode_ErrNull.
			return CheckPhoneNumberErrorCode_ErrNull;
		}
		return 0;
	}

	/**
	 * 验证码检验（长度错误优先于非数字错误）
	 * @param phoneVerify
	 * @return
	 */
	public static int isVerifyXi(String phoneVerify){
		if(!TextUtils.isEmpty(phoneVerify)){
			// The length test comes first: 12345 gives 2, while 12a456 passes the length test and
			// gives 3.
			if(phoneVerify.length()!=6){
				return CheckVerifyCodeErrorCode_ErrLength;
			}
			Pattern digital = Pattern.compile("\\d{1,}");
			boolean isTrue = digital.matcher(phoneVerify).matches();
			if(!isTrue){
				return CheckVerifyCodeErrorCode_ErrNumber;
			}
		}else{
			return CheckVerifyCodeErrorCode_ErrNull;
		}
		return 0;
	}


	/**
	 * 长度6-20位，不能全为数字或全为字母，不能有中文和字符 ^
	 * @param passwd
	 */
	public static int isPassWdXi(String passwd){
		if(!TextUtils.isEmpty(passwd)){
			if(passwd.length()<6){
				return CheckPassWordErrorCode_ErrLength_Too_Short;
			}
			if(passwd.length()>20){
				return CheckPassWordErrorCode_ErrLength_Too_Long;
			}
			// The class covers the common CJK ideograph range plus a literal caret, so a password
			// containing ^ is reported with code 4 rather than 5.
			Pattern pinPass = Pattern.compile("[\u4e00-\u9fa5^]");
			Matcher matcher = pinPass.matcher(passwd);
			if (matcher.find()) {
				return CheckPassWordErrorCode_ErrChina;
			}
			Pattern r = Pattern.compile(CheckPassword);
			Matcher m = r.matcher(passwd);
			if (!m.matches()) {
				return CheckPassWordErrorCode_ErrEng;
			}
		}else{
			return CheckPassWordErrorCode_ErrNull;
		}
		return 0;
	}

	/**
	 * 判断身份证
	 * 18位，前6位：地区编码6位，（2位省+2位市+2位区县）
	 *          第7-10位出生年份，第11-12位出生月份，第13-14位出生日；
	 * @param code
	 * @return
	 */
	public static boolean checkIDCard(String code){

		if (TextUtils.isEmpty(code)) {
			return false;
		}
		// The pattern requires 18 characters: a nonzero digit and five more digits, a year
		// beginning 18, 19, 2 or 3, a month 01 to 12, a day 01 to 31, three digits, and a final
		// digit or X.
		Pattern pattern=Pattern.compile("^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$",Pattern.CASE_INSENSITIVE);
		Matcher matcher=pattern.matcher(code);
		return matcher.matches();
	}

}
