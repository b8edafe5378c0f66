package cn.zhui.client2663710;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

import cn.zhui.client2663710.component.XListView;
import cn.zhui.client2663710.view.WeShopShopHomeView;
import unnamed.GoodsItem;

public class ShopTest extends AppTestCase {

    /** From the start: the home page's entry opens its screen in a BaseActivity. */
    private BaseActivity open(String entry) {
        main home = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> shows(home.getWindow().getDecorView(), entry));
        click(textViews(home.getWindow().getDecorView(), entry).get(0));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    private WeShopShopHomeView shopHome() {
        BaseActivity activity = open("进入微店");
        idle(0);
        WeShopShopHomeView view = (WeShopShopHomeView) activity.touchView.getChildAt(0);
        shadowOf(activity).setCurrentFocus(view);
        return view;
    }

    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static List<String> goods(WeShopShopHomeView view) {
        XListView list = WeShopShopHomeView.getItemListView(view);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
            for (GoodsItem item : (GoodsItem[]) list.getAdapter().getItem(i)) titles.add(item.title);
        }
        return titles;
    }

    private static void searchFor(WeShopShopHomeView view, String keyword) {
        EditText field = WeShopShopHomeView.getSearchEdit(view);
        click(field);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void clickGroup(ExpandableListView groups, int group) {
        int position = groups.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        groups.performItemClick(groups.getChildAt(position - groups.getFirstVisiblePosition()), position, 0);
    }

    private static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
    }

    @Test
    public void theShopHomeShowsTheIndexWithItsGoods() {
        WeShopShopHomeView view = shopHome();
        BaseActivity activity = WeShopShopHomeView.getActivity(view);
        assertTrue(shows(activity.getWindow().getDecorView(), "追客小店"));
        assertTrue(shows(view, "智能手机 X1"));
        assertTrue(shows(view, "¥1999.00"));
        assertEquals(20, goods(view).size());
        assertFalse(WeShopShopHomeView.getItemListView(view).noMoreData);
    }

    @Test
    public void aSearchPagesByTwentyAndANewSearchStartsAtPageOne() {
        WeShopShopHomeView view = shopHome();
        searchFor(view, "T恤");
        waitFor(() -> goods(view).size() == 20 && goods(view).get(0).equals("纯棉T恤 01"));
        XListView list = WeShopShopHomeView.getItemListView(view);
        assertFalse(list.noMoreData);

        list.startLoadMore();
        waitFor(() -> goods(view).size() == 21);
        assertEquals("纯棉T恤 21", goods(view).get(20));
        assertTrue(list.noMoreData);
        assertEquals(2, WeShopShopHomeView.getCurrentPage(view));

        searchFor(view, "衬衫");
        waitFor(() -> goods(view).size() == 1);
        assertEquals("牛津衬衫", goods(view).get(0));
        assertEquals(1, WeShopShopHomeView.getCurrentPage(view));
    }

    @Test
    public void aFailedSearchShowsTheServersMessageAndAnErrorKeepsTheList() throws Exception {
        WeShopShopHomeView view = shopHome();
        server.data.getJSONObject("shop").put("categories", new JSONArray());
        view.loadGoods("食品", "", "");
        waitFor(() -> latestAlert() != null);
        assertEquals("分类不存在", shadowOf(latestAlert()).getMessage().toString());
        assertFalse(WeShopShopHomeView.getLoadingDialog(view).isShowing());

        latestAlert().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        server.data.remove("shop");
        searchFor(view, "手机");
        waitFor(() -> !WeShopShopHomeView.getLoadingDialog(view).isShowing());
        assertNull(latestAlert());
        assertEquals(20, goods(view).size());
    }

    @Test
    public void theSearchFieldWidensWithTheKeyboardAndATouchElsewhereFoldsIt() {
        WeShopShopHomeView view = shopHome();
        EditText field = WeShopShopHomeView.getSearchEdit(view);
        InputMethodManager keyboard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        click(view.findViewById(R.id.shop_category_button));
        idle(1000);
        assertEquals(View.VISIBLE, view.findViewById(R.id.shop_category_elists).getVisibility());

        click(field);
        waitFor(() -> shadowOf(keyboard).isSoftInputVisible());
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, field.getLayoutParams().width);
        assertTrue(field.hasFocus());

        touch((View) textViews(view, "智能手机 X1").get(0).getParent());
        idle(1000);
        assertEquals(RelativeLayout.LayoutParams.WRAP_CONTENT, field.getLayoutParams().width);
        assertFalse(field.isFocusable());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertEquals(View.GONE, view.findViewById(R.id.shop_category_elists).getVisibility());

        // typed text keeps the field open
        click(field);
        field.setText("耳机");
        touch(WeShopShopHomeView.getItemListView(view));
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, field.getLayoutParams().width);
    }

    @Test
    public void theCategoryPanelSlidesInAndOutAndALeafGroupLoadsItsGoods() {
        WeShopShopHomeView view = shopHome();
        ExpandableListView groups = view.findViewById(R.id.shop_category_elists);
        View bar = view.findViewById(R.id.category_toggle_bar);
        click(view.findViewById(R.id.shop_category_button));
        idle(1000);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(groups.isGroupExpanded(0));
        assertFalse(groups.isGroupExpanded(1));

        // the bar slides it out; it comes back in
        click(bar);
        idle(1000);
        assertEquals(View.GONE, groups.getVisibility());
        click(view.findViewById(R.id.shop_category_button));
        idle(1000);
        assertEquals(View.VISIBLE, groups.getVisibility());

        // a group with children folds; a leaf loads its goods
        clickGroup(groups, 0);
        assertFalse(groups.isGroupExpanded(0));
        idle(100);
        clickGroup(groups, 2);
        waitFor(() -> goods(view).size() == 2);
        assertEquals("[坚果礼盒, 手工月饼]", goods(view).toString());
        idle(1000);
        assertEquals(View.GONE, groups.getVisibility());
    }
}
