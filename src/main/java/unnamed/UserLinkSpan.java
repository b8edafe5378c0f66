/*
 * Makes a user name inside text clickable: a tap dispatches the span's action item from the detail
 * page's activity, and the text is drawn in opaque blue without an underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.zhui.client2663710.view.WeiboDetailPageView;

/**
 * 用户链接跨度，用于表示微淘详情用户名
 *
 */
public final class UserLinkSpan extends ClickableSpan {
	private WeiboDetailPageView pageView;
	private ActionItem actionItem;

	public UserLinkSpan(WeiboDetailPageView weiboDetailPageView, ActionItem actionItem) {
		this.pageView = weiboDetailPageView;
		this.actionItem = actionItem;
	}
	@Override
	public final void onClick(View widget) {
		ActionDispatcher.dispatch(
			WeiboDetailPageView.getActivity(this.pageView), 
			this.actionItem, 
			null
		);
	}
	@Override
	public final void updateDrawState(TextPaint ds) {
		// The default link styling is applied first and then overridden.
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
		ds.setARGB(255, 61, 174, 254);
	}
}
