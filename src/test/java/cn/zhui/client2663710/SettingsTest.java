/*
 * Robolectric tests for the local notification settings, for CheckNewService polling for new
 * notices and for TuisongService receiving pushed ones, and for the notice dialog activity.
 * settings builds the settings screen and sets quiet hours relative to the current hour. pick
 * clicks a preference's row and then picks a list value in its dialog or flips a checkbox, while
 * press taps a dialog button and drains the main looper so its listener runs. Choices land in the
 * CheckNewService.PREFERENCES file; service and activity starts are read back from the
 * application's shadow, with nextActivity polling until one appears. addNotice appends notices to
 * the test server's data for the services to find.
 */
package cn.zhui.client2663710;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Calendar;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.KeyEvent;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import cn.zhui.client2663710.component.AlertDialogActivity;
import cn.zhui.push.TuisongService;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AlarmData;

public class SettingsTest extends AppTestCase {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The settings screen, with quiet hours set to start and end hours from now. */
    private LocalSettingsActivity settings(int start, int end) {
        LocalSettingsActivity activity = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
        // Hours wrap modulo 24: at 23 h, settings(1, 2) gives start 0 and end 1. So settings(1, 2)
        // leaves now outside the quiet window, and settings(0, 1) puts now inside it.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        pick(activity, "starttime", String.valueOf((hour + start) % 24));
        pick(activity, "endtime", String.valueOf((hour + end) % 24));
        return activity;
    }

    /** Clicks the preference's row; a list's value is then picked in its dialog, a checkbox flips. */
    private static void pick(LocalSettingsActivity activity, String key, Object value) {
        Preference preference = activity.findPreference(key);
        // Clicking a checkbox flips it, so when it already has the wanted value the click is
        // skipped.
        if (value instanceof Boolean && value.equals(((CheckBoxPreference) preference).isChecked())) return;
        // The preference's order is used as its position in the list view.
        shadowOf(activity.getListView()).performItemClick(preference.getOrder());
        if (value instanceof String) {
            AlertDialog list = latestAlert();
            // The list dialog is clicked at the index of the wanted value among the preference's
            // entry values.
            shadowOf(list).clickOnItem(((ListPreference) preference).findIndexOfValue((String) value));
            list.dismiss(); // the pick posts this to the dialog's window, which is not attached here
        }
        // Runs what the click posted, including the preference change listeners.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the dialog's button; its listener runs from the looper. */
    private static void press(int button) {
        latestAlert().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextActivity() {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private void addNotice(long id, String content) throws Exception {
        // A notice counts as new only when its NewLastID is above the stored last id (see the
        // quiet-hours test).
        server.data.getJSONArray("notices").put(new JSONObject().put("NewLastID", id).put("SoftID", 2663710).put("NewContent", content));
    }

    @Test
    public void settingsFromTheOptionMenuShowSummariesStoreChoicesAndDriveTheService() {
        main home = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> shows(home.getWindow().getDecorView(), "选项菜单"));
        click(textViews(home.getWindow().getDecorView(), "选项菜单").get(0));
        // The option menu is started for a result, so its intent is taken from the for-result
        // queue; position 2 in its list opens the settings.
        OptionListActivity menu = Robolectric.buildActivity(OptionListActivity.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        click(menu.listView.getAdapter().getView(2, null, menu.listView));
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(LocalSettingsActivity.class.getName(), open.getComponent().getClassName());
        LocalSettingsActivity activity = Robolectric.buildActivity(LocalSettingsActivity.class, open).setup().get();
        // Summaries for the defaults before any choice is made.
        assertEquals("22点", activity.findPreference("starttime").getSummary().toString());
        assertEquals("15分钟", activity.findPreference("interval").getSummary().toString());
        assertEquals("新消息时振动", activity.findPreference("vibrate").getSummary().toString());
        assertEquals("已关闭", activity.findPreference("bgnotification").getSummary().toString());

        pick(activity, "endtime", "6");
        pick(activity, "interval", "30");
        pick(activity, "vibrate", false);
        assertEquals("6点", activity.findPreference("endtime").getSummary().toString());
        assertEquals("30分钟", activity.findPreference("interval").getSummary().toString());
        assertEquals("新消息时不振动", activity.findPreference("vibrate").getSummary().toString());
        SharedPreferences prefs = app.getSharedPreferences(CheckNewService.PREFERENCES, 0);
        assertEquals("6", prefs.getString("endtime", ""));
        assertEquals("30", prefs.getString("interval", ""));
        assertFalse(prefs.getBoolean("vibrate", true));
        // a new interval restarts the http service
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Turning background checks on starts the service and turning them off stops it.
        pick(activity, "bgnotification", true);
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("已开启，在后台检查新消息", activity.findPreference("bgnotification").getSummary().toString());
        assertTrue(prefs.getBoolean("bgnotification", false));
        pick(activity, "bgnotification", false);
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void theHttpCheckAlertsAndOpensTheMessageInMainThenChecksAgainAtTheInterval() throws Exception {
        LocalSettingsActivity activity = settings(1, 2);
        pick(activity, "bgnotification", true);
        // The service is built from the intent the settings started and run with flags 0 and start
        // id 1.
        ServiceController<CheckNewService> service = Robolectric.buildService(CheckNewService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Intent alert = nextActivity();
        AlarmAlert alarm = Robolectric.buildActivity(AlarmAlert.class, alert).setup().get();
        assertEquals("您关注的资讯频道有更新", shadowOf(latestAlert()).getMessage().toString());
        // Vibration is on by default, so the alert vibrates for 500 ms.
        assertEquals(500, shadowOf((Vibrator) app.getSystemService(Application.VIBRATOR_SERVICE)).getMilliseconds());

        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(alarm.isFinishing());
        Intent open = shadowOf(alarm).getNextStartedActivity();
        // The opened main receives the notice's id and ZhuiID 11, and shows the notice text in its
        // popup.
        assertEquals(1L, open.getLongExtra("NewLastID", 0));
        assertEquals(11, open.getIntExtra("ZhuiID", 0));
        main home = Robolectric.buildActivity(main.class, open).setup().get();
        assertEquals("您关注的资讯频道有更新", ((TextView) home.popupView).getText().toString());

        addNotice(2, "第二条消息");
        // Advancing 15 minutes, the default interval, makes the service check again and alert the
        // notice added since.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertEquals("第二条消息", ((AlarmData) nextActivity().getSerializableExtra("AlarmData")).newContent);
        // Destroyed so its repeating check does not carry into later tests.
        service.destroy();
    }

    @Test
    public void inQuietHoursNothingIsAskedAndASeenMessageIsNotShownAgain() throws Exception {
        settings(0, 1);
        ServiceController<CheckNewService> service = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
        // Sleeping and then draining the looper gives the service's check time to finish before
        // the assertion.
        SystemClock.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        settings(1, 2);
        // Storing last id 1 marks the server's notice as already seen, so the second start alerts
        // nothing.
        app.getSharedPreferences(CheckNewService.PREFERENCES, 0).edit().putLong("NewLastID", 1).commit();
        service.startCommand(0, 2);
        SystemClock.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        service.destroy();
    }

    @Test
    public void theSocketServiceTakesPushedNoticesAndDismissCloses() throws Exception {
        settings(1, 2);
        // With vibration off, the alert below vibrates for 0 ms.
        pick(Robolectric.buildActivity(LocalSettingsActivity.class).setup().get(), "vibrate", false);
        ServiceController<TuisongService> service = Robolectric.buildService(TuisongService.class).create().startCommand(0, 1);
        AlarmAlert alarm = Robolectric.buildActivity(AlarmAlert.class, nextActivity()).setup().get();
        assertEquals("您关注的资讯频道有更新", shadowOf(latestAlert()).getMessage().toString());
        assertEquals(0, shadowOf((Vibrator) app.getSystemService(Application.VIBRATOR_SERVICE)).getMilliseconds());
        // The negative button only closes the alert; nothing is opened.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(alarm.isFinishing());
        assertNull(shadowOf(alarm).getNextStartedActivity());

        // The notice is added while holding the server's lock; the push service then delivers it
        // without another start.
        synchronized (server) {
            addNotice(3, "推送的消息");
        }
        assertEquals(3L, ((AlarmData) nextActivity().getSerializableExtra("AlarmData")).newLastId);
        service.destroy();
    }

    @Test
    public void theHomeNoticeOpensTheDialogWhoseButtonReloadsMain() {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> shows(activity.getWindow().getDecorView(), "公告"));
        click(textViews(activity.getWindow().getDecorView(), "公告").get(0));
        Intent intent = nextActivity();
        AlertDialogActivity dialog = Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
        assertEquals("春节期间照常营业", shadowOf(latestAlert()).getMessage().toString());
        press(AlertDialog.BUTTON_POSITIVE);
        Intent home = shadowOf(dialog).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("RELOAD", false));
    }

    private AlertDialogActivity dialog(int clickType, String pageUrl) {
        ActionItem item = new ActionItem();
        // viewType controls what the positive button does, and pageUrl gives the page to open.
        item.actionType = ActionDispatcher.DIALOG;
        item.title = "确定吗";
        item.viewType = clickType;
        item.pageUrl = pageUrl;
        return Robolectric.buildActivity(AlertDialogActivity.class, new Intent(app, AlertDialogActivity.class).putExtra("ActionItem", item)).setup().get();
    }

    @Test
    public void theDialogButtonSetsItsResultOrOpensItsPageAndBackCloses() {
        // viewType 6: the positive button sets result code 6 and finishes.
        AlertDialogActivity result = dialog(6, "");
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(6, shadowOf(result).getResultCode());
        assertTrue(result.isFinishing());

        // viewType 0 with a page: the button opens it as a BaseActivity with a ModulePage extra,
        // and the dialog activity stays open.
        AlertDialogActivity page = dialog(0, "news");
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(page.isFinishing());
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.hasExtra("ModulePage"));

        AlertDialogActivity back = dialog(1, "");
        AlertDialog shown = latestAlert();
        // With viewType 1 the back key is handled: the dialog is dismissed and the activity
        // finishes.
        assertTrue(shown.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(shown.isShowing());
        assertTrue(back.isFinishing());
    }
}
