package com.zaltavan.aibanjinsheng.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String str) {
        // trim() only drops characters up to U+0020, so text made only of full-width spaces is not
        // blank.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * Mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isMobileNO(String mobile) {
        // matches() must cover the whole string: "13800000002" passes, "12800000002" and
        // "+8613800000002" do not.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * Returns only the Chinese characters of the text, in order.
     */
    public static String getChinese(String str) {
        StringBuilder sb = new StringBuilder();
        // Only U+4E00 to U+9FA5 is kept, so "abc用户1" gives "用户". Letters, digits and punctuation
        // are dropped; null str throws.
        Matcher m = Pattern.compile("[\\u4e00-\\u9fa5]").matcher(str);
        while (m.find()) {
            sb.append(m.group());
        }
        return sb.toString();
    }
}
