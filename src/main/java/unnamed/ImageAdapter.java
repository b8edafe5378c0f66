/*
 * Fills the detail page's favourite strip with one square ImageView per FavItem. Each view is
 * sized as 36 dp converted to pixels, and its picture is loaded through the activity's image
 * loader at that same size.
 */
package unnamed;

import java.util.ArrayList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.view.WeShopDetailPageView;

/** The detail page's strip of who favourited the item: one avatar per favourite. */
public final class ImageAdapter extends BaseAdapter {
    private final WeShopDetailPageView pageView;
    private final ArrayList<FavItem> favList;

    /**
     * Stores the given list itself. getCount and getView read it on every call, so changes to it
     * show after the adapter is redrawn.
     */
    public ImageAdapter(WeShopDetailPageView pageView, ArrayList favList) {
        this.pageView = pageView;
        this.favList = favList;
    }

    public int getCount() {
        return favList.size();
    }

    public Object getItem(int position) {
        return favList.get(position);
    }

    public long getItemId(int position) {
        return favList.get(position).itemId;
    }

    /**
     * convertView is ignored, so every call builds a new ImageView.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseActivity activity = WeShopDetailPageView.getActivity(pageView);
        int size = DensityUtil.dipToPx(activity, 36);
        ImageView avatar = new ImageView(activity);
        avatar.setLayoutParams(new AbsListView.LayoutParams(size, size));
        // The server image url asks for the same pixel size as the view. The activity's default
        // image shows until the download arrives.
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, favList.get(position).avatarUrl, size, size), avatar,
                activity.defaultImage, size, size, null, 0);
        return avatar;
    }
}
