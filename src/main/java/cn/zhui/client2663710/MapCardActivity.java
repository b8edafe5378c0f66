/*
 * Shows one place's card. onCreate puts up the layout, and loadCard fetches the card for the
 * current action's sourceId on a new thread. It then posts to the main-thread handler either the
 * updater that fills the views or an error message. The view fields are stored and read only
 * through static setters and getters, so they stay null until something sets them.
 */
package cn.zhui.client2663710;

import java.util.ArrayList;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DensityUtil;
import unnamed.MapCard;
import unnamed.MapCardLayout;
import unnamed.MapCardUpdater;

/** A place's card (the place the action's sourceId names): picture, name, address, detail and phone; the phone row dials. */
public class MapCardActivity extends BaseActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MapCard card;
    private ImageView imageView;
    private TextView nameView;
    private TextView addressView;
    private TextView detailView;
    private TextView phoneView;
    private RelativeLayout phoneLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showContent(new MapCardLayout(this, this));
    }

    public void setTitleBar(String title, ArrayList<ActionItem> buttons) {
        setTitleText(title);
    }

    /** Loads the card off the UI thread, then fills the views. */
    public static void loadCard(MapCardActivity a) {
        new Thread(() -> {
            try {
                // Blocking network call. The card is kept in the field, where getCard reads it.
                a.card = ApiClient.loadMapCard(a, a.actionItem.sourceId);
                // Views may only be touched on the UI thread, so both outcomes are posted to the
                // handler. A failed status shows the server's message together with the status
                // object.
                if (a.card.status.success) a.handler.post(new MapCardUpdater(a));
                else a.handler.post(() -> ActionDispatcher.showMessage(a, a.card.status.message, a.card.status));
            } catch (Exception e) {
                // Any exception, including a null card from the call above, ends here with the
                // generic load-failed text.
                a.handler.post(() -> ActionDispatcher.showMessage(a, a.getString(R.string.common_load_failed), null));
            }
        }).start();
    }

    public static MapCard getCard(MapCardActivity a) {
        return a.card;
    }

    /**
     * 160 by 120 density-independent pixels, converted to device pixels on each call.
     */
    public static int getImageWidth(MapCardActivity a) {
        return DensityUtil.dipToPx(a, 160);
    }

    public static int getImageHeight(MapCardActivity a) {
        return DensityUtil.dipToPx(a, 120);
    }

    /**
     * Set by code outside the activity, since nothing here assigns the view fields.
     */
    public static void setImageView(MapCardActivity a, ImageView view) {
        a.imageView = view;
    }

    public static ImageView getImageView(MapCardActivity a) {
        return a.imageView;
    }

    public static void setNameView(MapCardActivity a, TextView view) {
        a.nameView = view;
    }

    public static TextView getNameView(MapCardActivity a) {
        return a.nameView;
    }

    public static void setAddressView(MapCardActivity a, TextView view) {
        a.addressView = view;
    }

    public static TextView getAddressView(MapCardActivity a) {
        return a.addressView;
    }

    public static void setDetailView(MapCardActivity a, TextView view) {
        a.detailView = view;
    }

    public static TextView getDetailView(MapCardActivity a) {
        return a.detailView;
    }

    public static void setPhoneView(MapCardActivity a, TextView view) {
        a.phoneView = view;
    }

    public static TextView getPhoneView(MapCardActivity a) {
        return a.phoneView;
    }

    public static void setPhoneLayout(MapCardActivity a, RelativeLayout view) {
        a.phoneLayout = view;
    }

    public static RelativeLayout getPhoneLayout(MapCardActivity a) {
        return a.phoneLayout;
    }
}
