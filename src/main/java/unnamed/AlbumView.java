/*
 * Builds the album screen. It inflates the album layout into itself, reads the picture list from
 * the activity's launch intent, and stores the gallery, index label and pager adapter in the
 * activity through its static setters. The order matters: the picture list has to be stored before
 * the label text and the adapter read it.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2663710.AlbumActivity;
import unnamed.R;

import java.util.ArrayList;

public final class AlbumView extends RelativeLayout {

	final AlbumActivity albumActivity;
	
	public AlbumView(AlbumActivity albumActivity, Context context) {
		super(context);
		
		this.albumActivity = albumActivity;
		
		inflate(context, R.layout.album, this);

		AlbumActivity.setPicList(albumActivity, albumActivity.getIntent().getStringArrayExtra("piclist"));

		AlbumActivity.setGallery(albumActivity, (Gallery) findViewById(R.id.album_gallery));
		AlbumActivity.setIndexView(albumActivity, (TextView) findViewById(R.id.album_index));
		
		// The counter starts at the first picture, e.g. "1/4" for four pictures.
		AlbumActivity.getIndexView(albumActivity).setText("1/" + AlbumActivity.getPicList(albumActivity).length);

		AlbumActivity.setPagerAdapter(albumActivity, new AlbumPagerAdapter(albumActivity, albumActivity, AlbumActivity.getPicList(albumActivity)));
		
		// A spacing of -1 makes neighbouring pictures overlap by one pixel, so no gap shows
		// between them.
		AlbumActivity.getGallery(albumActivity).setSpacing(-1);
		AlbumActivity.getGallery(albumActivity).setAdapter(AlbumActivity.getPagerAdapter(albumActivity));
		AlbumActivity.getGallery(albumActivity).setOnItemSelectedListener(new AlbumSelectionListener(this, albumActivity));
		
		albumActivity.setupHeader((String)null, (ArrayList)null);
	}
	
}
