/*
 * Robolectric tests of the commodity detail page and the comment list, reached from main through
 * the comments module page. The helpers hand each started page to HtmlPagesTest.follow and read
 * the list's comments, adapter, input and dialogs through static accessors on
 * WeShopCommentListView. Tests edit server.data (itemComments, shop goods, commodities) so later
 * requests return what they need. They then trigger paging by clicking the footer, refreshing by
 * dragging comment_pull, or reloading through onActivityResult. Results are checked in alerts,
 * toasts, freshly bound rows and the stored server data.
 */
package cn.zhui.client2663710;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2663710.view.CommodityDetailPageView;
import cn.zhui.client2663710.view.WeShopCommentListView;
import unnamed.CommentItem;

/**
 * The h2000dp qualifier gives a 2000dp tall screen, so the ListView lays out more children, which
 * the tests counting and scrolling children rely on.
 */
@Config(qualifiers = "h2000dp")
public class CommentsTest extends AppTestCase {

    /** From the start: home, the comments module page, then its entry. */
    static BaseActivity open(String entry) {
        main home = org.robolectric.Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> shows(home.getWindow().getDecorView(), "商品评论"));
        click(textViews(home.getWindow().getDecorView(), "商品评论").get(0));
        BaseActivity page = HtmlPagesTest.follow(home);
        waitFor(() -> shows(page.getWindow().getDecorView(), entry));
        click(textViews(page.getWindow().getDecorView(), entry).get(0));
        BaseActivity opened = HtmlPagesTest.follow(page);
        HtmlPagesTest.settle();
        return opened;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void login() {
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "demo-token").commit();
    }

    /** The comment list on the page, once its first page is in. */
    static WeShopCommentListView comments(BaseActivity page) {
        // The comment list is the first child of the page's touchView; a non-null adapter means
        // its first page has arrived.
        WeShopCommentListView v = (WeShopCommentListView) page.touchView.getChildAt(0);
        waitFor(() -> WeShopCommentListView.getAdapter(v) != null);
        return v;
    }

    static int count(WeShopCommentListView v) {
        return WeShopCommentListView.getComments(v).size();
    }

    static String content(WeShopCommentListView v, int position) {
        return WeShopCommentListView.getComments(v).get(position).content;
    }

    /** The row at position, bound afresh (its listeners act on the list). */
    static View row(WeShopCommentListView v, int position) {
        // With a null convertView the row is newly bound, and its listeners still act on the list
        // even though the row is not on screen.
        ListView list = WeShopCommentListView.getListView(v);
        return list.getAdapter().getView(position, null, list);
    }

    static boolean visible(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps the list's footer: the next page. */
    static void more(WeShopCommentListView v) {
        ListView list = WeShopCommentListView.getListView(v);
        // The last adapter position is the footer; clicking a freshly bound copy asks for the next
        // page.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
    }

    static void pull(WeShopCommentListView v) {
        // Drags 300 pixels down, from y=5 to y=305, with no intermediate move, on the
        // pull-to-refresh view.
        View view = v.findViewById(R.id.comment_pull);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 5, 305, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 5, 305, 0));
    }

    JSONArray stored() throws Exception {
        // Returns the live array, so changes made to it apply to the next request the page makes.
        return server.data.getJSONArray("itemComments");
    }

    JSONObject newComment(long id, String content) throws Exception {
        // itemId 101 is the item whose comments the phone page lists, which is what the cleanup at
        // the end of the paging test filters on.
        return new JSONObject().put("id", id).put("itemId", 101).put("uid", 2).put("content", content).put("time", "刚刚");
    }

    static String message() {
        // Throws if no alert is showing, which is why callers check latestAlert() first.
        return shadowOf(latestAlert()).getMessage().toString();
    }

    @Test
    public void theCommodityShowsAndRefreshShowsItsInfo() {
        BaseActivity page = open("商品详情");
        assertTrue(page.touchView.getChildAt(0) instanceof CommodityDetailPageView);
        HtmlPagesTest.until(() -> shows(HtmlPagesTest.root(page), "追客小店"));
        assertTrue(shows(HtmlPagesTest.root(page), "6.1 英寸屏幕，128G 存储，售价 1999 元。"));
        assertEquals("智能手机 X1", text(HtmlPagesTest.root(page), R.id.base_title));
        click(page.findViewById(R.id.base_refresh));
        // The refresh button shows the shop and category as the alert message.
        assertEquals("追客小店 · 数码", shadowOf(latestAlert()).getMessage().toString());
    }

    @Test
    public void commodityReloadsShowAFailedStatusAnErrorAndLoadAgainEachTime() throws Exception {
        BaseActivity page = open("商品详情");
        CommodityDetailPageView v = (CommodityDetailPageView) page.touchView.getChildAt(0);
        // membersOnly makes the next load ask for a sign-in; the loading dialog must be closed
        // when that alert appears.
        JSONObject goods = server.data.getJSONObject("commodities").getJSONObject("goods101").put("membersOnly", true);
        page.onActivityResult(60234, Activity.RESULT_OK, null);
        waitFor(() -> latestAlert() != null && "请先登录".equals(shadowOf(latestAlert()).getTitle().toString()));
        assertEquals("登录", shadowOf(latestAlert()).getItems()[0].toString());
        assertFalse(CommodityDetailPageView.getLoadingDialog(v).isShowing());
        latestAlert().dismiss();
        goods.remove("membersOnly");
        // Each result call loads the page again, so each new text has to appear in turn.
        for (String text : new String[] {"降价了", "又降价了"}) {
            goods.put("text", text);
            page.onActivityResult(60234, Activity.RESULT_OK, null);
            HtmlPagesTest.until(() -> shows(HtmlPagesTest.root(page), text));
        }
        server.data.getJSONObject("commodities").remove("goods101");
        page.onActivityResult(60234, Activity.RESULT_OK, null);
        waitFor(() -> latestAlert() != null && shadowOf(latestAlert()).getMessage().toString().contains("HTTP 404"));
        // Data is restored before the error alert's positive button is pressed, so that retry
        // succeeds; the negative button later finishes the page instead.
        server.data.getJSONObject("commodities").put("goods101", goods.put("text", "到货了"));
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        HtmlPagesTest.until(() -> shows(HtmlPagesTest.root(page), "到货了"));
        server.data.getJSONObject("commodities").remove("goods101");
        page.onActivityResult(60234, Activity.RESULT_OK, null);
        waitFor(() -> latestAlert() != null && shadowOf(latestAlert()).getMessage().toString().contains("HTTP 404"));
        latestAlert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(page::isFinishing);
    }

    @Test
    public void anItemsCommentsShowTwentyAPageWithTheirRowsAndAvatarsOpenHomepages() {
        BaseActivity page = open("手机评论");
        WeShopCommentListView v = comments(page);
        // A page holds 20 comments; the next page brings the total to 24, after which the list
        // reports no more data.
        assertEquals(20, count(v));
        View first = row(v, 0);
        assertEquals("小明", text(first, R.id.name_text));
        assertEquals("2026-12-04", text(first, R.id.comment_time));
        assertEquals("拍照清楚", text(first, R.id.comment_content));
        assertEquals(R.drawable.vip_badge_other, shadowOf(((ImageView) first.findViewById(R.id.comment_vip)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.vip_badge_level1, shadowOf(((ImageView) row(v, 1).findViewById(R.id.comment_vip)).getDrawable()).getCreatedFromResId());
        assertTrue(visible(first, R.id.comment_reply_icon) && !visible(first, R.id.comment_approve) && !visible(first, R.id.comment_delete));
        assertFalse(visible(first, R.id.comment_images));
        // Yields 0 when comment_images has no child; otherwise it counts the images inside its
        // first child, 2 for row 4.
        assertEquals(2, ((ViewGroup) row(v, 4).findViewById(R.id.comment_images)).getChildAt(0) == null ? 0 : ((ViewGroup) ((ViewGroup) row(v, 4).findViewById(R.id.comment_images)).getChildAt(0)).getChildCount());
        more(v);
        waitFor(() -> count(v) == 24);
        assertEquals("质量很好，物超所值", content(v, 23));
        assertTrue(WeShopCommentListView.getListView(v).noMoreData);
        first.findViewById(R.id.comment_avatar).performClick();
        // The avatar opens a homepage through an ActionItem whose parameter names the commenter's
        // uid.
        assertEquals("&hpUid=3", ((unnamed.ActionItem) HtmlPagesTest.started(page).getSerializableExtra("ActionItem")).actionParam);
    }

    @Test
    public void aFailedPageLeavesPagingAndPullRefreshWorkingAndAShrunkListStopsPaging() throws Exception {
        BaseActivity page = open("手机评论");
        WeShopCommentListView v = comments(page);
        JSONArray goods = server.data.getJSONObject("shop").getJSONArray("goods");
        // Removing the phone from the shop goods makes the next page fail with an alert.
        Object phone = goods.remove(0);
        // Round 0 fails, restores the goods, then pages to 24 and pulls back to 20 before removing
        // them again; round 1 fails again and stops after restoring. A failed page must leave both
        // paging and refresh usable.
        for (int round = 0; round < 2; round++) {
            more(v);
            waitFor(() -> latestAlert() != null && "商品不存在".equals(message()));
            latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitFor(() -> latestAlert() == null);
            goods.put(0, phone);
            if (round == 1) break;
            more(v);
            waitFor(() -> count(v) == 24);
            pull(v);
            waitFor(() -> count(v) == 20);
            goods.remove(0);
        }
        stored().put(newComment(200, "刚到货"));
        pull(v);
        waitFor(() -> "刚到货".equals(content(v, 0)) && count(v) == 20);
        // Removing six stored comments leaves too few for a second page, so paging marks the end
        // and the count stays 20.
        for (int i = 0; i < 6; i++) stored().remove(0);
        more(v);
        waitFor(() -> WeShopCommentListView.getListView(v).noMoreData);
        assertEquals(20, count(v));
        for (int i = stored().length() - 1; i >= 0; i--) if (stored().getJSONObject(i).getInt("itemId") == 101) stored().remove(i);
        pull(v);
        // With every comment of item 101 gone, the refreshed list has a single row and the earlier
        // new comment is gone.
        HtmlPagesTest.until(() -> WeShopCommentListView.getListView(v).getCount() == 1 && !shows(v, "刚到货"));
    }

    @Test
    public void taggedCommentsTakeOneApprovalPerSignedInUser() throws Exception {
        BaseActivity page = open("晒单");
        WeShopCommentListView v = comments(page);
        assertEquals(2, count(v));
        // Tagged comments hide the comment bar and show an approval button instead of a reply
        // icon.
        assertEquals(View.GONE, v.findViewById(R.id.comment_bar).getVisibility());
        View first = row(v, 0);
        assertEquals("晒一下新手机", text(first, R.id.comment_content));
        assertTrue(visible(first, R.id.comment_approve) && !visible(first, R.id.comment_reply_icon));
        assertEquals("赞 1", text(first, R.id.comment_approve_count));
        first.findViewById(R.id.comment_avatar).performClick();
        click(first.findViewById(R.id.comment_approve));
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("赞 1", text(first, R.id.comment_approve_count));
        login();
        click(first.findViewById(R.id.comment_approve));
        waitFor(() -> "谢谢您的赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("赞 2", text(first, R.id.comment_approve_count));
        // The approval adds uid 1 to the stored comment's list after the existing 3.
        assertEquals("[3,1]", stored().getJSONObject(20).getJSONArray("approvals").toString());
        click(first.findViewById(R.id.comment_approve));
        waitFor(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("赞 2", text(first, R.id.comment_approve_count));
        assertFalse(WeShopCommentListView.getProgressDialog(v).isShowing());
        // With no active network the click opens no progress dialog and starts no activity.
        shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(first.findViewById(R.id.comment_approve));
        assertFalse(WeShopCommentListView.getProgressDialog(v).isShowing());
        assertEquals(null, shadowOf(page).peekNextStartedActivity());
    }

    @Test
    public void repliesKeepTheirIdsWhileThePrefixStaysAndOwnCommentsFadeOutWhenDeleted() throws Exception {
        login();
        BaseActivity page = open("手机评论");
        WeShopCommentListView v = comments(page);
        EditText input = WeShopCommentListView.getCommentInput(v);
        row(v, 0).findViewById(R.id.comment_reply_icon).performClick();
        assertEquals("@小明:", input.getText().toString());
        // The cursor sits at 4, right after the "@小明:" prefix, so typed text follows it.
        assertEquals(4, input.getSelectionStart());
        input.append("谢谢");
        click(v.findViewById(R.id.comment_send));
        waitFor(() -> "@小明:谢谢".equals(content(v, 0)));
        JSONObject reply = stored().getJSONObject(stored().length() - 1);
        // Because the prefix was kept, the reply stores the replied comment's id 4 and its
        // author's uid 3, and the input is then cleared.
        assertEquals(4, reply.getLong("replyId"));
        assertEquals(3, reply.getLong("toUid"));
        assertEquals("", input.getText().toString());
        row(v, 1).findViewById(R.id.comment_reply_icon).performClick();
        // Replacing the whole text drops the prefix, so the comment is stored with replyId 0.
        input.setText("新品不错");
        click(v.findViewById(R.id.comment_send));
        waitFor(() -> "新品不错".equals(content(v, 0)));
        assertEquals(0, stored().getJSONObject(stored().length() - 1).getLong("replyId"));
        // The input is empty at this point, so sending brings up the alert asking for content.
        click(v.findViewById(R.id.comment_send));
        waitFor(() -> latestAlert() != null && "请输入评论内容".equals(message()));
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        HtmlPagesTest.until(() -> WeShopCommentListView.getListView(v).getChildCount() > 2);
        ListView list = WeShopCommentListView.getListView(v);
        assertTrue(visible(list.getChildAt(0), R.id.comment_delete));
        // The newest comment is the signed-in user's own, so its delete button shows; deleting it
        // leaves the earlier reply on top.
        list.getChildAt(0).findViewById(R.id.comment_delete).performClick();
        HtmlPagesTest.until(() -> "@小明:谢谢".equals(content(v, 0)));
        assertEquals("@小明:谢谢", stored().getJSONObject(stored().length() - 1).getString("content"));
        // Giving the stored reply uid 2 makes it another user's, so deleting it is refused and the
        // row stays.
        stored().getJSONObject(stored().length() - 1).put("uid", 2);
        HtmlPagesTest.until(() -> list.getChildAt(0) != null && list.getChildAt(0).findViewById(R.id.comment_delete).getVisibility() == View.VISIBLE);
        list.getChildAt(0).findViewById(R.id.comment_delete).performClick();
        waitFor(() -> latestAlert() != null && "只能删除自己的评论".equals(message()));
        assertEquals("@小明:谢谢", content(v, 0));
    }

    @Test
    public void anOwnCommentScrolledOffScreenIsRemovedWhenDeleted() throws Exception {
        login();
        WeShopCommentListView v = comments(open("手机评论"));
        WeShopCommentListView.getCommentInput(v).setText("看完了");
        click(v.findViewById(R.id.comment_send));
        waitFor(() -> "看完了".equals(content(v, 0)));
        ListView list = WeShopCommentListView.getListView(v);
        // Scrolling to position 20 takes row 0 off the screen; deleting through a freshly bound
        // copy must still remove it from the list and the server.
        list.setSelection(20);
        HtmlPagesTest.until(() -> list.getFirstVisiblePosition() > 0);
        row(v, 0).findViewById(R.id.comment_delete).performClick();
        waitFor(() -> count(v) == 20);
        assertEquals("拍照清楚", content(v, 0));
        assertFalse(stored().toString().contains("看完了"));
    }
}
