/*
 * Robolectric tests of the web shell (PhoneGap) and the full-screen page (HtmlModeActivity). Each
 * can show an ad or icon image, cached before the start page. A tap on it runs a configured
 * action, and it closes on a timer or a touch. The ad's last shown date is kept in the login
 * preferences and decides whether the next shell shows it. Tests reach screens from the home page
 * or from a hand-built intent. They check the WebView's last loaded URL, the started intents and
 * the latest alert, and advance the main looper's clock to fire timers.
 */
package cn.zhui.client2663710;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;

import unnamed.DensityUtil;

public class WebShellTest extends AppTestCase {

    private static PhoneGap startShell(String url) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PhoneGap.class);
        // A null url leaves the extra off, and the shell then loads the start page named in the
        // server's config.
        if (url != null) intent.putExtra("url", url);
        return Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
    }

    private static String loaded(PhoneGap shell) {
        // Returns null until the shell has created its WebView, so waitFor can poll it.
        return PhoneGap.getAppView(shell) == null ? null : shadowOf(PhoneGap.getAppView(shell)).getLastLoadedUrl();
    }

    @Test
    public void theShellShowsItsAdWhoseTapRunsItsActionThenLoadsTheStartPage() {
        PhoneGap shell = Robolectric.buildActivity(PhoneGap.class, openFromHome("网页应用", "网页外壳")).setup().get();
        waitFor(() -> PhoneGap.isAdLoaded(shell));
        View ad = PhoneGap.getAdContainer(shell);
        assertEquals(View.VISIBLE, ad.getVisibility());
        String imageUrl = shell.advConfig.imageUrl;
        // The image is cached under a file name built from the hash of its URL, so hashKey finds
        // the same file again.
        assertTrue(shell.getFileStreamPath("ZHUI_ICONCACHE_" + DensityUtil.hashKey(imageUrl) + ".png").exists());
        // the shell's thread saves the date once the image shows
        waitFor(() -> shell.getSharedPreferences("login", 0).contains("LastAdvPopupDate"));
        // While the ad shows, the WebView has loaded nothing.
        assertNull(loaded(shell));

        // The tap hides the ad, loads the start page with the plugin registered, and starts the
        // ad's action in a new activity.
        PhoneGap.getAdImage(shell).performClick();
        waitFor(() -> loaded(shell) != null);
        assertEquals(View.GONE, ad.getVisibility());
        assertTrue(loaded(shell).endsWith("/webshell/Page.aspx?id=start"));
        assertTrue(PhoneGap.getAppView(shell).pluginManager.services.get("PhoneGapZhuiPlugin") instanceof PhoneGapZhuiPlugin);
        // the ad's action: the "about" module page
        waitFor(() -> shadowOf(shell).peekNextStartedActivity() != null);
        assertEquals("关于我们", ((unnamed.ActionItem) shadowOf(shell).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
    }

    @Test
    public void theAdClosesOnItsTimerOrATouchAndWaitsForItsInterval() {
        String url = "http://127.0.0.1:18663/webshell/Page.aspx?id=guide";
        PhoneGap first = startShell(url);
        // the timer starts once the ad's date is saved
        waitFor(() -> first.getSharedPreferences("login", 0).contains("LastAdvPopupDate"));
        // Three seconds of main-looper time let the ad's timer close it and load the given url.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        waitFor(() -> url.equals(loaded(first)));
        assertEquals(View.GONE, PhoneGap.getAdContainer(first).getVisibility());

        // within the interval: no ad, straight to the page
        PhoneGap second = startShell(url);
        waitFor(() -> url.equals(loaded(second)));
        // The saved date falls within the interval, so the second shell has no ad container at
        // all.
        assertNull(PhoneGap.getAdContainer(second));

        // due again: a touch closes it
        second.getSharedPreferences("login", 0).edit().remove("LastAdvPopupDate").commit();
        PhoneGap third = startShell(url);
        waitFor(() -> PhoneGap.isAdLoaded(third));
        // Real uptime keeps the event's times current; a down event on the container closes the
        // ad.
        long now = SystemClock.uptimeMillis();
        PhoneGap.getAdContainer(third).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        waitFor(() -> url.equals(loaded(third)));
        assertEquals(View.GONE, PhoneGap.getAdContainer(third).getVisibility());
    }

    @Test
    public void withoutAnAdOrWithAnAdTypeWithoutImageTheShellGoesStraightToItsStartPage() throws Exception {
        // With displayType 2 the shell still reaches its start page.
        server.data.getJSONObject("webShell").getJSONObject("advConfig").put("displayType", 2);
        PhoneGap shell = startShell(null);
        waitFor(() -> loaded(shell) != null);
        assertTrue(loaded(shell).endsWith("id=start"));

        server.data.getJSONObject("webShell").remove("advConfig");
        PhoneGap plain = startShell(null);
        waitFor(() -> loaded(plain) != null);
        assertNull(PhoneGap.getAdContainer(plain));

        // an ad whose picture the server lacks: no ad layer over the page
        server.data.getJSONObject("webShell").put("advConfig", new org.json.JSONObject().put("imageUrl", "/webshell/Image.aspx?id=none"));
        PhoneGap missing = startShell(null);
        waitFor(() -> loaded(missing) != null);
        // The container exists but stays gone when its image can't be fetched.
        assertEquals(View.GONE, PhoneGap.getAdContainer(missing).getVisibility());
    }

    private HtmlModeActivity openHtmlMode() {
        HtmlModeActivity page = Robolectric.buildActivity(HtmlModeActivity.class, openFromHome("网页应用", "全屏浏览")).setup().get();
        waitFor(() -> HtmlModeActivity.isIconShown(page));
        return page;
    }

    private static void touch(View view, int action, int y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, y, 0));
    }

    @Test
    public void aFullScreenPageShowsItsIconWhoseTapRunsItsActionOrWhichFadesOut() {
        HtmlModeActivity page = openHtmlMode();
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().endsWith("/webshell/Page.aspx?id=guide"));
        View panel = HtmlModeActivity.getIconPanel(page);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(page.getFileStreamPath("ZHUI_ICONCACHE_" + DensityUtil.hashKey(page.iconConfig.imageUrl) + ".png").exists());
        // The click hides the panel at once and starts the icon's action.
        click(page.findViewById(R.id.html_mode_icon));
        assertEquals(View.GONE, panel.getVisibility());
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("资讯频道", ((unnamed.ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem")).title);

        // the fade is scheduled by the loader's thread once the icon shows: let its time pass until it runs
        HtmlModeActivity again = openHtmlMode();
        // Each poll advances three seconds, so the fade runs on whichever poll follows its
        // posting.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            return HtmlModeActivity.getIconPanel(again).getVisibility() == View.GONE;
        });
    }

    @Test
    public void theFloatingButtonsDragCollapseGoBackAndAskToExit() {
        HtmlModeActivity page = openHtmlMode();
        View back = HtmlModeActivity.getToolsView(page);
        View tools = HtmlModeActivity.getToolsExtraView(page);
        // Dragging from y 100 to 150 moves the tools view down 50 px, and the back view moves with
        // it by the same 50.
        int top = back.getTop();
        touch(tools, MotionEvent.ACTION_DOWN, 100);
        touch(tools, MotionEvent.ACTION_MOVE, 150);
        touch(tools, MotionEvent.ACTION_UP, 150);
        assertEquals(top + 50, tools.getTop());
        assertEquals(top + 50, back.getTop());
        assertEquals(View.VISIBLE, back.getVisibility());

        // a tap collapses both; touching the page brings them back
        touch(tools, MotionEvent.ACTION_DOWN, 150);
        touch(tools, MotionEvent.ACTION_UP, 150);
        assertEquals(View.VISIBLE, HtmlModeActivity.getCollapsedView(page).getVisibility());
        assertEquals(View.GONE, back.getVisibility());
        touch(page.webView, MotionEvent.ACTION_DOWN, 10);
        assertEquals(View.VISIBLE, back.getVisibility());

        // back: in the page while it can, else the exit dialog
        shadowOf(page.webView).setCanGoBack(true);
        touch(back, MotionEvent.ACTION_DOWN, 150);
        touch(back, MotionEvent.ACTION_UP, 150);
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        assertNull(latestAlert());
        shadowOf(page.webView).setCanGoBack(false);
        touch(back, MotionEvent.ACTION_DOWN, 150);
        touch(back, MotionEvent.ACTION_UP, 150);
        AlertDialog exit = latestAlert();
        assertEquals(page.getString(R.string.exit_confirm), shadowOf(exit).getMessage().toString());
        assertEquals("确定", exit.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the dismissal posted by the negative button, so no alert remains.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(latestAlert());
        // the OK button's exit closes every screen before the process ends
        MyApplication.instance.exitApp();
        assertTrue(page.isFinishing());
    }

    @Test
    public void thePageUploadsAChosenFileAndShowsItsAlerts() {
        HtmlModeActivity page = openHtmlMode();
        MyWebChromeClient chrome = (MyWebChromeClient) shadowOf(page.webView).getWebChromeClient();
        Uri[] received = new Uri[1];
        chrome.openFileChooser((ValueCallback<Uri>) uri -> received[0] = uri, "", "");
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Uri file = Uri.parse("content://files/1.png");
        shadowOf(page).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, received[0]);

        JsResult result = Shadow.newInstanceOf(JsResult.class);
        // The alert's message is shown in a dialog, the call returns true, and the JsResult is
        // cancelled.
        assertTrue(chrome.onJsAlert(page.webView, "", "你好", result));
        assertEquals("你好", shadowOf(latestAlert()).getMessage().toString());
        assertTrue(((org.robolectric.shadows.ShadowJsResult) Shadow.extract(result)).wasCancelled());
    }
}
