/*
 * Logout result that adds nothing to the fields EmptyModel holds.
 */
package com.zaltavan.aibanjinsheng.model.response;

public class LogoutResponse extends EmptyModel {
}
