/*
 * Robolectric tests for the shop item detail screen, opened from home page entries or a cart line,
 * covering price, favourites, comments, gallery, tabs and the screens its entries start. started
 * runs a tap, waits for the start it causes and keeps that screen's ActivityController in
 * controller, so a test can later drive the screen through pause, stop and destroy. The view's
 * state is read through static accessors on WeShopDetailPageView. signIn writes a login token to
 * the login preferences; tests run a step once without it to see the server's refusal and again
 * after it to see the action succeed. Server data is read or edited directly to check what was
 * posted or to make an item disappear.
 */
package cn.zhui.client2663710;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.zhui.client2663710.component.AlertDialogActivity;
import cn.zhui.client2663710.component.LayoutImageView;
import cn.zhui.client2663710.component.MyRange;
import cn.zhui.client2663710.view.WeShopCartView;
import cn.zhui.client2663710.view.WeShopDetailPageView;
import unnamed.ActionItem;
import unnamed.CommentItem;

public class ItemDetailTest extends AppTestCase {
    /**
     * Overwritten by every call to started, so it always belongs to the latest screen started.
     */
    private ActivityController<BaseActivity> controller;

    private static void signIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "demo-token").commit();
    }

    /** The screen the tap on the entry starts, set up. */
    private BaseActivity started(Activity from, Runnable tap) {
        // The tap runs first; the start it queues is then consumed and set up.
        tap.run();
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        controller = Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        return controller.get();
    }

    /** From the start: the home page's entry opens the item's detail. */
    private WeShopDetailPageView open(String entry) {
        main home = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> shows(home.getWindow().getDecorView(), entry));
        BaseActivity activity = started(home, () -> click(textViews(home.getWindow().getDecorView(), entry).get(0)));
        return (WeShopDetailPageView) activity.touchView.getChildAt(0);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String popup(WeShopDetailPageView page) {
        View popup = WeShopDetailPageView.getActivity(page).popupView;
        // The activity's popup text counts only while the popup is visible; otherwise "" is
        // returned, so waits on a message stay false.
        return popup.getVisibility() == View.VISIBLE ? ((TextView) popup).getText().toString() : "";
    }

    private static String comment(WeShopDetailPageView page, int position) {
        // Reads the text of the comment at that adapter position; position 0 is the newest in the
        // preview.
        return ((CommentItem) WeShopDetailPageView.getCommentAdapter(page).getItem(position)).content;
    }

    private static Intent next(WeShopDetailPageView page) {
        waitFor(() -> shadowOf(WeShopDetailPageView.getActivity(page)).peekNextStartedActivity() != null);
        // Consumes one queued start, so each click is followed by exactly one call.
        return shadowOf(WeShopDetailPageView.getActivity(page)).getNextStartedActivity();
    }

    private static ActionItem action(WeShopDetailPageView page) {
        return (ActionItem) next(page).getSerializableExtra("ActionItem");
    }

    private JSONObject lastComment() throws Exception {
        JSONArray all = server.data.getJSONArray("itemComments");
        // The last entry in the server's itemComments array is the most recently posted one, with
        // the reply fields it was sent with.
        return all.getJSONObject(all.length() - 1);
    }

    @Test
    public void theDetailShowsItsItemPriceForTheQuantityTabsAndNewestComments() {
        WeShopDetailPageView page = open("推荐：智能手机 X1");
        assertTrue(shows(page, "智能手机 X1"));
        assertEquals("¥1999.00", text(page, R.id.detail_price));
        MyRange.getInput(WeShopDetailPageView.getQuantityPicker(page)).setText("3");
        // The price is the unit price times the quantity: 1999.00 × 3 = 5997.00.
        assertEquals("¥5997.00", text(page, R.id.detail_price));
        assertEquals("2人收藏", text(page, R.id.detail_fav_count));
        assertEquals(2, WeShopDetailPageView.getFavList(page).getAdapter().getCount());
        // With two favourites the strip shows both and the more view stays hidden.
        assertEquals(View.GONE, WeShopDetailPageView.getFavMoreView(page).getVisibility());

        waitFor(() -> WeShopDetailPageView.getCommentAdapter(page).getCount() == 3);
        assertEquals("拍照清楚", comment(page, 0));
        assertEquals("手机很流畅", comment(page, 2));
        // The cart badge stays hidden on this screen.
        assertEquals(View.GONE, WeShopDetailPageView.getCountView(page).getVisibility());

        click(page.findViewById(R.id.detail_tab1));
        assertTrue(shows(page, "6.1 英寸屏幕，双卡双待，续航一整天。"));
        // Each tab shows its own page and hides the others; tab 0 brings page 0 back and hides
        // page 2.
        assertEquals(View.GONE, page.findViewById(R.id.detail_page0).getVisibility());
        click(page.findViewById(R.id.detail_tab2));
        assertTrue(shows(page, "售后：七天无理由退换"));
        click(page.findViewById(R.id.detail_tab0));
        assertEquals(View.VISIBLE, page.findViewById(R.id.detail_page0).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.detail_page2).getVisibility());
    }

    @Test
    public void theGalleryMovesOnEveryThreeSecondsAndTurnsAtTheLastPicture() {
        WeShopDetailPageView page = open("推荐：智能手机 X1");
        WeShopDetailPageView.DetailGallery gallery = WeShopDetailPageView.getGallery(page);
        assertEquals(3, gallery.getCount());
        long start = System.currentTimeMillis();
        waitFor(() -> gallery.getSelectedItemPosition() == 1);
        // More than two seconds pass before the first move, which fits a three-second step.
        assertTrue(System.currentTimeMillis() - start > 2000);
        gallery.setSelection(2);
        // Selecting the last picture makes the gallery turn round, after which it steps back to
        // position 1.
        waitFor(() -> WeShopDetailPageView.isReverse(page));
        waitFor(() -> gallery.getSelectedItemPosition() == 1);
    }

    @Test
    public void theCartLineOpensTheDetailWhoseBadgeCountsTheCartAndLeavingCancelsTheLoads() {
        signIn();
        // A fresh thread from the default factory carries the pool number in use now; pools
        // created later by the screen's loads get higher numbers.
        int pools = poolNumber(java.util.concurrent.Executors.defaultThreadFactory().newThread(() -> { }));
        main home = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> shows(home.getWindow().getDecorView(), "购物车"));
        BaseActivity cartScreen = started(home, () -> click(textViews(home.getWindow().getDecorView(), "购物车").get(0)));
        waitFor(() -> cartScreen.touchView.getChildAt(0) instanceof WeShopCartView);
        ListView lines = cartScreen.touchView.getChildAt(0).findViewById(R.id.cart_list);
        // The second cart line is built through the adapter so its layout can be clicked without
        // scrolling.
        View line = lines.getAdapter().getView(1, null, lines);
        WeShopDetailPageView page = (WeShopDetailPageView) started(cartScreen, () -> line.findViewById(R.id.cart_item_layout).performClick()).touchView.getChildAt(0);
        assertTrue(shows(page, "纯棉T恤 01"));
        waitFor(() -> WeShopDetailPageView.getCountView(page).getVisibility() == View.VISIBLE);
        // The badge shows the number of items in the signed-in user's cart, here 4.
        assertEquals("4", WeShopDetailPageView.getCountView(page).getText().toString());
        // the loads' pools end their threads once done
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().allMatch(t -> poolNumber(t) <= pools));

        // Destroying the screen cancels both the cart-count and the comment load tasks.
        controller.pause().stop().destroy();
        assertTrue(WeShopDetailPageView.getCartCountTask(page).isCancelled());
        assertTrue(WeShopDetailPageView.getCommentTask(page).isCancelled());
    }

    private static int poolNumber(Thread t) {
        // Executors.defaultThreadFactory names threads "pool-N-thread-M"; N is returned, so
        // "pool-7-thread-2" gives 7, and any other name gives 0.
        return t.getName().matches("pool-\\d+-thread-\\d+") ? Integer.parseInt(t.getName().split("-")[1]) : 0;
    }

    @Test
    public void withCommentsSwitchedOffThePageLoadsNone() {
        // A static switch; it is reset in finally so the tests that follow still load comments.
        MyApplication.skipComments = true;
        try {
            WeShopDetailPageView page = open("推荐：智能手机 X1");
            waitFor(() -> shows(page, "智能手机 X1"));
            assertEquals(null, WeShopDetailPageView.getCommentTask(page));
            assertEquals(0, WeShopDetailPageView.getCommentAdapter(page).getCount());
        } finally {
            MyApplication.skipComments = false;
        }
    }

    @Test
    public void aMissingItemShowsTheServersMessage() throws Exception {
        // Removing the first item from the server makes its detail request fail, and the server's
        // message is shown in an alert.
        server.data.getJSONObject("shop").getJSONArray("goods").remove(0);
        main home = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> shows(home.getWindow().getDecorView(), "推荐：智能手机 X1"));
        click(textViews(home.getWindow().getDecorView(), "推荐：智能手机 X1").get(0));
        waitFor(() -> latestAlert() != null);
        assertEquals("商品不存在", shadowOf(latestAlert()).getMessage().toString());
    }

    @Test
    public void theFavouriteToggleAddsAndCancelsThroughTheServer() {
        signIn();
        WeShopDetailPageView page = open("推荐：智能手机 X1");
        click(page.findViewById(R.id.detail_fav));
        // Favouriting adds the signed-in user, id 9, at the front of the strip and raises the
        // count from 2 to 3.
        waitFor(() -> WeShopDetailPageView.getDetail(page).info.favorited);
        assertEquals("3人收藏", text(page, R.id.detail_fav_count));
        Adapter strip = WeShopDetailPageView.getFavList(page).getAdapter();
        assertEquals(3, strip.getCount());
        assertEquals(9, strip.getItemId(0));
        // The favourite icon switches to the drawable for the on state.
        assertEquals(R.drawable.detail_fav_on, shadowOf(WeShopDetailPageView.getFavIcon(page).getDrawable()).getCreatedFromResId());

        click(page.findViewById(R.id.detail_fav));
        waitFor(() -> !WeShopDetailPageView.getDetail(page).info.favorited);
        assertEquals("2人收藏", text(page, R.id.detail_fav_count));
        assertEquals(2, WeShopDetailPageView.getFavList(page).getAdapter().getCount());
        // Cancelling returns the count and strip to two, and the strip stays visible because
        // favourites remain.
        assertEquals(View.VISIBLE, WeShopDetailPageView.getFavContainer(page).getVisibility());
    }

    @Test
    public void theStripKeepsSixAndShowsMoreBeyondSix() {
        signIn();
        WeShopDetailPageView page = open("推荐：智能手机 X2");
        assertEquals(View.GONE, WeShopDetailPageView.getFavMoreView(page).getVisibility());
        click(page.findViewById(R.id.detail_fav));
        waitFor(() -> WeShopDetailPageView.getDetail(page).info.favorited);
        assertEquals("7人收藏", text(page, R.id.detail_fav_count));
        // At seven favourites the strip shows six and the more view appears.
        assertEquals(6, WeShopDetailPageView.getFavList(page).getAdapter().getCount());
        assertEquals(View.VISIBLE, WeShopDetailPageView.getFavMoreView(page).getVisibility());

        click(page.findViewById(R.id.detail_fav));
        waitFor(() -> !WeShopDetailPageView.getDetail(page).info.favorited);
        // After cancelling, the strip holds five and the more view is hidden again.
        assertEquals(5, WeShopDetailPageView.getFavList(page).getAdapter().getCount());
        assertEquals(View.GONE, WeShopDetailPageView.getFavMoreView(page).getVisibility());
    }

    @Test
    public void aFailedFavouriteShowsTheMessageAndLeavesTheCount() {
        WeShopDetailPageView page = open("推荐：纯棉T恤 01");
        // An item with no favourites hides the whole favourites area.
        assertEquals(View.GONE, WeShopDetailPageView.getFavContainer(page).getVisibility());
        click(page.findViewById(R.id.detail_fav));
        // Without a login the server refuses and its message is shown in the popup; the count is
        // left as it was.
        waitFor(() -> popup(page).equals("请先登录"));
        signIn();
        click(page.findViewById(R.id.detail_fav));
        waitFor(() -> WeShopDetailPageView.getDetail(page).info.favorited);
        assertEquals("1人收藏", text(page, R.id.detail_fav_count));
        assertEquals(View.VISIBLE, WeShopDetailPageView.getFavContainer(page).getVisibility());
        click(page.findViewById(R.id.detail_fav));
        // Cancelling the only favourite hides the area again.
        waitFor(() -> WeShopDetailPageView.getFavContainer(page).getVisibility() == View.GONE);
    }

    @Test
    public void aPostedCommentLeadsThePreviewAndAReplyKeepsItsIdsOnlyWithTheKeyword() throws Exception {
        signIn();
        WeShopDetailPageView page = open("推荐：智能手机 X1");
        waitFor(() -> WeShopDetailPageView.getCommentAdapter(page).getCount() == 3);
        click(page.findViewById(R.id.detail_tab1));
        WeShopDetailPageView.getCommentInput(page).setText("物流很快");
        click(page.findViewById(R.id.detail_comment_send));
        // A post sent from the second tab switches back to page 0 and puts the new comment first.
        waitFor(() -> comment(page, 0).equals("物流很快"));
        // The preview keeps three rows, so the oldest one drops out and the former first is now at
        // position 2.
        assertEquals(3, WeShopDetailPageView.getCommentAdapter(page).getCount());
        assertEquals("电池很耐用", comment(page, 2));
        assertEquals(View.VISIBLE, page.findViewById(R.id.detail_page0).getVisibility());
        assertEquals("", WeShopDetailPageView.getCommentInput(page).getText().toString());

        ListView list = (ListView) WeShopDetailPageView.getCommentList(page);
        list.getAdapter().getView(1, null, list).performClick();
        // Tapping a comment row starts a reply by filling in "@name:" for that row's author.
        assertEquals("@小明:", WeShopDetailPageView.getCommentInput(page).getText().toString());
        WeShopDetailPageView.getCommentInput(page).append("同感");
        click(page.findViewById(R.id.detail_comment_send));
        waitFor(() -> comment(page, 0).equals("@小明:同感"));
        // A reply that keeps the "@name:" prefix is sent with the row's comment id (4) and author
        // id (3).
        assertEquals(4, lastComment().getLong("replyId"));
        assertEquals(3, lastComment().getLong("toUid"));

        list.getAdapter().getView(1, null, list).performClick();
        WeShopDetailPageView.getCommentInput(page).setText("再来一台");
        click(page.findViewById(R.id.detail_comment_send));
        waitFor(() -> comment(page, 0).equals("再来一台"));
        // Replacing the whole text removes the prefix, so the post goes out with replyId 0.
        assertEquals(0, lastComment().getLong("replyId"));
    }

    @Test
    public void theFirstCommentStartsThePreviewAndAFailedPostShowsTheMessage() {
        WeShopDetailPageView page = open("推荐：纯棉T恤 01");
        waitFor(() -> WeShopDetailPageView.getCommentTask(page) != null && WeShopDetailPageView.getCommentTask(page).getStatus() == android.os.AsyncTask.Status.FINISHED);
        // With no comments yet, the preview list is hidden.
        assertEquals(View.GONE, WeShopDetailPageView.getCommentList(page).getVisibility());
        WeShopDetailPageView.getCommentInput(page).setText("好看");
        click(page.findViewById(R.id.detail_comment_send));
        waitFor(() -> popup(page).equals("请先登录"));
        signIn();
        click(page.findViewById(R.id.detail_comment_send));
        // The first successful post makes the preview list visible with that comment.
        waitFor(() -> WeShopDetailPageView.getCommentList(page).getVisibility() == View.VISIBLE);
        assertEquals("好看", comment(page, 0));
    }

    @Test
    public void theEntriesOpenPicturesSellerShopChatsAndAttributes() {
        WeShopDetailPageView page = open("推荐：智能手机 X1");
        click(page.findViewById(R.id.detail_pictures));
        Intent pictures = next(page);
        BaseActivity album = Robolectric.buildActivity(BaseActivity.class, pictures).setup().get();
        // The pictures entry opens an album whose image container holds the item's three pictures.
        assertEquals(3, ((android.view.ViewGroup) ((LayoutImageView) album.touchView.getChildAt(0)).getChildAt(0)).getChildCount());

        click(page.findViewById(R.id.detail_share));
        Intent share = next(page);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("album/1.png", share.getStringExtra("ImageURL"));
        assertEquals("6.1 英寸屏幕，双卡双待，续航一整天。", share.getStringExtra("Description"));
        // Share passes the first picture, the item's description and an ActionItem whose sourceId
        // is the item id, 101.
        assertEquals("101", ((ActionItem) share.getSerializableExtra("ActionItem")).sourceId);

        click(page.findViewById(R.id.detail_seller));
        // The seller entry runs an action whose parameter names the seller's id.
        assertEquals("&hpUid=2", action(page).actionParam);
        click(page.findViewById(R.id.detail_seller_home));
        assertTrue(next(page).hasExtra("HomePage"));
        click(page.findViewById(R.id.detail_shop_info));
        assertTrue(next(page).hasExtra("ShopHomeIndex"));
        click(page.findViewById(R.id.detail_open_shop));
        assertTrue(next(page).hasExtra("ShopHomeIndex"));
        click(page.findViewById(R.id.detail_seller_chat));
        assertEquals("卖家小美：您好，有什么可以帮您？", action(page).title);
        click(page.findViewById(R.id.detail_chat));
        // The chat entry opens AlertDialogActivity, while the seller and shop chat entries run
        // actions titled with their messages.
        assertEquals(AlertDialogActivity.class.getName(), next(page).getComponent().getClassName());
        click(page.findViewById(R.id.detail_shop_chat));
        assertEquals("客服在线时间 9:00-21:00", action(page).title);
        click(page.findViewById(R.id.detail_attr0));
        assertTrue(next(page).hasExtra("ModulePage"));
        click(page.findViewById(R.id.detail_attr1));
        // Each attribute entry opens a different target: a module page, the shop home, or an
        // action that shows its text.
        assertTrue(next(page).hasExtra("ShopHomeIndex"));
        click(page.findViewById(R.id.detail_attr2));
        assertEquals("签收后七天内可无理由退换", action(page).title);
    }
}
