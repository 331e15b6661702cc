/*
 * Interface with two no-argument void methods, exitLogin and stopAllRequest.
 */
package com.zaltavan.aibanjinsheng.http;

public interface IGlobalManager {

    void exitLogin();

    void stopAllRequest();
}
