/*
 * Opens ImageViewDialogActivity for the image inside an item's info block, passing that info's
 * image value as the SourceID extra and starting it from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2663710.ImageViewDialogActivity;

final class PersonInfoImageClickListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private ItemInfo info;

	PersonInfoImageClickListener(PersonDetailAdapter adapter, ItemInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.activity,
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", this.info.image);
		this.adapter.activity.startActivity(intent);
	}
}
