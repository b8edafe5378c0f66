/*
 * Requests one page of the personal center list on a worker thread, appending kid=3 to the center
 * URL and asking for 20 items at the stored page index. Success posts PersonalCenterUpdater, an
 * exception posts PersonalCenterDismisser, and a failed status posts nothing.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadFavoriteTask implements Runnable {

    final WeShopPersonalCenterView view;

    public PersonalCenterLoadFavoriteTask(final WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            final String url = WeShopPersonalCenterView.getCenterInfo(this.view).url + "&kid=3";
            final ListResult result = ApiClient.getList(WeShopPersonalCenterView.getActivity(this.view), url,
                    WeShopPersonalCenterView.getPageIndex(this.view), 20);
            if (result.status.success) {
                WeShopPersonalCenterView.getUiHandler(this.view).post(new PersonalCenterUpdater(this, result));
            }
        } catch (Exception e) {
            WeShopPersonalCenterView.getUiHandler(this.view).post(new PersonalCenterDismisser(this));
            e.printStackTrace();
        }
    }
}
