package cn.zhui.client2663710.view;

import java.util.ArrayList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.component.ImgTxtButton;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ImageLoader;
import unnamed.MenuBarAdapter;
import unnamed.MenuAnimationListener;
import unnamed.MenuHideAnimationListener;
import unnamed.MenuToggleClickListener;
import unnamed.Utils;

/**
 * The bottom menu bar: a toggle that slides the menu up or down. The menu's rows come from the
 * server (MenuBarAdapter gives each its icon, label and click).
 */
public class BaseMenuBar extends LinearLayout {
    /** What the menu's back row (102) does. */
    public interface BackHandler {
        void goBack();
    }

    private final GridView menu;
    private BaseActivity activity;
    private BackHandler backHandler;
    private boolean animating;
    private boolean menuShown;

    public BaseMenuBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menu = new GridView(context);
        menu.setNumColumns(4);
        menu.setVisibility(GONE);
        addView(menu);
        ImgTxtButton toggle = new ImgTxtButton(context);
        ((TextView) toggle.findViewWithTag("mText")).setText(R.string.bottom_menu);
        toggle.setOnClickListener(new MenuToggleClickListener(this));
        addView(toggle);
    }

    /** Loads the menu's rows for the activity, whose screen has this title. */
    public void load(final BaseActivity activity, final String title) {
        this.activity = activity;
        new Thread(() -> {
            try {
                final ArrayList<ActionItem> rows = ApiClient.loadBottomMenu(activity);
                activity.runOnUiThread(() -> menu.setAdapter(new MenuBarAdapter(this, activity, rows, title)));
            } catch (Exception e) {
                Utils.log("BaseMenuBar", e.toString());
            }
        }).start();
    }

    public void setBackHandler(BackHandler handler) {
        backHandler = handler;
    }

    /** Slides the menu up when hidden and down when shown; does nothing while it slides. */
    public void toggle() {
        if (animating) return;
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, menuShown ? 0 : 1, Animation.RELATIVE_TO_SELF, menuShown ? 1 : 0);
        animation.setDuration(250);
        animation.setAnimationListener(menuShown ? new MenuHideAnimationListener(this) : new MenuAnimationListener(this));
        menu.setVisibility(VISIBLE);
        menu.startAnimation(animation);
    }

    public static ImageLoader getImageLoader(BaseMenuBar bar) {
        return bar.activity.imageLoader;
    }

    public static void setAnimating(BaseMenuBar bar, boolean animating) {
        bar.animating = animating;
    }

    /** The menu stays visible only while shown. */
    public static void setMenuShown(BaseMenuBar bar, boolean shown) {
        bar.menuShown = shown;
        bar.menu.setVisibility(shown ? VISIBLE : GONE);
    }

    public static BackHandler getBackHandler(BaseMenuBar bar) {
        return bar.backHandler;
    }
}
