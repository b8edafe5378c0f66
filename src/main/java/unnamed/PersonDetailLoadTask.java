package unnamed;

import cn.zhui.client2663710.view.PersonDetailPageView;

/**
 * 加载个人详情数据
 * 失败时投递PersonDetailLoadCallback，出错时弹出错误对话框
 */
public final class PersonDetailLoadTask implements Runnable {

	final PersonDetailPageView view;
	
	public PersonDetailLoadTask(PersonDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		// Skips the call while a load is running. The flag is cleared on success, failure or
		// exception.
		if (PersonDetailPageView.isLoading(view)) {
			return;
		}
		PersonDetailPageView.setLoading(view, true);

		ApiClient.logDebug("AppDebug","StartLoadingHtml");
		try {
			PersonDetailPageView.setDetailResult(view, ApiClient.loadDetailPage(PersonDetailPageView.getActivity(view),
					PersonDetailPageView.getActionItem(view).zoneId,
					PersonDetailPageView.getActionItem(view).actionId, "",
					PersonDetailPageView.getActionItem(view).actionParam, 1, 0, "", "", 200,
					PersonDetailPageView.getActionItem(view), true));

			ApiClient.logDebug("AppDebug","EndLoadingHtml");

			// A failed status is posted to the handler, with the flag cleared so that its retry
			// can load again.
			if (!PersonDetailPageView.getDetailResult(view).status.success) {

				ActionMenuData data = PersonDetailPageView.getDetailResult(view).status;
				PersonDetailPageView.setLoading(view, false);
				PersonDetailPageView.getProgressDialog(view).dismiss();
				PersonDetailPageView.getHandler(view).post(new PersonDetailLoadCallback(this, data));
			} else {
				// Only pageInfo.content is bound, so pageInfo must be non-null when the status
				// succeeds.
				PersonDetailPageView.bindDetail(view, PersonDetailPageView.getActivity(view), PersonDetailPageView.getDetailResult(view).pageInfo.content);
				PersonDetailPageView.setLoading(view, false);
				PersonDetailPageView.getProgressDialog(view).dismiss();
			}

		}
		catch (Exception e) {
			e.printStackTrace();

			PersonDetailPageView.setLoading(view, false);
			PersonDetailPageView.getProgressDialog(view).dismiss();
			PersonDetailPageView.getHandler(view).post(new PersonDetailErrorDialog(this,e));

		}
	}
}
