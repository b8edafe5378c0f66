/*
 * Puts an AlbumView into the content area that BaseActivity builds, and keeps the album's state
 * for other classes. The static accessors read and write the picture list, gallery, index label
 * and pager adapter of the given activity. These fields stay null until something sets them. The
 * image size is fixed once, from the screen width.
 */
package cn.zhui.client2663710;

import java.util.ArrayList;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import cn.zhui.client2663710.component.LayoutRelative;
import unnamed.ActionItem;
import unnamed.AlbumPagerAdapter;
import unnamed.AlbumView;

/** The pictures of the extra piclist (paths on the server), one at a time, with "i/n" below. */
public class AlbumActivity extends BaseActivity {
    public int imageWidth;
    public int imageHeight;
    public LayoutRelative touchLayout;
    private String[] picList;
    private Gallery gallery;
    private TextView indexView;
    private AlbumPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // touchView is assigned in BaseActivity.onCreate, so this must come after the super call.
        touchLayout = touchView;
        imageWidth = getResources().getDisplayMetrics().widthPixels;
        // A 4:3 frame: on a 1080-pixel-wide screen the height is 1080*3/4 = 810, and integer
        // division drops any fraction.
        imageHeight = imageWidth * 3 / 4;
        // Both image sizes are set before the album view is built.
        showContent(new AlbumView(this, this));
    }

    /** The title (kept when null) and the tabs (none when null) above the album. */
    public void setupHeader(String title, ArrayList<ActionItem> tabs) {
        if (title != null) setTitleText(title);
        if (tabs != null) showTabs(tabs);
    }

    /**
     * Null until setPicList has been called for this activity.
     */
    public static String[] getPicList(AlbumActivity activity) {
        return activity.picList;
    }

    public static void setPicList(AlbumActivity activity, String[] picList) {
        activity.picList = picList;
    }

    public static Gallery getGallery(AlbumActivity activity) {
        return activity.gallery;
    }

    public static void setGallery(AlbumActivity activity, Gallery gallery) {
        activity.gallery = gallery;
    }

    public static TextView getIndexView(AlbumActivity activity) {
        return activity.indexView;
    }

    public static void setIndexView(AlbumActivity activity, TextView indexView) {
        activity.indexView = indexView;
    }

    public static AlbumPagerAdapter getPagerAdapter(AlbumActivity activity) {
        return activity.pagerAdapter;
    }

    public static void setPagerAdapter(AlbumActivity activity, AlbumPagerAdapter pagerAdapter) {
        activity.pagerAdapter = pagerAdapter;
    }
}
