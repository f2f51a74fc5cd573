/*
 * Whole-string regex checks for phone number, password and name, and null always fails. Example:
 * an 11-digit string starting 13 passes the phone check, while one starting 12 fails.
 */
package com.fenrebex.citysharehouse.utils;

/**
 * 输入校验：手机号、密码、名称（地址）
 */
public class RegexUtil {

    /**
     * 11 位手机号，1 开头、第二位 3-9
     */
    public static boolean validateMobileNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 6-16 位字母或数字
     */
    public static boolean validatePassword(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,16}");
    }

    /**
     * 1-50 位汉字、字母、数字、空格及 · # - ( )
     */
    public static boolean validateName(String name) {
        // Both ASCII and full-width parentheses are accepted.
        return name != null && name.matches("[\\u4e00-\\u9fa5A-Za-z0-9 ·#\\-()（）]{1,50}");
    }
}
