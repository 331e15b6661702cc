package com.zaltavan.aibanjinsheng.ui.login.event;

/**
 * Posted once the login finished.
 */
public class LoginEvent {
}
