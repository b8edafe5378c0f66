/*
 * Requests one page of the personal center list on a worker thread, appending kid=4 to the center
 * URL and asking for 20 items at the stored page index. Success posts PersonalCenterListResult to
 * apply the page, an exception posts PersonalCenterLoadErrorTask to close the loading dialog, and
 * a failed status posts nothing.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadListTask implements Runnable {

    final WeShopPersonalCenterView view;

    public PersonalCenterLoadListTask(final WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            final String url = WeShopPersonalCenterView.getCenterInfo(this.view).url + "&kid=4";

            ListResult result = ApiClient.getList(WeShopPersonalCenterView.getActivity(this.view),
                    url, WeShopPersonalCenterView.getPageIndex(this.view), 20);
            if (result.status.success) {
                WeShopPersonalCenterView.getUiHandler(this.view).post(new PersonalCenterListResult(this, result));
            }
        } catch (Exception e) {
            WeShopPersonalCenterView.getUiHandler(this.view).post(new PersonalCenterLoadErrorTask(this));
            e.printStackTrace();
        }
    }
}
