package com.zaltavan.aibanjinsheng.http.proxy;

/**
 * Maps server error codes to user-facing text; unknown codes, null included, pass through unchanged.
 */
public class ErrorMessageUtil {
    public static String replaceErrorMessage(String errorMsg){
        String msg=errorMsg;
        switch (String.valueOf(errorMsg)) {
            case "invalid_username_or_password":
                msg="用户名或密码错误";
                break;
        }
        return msg;
    }
}
