/*
 * Runs the first action of a response when the ActionView's button panel is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.ActionView;

/**
 * ActionView中ButtonPanel点击后执行首项Action
 * 
 */
public final class FirstItemClickListener implements View.OnClickListener {

	private ActionView actionView;
	private ActionResponse result;

	public FirstItemClickListener(ActionView actionView, ActionResponse result) {
		this.actionView = actionView;
		this.result = result;
	}

	@Override
	public final void onClick(View v) {
		// The action comes from the response captured at construction but the parameter from the
		// view's current response; result.actions must be non-empty or get(0) throws.
		ActionView.runAction(actionView, ActionView.getActivity(actionView), result.actions.get(0),
				ActionView.getResponse(actionView).param);// 首项Action
	}

}
