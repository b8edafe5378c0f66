/*
 * Robolectric tests of the share flow. A content page's share button starts ShareActivity, and
 * picking a target from its list either hands off to a form built by the server in a BaseActivity,
 * or shows an alert that says why the share can't go ahead. The tests build each activity by hand
 * from the intent the previous one started. They read and edit server.data, both to check what the
 * server kept and to make targets fail. MyApplication.wxApi is static, so it is reset after each
 * test.
 */
package cn.zhui.client2663710;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.ActionItem;

public class ShareTest extends AppTestCase {

    /**
     * wxApi is a static field, so a stub set by one test would otherwise carry into the next;
     * clearing it after every test keeps the tests independent.
     */
    @After
    public void forgetWeChat() {
        MyApplication.wxApi = null;
    }

    /** Picks the target with this label from the share list. */
    private static void pick(ShareActivity share, String label) {
        // The list fills after a load, so the label is awaited first. The row is the label's
        // parent, and the ListView is the row's parent. performItemClick gets the row's adapter
        // position as both position and id, which fires the list's item-click listener as a tap
        // would.
        waitFor(() -> shows(share.getWindow().getDecorView(), label));
        View row = (View) textViews(share.getWindow().getDecorView(), label).get(0).getParent();
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, position);
    }

    private static String alertMessage() {
        // Returns null while no alert has been shown, so callers can poll it; String.valueOf in
        // the last test turns that null into "null" so contains() can't throw.
        return latestAlert() == null ? null : shadowOf(latestAlert()).getMessage().toString();
    }

    @Test
    public void aContentPageIsSharedThroughTheServersFormAndSent() throws Exception {
        BaseActivity page = ContentTest.openEntry("公司简介");
        waitFor(() -> shows(page.getWindow().getDecorView(), "分享"));
        click(textViews(page.getWindow().getDecorView(), "分享").get(0));
        // The share screen is built from the intent the page started, so it receives whatever
        // extras the page put there.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, started(page)).setup().get();
        pick(share, "新浪微博");
        Intent intent = started(share);
        assertEquals(3, ((ActionItem) intent.getSerializableExtra("ActionItem")).actionType);
        assertEquals(3, intent.getIntExtra("ShareType", 0));
        // After the pick, the share screen finishes once the form is started; the wait also covers
        // its progress dialog being dismissed.
        waitFor(() -> share.isFinishing() && !ShareActivity.getProgressDialog(share).isShowing());

        BaseActivity form = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        View screen = form.getWindow().getDecorView();
        waitFor(() -> shows(screen, "分享到新浪微博") && shows(screen, "公司简介"));
        // kept is read again after sending, so the last assertions depend on the server marking
        // this same JSON object as sent and storing the typed words on it.
        JSONObject kept = server.data.getJSONArray("shares").getJSONObject(0);
        assertEquals("intro", kept.getJSONObject("item").getString("sourceId"));
        ((EditText) screen.findViewById(R.id.inputText)).setText("值得一看");
        click(textViews(screen, "发送").get(0));
        waitFor(() -> shows(screen, "已分享到新浪微博"));
        assertTrue(kept.getBoolean("sent"));
        assertEquals("值得一看", kept.getString("words"));
    }

    @Test
    public void noWeChatARefusedTargetAndALostServerAreToldOverTheList() throws Exception {
        ActionItem item = new ActionItem();
        item.sourceId = "intro";
        Intent intent = new Intent().putExtra("ActionItem", item).putExtra("Title", "公司简介");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();

        // With a stub that answers false, the pick shows the not-installed string and no share
        // reaches the server, since shares stays empty.
        MyApplication.wxApi = () -> false;
        pick(share, "微信好友");
        assertEquals(share.getString(R.string.wx_not_installed), alertMessage());
        assertEquals(0, server.data.getJSONArray("shares").length());
        MyApplication.wxApi = null;

        // Removing the entry keyed "4" from shareTargets makes the server turn the next pick down;
        // its refusal text comes back as the alert, and the progress dialog is closed.
        server.data.getJSONObject("shareTargets").remove("4");
        pick(share, "短信");
        waitFor(() -> "不支持此分享方式".equals(alertMessage()));
        assertFalse(ShareActivity.getProgressDialog(share).isShowing());

        // With the server stopped, the request fails with a connection error. The screen stays
        // open, is not sharing and has started nothing, so the user can pick again.
        server.stop();
        pick(share, "新浪微博");
        waitFor(() -> String.valueOf(alertMessage()).contains("Connection refused"));
        assertFalse(ShareActivity.getProgressDialog(share).isShowing());
        assertFalse(ShareActivity.isSharing(share));
        assertFalse(share.isFinishing());
        assertEquals(null, shadowOf(share).peekNextStartedActivity());
    }
}
