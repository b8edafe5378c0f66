package cn.zhui.client2663710;

/** The app's own plugin of the web shell, registered by PhoneGap under this name. */
public class PhoneGapZhuiPlugin {
}
