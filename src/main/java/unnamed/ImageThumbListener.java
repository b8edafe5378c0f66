/*
 * Opens ImageViewDialogActivity when an entry's thumbnail is tapped, handing it the entry image's
 * source id as the "SourceID" extra, with the holder's activity as the launching context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client2663710.ImageViewDialogActivity;

/**
 * 微淘详情图片缩略图点击监听器
 *
 */
final class ImageThumbListener implements OnClickListener {
	private WeiboDetailContext holder;
	private ListEntry messageItem;
	
	ImageThumbListener(WeiboDetailContext holder, ListEntry messageItem) {
		this.holder = holder;
		this.messageItem = messageItem;
	}

	@Override
	public void onClick(View arg0) {
		final Intent localIntent = new Intent(this.holder.activity, ImageViewDialogActivity.class);
        // An entry with a null image throws here, so attach this listener only to entries that
        // carry one.
        localIntent.putExtra("SourceID", this.messageItem.image.sourceId);
        this.holder.activity.startActivity(localIntent);
	}
}
