/*
 * Robolectric tests that start at the app's home screen, walk into content screens and check what
 * those screens load, show and start. The helper follow turns the next intent an activity started
 * into a set-up BaseActivity, and openEntry chains that from home through the content channel to a
 * named entry. html reads back what the content view last passed to loadDataWithBaseURL. Link taps
 * are simulated by calling the WebViewClient's shouldOverrideUrlLoading with Jump.aspx queries.
 * Several tests edit the fake server's data (server.data) between steps, so that a later load
 * fails or succeeds, which makes the order of edits and clicks part of each test.
 */
package cn.zhui.client2663710;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2663710.component.MyRange;
import cn.zhui.client2663710.component.MyScrollViewTo;
import cn.zhui.client2663710.view.ContentShowView;
import cn.zhui.client2663710.view.InnerWebView;
import unnamed.HttpClient;
import unnamed.UrlConfig;

public class ContentTest extends AppTestCase {

    /**
     * Waits until from has queued a start, then takes that intent and builds a set-up BaseActivity
     * from it. getNextStartedActivity removes the intent it returns, so each call consumes one
     * start and calls must come in the same order as the starts.
     */
    static BaseActivity follow(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** From the start: home, the content channel, then the entry. */
    static BaseActivity openEntry(String title) {
        // Entries appear only once the home screen's content has loaded, so each click waits for
        // its label first.
        main home = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> shows(home.getWindow().getDecorView(), "内容频道"));
        click(textViews(home.getWindow().getDecorView(), "内容频道").get(0));
        BaseActivity channel = follow(home);
        waitFor(() -> shows(channel.getWindow().getDecorView(), title));
        click(textViews(channel.getWindow().getDecorView(), title).get(0));
        return follow(channel);
    }

    static String html(ContentShowView v) {
        // Gives "" when nothing has gone through loadDataWithBaseURL yet, so the contains checks
        // inside waits are simply false instead of throwing on null; pages opened with loadUrl are
        // not seen here.
        return shadowOf(v.webView).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(v.webView).getLastLoadDataWithBaseURL().data;
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.base_title)).getText().toString();
    }

    private ContentShowView openIntro(BaseActivity page) {
        // The content view is the first child of touchView; returning only after the intro text
        // has arrived lets tests start from a loaded first page.
        ContentShowView v = (ContentShowView) page.touchView.getChildAt(0);
        waitFor(() -> html(v).contains("我们专注移动客户端"));
        return v;
    }

    private boolean link(ContentShowView v, String query) {
        // Appends query to the server's Jump.aspx address, so "act=reload&url=history" becomes
        // ".../Jump.aspx?act=reload&url=history", and hands it to the view's WebViewClient as if a
        // link were tapped. The result is true when the client takes the address itself and false
        // when it leaves it to the WebView.
        return shadowOf(v.webView).getWebViewClient().shouldOverrideUrlLoading(v.webView, UrlConfig.getServerUrl(v.context, "/Jump.aspx?" + query));
    }

    @Test
    public void anHtmlPageOpensOptimizedThenPagesAppendAndLinksReloadWithHistory() {
        BaseActivity page = openEntry("公司简介");
        ContentShowView v = openIntro(page);
        assertEquals("公司简介", title(page));
        // With optimized layout on, the shown HTML has no script tags and no red colour style.
        assertFalse(html(v).contains("<script"));
        assertFalse(html(v).contains("color:red"));

        // Scrolling the web view asks for the next page; the intro's text must still be there
        // afterwards, so the second page is appended rather than replacing the first.
        v.webView.scrollTo(0, 10);
        waitFor(() -> html(v).contains("联系我们"));
        assertTrue(html(v).contains("我们专注移动客户端"));

        // A reload link is taken by the client (true), replaces the whole content and changes the
        // title bar to the new page's title.
        assertTrue(link(v, "act=reload&url=history"));
        waitFor(() -> html(v).contains("2010年成立"));
        assertFalse(html(v).contains("我们专注"));
        assertEquals("发展历程", title(page));

        // Back restores the intro as first loaded, without the page that was appended to it, and
        // forward then returns to the reloaded page.
        click(page.findViewById(R.id.web_back));
        waitFor(() -> html(v).contains("我们专注移动客户端") && !html(v).contains("联系我们"));
        click(v.forward);
        waitFor(() -> html(v).contains("2010年成立"));
        click(page.findViewById(R.id.web_back));
        // the reload's thread ends before the screen does, so that it posts nothing into the next test
        waitFor(() -> html(v).contains("我们专注移动客户端"));
        // With no history left, one more back finishes the screen.
        click(page.findViewById(R.id.web_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void linksRunThePagesActionOpenAnActionGroupOrLeaveOriginalAddressesToTheWebView() {
        BaseActivity page = openEntry("公司简介");
        ContentShowView v = openIntro(page);
        // act=action runs the page's action with index 0, which starts a screen carrying an
        // ApiFormShowList extra.
        link(v, "act=action&param=0");
        assertTrue(follow(page).getIntent().hasExtra("ApiFormShowList"));
        link(v, "act=group&param=1");
        BaseActivity group = follow(page);
        waitFor(() -> shows(group.getWindow().getDecorView(), "更多服务"));
        // An ordinary web address that is not a Jump.aspx link gives false, leaving the WebView to
        // load it.
        assertFalse(shadowOf(v.webView).getWebViewClient().shouldOverrideUrlLoading(v.webView, "http://www.example.com/about"));
    }

    @Test
    public void aChosenTabsPageTakesThePlaceOfThePageShown() {
        BaseActivity page = openEntry("公司简介");
        link(openIntro(page), "act=group&param=1");
        BaseActivity group = follow(page);
        waitFor(() -> shows(group.touchView, "更多服务"));
        click(textViews(group.touchView, "更多服务").get(0));
        BaseActivity tabs = follow(group);
        waitFor(() -> shows(tabs.touchView, "提交"));
        // The tab is looked up in the whole window because the tab bar sits outside touchView.
        click(textViews(tabs.getWindow().getDecorView(), "资讯频道").get(0));
        waitFor(() -> shows(tabs.touchView, "头条新闻"));
        // Exactly one child after the switch shows the tab's page replaced the form rather than
        // being added next to it.
        assertEquals(1, tabs.touchView.getChildCount());
        assertFalse(shows(tabs.touchView, "提交"));
    }

    @Test
    public void aFailedLoadOffersItsActionsRetryAndCloseAndAThrownOneOffersRetry() throws Exception {
        BaseActivity page = openEntry("公司简介");
        ContentShowView v = openIntro(page);
        // The vip page needs a login, so its load fails with an alert whose item list offers
        // login, retry and close.
        link(v, "act=reload&url=vip");
        waitFor(() -> latestAlert() != null);
        ShadowAlertDialog menu = shadowOf(latestAlert());
        assertEquals("请先登录", menu.getTitle().toString());
        assertEquals("登录,重试,关闭", String.join(",", menu.getItems()));
        // Saving a login token before tapping retry (item 1) makes the repeated request succeed.
        page.getSharedPreferences("login", 0).edit().putString("loginstr", "demo-token").commit();
        menu.clickOnItem(1);
        waitFor(() -> html(v).contains("会员专享内容"));

        // A missing page makes the request throw; that alert shows the HTTP 404 message and offers
        // retry on its positive button.
        link(v, "act=reload&url=missing");
        waitFor(() -> latestAlert() != null && shadowOf(latestAlert()).getMessage().toString().contains("HTTP 404"));
        // Copying the history page under the missing key lets the retry find it, shown by the
        // history text.
        server.data.getJSONObject("contentPages").put("missing", server.data.getJSONObject("contentPages").get("history"));
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> html(v).contains("2010年成立"));
    }

    @Test
    public void theReadingOptionsAreKeptAndReloadPageOne() {
        BaseActivity page = openEntry("公司简介");
        ContentShowView v = openIntro(page);
        RoboMenu menu = new RoboMenu(page);
        // onPrepareOptionsMenu fills the RoboMenu; the titles are joined with a trailing comma to
        // compare in one assertion.
        page.onPrepareOptionsMenu(menu);
        String titles = "";
        for (int i = 0; i < menu.size(); i++) titles += menu.getItem(i).getTitle() + ",";
        assertEquals("日间模式,优化排版,显示图片,选择字号,在浏览器中打开,关闭,", titles);

        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(0)).click();
        // Switching to night colours is seen as a black background style, and the item's title
        // flips to offer the other mode.
        waitFor(() -> html(v).contains("background:#000000"));
        assertEquals("夜间模式", menu.getItem(0).getTitle());
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(1)).click();
        // Turning optimized layout off brings the scripts back into the HTML.
        waitFor(() -> html(v).contains("<script"));
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(2)).click();
        // Hiding pictures adds a CSS rule that hides img elements and flips the item's title.
        waitFor(() -> html(v).contains("img{display:none}"));
        assertEquals("不显示图片", menu.getItem(2).getTitle());
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(3)).click();
        // Item 2 of the font-size chooser is the large size, seen as font-size:large in the
        // reloaded page.
        shadowOf(latestAlert()).clickOnItem(2);
        waitFor(() -> html(v).contains("font-size:large"));
        // The choices are kept in the htmlshow preferences; NoOptimize is 1 after optimized layout
        // was switched off.
        assertEquals(1, page.getSharedPreferences("htmlshow", 0).getInt("NoOptimize", 0));

        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(4)).click();
        // Opening in the browser starts a view intent for the page's own web address.
        assertEquals("http://www.example.com/about", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void downloadsUploadsAlertsTheTitleBarAndTheFloatingButtons() throws Exception {
        BaseActivity page = openEntry("公司简介");
        ContentShowView v = openIntro(page);
        // The download listener first asks for confirmation; only the positive button starts a
        // view intent for the file address.
        shadowOf(v.webView).getDownloadListener().onDownloadStart("http://www.example.com/a.apk", "", "", "", 1);
        assertEquals("是否下载该文件？", shadowOf(latestAlert()).getMessage().toString());
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The start is posted to the main looper, so the looper is idled before the intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://www.example.com/a.apk", shadowOf(page).getNextStartedActivity().getDataString());

        MyWebChromeClient chrome = (MyWebChromeClient) shadowOf(v.webView).getWebChromeClient();
        Uri[] picked = new Uri[1];
        // The three-argument openFileChooser starts a picker for result; the Uri in the result's
        // data is handed to the callback.
        chrome.openFileChooser(uri -> picked[0] = (Uri) uri, "image/*", "");
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pics/1")));
        assertEquals("content://pics/1", picked[0].toString());
        // The JsResult gets an empty handler; only the alert dialog's message is checked.
        chrome.onJsAlert(v.webView, "", "你好", new JsResult(r -> { }));
        assertEquals("你好", shadowOf(latestAlert()).getMessage().toString());

        // The refresh button in the title bar shows the page's source and update time in an alert.
        click(page.findViewById(R.id.base_refresh));
        assertEquals("来源：追客户端　更新：2026-12-01", shadowOf(latestAlert()).getMessage().toString());
        // Request code 60234 is treated as a return from a screen that needs the page refreshed; a
        // RESULT_OK for it reloads the web view exactly once.
        page.startActivityForResult(new Intent(), 60234);
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals(1, shadowOf(v.webView).getReloadInvocations());

        // A touch on the page hides the floating toolbar; a tap on the menu button shows it again.
        v.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.GONE, v.toolbar.getVisibility());
        v.menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.VISIBLE, v.toolbar.getVisibility());
        v.goback.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The floating back button finishes the screen when the page has no history to go back to.
        v.goback.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theBrowserOpensTheAddressTitlesTheReportsVisitsAndHandsShopLinksOver() throws Exception {
        BaseActivity page = openEntry("官方网站");
        // The browser entry shows an InnerWebView, which loads the server's webshell page with
        // loadUrl instead of HTML data.
        InnerWebView v = (InnerWebView) page.touchView.getChildAt(0);
        String url = shadowOf(v.webView).getLastLoadedUrl();
        assertEquals(UrlConfig.getServerUrl(page, "/webshell/Page.aspx?id=site"), url);
        // Fetching the same address through HttpClient confirms the page's title element, which
        // the title bar later shows.
        assertTrue(HttpClient.request(page, url, 0, true, false).contains("<title>官方网站</title>"));
        shadowOf(v.webView).getWebViewClient().onPageFinished(v.webView, url);
        // onPageFinished reports a visit; the fake server counts visits per address under
        // pageVisits, so exactly one is expected.
        waitFor(() -> server.data.optJSONObject("pageVisits") != null && server.data.optJSONObject("pageVisits").optInt(url) == 1);
        assertEquals(v.webView.getTitle(), title(page));

        Intent shop = new Intent(Intent.ACTION_VIEW, Uri.parse("http://redirect.simba.taobao.com/rd?w=1"));
        ResolveInfo taobao = new ResolveInfo();
        taobao.activityInfo = new ActivityInfo();
        taobao.activityInfo.packageName = "com.taobao.taobao";
        // Registering a resolving activity for the shop link's address lets the client hand the
        // link to that app's package; the WebView is told not to load it (false).
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(shop, taobao);
        assertFalse(shadowOf(v.webView).getWebViewClient().shouldOverrideUrlLoading(v.webView, shop.getDataString()));
        assertEquals("com.taobao.taobao", shadowOf(page).getNextStartedActivity().getPackage());

        // The holder starts at Uri.EMPTY, not null, so a null afterwards proves the cancelled
        // picker called back with null.
        Uri[] picked = {Uri.EMPTY};
        ((MyWebChromeClient) shadowOf(v.webView).getWebChromeClient()).openFileChooser(uri -> picked[0] = (Uri) uri);
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(null, picked[0]);
        // With no page history, back finishes the screen.
        click(page.findViewById(R.id.web_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theActionFormCapsThePostSendsItAndShowsItBack() throws Exception {
        // Thirty extra feedback entries are seeded so the list is long enough to scroll.
        for (int i = 0; i < 30; i++) server.data.getJSONArray("feedback").put(new JSONObject().put("user", "u" + i).put("text", "t"));
        BaseActivity page = openEntry("意见反馈");
        View root = page.getWindow().getDecorView();
        waitFor(() -> shows(root, "demo：界面很清爽"));
        assertTrue(shows(root, "提交") && shows(root, "匿名发表"));
        EditText input = (EditText) page.findViewById(R.id.inputText);
        // The input is capped at 140 characters, so 150 typed become 140, and the counter turns
        // red (0xffff0000) at the limit.
        input.setText("很".repeat(150));
        assertEquals(140, input.length());
        TextView counter = (TextView) page.findViewById(R.id.counter);
        assertEquals("140/140字", counter.getText().toString());
        assertEquals(0xffff0000, counter.getCurrentTextColor());

        // The form's scroll view is the first child of the first child of touchView.
        MyScrollViewTo scroller = (MyScrollViewTo) ((ViewGroup) page.touchView.getChildAt(0)).getChildAt(0);
        scroller.scrollTo(0, 300);
        assertEquals(300, scroller.getScrollY());
        input.setText("很好用");
        ((CheckBox) page.findViewById(R.id.checkBox1)).setChecked(true);
        java.util.List<Integer> passed = new java.util.ArrayList<Integer>();
        // Each scroll position seen from here on is recorded, so the test can check the return to
        // the top happened in steps.
        scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) -> passed.add(y));
        click(page.findViewById(R.id.btnSend));
        waitFor(() -> shows(root, "匿名：很好用"));
        // Runs the posted scroll steps to their end before checking the final position.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals(0, scroller.getScrollY());
        // it glides back to the top in steps
        assertTrue(passed.stream().anyMatch(y -> y > 0 && y < 300));
        // The final count, 32, is the 30 seeded entries, the one just sent and the entries the
        // server started with.
        assertEquals(32, server.data.getJSONArray("feedback").length());
    }

    @Test
    public void aFailedRunOffersRetryAndCloseAndAThrownOneRetryAndCancel() {
        BaseActivity page = openEntry("意见反馈");
        waitFor(() -> shows(page.getWindow().getDecorView(), "提交"));
        // Sending an empty form makes the run fail with a status whose title asks for feedback
        // text and whose items are retry and close.
        click(textViews(page.getWindow().getDecorView(), "提交").get(0));
        waitFor(() -> latestAlert() != null);
        ShadowAlertDialog menu = shadowOf(latestAlert());
        assertEquals("请填写反馈内容", menu.getTitle().toString());
        assertEquals("重试,关闭", String.join(",", menu.getItems()));

        // With the server stopped, retry (item 0) throws instead, which shows a failure alert.
        server.stop();
        menu.clickOnItem(0);
        waitFor(() -> latestAlert() != null && "操作执行失败".equals(shadowOf(latestAlert()).getTitle().toString()));
        // Its negative button closes the screen; the finish is posted, so the looper is idled
        // first.
        latestAlert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theNumberInputIsClampedToItsMaximum() {
        MyRange range = new MyRange(Robolectric.buildActivity(Activity.class).get());
        int[] told = new int[1];
        // The maximum is set before typing, so entering "42" is clamped to "5" in the field and
        // the change listener also gets 5.
        range.setMax(5);
        range.setOnChange(value -> told[0] = value);
        MyRange.getInput(range).setText("42");
        assertEquals("5", MyRange.getInput(range).getText().toString());
        assertEquals(5, told[0]);
    }
}
