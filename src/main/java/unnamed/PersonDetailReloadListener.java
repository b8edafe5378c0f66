/*
 * Action callback that reloads the person detail page each time it fires, by calling the view's
 * loadDetail with the view's own activity.
 */
package unnamed;

import cn.zhui.client2663710.view.PersonDetailPageView;

public final class PersonDetailReloadListener implements ActionCallback {

    private PersonDetailPageView view;

    public PersonDetailReloadListener(PersonDetailPageView paramPersonDetailPageView)
    {
        view = paramPersonDetailPageView;
    }

    @Override
    public final void onAction() {
        PersonDetailPageView.loadDetail(view, PersonDetailPageView.getActivity(view));
    }
}
