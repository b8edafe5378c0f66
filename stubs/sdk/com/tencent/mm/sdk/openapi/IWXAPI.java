/*
 * Stand-in for the WeChat SDK's API handle: only what the app asks of it. The app keeps one in
 * MyApplication.wxApi, which nothing here creates (null: sharing goes ahead without the check).
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean isWXAppInstalled();
}
