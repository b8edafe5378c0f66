/*
 * Backs the album gallery. Each position maps to one path in the array. getView inflates or
 * recycles an album_image view, sizes its ImageView to the activity's image width and height, and
 * asks the activity's image loader to fetch the URL that ApiClient builds for that path and size,
 * using the activity's default image as a placeholder. The ImageView is kept as the view's tag, so
 * a recycled view skips findViewById. Every item id is 0, so ids cannot tell items apart.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2663710.AlbumActivity;
import unnamed.R;

public final class AlbumPagerAdapter extends BaseAdapter {

    private String[] paths;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Holds only the ImageView of the latest getView call and is overwritten on each call.
     */
    private ImageView imageView;
    private AlbumActivity albumActivity;

    public AlbumPagerAdapter(AlbumActivity albumActivity, Context context, String[] paths) {
    	this.albumActivity = albumActivity;
        this.context = context;
        this.paths = paths;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return paths.length;
    }

    @Override
    public final Object getItem(int position) {
        return paths[position];
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        String path = paths[position];

        // An empty path loads no picture: the recycled view is returned unchanged, or an empty one
        // inflated when there is none.
        if (path.equals("")) {
            return view != null ? view : inflater.inflate(R.layout.album_image, null);
        }

        // A recycled view without a tag, such as one made by the empty-path branch above, is
        // replaced by a freshly inflated view with its tag set.
        if (view == null || view.getTag() == null) {
            view = inflater.inflate(R.layout.album_image, null);
            imageView = (ImageView) view.findViewById(R.id.image_view);
            view.setTag(imageView);
        } else {
            imageView = (ImageView) view.getTag();
        }
        
        imageView.getLayoutParams().width = albumActivity.imageWidth;
        imageView.getLayoutParams().height = albumActivity.imageHeight;
        albumActivity.imageLoader.loadImage(context, ApiClient.getImageUrl(context, path, 
        		albumActivity.imageWidth, albumActivity.imageHeight), imageView, albumActivity.defaultImage,
                        albumActivity.imageWidth, albumActivity.imageHeight, null, 0);

        return view;
    }
}
