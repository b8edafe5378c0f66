/*
 * Opens ImageViewDialogActivity for a list item's plain image, passing the item's image value as
 * the SourceID extra and starting it from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2663710.ImageViewDialogActivity;

final class PersonImageClickListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private ListItem item;

	PersonImageClickListener(PersonDetailAdapter adapter, ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.activity,
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", this.item.image);
		this.adapter.activity.startActivity(intent);
	}
}
