/*
 * Turns a ModulePage into stacked blocks, one per item group, and keeps the state that the
 * flipper's handler, timer task and touch listeners read and change through the static accessors
 * (current page index, touch lock, text option, activity). render first tears down any running
 * flipper, so it can be called again on the same layout. The timer is also stopped when the view
 * leaves the window. Layout types 1 and 3 and the non-flipper branch cast the activity to
 * BaseActivity.
 */
package cn.zhui.client2663710.component;

import java.util.ArrayList;
import java.util.Timer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2663710.BaseActivity;
import unnamed.ActionItem;
import unnamed.ItemGroup;
import unnamed.ItemLayout;
import unnamed.ItemMenuClickListener;
import unnamed.GridCellClickListener;
import unnamed.ModulePage;
import unnamed.ModulePageTouchListener;
import unnamed.PageAdapter;
import unnamed.PageFlipHandler;
import unnamed.PageFlipTimerTask;
import unnamed.PageViews;
import unnamed.SourceItem;
import unnamed.TextCellView;
import unnamed.TouchListener;

/**
 * Draws a native module page: each item group in a titled block, as an entry row (layoutType 0),
 * a grid of text cells (1), a page flipper that turns on a timer (2) or the pictures of its actions'
 * sourceIds (3).
 */
public class ModulePageLayout extends LinearLayout {
    /**
     * Set by addFlipper and cleared by stopFlipping; while it is set, later layoutType 2 groups
     * are not given a flipper.
     */
    public Handler flipHandler;
    private Activity activity;
    private int currentIndex;
    /**
     * True while a flipper with more than one page exists; it is read through isTouchDisabled.
     */
    private boolean touchDisabled;
    /**
     * Always 1 here; it is handed out through getTextOption.
     */
    private int textOption = 1;
    private Timer timer;
    private TouchListener touchListener;

    public ModulePageLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void render(ModulePage page, Activity activity) {
        this.activity = activity;
        // Must come before the loop, because clearing flipHandler lets the first layoutType 2
        // group of this page build its flipper.
        stopFlipping();
        removeAllViews();
        currentIndex = 0;
        touchDisabled = false;
        if (activity instanceof BaseActivity) {
            touchListener = new ModulePageTouchListener(this, (BaseActivity) activity);
        }
        // Blocks are added in the order of page.groups.
        for (ItemGroup group : page.groups) {
            ItemLayout block = new ItemLayout(activity instanceof BaseActivity ? (BaseActivity) activity : null, getContext());
            block.titleView.setText(group.title);
            ViewGroup content = (ViewGroup) block.contentView;
            if (group.layoutType == 1) {
                addGrid(content, group);
            } else if (group.layoutType == 2 && flipHandler == null && group.actions.size() > 0) {
                addFlipper(content, group);
            } else if (group.layoutType == 3) {
                // Each action becomes a picture by its sourceId, and LayoutImageView shows at most
                // nine of them.
                ArrayList<SourceItem> sources = new ArrayList<SourceItem>();
                for (ActionItem action : group.actions) sources.add(new SourceItem(action.sourceId));
                LayoutImageView pictures = new LayoutImageView(getContext());
                content.addView(pictures);
                pictures.setImageResource((BaseActivity) activity, sources);
            } else {
                // An empty iconUrl gives an entry with no icon; the icon is loaded at 64 by 64.
                if (group.iconUrl.length() > 0) {
                    ImageView icon = new ImageView(getContext());
                    content.addView(icon);
                    ((BaseActivity) activity).imageLoader.loadImage(activity, group.iconUrl, icon, null, 64, 64, null, 0);
                }
                block.setOnClickListener(new ItemMenuClickListener(this, group));
            }
            addView(block);
        }
    }

    private void addGrid(ViewGroup content, ItemGroup group) {
        // A columnCount of 0 or less gives one cell per row; with 3 columns, 5 actions make rows
        // of 3 and 2.
        int columns = Math.max(1, group.style.columnCount);
        LinearLayout row = null;
        for (int i = 0; i < group.actions.size(); i++) {
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                content.addView(row);
            }
            ActionItem action = group.actions.get(i);
            TextCellView cell = new TextCellView(this, getContext(), group.style, action.selected);
            cell.textView.setText(action.title);
            // Each cell's listener gets a group wrapping only that cell's action.
            cell.setOnClickListener(new GridCellClickListener(this, new ItemGroup(action)));
            row.addView(cell);
        }
    }

    private void addFlipper(ViewGroup content, ItemGroup group) {
        PageViews views = new PageViews(getContext());
        PageAdapter adapter = new PageAdapter(this, getContext(), group);
        content.addView(views.switcher);
        // A single page cannot flip, so only several pages lock touches.
        touchDisabled = group.actions.size() > 1;
        flipHandler = new PageFlipHandler(this, group.actions.size(), views, group.style, adapter, null);
        // The first page is put in place at once; the timer only moves to later pages.
        views.switcher.currentPage.addView(adapter.getView(0, null, null));
        if (group.actions.size() > 1) {
            // A daemon timer, so it does not keep the process alive; its task runs on the timer's
            // thread, not the UI thread.
            timer = new Timer(true);
            // The interval is in seconds, with a minimum of 1: interval 0 flips every 1000 ms, and
            // interval 5 flips every 5000 ms, with the first flip one period after start.
            long period = Math.max(1, group.interval) * 1000L;
            timer.schedule(new PageFlipTimerTask(this), period, period);
        }
    }

    private void stopFlipping() {
        if (timer != null) timer.cancel();
        timer = null;
        flipHandler = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so it does not keep firing for a layout that is no longer shown.
        stopFlipping();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The listener sees every event before the children do, including events that a child then
        // consumes.
        if (touchListener != null) touchListener.onTouch(event);
        return super.dispatchTouchEvent(event);
    }

    public static Context getActivity(ModulePageLayout layout) {
        return layout.activity;
    }

    public static boolean isTouchDisabled(ModulePageLayout layout) {
        return layout.touchDisabled;
    }

    public static int getCurrentIndex(ModulePageLayout layout) {
        return layout.currentIndex;
    }

    public static void setCurrentIndex(ModulePageLayout layout, int index) {
        layout.currentIndex = index;
    }

    public static void incrementIndex(ModulePageLayout layout) {
        layout.currentIndex++;
    }

    /**
     * The width of the screen, not of this view.
     */
    public static int getLayoutWidth(ModulePageLayout layout) {
        return layout.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getTextOption(ModulePageLayout layout) {
        return layout.textOption;
    }
}
