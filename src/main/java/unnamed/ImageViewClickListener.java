/*
 * Opens ImageViewDialogActivity from the ActionView's activity when an image is tapped, passing
 * the image item's sourceId under the SourceID key; a new intent is built on each tap.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2663710.ImageViewDialogActivity;
import cn.zhui.client2663710.view.ActionView;

/**
 * ActionView中的图片点击事件回调方法
 * 
 */
public final class ImageViewClickListener implements View.OnClickListener {
	private ActionView actionView;
	private ActionImageItem item;

	public ImageViewClickListener(ActionView actionView, ActionImageItem item) {
		this.actionView = actionView;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.sourceId);
		ActionView.getActivity(actionView).startActivity(intent);

	}

}
