/*
 * Robolectric tests of the homepage and user-info screens, run against the replacement server that
 * AppTestCase starts fresh for each test. open() writes a login token into shared preferences,
 * builds main, taps an entry and hands the started intent to next(), which builds it as a
 * BaseActivity and records the intent in lastIntent. Tests read list rows by binding adapter views
 * afresh and joining their visible texts. They change server.data to alter later responses, then
 * force a reload with onActivityResult(60234, RESULT_OK) or a synthetic pull gesture.
 */
package cn.zhui.client2663710;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActionItem;
import unnamed.DensityUtil;

public class CenterTest extends AppTestCase {
    /**
     * Intent from the latest next() call; tests read it to check which extra ("ModulePage",
     * "UserInfo") opened the page.
     */
    private Intent lastIntent;

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private void tap(Activity a, String text) {
        waitFor(() -> shows(root(a), text));
        click(textViews(root(a), text).get(0));
    }

    /**
     * Waits for the activity to start something and consumes that start, then builds the target as
     * a BaseActivity whatever component the intent names. setup() runs create, start and resume,
     * so the page has read its extras before this returns.
     */
    private BaseActivity next(Activity from) {
        lastIntent = started(from);
        // a start for result stays on the for-result list too: drop it, so later waits see only new starts
        while (shadowOf(from).getNextStartedActivityForResult() != null) {
        }
        return Robolectric.buildActivity(BaseActivity.class, lastIntent).setup().get();
    }

    /** From main, signed in as demo, through the home entry. */
    private BaseActivity open(String entry) {
        // The token must be stored before main is built so the app treats the user as signed in;
        // commit() writes it synchronously, so it is in place when the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "demo-token").commit();
        main home = Robolectric.buildActivity(main.class).setup().get();
        tap(home, entry);
        return next(home);
    }

    /**
     * The same id serves the lists of the tabbed homepage pages, including a second homepage
     * opened from favourites.
     */
    private static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.pc_list);
    }

    /** The texts a list row shows, joined by "|". */
    private static String row(Activity a, int position) {
        // Binding with a null convertView builds a fresh row, independent of what the ListView is
        // showing; a two-product row gives "name|price|name|price|", with a trailing "|".
        StringBuilder texts = new StringBuilder();
        collect(list(a).getAdapter().getView(position, null, list(a)), texts);
        return texts.toString();
    }

    /**
     * Whole subtrees that are GONE or INVISIBLE are skipped, and TextViews with empty text add
     * nothing, so a cleared row yields "".
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.append(((TextView) view).getText()).append('|');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void anotherVisitorLikes(int owner) throws Exception {
        // Adds only a server-side like from user 9 to the owner; the count on screen changes only
        // after a reload. The fixed id 50 means a second call in one test adds a record with the
        // same id.
        server.data.getJSONArray("homepageLikes").put(new JSONObject().put("id", 50).put("from", 9).put("to", owner));
    }

    private static void pull(View view, int distance) {
        // Touches at y=5, moves halfway and then the full distance, and lifts 10 ms apart; with
        // 300 the y values are 5, 155, 305, 305.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 5, 5 + distance / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 5, 5 + distance, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 5, 5 + distance, 0));
    }

    private static int headerMargin(Activity a, int id) {
        // The cast requires the header to sit in a LinearLayout; its top margin is the offset the
        // header slides by.
        return ((LinearLayout.LayoutParams) a.findViewById(id).getLayoutParams()).topMargin;
    }

    @Test
    public void theHomepageShowsProductPairsAndItsNextPage() {
        // The first page fills 11 rows; clicking position 10, the last, asks for the next page,
        // after which there are 12 rows and position 10 holds a product pair.
        BaseActivity page = open("小美的主页");
        assertEquals("小美的主页", text(page, R.id.base_title));
        assertEquals("获赞 1", text(page, R.id.pc_like_count));
        assertEquals("赞TA", text(page, R.id.pc_like_button));
        assertEquals(11, list(page).getCount());
        assertEquals("编织手环|¥139.00|腰带|¥399.00|", row(page, 0));
        click(list(page).getAdapter().getView(10, null, list(page)));
        waitFor(() -> list(page).getCount() == 12);
        assertEquals("碎花半身裙|¥159.00|春季连衣裙|¥89.00|", row(page, 10));
    }

    @Test
    public void aNextPageTheServerRefusesShowsItsMessage() throws Exception {
        BaseActivity page = open("小美的主页");
        // The homepage data lives under key "2", the same key the pull test edits, so removing it
        // makes the next-page request fail and the server's message appear in an alert.
        server.data.getJSONObject("homepages").remove("2");
        click(list(page).getAdapter().getView(10, null, list(page)));
        waitFor(() -> latestAlert() != null && shows(latestAlert().getWindow().getDecorView(), "用户不存在"));
    }

    @Test
    public void theProductTabGroupsAndACellMarksTheLikesForReadingAgain() throws Exception {
        BaseActivity page = open("小美的主页");
        // The product tab lays out 12 rows grouped by category. The cell click's started intent is
        // never consumed, and the result call stands in for returning from it.
        tap(page, "宝贝");
        waitFor(() -> list(page).getCount() == 12);
        assertEquals("条纹T恤|¥79.00|雪纺上衣|¥299.00|", row(page, 3));
        assertEquals("珍珠耳环|¥89.00|丝巾|¥159.00|", row(page, 6));
        click(list(page).getAdapter().getView(0, null, list(page)).findViewById(R.id.item_right));
        anotherVisitorLikes(2);
        // Request code 60234 is the one the favourites test sees used for starting a homepage; the
        // count only reaches "获赞 2" if this result rereads the likes from the server.
        page.onActivityResult(60234, Activity.RESULT_OK, null);
        waitFor(() -> text(page, R.id.pc_like_count).equals("获赞 2"));
    }

    @Test
    public void favouritesRowsOpenTheirHomepageAndTheLikesAreReadAgainOnReturn() throws Exception {
        BaseActivity page = open("小美的主页");
        tap(page, "收藏");
        waitFor(() -> list(page).getCount() == 2);
        View rowView = list(page).getAdapter().getView(0, null, list(page));
        assertEquals("小明|收藏了小明的店|3件宝贝|", row(page, 0));
        click(rowView.findViewById(R.id.preview_image));
        // The row's image starts the other homepage for a result, and the request code it uses is
        // checked here.
        waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        assertEquals(60234, shadowOf(page).peekNextStartedActivityForResult().requestCode);
        BaseActivity other = next(page);
        assertEquals("小明的主页", text(other, R.id.base_title));
        anotherVisitorLikes(2);
        page.onActivityResult(60234, Activity.RESULT_OK, null);
        waitFor(() -> text(page, R.id.pc_like_count).equals("获赞 2"));
        assertEquals("赞TA", text(page, R.id.pc_like_button));
    }

    @Test
    public void theProductTabsFooterShowsItsNextPage() throws Exception {
        // Added before opening so the second homepage, under key "3", has one more product; its
        // product tab pairs it with the last existing product in the new row at position 10.
        server.data.getJSONObject("homepages").getJSONObject("3").getJSONArray("products")
                .put(new JSONObject("{id: 322, name: '手柄套', price: 19, image: 'album/1.png', category: '手柄'}"));
        BaseActivity page = open("小美的主页");
        tap(page, "收藏");
        waitFor(() -> list(page).getCount() == 2);
        click(list(page).getAdapter().getView(0, null, list(page)).findViewById(R.id.preview_image));
        BaseActivity other = next(page);
        tap(other, "宝贝");
        waitFor(() -> row(other, 0).startsWith("复古相机|"));
        assertEquals(11, list(other).getCount());
        click(list(other).getAdapter().getView(10, null, list(other)));
        waitFor(() -> list(other).getCount() == 12);
        assertEquals("手柄|¥209.00|手柄套|¥19.00|", row(other, 10));
    }

    @Test
    public void theCenterListShowsTheCardAndDropsRowsWithoutContent() throws Exception {
        // Appends a center entry with a type 3 and only a content field; with it the center tab
        // has 4 rows.
        server.data.getJSONObject("homepages").getJSONObject("2").getJSONArray("center").put(new JSONObject("{type: 3, detail: {content: '图'}}"));
        BaseActivity page = open("小美的主页");
        tap(page, "动态");
        waitFor(() -> list(page).getCount() == 4);
        assertEquals("Lv.5 金牌买家|积分 1280|3张优惠券可用|", row(page, 0));
        assertEquals("上新了：春季连衣裙|3月1日|12人看过|", row(page, 1));
        // the row without texts or pictures, in the view the row above scrolled out of, shows none of them
        View reused = list(page).getAdapter().getView(2, list(page).getAdapter().getView(1, null, list(page)), list(page));
        StringBuilder texts = new StringBuilder();
        collect(reused, texts);
        assertEquals("", texts.toString());
        assertTrue(((ImageView) reused.findViewById(R.id.preview_image)).getDrawable() == null);
        click(list(page).getAdapter().getView(0, null, list(page)).findViewById(R.id.link_content));
        BaseActivity member = next(page);
        // The card's link opens a module page, and lastIntent shows the "ModulePage" extra that
        // carried it.
        assertTrue(lastIntent.hasExtra("ModulePage"));
        assertEquals("会员专区", text(member, R.id.base_title));
    }

    @Test
    public void likeAndRemoveTheLike() throws Exception {
        BaseActivity page = open("小美的主页");
        click(page.findViewById(R.id.pc_like_button));
        waitFor(() -> text(page, R.id.pc_like_button).equals("取消赞"));
        assertEquals("获赞 2", text(page, R.id.pc_like_count));
        // The seed holds two likes; liking adds a record and unliking removes it, so the length
        // goes 2, 3, 2.
        assertEquals(3, server.data.getJSONArray("homepageLikes").length());
        click(page.findViewById(R.id.pc_like_button));
        waitFor(() -> text(page, R.id.pc_like_button).equals("赞TA"));
        assertEquals("获赞 1", text(page, R.id.pc_like_count));
        assertEquals(2, server.data.getJSONArray("homepageLikes").length());
    }

    @Test
    public void pullingDownReloadsTheTabAndTheHeaderSlidesBack() throws Exception {
        BaseActivity page = open("小美的主页");
        // The product at index 21 is the one row 0 shows first, so its new name on row 0 proves
        // the pull reloaded the tab.
        server.data.getJSONObject("homepages").getJSONObject("2").getJSONArray("products").getJSONObject(21).put("name", "夏季手环");
        // A margin of -150dp is where the header rests once the refresh is over; 150dp is
        // converted with the activity's density.
        int hidden = -DensityUtil.dipToPx(page, 150);
        pull(page.findViewById(R.id.pc_scroll), 300);
        waitFor(() -> row(page, 0).startsWith("夏季手环|"));
        waitFor(() -> headerMargin(page, R.id.pc_header) == hidden);
        assertFalse(page.findViewById(R.id.pc_loading).isShown());
    }

    @Test
    public void anUnknownUserIsNoHomepage() {
        BaseActivity page = open("小美的主页");
        ActionItem item = new ActionItem();
        // "&hpUid=77" names a user with no homepage in the seed data, so the dispatch ends in the
        // same alert text as a refused page.
        item.actionType = 200009;
        item.actionParam = "&hpUid=77";
        unnamed.ActionDispatcher.dispatch(page, item, null);
        waitFor(() -> latestAlert() != null);
        assertTrue(shows(latestAlert().getWindow().getDecorView(), "用户不存在"));
    }

    /**
     * Opens the user-info page signed in; the page first shows a notice alert, which is confirmed
     * and awaited until no alert is showing, so callers start from a clear screen.
     */
    private BaseActivity userInfo() {
        BaseActivity info = open("我的资料");
        assertTrue(lastIntent.hasExtra("UserInfo"));
        waitFor(() -> latestAlert() != null);
        assertTrue(shows(latestAlert().getWindow().getDecorView(), "您有3张优惠券即将过期"));
        latestAlert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> latestAlert() == null);
        return info;
    }

    @Test
    public void theUserInfoPageShowsTheUserAndItsNoticeOnce() {
        BaseActivity info = userInfo();
        assertEquals("demo", text(info, R.id.ui_name));
        assertEquals("每天都要开心", text(info, R.id.ui_signature));
        ImageView avatar = (ImageView) info.findViewById(R.id.ui_avatar);
        waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable);
        // The avatar bitmap is expected to be 70dp wide after the page scales it.
        assertEquals(DensityUtil.dipToPx(info, 70), ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
        BaseActivity again = open("我的资料");
        // A second opening of the page in the same test shows no notice, so the notice appears
        // only once.
        assertTrue(latestAlert() == null);
    }

    @Test
    public void theUserInfoEntriesOpenTheirActions() {
        BaseActivity info = userInfo();
        // Each view id pairs with the name at the same index, matched either as the started
        // class's name suffix or as an extra key; each start is consumed so the next wait sees
        // only the new one.
        int[] ids = {R.id.ui_avatar, R.id.ui_signature, R.id.ui_cover, R.id.ui_banner, R.id.ui_menu1, R.id.ui_menu2};
        String[] opened = {"ImageViewDialogActivity", "ModulePage", "AlbumActivity", "AlbumActivity", "ReceiverInfo", "ModulePage"};
        for (int i = 0; i < ids.length; i++) {
            click(info.findViewById(ids[i]));
            int index = i;
            waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
            Intent started = shadowOf(info).getNextStartedActivity();
            assertTrue(opened[index], started.getComponent().getClassName().endsWith(opened[index]) || started.hasExtra(opened[index]));
        }
    }

    @Test
    public void theOwnHomepageAndTheListsOpenFromTheUserInfoPage() {
        BaseActivity info = userInfo();
        // The taps all go to the user-info page, and each next() consumes the start it caused
        // before the following tap.
        tap(info, "我的主页");
        BaseActivity own = next(info);
        assertEquals("demo的主页", text(own, R.id.base_title));
        tap(info, "待付款");
        BaseActivity unpaid = next(info);
        assertTrue(shows(root(unpaid), "订单1001 春季连衣裙 ¥129"));
        tap(info, "退款/售后");
        assertTrue(shows(root(next(info)), "暂无订单"));
        tap(info, "我赞过的");
        assertTrue(shows(root(next(info)), "小明"));
    }

    @Test
    public void pullingDownReadsTheUserInfoAgain() throws Exception {
        BaseActivity info = userInfo();
        // The signature is read from userInfo under key "1"; changing its title shows up only
        // after the pull reloads the page.
        server.data.getJSONObject("userInfo").getJSONObject("1").getJSONObject("signature").put("title", "新的签名");
        pull(info.findViewById(R.id.ui_scroll), 300);
        waitFor(() -> text(info, R.id.ui_signature).equals("新的签名"));
        waitFor(() -> headerMargin(info, R.id.ui_header) == -DensityUtil.dipToPx(info, 150));
        assertFalse(info.findViewById(R.id.ui_indicator).isShown());
    }

    @Test
    public void theUserInfoPageNeedsASignIn() {
        // No token is written here, so the entry asks for a sign-in in a list dialog instead of
        // opening the page.
        main home = Robolectric.buildActivity(main.class).setup().get();
        tap(home, "我的资料");
        waitFor(() -> latestAlert() != null);
        assertTrue(shows(latestAlert().getListView(), "登录"));
    }
}
