/*
 * Callback that, when its action fires, passes the view's stored detail result to the activity's
 * showContentInfo.
 */
package unnamed;

import cn.zhui.client2663710.view.PersonDetailPageView;

public final class PersonDetailActionListener implements RefreshCallback {

    private PersonDetailPageView view;

    public PersonDetailActionListener(PersonDetailPageView paramPersonDetailPageView)
    {
        view = paramPersonDetailPageView;
    }

    @Override
    public final void onAction() {
        PersonDetailPageView.getActivity(view).showContentInfo(PersonDetailPageView.getDetailResult(view));
    }
}
