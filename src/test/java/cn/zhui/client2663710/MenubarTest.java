/*
 * Robolectric tests for the bottom menu bar of the app's activities. Each test builds an activity,
 * waits until the menu grid has an adapter, then clicks, touches or swipes views and checks
 * labels, colours, visibility and the intents the activity starts. start builds and waits, while
 * menu and row reach the grid and inflate one of its rows. toggle taps the menu button and
 * advances the main looper past the slide, and next takes the next started intent off the
 * activity's shadow. Screens reached through menu rows are built with start from those intents, so
 * navigation is followed one screen at a time.
 */
package cn.zhui.client2663710;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.zhui.client2663710.component.LayoutImageView;
import cn.zhui.client2663710.component.XListView;
import cn.zhui.client2663710.view.BaseMenuBar;

public class MenubarTest extends AppTestCase {

    /**
     * Builds the activity through its whole setup lifecycle, then polls until the grid has an
     * adapter. For main it also waits until the channel text appears anywhere in the window, so
     * tests that read main's rows see the server's rows loaded.
     */
    private static <T extends BaseActivity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // The grid is taken as the bar's first child; every helper here depends on BaseMenuBar
        // keeping the GridView at index 0.
        GridView menu = (GridView) ((BaseMenuBar) activity.findViewById(R.id.base_menu_bar)).getChildAt(0);
        waitFor(() -> menu.getAdapter() != null && (type != main.class || shows(activity.getWindow().getDecorView(), "资讯频道")));
        return activity;
    }

    private static GridView menu(BaseActivity activity) {
        return (GridView) ((BaseMenuBar) activity.findViewById(R.id.base_menu_bar)).getChildAt(0);
    }

    /**
     * Passing no convertView makes the adapter build a new row on each call, and that row is never
     * attached to the grid; tests click or touch it directly, so they depend on the listeners set
     * on the row view itself.
     */
    private static View row(BaseActivity activity, int position) {
        return menu(activity).getAdapter().getView(position, null, menu(activity));
    }

    private static void toggle(BaseActivity activity) {
        // The first text view in the bar with the menu label is the toggle button. The looper is
        // then advanced 400 ms so the slide has run before visibility is checked.
        click(textViews(activity.findViewById(R.id.base_menu_bar), "菜单").get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static Intent next(BaseActivity activity) {
        // peek leaves the intent queued while polling, and the final get removes it, so each call
        // consumes one started activity and a second call waits for another.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Uses one uptime as both down time and event time, with meta state 0; x and y are in the
     * receiving view's own coordinates.
     */
    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
    }

    @Test
    public void theToggleSlidesTheServersRowsInAndOut() {
        main activity = start(main.class, null);
        GridView menu = menu(activity);
        // On main the grid starts GONE and appears only after the toggle.
        assertEquals(View.GONE, menu.getVisibility());
        toggle(activity);
        assertTrue(menu.isShown());
        // Expected order of the rows; the other tests rely on these positions (0 home, 1
        // collection, 2 back, 3 timeline, 4 the channel).
        String[] labels = {"全部菜单", "收藏", "返回", "时间线", "资讯频道", "基本资料"};
        assertEquals(labels.length, menu.getAdapter().getCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((TextView) row(activity, i).findViewById(R.id.bottommenu_label)).getText().toString());
        }
        // a row of the server's gets its icon from its (larger) iconUrl, a known actionId its own
        ImageView icon = row(activity, 4).findViewById(R.id.bottommenu_icon);
        // Row 4's drawable arrives asynchronously, so the test polls for it, while row 5 is
        // checked through its background.
        waitFor(() -> icon.getDrawable() != null);
        assertNotNull(row(activity, 5).findViewById(R.id.bottommenu_icon).getBackground());
        toggle(activity);
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void theFixedRowsGoHomeBackAndToTheCollection() {
        main home = start(main.class, null);
        // Back on main itself does not finish it.
        row(home, 2).performClick();
        assertFalse(home.isFinishing());
        row(home, 1).performClick();
        // The collection row starts a new screen, which is rebuilt here as a plain BaseActivity
        // from the captured intent and recognised by a text it shows once loaded.
        BaseActivity collection = start(BaseActivity.class, next(home));
        waitFor(() -> shows(collection.getWindow().getDecorView(), "关于我们"));
        assertTrue(shows(collection.findViewById(R.id.base_menu_bar), "菜单"));

        row(collection, 0).performClick();
        Intent toMain = next(collection);
        assertEquals(main.class.getName(), toMain.getComponent().getClassName());
        // Home must bring back the existing main instead of stacking a new one; the flags are
        // compared exactly, so any extra flag fails.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, toMain.getFlags());
        row(collection, 4).performClick();
        BaseActivity news = start(BaseActivity.class, next(collection));
        waitFor(() -> shows(news.getWindow().getDecorView(), "头条新闻"));
        // On a screen other than main, the back row finishes it.
        row(collection, 2).performClick();
        assertTrue(collection.isFinishing());
    }

    @Test
    public void theTimelineLoadsMoreThroughItsFooterUntilTheLastPage() throws Exception {
        main home = start(main.class, null);
        row(home, 3).performClick();
        BaseActivity timeline = start(BaseActivity.class, next(home));
        // touchView's first child is a container whose first child is the XListView; this path
        // follows the layout the timeline page builds.
        XListView list = (XListView) ((ViewGroup) timeline.touchView.getChildAt(0)).getChildAt(0);
        ListAdapter adapter = list.getAdapter();
        // The first page gives three rows, and position 3 is the footer.
        waitFor(() -> adapter.getCount() == 4);
        View footer = adapter.getView(3, null, list);
        TextView hint = footer.findViewById(R.id.xlistview_footer_hint_textview);
        assertEquals("查看更多", hint.getText().toString());

        // a failed load says so and leaves the footer ready for another try
        Object rows = server.data.remove("timeline");
        footer.performClick();
        // The hint changes to the loading text as soon as the footer is clicked, before any answer
        // arrives.
        assertEquals("正在加载…", hint.getText().toString());
        waitFor(() -> timeline.popupView.isShown());
        assertEquals("查看更多", hint.getText().toString());
        server.data.put("timeline", rows);
        footer.performClick();
        // Each load appends rows: 3 plus 3 gives 6 rows plus the footer, 7; the last page adds one
        // row for 8, after which the footer hint is no longer shown.
        waitFor(() -> adapter.getCount() == 7);
        footer.performClick();
        waitFor(() -> adapter.getCount() == 8);
        assertEquals("每周精选", adapter.getItem(6));
        assertFalse(hint.isShown());

        // Position and id are both 5; the clicked row opens a page whose title is checked below.
        list.performItemClick(null, 5, 5);
        BaseActivity about = start(BaseActivity.class, next(timeline));
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.base_title)).getText().toString());
    }

    @Test
    public void aButtonsTextTakesTheSelectedColourWhilePressedOrFocused() {
        main activity = start(main.class, null);
        // The click goes to the text view, but the focus listener and the tagged label live on its
        // parent.
        View toggle = (View) textViews(activity.findViewById(R.id.base_menu_bar), "菜单").get(0).getParent();
        TextView text = toggle.findViewWithTag("mText");
        int normal = activity.getResources().getColor(R.color.addr_font_normal);
        int selected = activity.getResources().getColor(R.color.addr_font_select);
        // The focus listener is called directly: gaining focus gives the selected colour and
        // losing it restores the normal one.
        toggle.getOnFocusChangeListener().onFocusChange(toggle, true);
        assertEquals(selected, text.getCurrentTextColor());
        toggle.getOnFocusChangeListener().onFocusChange(toggle, false);
        assertEquals(normal, text.getCurrentTextColor());

        View row = row(activity, 1);
        TextView label = row.findViewById(R.id.bottommenu_label);
        // The same rule holds for touch: a DOWN at (5,5) inside the row turns its label to the
        // selected colour, and an UP restores the normal one.
        row.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
        assertEquals(selected, label.getCurrentTextColor());
        row.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 5, 5));
        assertEquals(normal, label.getCurrentTextColor());
    }

    @Test
    public void tappingAPictureOpensItsPreview() {
        main home = start(main.class, null);
        click(textViews(home.getWindow().getDecorView(), "图片影音").get(0));
        BaseActivity activity = start(BaseActivity.class, next(home));
        waitFor(() -> find(activity.getWindow().getDecorView(), LayoutImageView.class) != null);
        LayoutImageView pictures = find(activity.getWindow().getDecorView(), LayoutImageView.class);
        // The LayoutImageView's first child is a group of pictures; index 1 is the second picture,
        // whose drawable loads asynchronously.
        ImageView second = (ImageView) ((ViewGroup) pictures.getChildAt(0)).getChildAt(1);
        waitFor(() -> second.getDrawable() != null);
        second.performClick();
        Intent preview = next(activity);
        assertEquals(ImageViewDialogActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the tapped picture's path in the SourceID extra.
        assertEquals("album/2.png", preview.getStringExtra("SourceID"));
    }

    @Test
    public void aSwipeToTheRightClosesAScreenButNotMainNorALockedPage() {
        main home = start(main.class, null);
        // A right swipe on main leaves it running.
        swipe(home);
        assertFalse(home.isFinishing());
        row(home, 4).performClick();
        BaseActivity news = start(BaseActivity.class, next(home));
        // setTouchable(false) locks the page, so the same swipe is ignored until it is set back to
        // true.
        news.touchView.setTouchable(false);
        swipe(news);
        assertFalse(news.isFinishing());
        news.touchView.setTouchable(true);
        swipe(news);
        assertTrue(news.isFinishing());
    }

    /**
     * Down at (10,100), then move and up at (80,101): a 70 px move to the right with a 1 px
     * vertical drift, which an unlocked page other than main treats as closing.
     */
    private static void swipe(BaseActivity activity) {
        activity.touchView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 100));
        activity.touchView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 80, 101));
        activity.touchView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 80, 101));
    }

    /**
     * Depth-first search that checks a view before its children and children in index order; it
     * returns the first match or null. For a view that is not a ViewGroup the loop ends at once.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
