package unnamed;

import cn.zhui.client2663710.OptionListActivity;

final class LogoutTask implements Runnable {
    final LogoutConfirmListener owner;

    LogoutTask(LogoutConfirmListener logoutConfirmListener) {
        this.owner = logoutConfirmListener;
    }

    @Override
    public final void run() {
        try {
            OptionListActivity activity = this.owner.owner.owner.activity;
            String str = UrlConfig.getBaseUrl(activity, "") + "/weshop/login/WsUserLogout." + UrlConfig.pageExtension + "?" + UrlConfig.getCommonParams(activity);
            ActionMenuData actionMenuData = new ActionMenuData(HttpClient.request(activity, str, 0, true, false).getObject("StatusInfo"));
            if (actionMenuData.success) {
                this.owner.owner.owner.activity.handler.post(new LogoutSuccessNotifier(this));
            } else {
                this.owner.owner.owner.activity.handler.post(new LogoutFailureNotifier(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
