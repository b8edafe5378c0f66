/*
 * Keeps the album's page counter and touch layout in step with the gallery's selected picture.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2663710.AlbumActivity;

final class AlbumSelectionListener implements AdapterView.OnItemSelectedListener {

	private AlbumView albumView;
	
	AlbumSelectionListener(AlbumView albumView, AlbumActivity albumActivity) {
		this.albumView = albumView;
	}
	
	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Only the first picture leaves the touch layout touchable; any other position turns touch
        // handling off.
        if (position == 0) {
        	albumView.albumActivity.touchLayout.setTouchable(true);
        } else {
        	albumView.albumActivity.touchLayout.setTouchable(false);
        }
        // Positions are zero-based, so selecting position 2 of 5 pictures shows "3/5".
        AlbumActivity.getIndexView(albumView.albumActivity).setText((position + 1) + "/" + AlbumActivity.getPicList(albumView.albumActivity).length);
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}
	
}
