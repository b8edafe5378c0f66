/*
 * Carries a failed status from the person detail load task. When run, it passes that status and
 * the page's activity to the view's showResult.
 */
package unnamed;

import cn.zhui.client2663710.view.PersonDetailPageView;

final class PersonDetailLoadCallback implements Runnable {
    private PersonDetailLoadTask loader;
    private ActionMenuData result;

    PersonDetailLoadCallback(PersonDetailLoadTask paramPersonDetailLoadTask, ActionMenuData paramActionMenuData)
    {
        loader = paramPersonDetailLoadTask;
        result = paramActionMenuData;
    }

    @Override
    public final void run()
    {
        // Shows the failed status on the handler's thread.
        loader.view.showResult(PersonDetailPageView.getActivity(loader.view), result);
    }
}
