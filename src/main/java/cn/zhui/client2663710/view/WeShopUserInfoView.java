/*
 * Shows the signed-in user's info page from the center_user_info layout and wires its controls.
 * bindUserInfo must run first: it stores the activity, which show needs for resources and image
 * loading. It then fills the page, attaches the filter, likes and account listeners and the touch
 * listener on the PullDownLayout, and shows any server message. show can run again with a fresh
 * result. startRefresh fetches one on a background thread and posts back to the main-looper
 * handler, which hides the indicator and either redraws or reports the failure through
 * ActionDispatcher. setProgress shifts the header by changing its top margin.
 */
package cn.zhui.client2663710.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.component.PullDownLayout;
import cn.zhui.client2663710.component.RoundImageView;
import unnamed.ActionDispatcher;
import unnamed.ApiClient;
import unnamed.AvatarLoadRunnable;
import unnamed.DensityUtil;
import unnamed.UserInfoDialogDismissListener;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType6ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.HideAccountClickListener;
import unnamed.UserInfoGroup;
import unnamed.LoadListClickListener;
import unnamed.UserHomepageClickListener;
import unnamed.UserInfoAvatarListener;
import unnamed.UserInfoBannerListener;
import unnamed.UserInfoCoverListener;
import unnamed.UserInfoFirstItemListener;
import unnamed.UserInfoResult;
import unnamed.UserInfoSecondItemListener;
import unnamed.UserInfoSignatureListener;
import unnamed.UserInfoTouchListener;

/**
 * The signed-in user's info page (action 200008): cover, avatar, name and signature, a banner, the
 * user's own homepage, the orders by state (action 232), the homepages the user likes (262), two
 * menu entries and the account options. A notice from the server comes in a dialog. Pulled down
 * past 100 px it reads the page again.
 */
public class WeShopUserInfoView extends LinearLayout {
    private BaseActivity activity;
    private UserInfoResult userInfo;
    private String plusParams;
    private int action;
    /**
     * Main-looper handler, so the avatar load and the refresh outcome run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PullDownLayout scrollView;
    private final View header;
    private final View indicator;
    private final RoundImageView avatar;
    private final ImageView cover;

    public WeShopUserInfoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.center_user_info, this, true);
        scrollView = (PullDownLayout) findViewById(R.id.ui_scroll);
        header = findViewById(R.id.ui_header);
        indicator = findViewById(R.id.ui_indicator);
        avatar = (RoundImageView) findViewById(R.id.ui_avatar);
        cover = (ImageView) findViewById(R.id.ui_cover);
    }

    public void bindUserInfo(BaseActivity activity, UserInfoResult result, String plusParams) {
        this.activity = activity;
        this.plusParams = plusParams;
        show(result);
        findViewById(R.id.ui_filter3).setOnClickListener(new FilterType3ClickListener(this));
        findViewById(R.id.ui_filter4).setOnClickListener(new FilterType4ClickListener(this));
        findViewById(R.id.ui_filter5).setOnClickListener(new FilterType5ClickListener(this));
        findViewById(R.id.ui_filter6).setOnClickListener(new FilterType6ClickListener(this));
        findViewById(R.id.ui_filter8).setOnClickListener(new FilterType8ClickListener(this));
        findViewById(R.id.ui_likes).setOnClickListener(new LoadListClickListener(this));
        findViewById(R.id.ui_account).setOnClickListener(new HideAccountClickListener(this));
        // Gives the pull-down layout the content view it works on.
        scrollView.scrollTarget = findViewById(R.id.ui_content);
        scrollView.setOnTouchListener(new UserInfoTouchListener(this));
        // The dialog appears only when the server sent a non-empty message.
        if (result.result.message.length() > 0) {
            new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(result.result.message)
                    .setPositiveButton(android.R.string.ok, new UserInfoDialogDismissListener(this)).show();
        }
    }

    private void show(UserInfoResult result) {
        // Stored so getHideAccount and later code read the latest result, including one from a
        // refresh.
        userInfo = result;
        UserInfoGroup info = result.info;
        ((TextView) findViewById(R.id.ui_name)).setText(info.user.name);
        ((TextView) findViewById(R.id.ui_signature)).setText(info.signature.title);
        ((TextView) findViewById(R.id.ui_banner)).setText(info.cover.title);
        ((TextView) findViewById(R.id.ui_menu1)).setText(info.menu.items.get(1).title);
        ((TextView) findViewById(R.id.ui_menu2)).setText(info.menu.items.get(2).title);
        // The cover is asked for at the full screen width and a height of 120 from
        // DensityUtil.dipToPx. The same width and height go into both the image URL and the loader
        // call.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = DensityUtil.dipToPx(activity, 120);
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, info.cover.imageUrl, width, height), cover, width, height, null, 0);
        // The avatar load is posted to the handler instead of run inline during show.
        handler.post(new AvatarLoadRunnable(this, info, avatar));
        // These listeners are rebuilt on each show with the new info, so after a refresh they act
        // on the latest data.
        avatar.setOnClickListener(new UserInfoAvatarListener(this, info));
        findViewById(R.id.ui_signature).setOnClickListener(new UserInfoSignatureListener(this, info));
        cover.setOnClickListener(new UserInfoCoverListener(this, info));
        findViewById(R.id.ui_banner).setOnClickListener(new UserInfoBannerListener(this, info));
        findViewById(R.id.ui_menu1).setOnClickListener(new UserInfoFirstItemListener(this, info));
        findViewById(R.id.ui_menu2).setOnClickListener(new UserInfoSecondItemListener(this, info));
        findViewById(R.id.ui_homepage).setOnClickListener(new UserHomepageClickListener(this, info));
    }

    /** Reads the page again, then hides the pull indicator. */
    public static void startRefresh(final WeShopUserInfoView v) {
        // The request runs on its own thread, off the UI thread.
        new Thread(() -> {
            UserInfoResult result = null;
            try {
                // Any exception is printed and leaves result null, which the posted block reports
                // as the network message.
                result = ApiClient.getUserInfo(v.activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Copied into a final local so the posted lambda can read it.
            final UserInfoResult loaded = result;
            v.handler.post(() -> {
                // Hidden on both outcomes, success or failure.
                v.indicator.setVisibility(GONE);
                if (loaded != null && loaded.result.success) {
                    v.show(loaded);
                } else {
                    // With no result, the network tip string is shown and null is passed in place
                    // of a result. Otherwise the server's message is shown along with its result
                    // object.
                    ActionDispatcher.showMessage(v.activity, loaded == null ? v.activity.getString(R.string.tipnetwork) : loaded.result.message,
                            loaded == null ? null : loaded.result);
                }
            });
        }).start();
    }

    public static BaseActivity getActivity(WeShopUserInfoView v) {
        return v.activity;
    }

    /** The type of the action last started from the page. */
    public static void setAction(WeShopUserInfoView v, int action) {
        v.action = action;
    }

    /** "1" when the account is hidden, else "0". */
    public static String getHideAccount(WeShopUserInfoView v) {
        // Read from the most recent result that show stored.
        return v.userInfo.hideAccount;
    }

    public static PullDownLayout getScrollView(WeShopUserInfoView v) {
        return v.scrollView;
    }

    public static View getRefreshIndicator(WeShopUserInfoView v) {
        return v.indicator;
    }

    public static View getHeaderView(WeShopUserInfoView v) {
        return v.header;
    }

    /** Moves the pull-down header by step pixels. */
    public static void setProgress(WeShopUserInfoView v, int step) {
        // Assumes the header's parent is a LinearLayout. The margin accumulates: a top margin of
        // -100 with a step of 30 becomes -70, and a negative step moves the header back up.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.header.getLayoutParams();
        params.topMargin += step;
        v.header.setLayoutParams(params);
    }
}
