package cn.zhui.client2663710;

/** The pay screen that PayLaunchTask opens (extras TID, toUID, ResultCode): the pay list. */
public class WeShopPayActivity extends PaylistActivity {
}
