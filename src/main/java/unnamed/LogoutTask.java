/*
 * Background step of the logout flow. It calls the server's logout script with the auth query,
 * parses the JSON reply into ActionMenuData and posts the success or failure notifier to the
 * activity handler. Any exception, whether from the network or the JSON parse, is reported as a
 * failure.
 */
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
            // Server base URL, then the logout path with the configured script extension, then the
            // auth query after "?".
            String url = UrlConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLogout." + UrlConfig.scriptExt + "?" + UrlConfig.getAuthQuery(activity);
            ActionMenuData actionMenuData = ActionMenuData.of(new org.json.JSONObject(HttpClient.request(activity, url, 0, true, false)));
            if (actionMenuData.success) {
                this.owner.owner.owner.activity.handler.post(new LogoutSuccessNotifier(this));
            } else {
                this.owner.owner.owner.activity.handler.post(new LogoutFailureNotifier(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.owner.owner.owner.activity.handler.post(new LogoutFailureNotifier(this));
        }
    }
}
