/*
 * Robolectric tests of the shop's home page, search, category panel and cart. Each screen is
 * reached from the main activity by clicking a home entry and replaying the started intent in a
 * BaseActivity, whose touchView holds the screen's view as child 0. Helpers read goods titles out
 * of the list adapter, tap views with bare ACTION_DOWN events, and open and confirm the cart's
 * quantity dialog. Tests edit server.data to make the server refuse or fail, and advance the main
 * looper so animations and posted work finish. The cart needs a stored login string before it
 * opens; without one it offers the login instead.
 */
package cn.zhui.client2663710;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.app.Instrumentation;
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

import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2663710.component.MyRange;
import cn.zhui.client2663710.component.XListView;
import cn.zhui.client2663710.view.BaseMenuBar;
import cn.zhui.client2663710.view.WeShopCartView;
import cn.zhui.client2663710.view.WeShopShopHomeView;
import unnamed.ApiClient;
import unnamed.GoodsItem;
import unnamed.HttpClient;
import unnamed.UrlConfig;

public class ShopTest extends AppTestCase {

    /** From the start: the home page's entry opens its screen in a BaseActivity. */
    private BaseActivity open(String entry) {
        // Each call builds a new home activity. The entry must be shown before it can be clicked,
        // and the started intent is taken off the queue, so a later peek sees only newer starts.
        main home = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> shows(home.getWindow().getDecorView(), entry));
        click(textViews(home.getWindow().getDecorView(), entry).get(0));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    private WeShopShopHomeView shopHome() {
        BaseActivity activity = open("进入微店");
        // Runs work already posted to the main looper, so the screen's view is in place before
        // touchView is read.
        idle(0);
        return (WeShopShopHomeView) activity.touchView.getChildAt(0);
    }

    private static void idle(int millis) {
        // Moves the main looper's clock ahead by millis and runs whatever falls due; 0 runs only
        // what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static List<String> goods(WeShopShopHomeView view) {
        XListView list = WeShopShopHomeView.getItemListView(view);
        List<String> titles = new ArrayList<String>();
        // The adapter's last position is left out. Each earlier position holds an array of
        // GoodsItem, one per cell on that row, so titles come out row by row in display order.
        for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
            for (GoodsItem item : (GoodsItem[]) list.getAdapter().getItem(i)) titles.add(item.title);
        }
        return titles;
    }

    private static void searchFor(WeShopShopHomeView view, String keyword) {
        EditText field = WeShopShopHomeView.getSearchEdit(view);
        // The field is clicked before text goes in, as a user taps before typing; the editor
        // action then fires the search as the keyboard's search key would.
        click(field);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void clickGroup(ExpandableListView groups, int group) {
        // Once groups above are expanded, a group index is no longer a list position, so it is
        // mapped to a flat position. The child view index is that position minus the first visible
        // one; for example, flat position 3 with first visible 1 gives child 2.
        int position = groups.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        groups.performItemClick(groups.getChildAt(position - groups.getFirstVisiblePosition()), position, 0);
    }

    private static void touch(View view) {
        // A single down event at (5, 5) with zero times and no matching UP, enough for views that
        // react to ACTION_DOWN.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
    }

    private WeShopCartView cart() {
        // The stored login string lets the cart open instead of the login prompt seen in the last
        // test; commit writes it before the click.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "demo-token").commit();
        BaseActivity activity = open("购物车");
        idle(0);
        return (WeShopCartView) activity.touchView.getChildAt(0);
    }

    private static View row(WeShopCartView view, int position) {
        ListView list = view.findViewById(R.id.cart_list);
        // Inflates the row from the adapter with no view to recycle, so each call gives a new view
        // showing the adapter's current state. That is why row 2 is fetched again after its icon
        // is clicked.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the line's quantity: the dialog opens with the line's stock and quantity. */
    private static EditText editQuantity(WeShopCartView view, int position) {
        View quantity = row(view, position).findViewById(R.id.cart_quantity);
        // A down event comes before the click, as in a real tap; the field returned is the input
        // inside the dialog's range control.
        touch(quantity);
        quantity.performClick();
        return MyRange.getInput(WeShopCartView.getEditDialog(view).findViewById(R.id.cart_num_range));
    }

    private static void confirm(WeShopCartView view) {
        WeShopCartView.getEditDialog(view).findViewById(R.id.cart_num_confirm).performClick();
    }

    @Test
    public void theShopHomeShowsTheIndexWithItsGoods() {
        WeShopShopHomeView view = shopHome();
        BaseActivity activity = WeShopShopHomeView.getActivity(view);
        assertTrue(shows(activity.getWindow().getDecorView(), "追客小店"));
        assertTrue(shows(view, "智能手机 X1"));
        assertTrue(shows(view, "¥1999.00"));
        // The first page holds 20 goods, and noMoreData stays false, so more can load.
        assertEquals(20, goods(view).size());
        assertFalse(WeShopShopHomeView.getItemListView(view).noMoreData);
    }

    @Test
    public void aSearchPagesByTwentyAndANewSearchStartsAtPageOne() {
        WeShopShopHomeView view = shopHome();
        searchFor(view, "T恤");
        // 21 goods match the keyword: page one returns 20, and loading more adds the 21st, sets
        // noMoreData and moves the current page to 2.
        waitFor(() -> goods(view).size() == 20 && goods(view).get(0).equals("纯棉T恤 01"));
        XListView list = WeShopShopHomeView.getItemListView(view);
        assertFalse(list.noMoreData);

        list.startLoadMore();
        waitFor(() -> goods(view).size() == 21);
        assertEquals("纯棉T恤 21", goods(view).get(20));
        assertTrue(list.noMoreData);
        assertEquals(2, WeShopShopHomeView.getCurrentPage(view));

        // A new keyword starts paging over: one match comes back and the page is 1 again.
        searchFor(view, "衬衫");
        waitFor(() -> goods(view).size() == 1);
        assertEquals("牛津衬衫", goods(view).get(0));
        assertEquals(1, WeShopShopHomeView.getCurrentPage(view));
    }

    @Test
    public void aFailedSearchShowsTheServersMessageAndAnErrorKeepsTheList() throws Exception {
        WeShopShopHomeView view = shopHome();
        // With an empty categories list the server rejects the category asked for; its message is
        // shown as the alert, and the loading dialog is closed.
        server.data.getJSONObject("shop").put("categories", new JSONArray());
        view.loadGoods("食品", "", "");
        waitFor(() -> latestAlert() != null);
        assertEquals("分类不存在", shadowOf(latestAlert()).getMessage().toString());
        assertFalse(WeShopShopHomeView.getLoadingDialog(view).isShowing());

        latestAlert().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // With "shop" removed, the next search fails. No alert shows, and the 20 goods already
        // loaded stay in the list.
        server.data.remove("shop");
        searchFor(view, "手机");
        waitFor(() -> !WeShopShopHomeView.getLoadingDialog(view).isShowing());
        assertNull(latestAlert());
        assertEquals(20, goods(view).size());
    }

    @Test
    public void theSearchFieldWidensWithTheKeyboardAndATouchElsewhereFoldsIt() {
        new Instrumentation().setInTouchMode(true); // as on a phone: no focus for views that take it only off touch mode
        WeShopShopHomeView view = shopHome();
        EditText field = WeShopShopHomeView.getSearchEdit(view);
        InputMethodManager keyboard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The category panel and the menu bar are opened first, so the fold can be checked to
        // close both.
        click(view.findViewById(R.id.shop_category_button));
        idle(1000);
        assertEquals(View.VISIBLE, view.findViewById(R.id.shop_category_elists).getVisibility());

        BaseActivity activity = WeShopShopHomeView.getActivity(view);
        BaseMenuBar.setMenuShown(activity.menuBar, true);
        click(field);
        waitFor(() -> shadowOf(keyboard).isSoftInputVisible());
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, field.getLayoutParams().width);
        assertTrue(field.hasFocus());

        // A touch on a goods row folds the field back to its content width, drops its
        // focusability, hides the keyboard, and closes both the category panel and the menu bar's
        // first child.
        touch((View) textViews(view, "智能手机 X1").get(0).getParent());
        idle(1000);
        assertEquals(RelativeLayout.LayoutParams.WRAP_CONTENT, field.getLayoutParams().width);
        assertFalse(field.isFocusable());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertEquals(View.GONE, view.findViewById(R.id.shop_category_elists).getVisibility());
        assertEquals(View.GONE, activity.menuBar.getChildAt(0).getVisibility());
        // on a touch screen nothing holds the focus now: touches on the page and on the search bar's edge keep it folded
        assertNull(activity.getWindow().getCurrentFocus());
        touch(view);
        view.findViewById(R.id.shop_search_bar).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(RelativeLayout.LayoutParams.WRAP_CONTENT, field.getLayoutParams().width);

        // typed text keeps the field open
        click(field);
        // With text in it, a touch on the list leaves the field at full width.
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
        // When the panel opens, the first group is expanded and the second is not.
        assertTrue(groups.isGroupExpanded(0));
        assertFalse(groups.isGroupExpanded(1));

        // the bar slides it out, the list showing until it is out; it comes back in
        click(bar);
        // Right after the bar is clicked the list is still visible; it is gone only after 1000 ms
        // of slide.
        assertEquals(View.VISIBLE, groups.getVisibility());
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

    @Test
    public void theCartShowsItsLinesAndTheSelectTogglesTheTotal() {
        WeShopCartView view = cart();
        View phone = row(view, 0);
        assertEquals("智能手机 X1", text(phone, R.id.item_name));
        assertEquals("黑色 64G", text(phone, R.id.cart_spec));
        assertEquals("¥1999.00", text(phone, R.id.cart_price));
        assertEquals("1", text(phone, R.id.cart_quantity));
        assertEquals("2", text(row(view, 1), R.id.cart_quantity));
        View invalid = row(view, 2);
        assertEquals("手工月饼", text(invalid, R.id.cart_invalid_name));
        assertNull(invalid.findViewById(R.id.cart_quantity));
        // Deselecting the second line leaves ¥1999.00, so its 2 units account for ¥118.00 (¥59.00
        // each), and ¥1999.00 + ¥118.00 gives ¥2117.00.
        assertEquals("合计：¥2117.00", text(view, R.id.cart_total));

        row(view, 1).findViewById(R.id.cart_select_layout).performClick();
        assertEquals("合计：¥1999.00", text(view, R.id.cart_total));
        // The invalid line can be checked, which shows cart_checked, but the total stays the same.
        invalid.findViewById(R.id.cart_invalid_icon).performClick();
        assertEquals(R.drawable.cart_checked, shadowOf(((android.widget.ImageView) row(view, 2).findViewById(R.id.cart_invalid_icon)).getDrawable()).getCreatedFromResId());
        assertEquals("合计：¥1999.00", text(view, R.id.cart_total));
    }

    @Test
    public void aNewQuantityIsKeptByTheServerAndTheTotalFollows() throws Exception {
        WeShopCartView view = cart();
        EditText input = editQuantity(view, 0);
        // The dialog shows the line's stock of 5 and its current quantity of 1.
        assertEquals("5", text(WeShopCartView.getEditDialog(view).getWindow().getDecorView(), R.id.cart_num_stock));
        assertEquals("1", input.getText().toString());
        idle(0);
        TextView cancel = WeShopCartView.getEditDialog(view).findViewById(R.id.cart_num_cancel);
        // The cancel label must fit its button: the width less both total paddings must be at
        // least the measured width of the text.
        assertTrue(cancel.getWidth() - cancel.getTotalPaddingLeft() - cancel.getTotalPaddingRight() >= cancel.getPaint().measureText(cancel.getText().toString()));
        input.setText("9");
        // A value above the stock of 5 is clamped to 5.
        assertEquals("5", input.getText().toString());
        input.setText("3");
        confirm(view);
        waitFor(() -> text(row(view, 0), R.id.cart_quantity).equals("3"));
        // 3 × ¥1999.00 = ¥5997.00, plus the second line's ¥118.00, gives ¥6115.00.
        assertEquals("合计：¥6115.00", text(view, R.id.cart_total));

        BaseActivity activity = (BaseActivity) view.getContext();
        assertEquals(3, ApiClient.getCartList(activity).items.get(0).quantity);
        // The simple cart count is 6, one more than the 3 + 2 of the first two lines.
        String count = HttpClient.request(activity, UrlConfig.getServerUrl(activity, "/weshop/order/WsShopCartListSimple.aspx?" + UrlConfig.getAuthQuery(activity)), 0, true, false);
        assertEquals(6, new JSONObject(count).getInt("count"));
    }

    @Test
    public void anUnchangedQuantityIsSentAsItIsAndACancelledDialogIsNotReused() throws Exception {
        WeShopCartView view = cart();
        editQuantity(view, 0).setText("4");
        // The dialog with 4 typed in is cancelled. The next dialog shows the second line's stock
        // of 20 and quantity of 2, not the stale 4.
        WeShopCartView.getEditDialog(view).cancel();
        idle(0);
        EditText input = editQuantity(view, 1);
        assertEquals("20", text(WeShopCartView.getEditDialog(view).getWindow().getDecorView(), R.id.cart_num_stock));
        assertEquals("2", input.getText().toString());
        confirm(view);
        // Confirming an unchanged quantity shows no toast within 500 ms, and the server still
        // holds 2.
        idle(500);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(2, ApiClient.getCartList(view.getContext()).items.get(1).quantity);

        // A quantity of 0 is turned down with a toast that is already there right after confirm,
        // with no wait.
        editQuantity(view, 1).setText("0");
        confirm(view);
        assertEquals("购买数量必须大于0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aQuantityTheServerRefusesIsShownAndTheLineStays() throws Exception {
        WeShopCartView view = cart();
        // The server's stock drops to 2 while the dialog still allows up to 5. A value of 4
        // therefore passes the dialog, the server refuses it, and the line keeps quantity 1.
        server.data.getJSONObject("shop").getJSONArray("goods").getJSONObject(0).put("stock", 2);
        editQuantity(view, 0).setText("4");
        confirm(view);
        waitFor(() -> latestAlert() != null);
        assertEquals("库存不足", shadowOf(latestAlert()).getMessage().toString());
        assertEquals("1", text(row(view, 0), R.id.cart_quantity));
    }

    @Test
    public void withoutASignInTheCartOffersTheLogin() {
        // No login string is stored here, so the cart entry leads to an alert whose first item
        // offers the login.
        main home = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> shows(home.getWindow().getDecorView(), "购物车"));
        click(textViews(home.getWindow().getDecorView(), "购物车").get(0));
        waitFor(() -> latestAlert() != null);
        assertEquals("请先登录", shadowOf(latestAlert()).getTitle().toString());
        assertEquals("登录", shadowOf(latestAlert()).getItems()[0].toString());
    }
}
