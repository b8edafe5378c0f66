/*
 * Checks the home activity main and the module pages it leads to. It covers the item groups and
 * title shown at start, and an entry that starts a BaseActivity for its module page. It also
 * embeds a ModulePageView by hand to reach the page's two failure paths. startMain waits for the
 * home data before any test acts. The failure tests drive the dialogs, changing the login prefs or
 * server.data in between so that the retry succeeds. The last test advances the clock to see the
 * flipper turn, then checks the selected cell's style.
 */
package cn.zhui.client2663710;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;

public class MainTest extends AppTestCase {

    private main startMain() {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waiting for one home label ensures the page data has loaded before a test looks for
        // other labels or clicks.
        waitFor(() -> shows(root, "资讯频道"));
        return activity;
    }

    @Test
    public void startShowsTheHomePageItemGroups() {
        main activity = startMain();
        View root = activity.getWindow().getDecorView();
        for (String title : new String[] {"今日推荐", "资讯频道", "会员专区", "关于我们", "分类"}) {
            assertTrue(title, shows(root, title));
        }
        assertEquals("首页", ((TextView) activity.findViewById(R.id.base_title)).getText().toString());
    }

    @Test
    public void anEntryOpensItsModulePage() {
        main activity = startMain();
        click(textViews(activity.getWindow().getDecorView(), "资讯频道").get(0));
        // The click starts the activity asynchronously, so the test peeks until an intent is
        // queued, then takes it with getNextStartedActivity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), intent.getComponent().getClassName());
        BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        waitFor(() -> shows(page.getWindow().getDecorView(), "头条新闻"));
    }

    @Test
    public void aFailedStatusOffersItsActionsThenRetry() {
        main activity = startMain();
        ActionItem member = new ActionItem();
        member.actionType = ActionDispatcher.MODULE_PAGE;
        member.pageUrl = "member";
        // MODULE_PAGE with openMode -1 keeps the page inside this view instead of starting a new
        // activity.
        member.openMode = -1;
        // embedded in place: the page view loads its own page and shows the failed status
        cn.zhui.client2663710.view.ModulePageView view = new cn.zhui.client2663710.view.ModulePageView(activity);
        activity.showContent(view);
        view.setup(activity, member, null);
        waitFor(() -> latestAlert() != null);
        ShadowAlertDialog menu = shadowOf(latestAlert());
        assertEquals("请先登录", menu.getTitle().toString());
        // The failed status turns into a list dialog titled "请先登录", offering "登录" at index 0 and
        // "重试" at index 1.
        assertEquals("登录", menu.getItems()[0].toString());
        assertEquals("重试", menu.getItems()[1].toString());

        // once logged in, retry shows the page
        activity.getSharedPreferences("login", 0).edit().putString("loginstr", "demo-token").commit();
        menu.clickOnItem(1);
        waitFor(() -> shows(view, "我的积分"));
    }

    @Test
    public void aLoadErrorShowsTheErrorDialogAndRetryLoadsAgain() throws Exception {
        main activity = startMain();
        ActionItem missing = new ActionItem();
        // No actionType is set, and the server has no page "missing", so the load fails with HTTP
        // 404 and the error dialog shows that status.
        missing.pageUrl = "missing";
        cn.zhui.client2663710.view.ModulePageView view = new cn.zhui.client2663710.view.ModulePageView(activity);
        activity.showContent(view);
        view.setup(activity, missing, null);
        waitFor(() -> latestAlert() != null);
        AlertDialog error = latestAlert();
        assertTrue(shadowOf(error).getMessage().toString().contains("HTTP 404"));

        // the server now has the page: retry loads it
        server.data.getJSONObject("modulePages").put("missing", server.data.getJSONObject("modulePages").get("news"));
        // The positive button reloads the same ActionItem; it succeeds now because the "news"
        // content was copied under "missing".
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shows(view, "头条新闻"));
    }

    @Test
    public void theFlipperTurnsOnItsTimerAndTheSelectedCellIsStyled() {
        main activity = startMain();
        View root = activity.getWindow().getDecorView();
        // The flipper is the grandparent of the text view "新品上架", which sits inside the first
        // child view.
        ViewAnimator switcher = (ViewAnimator) textViews(root, "新品上架").get(0).getParent().getParent();
        assertEquals(0, switcher.getDisplayedChild());
        // Under Robolectric, SystemClock.sleep moves the fake clock forward by 3.5 s without real
        // waiting, which lets the flipper's timer fire and show child 1.
        SystemClock.sleep(3500);
        waitFor(() -> switcher.getDisplayedChild() == 1);
        TextView shown = (TextView) ((android.view.ViewGroup) switcher.getCurrentView()).getChildAt(0);
        assertEquals("限时折扣", shown.getText().toString());

        TextView selected = textViews(root, "全部").get(0);
        TextView normal = textViews(root, "数码").get(0);
        // The selected cell "全部" is drawn in 0xFFCC0000 bold, and other cells such as "数码" in
        // 0xFF333333.
        assertEquals(0xFFCC0000, selected.getCurrentTextColor());
        assertEquals(0xFF333333, normal.getCurrentTextColor());
        assertNotNull(selected.getTypeface());
        assertEquals(Typeface.BOLD, selected.getTypeface().getStyle());
    }
}
