/*
 * UI-thread step after a successful like request by PersonalCenterCountTask. It marks the target
 * as liked, increments the stored like count and shows it after the count label. It also switches
 * the button text and keeps the server's like id when one is returned.
 */
package unnamed;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeShopPersonalCenterView;

final class PersonalCenterCountResult implements Runnable {
	private PersonalCenterCountTask task;
	private CountResult result;

	PersonalCenterCountResult(final PersonalCenterCountTask task,
			final CountResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopPersonalCenterView.getLikeInfo(this.task.view).liked = true;
		// The pre-increment stores and shows the new count, e.g. 4 becomes 5 in both places.
		WeShopPersonalCenterView.getLikeCountText(this.task.view).setText(WeShopPersonalCenterView.getActivity(this.task.view)
				.getResources().getString(
						R.string.personalcenter_like_count)
						+ " "
						+ (++WeShopPersonalCenterView.getLikeInfo(this.task.view).likeCount));
		WeShopPersonalCenterView.getLikeButtonText(this.task.view).setText(WeShopPersonalCenterView.getActivity(this.task.view)
				.getResources().getString(
						R.string.personalcenter_like_del));
		if (result.likeId!=null) {
			WeShopPersonalCenterView.getLikeInfo(this.task.view).likeId=result.likeId;
		}
	}
}
