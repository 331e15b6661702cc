package com.zaltavan.aibanjinsheng.http;

/**
 * Base of the static request helpers.
 */
public class BaseRequestUtil {
}
