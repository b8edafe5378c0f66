/*
 * Lays out up to nine pictures in rows of three inside this vertical column, loading each one from
 * the server at the cell's pixel size, and gives each cell its own click listener chosen by its
 * position. Every call to setImageResource replaces the whole grid, and every listener of one call
 * shares one preview Intent, the source list and the activity.
 */
package cn.zhui.client2663710.component;

import java.util.List;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.ImageViewDialogActivity;
import unnamed.ApiClient;
import unnamed.LayoutImageSource0ClickListener;
import unnamed.LayoutImageSingleSourceClickListener;
import unnamed.LayoutImageSource1ClickListener;
import unnamed.LayoutImageSource2ClickListener;
import unnamed.LayoutImageSource3ClickListener;
import unnamed.LayoutImageSource4ClickListener;
import unnamed.LayoutImageSource5ClickListener;
import unnamed.LayoutImageSource6ClickListener;
import unnamed.LayoutImageSource7ClickListener;
import unnamed.LayoutImageSource8ClickListener;
import unnamed.SourceItem;

/**
 * Up to nine pictures (SourceItem, by their path on the server), three to a row; a lone picture is shown larger. Tapping one
 * opens the image preview with its SourceID.
 */
public class LayoutImageView extends LinearLayout {
    /**
     * The base cell size in density-independent units; it is scaled to pixels for each call.
     */
    private static final int SIZE = 80;

    public LayoutImageView(Context context) {
        this(context, null);
    }

    public LayoutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * The list holds SourceItem objects, because each element is cast; an empty list leaves the
     * column empty. Views from any earlier call are removed first.
     */
    public void setImageResource(BaseActivity activity, List sources) {
        removeAllViews();
        Intent intent = new Intent(activity, ImageViewDialogActivity.class);
        // Sources past the ninth are neither shown nor given a cell, because the count is capped
        // at 9.
        int count = Math.min(9, sources.size());
        // Converts to pixels, then doubles the size for a single picture; with density 2.0 a cell
        // is 160 px, and a lone picture is 320 px.
        int size = (int) (SIZE * getResources().getDisplayMetrics().density) * (count == 1 ? 2 : 1);
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            // A new row starts at indices 0, 3 and 6, so seven pictures make rows of 3, 3 and 1.
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(image, new LayoutParams(size, size));
            // The image URL asks the server for the picture at the cell's pixel size, so the
            // request matches what is drawn.
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, ((SourceItem) sources.get(i)).id, size, size), image, activity.defaultImage, size, size, null, 0);
            image.setOnClickListener(listener(i, count, intent, sources, activity));
        }
    }

    /**
     * Index 0 gets the single-source listener when it is the only picture; indices 1 to 7 each get
     * their own class, and index 8 falls to the default.
     */
    private View.OnClickListener listener(int i, int count, Intent intent, List sources, BaseActivity activity) {
        switch (i) {
            case 0: return count == 1 ? new LayoutImageSingleSourceClickListener(this, intent, sources, activity)
                    : new LayoutImageSource0ClickListener(this, intent, sources, activity);
            case 1: return new LayoutImageSource1ClickListener(this, intent, sources, activity);
            case 2: return new LayoutImageSource2ClickListener(this, intent, sources, activity);
            case 3: return new LayoutImageSource3ClickListener(this, intent, sources, activity);
            case 4: return new LayoutImageSource4ClickListener(this, intent, sources, activity);
            case 5: return new LayoutImageSource5ClickListener(this, intent, sources, activity);
            case 6: return new LayoutImageSource6ClickListener(this, intent, sources, activity);
            case 7: return new LayoutImageSource7ClickListener(this, intent, sources, activity);
            default: return new LayoutImageSource8ClickListener(this, intent, sources, activity);
        }
    }
}
