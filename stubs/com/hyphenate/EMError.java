// Stand-in for the Hyphenate chat SDK/EaseUI, which can't be had here (its native library does not load); in-process.
package com.hyphenate;

/** The error codes this stand-in gives. */
public class EMError {
    public static final int USER_ALREADY_LOGIN = 200;
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_AUTHENTICATION_FAILED = 202;
    public static final int USER_ALREADY_EXIST = 203;
    public static final int USER_NOT_FOUND = 204;
    public static final int USER_ILLEGAL_ARGUMENT = 205;
}
