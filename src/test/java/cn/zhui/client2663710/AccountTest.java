/*
 * Robolectric tests of the account screens, run against the test server that AppTestCase provides,
 * whose data the tests edit through server.data. Each test reaches a screen through an intent,
 * acts on its views or dialogs, and then checks the intent it started, its result code, a toast, a
 * dialog's text, the saved "login" preferences or the server's records. Server replies arrive
 * asynchronously, so effects that depend on them are awaited with waitFor, while checks that are
 * settled locally are asserted at once. The helpers build menu rows straight from the adapter, pop
 * started intents, and click dialog buttons and then drain the main looper.
 */
package cn.zhui.client2663710;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTestCase {

    /**
     * setup() takes the activity through create, start, resume and visible, so its views exist
     * when it returns; a null intent becomes a bare explicit intent to the class.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent == null ? new Intent(RuntimeEnvironment.getApplication(), type) : intent).setup().get();
    }

    /**
     * The same "login" file, in mode 0 (MODE_PRIVATE), that the app writes its login to and that
     * UserInfoPositiveListener clears.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
    }

    /**
     * Fakes a signed-in user by writing only the token and the name; any saved password is left as
     * it is.
     */
    private static void login(String token, String name) {
        prefs().edit().putString("loginstr", token).putString("username", name).commit();
    }

    /**
     * Asks the adapter for a new row view rather than reading a laid-out child, so every position
     * can be read whatever the list's layout is.
     */
    private static View row(OptionListActivity menu, int position) {
        ListView list = menu.listView;
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so two calls in a row see two
     * different starts; the result is null once none are left.
     */
    private static String startedClass(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Empty unless the popup is visible, so comparing the result with a message also checks that
     * the popup is showing.
     */
    private static String popup(BaseActivity activity) {
        return activity.popupView.getVisibility() == View.VISIBLE ? ((TextView) activity.popupView).getText().toString() : "";
    }

    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Resource id of the drawable icon_menuN in the app's package; getIdentifier gives 0 if there
     * is no such drawable.
     */
    private static int icon(Activity activity, int n) {
        return activity.getResources().getIdentifier("icon_menu" + n, "drawable", activity.getPackageName());
    }

    /** Clicks the dialog's button and lets its click run. */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // The dialog delivers its button listener through a message on the main looper, so without
        // this idle the listener would not yet have run when the caller checks its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Message of the newest alert; callers use it only once a dialog is known to be up.
     */
    private static String alertText() {
        return shadowOf(latestAlert()).getMessage().toString();
    }

    @Test
    public void theOptionMenuIsReachedFromHomeWithItsRowsAndIcons() {
        main home = Robolectric.buildActivity(main.class).setup().get();
        // The home screen fills in asynchronously, so the entry is awaited before it is tapped.
        waitFor(() -> shows(home.getWindow().getDecorView(), "选项菜单"));
        click(textViews(home.getWindow().getDecorView(), "选项菜单").get(0));
        // Home starts the menu for a result; reusing that exact intent opens the menu as the app
        // would.
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(OptionListActivity.class.getName(), intent.getComponent().getClassName());
        OptionListActivity menu = open(OptionListActivity.class, intent);
        String[] titles = {"首页", "账号", "设置", "检查更新", "退出商城登录", "关于我们", "退出"};
        assertEquals(titles.length, menu.listView.getCount());
        for (int i = 0; i < titles.length; i++) {
            View row = row(menu, i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.itemName)).getText().toString());
            // The drawable's source resource id shows which icon the row was built with.
            int icon = shadowOf(((ImageView) row.findViewById(R.id.iconView)).getDrawable()).getCreatedFromResId();
            // With no rows hidden, row i uses icon_menu i, e.g. row 3 (检查更新) uses icon_menu3.
            assertEquals(icon(menu, i), icon);
        }
        // The settings row starts its screen directly, so the check needs no wait.
        click(row(menu, 2));
        assertEquals(LocalSettingsActivity.class.getName(), startedClass(menu));
        click(row(menu, 5));
        // the home's start of the menu is still on the started list: wait for the page itself
        waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null && shadowOf(menu).peekNextStartedActivity().hasExtra("ModulePage"));

        // HideAccount: no account row, and the icons skip icon_menu1
        OptionListActivity hidden = open(OptionListActivity.class, new Intent(menu, OptionListActivity.class).putExtra("HideAccount", true));
        // Hiding the account row drops the count from 7 to 6 and shifts every later row up by one.
        assertEquals(6, hidden.listView.getCount());
        assertEquals("设置", ((TextView) row(hidden, 1).findViewById(R.id.itemName)).getText().toString());
        // Icons follow the item and not the position: settings, now at row 1, still shows
        // icon_menu2.
        assertEquals(icon(menu, 2), shadowOf(((ImageView) row(hidden, 1).findViewById(R.id.iconView)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void updateCheckShowsAnUpdateNoUpdateOrTheFailure() throws Exception {
        OptionListActivity menu = open(OptionListActivity.class, null);
        // Row 3 is the update check in the full menu.
        click(row(menu, 3));
        waitFor(() -> latestAlert() != null);
        // The test server offers 1.1 while the installed version is 1.0, so the dialog lists both
        // versions and the release notes.
        assertTrue(alertText(), alertText().contains("当前版本：1.0\n最新版本：1.1\n更新说明：修复已知问题"));
        press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
        // The positive button opens the server's download URL as the data of the started intent.
        assertEquals("http://127.0.0.1:18663/download/client.apk", shadowOf(menu).getNextStartedActivity().getDataString());

        // Once the server's version equals the installed one, the reply turns into "already
        // latest".
        server.data.getJSONObject("appUpdate").put("version", "1.0");
        click(row(menu, 3));
        // latestAlert can still be the previous dialog, so the wait keys on the text and not just
        // on a dialog existing.
        waitFor(() -> latestAlert() != null && alertText().equals("已是最新版本"));

        // Without appUpdate data the server answers 404, and the failure text carries that HTTP
        // status.
        server.data.remove("appUpdate");
        click(row(menu, 3));
        waitFor(() -> latestAlert() != null && alertText().startsWith("检查更新失败：HTTP 404"));
        // The progress dialog is closed on failure as well as on success.
        assertFalse(OptionListActivity.getProgressDialog(menu).isShowing());
    }

    @Test
    public void theUserInfoAccountOptionOpensTheMenuWhoseShopLogoutAnswers10099() throws Exception {
        login("demo-token", "demo");
        // User "1"'s info on the server asks for the account row to be hidden.
        server.data.getJSONObject("userInfo").getJSONObject("1").put("hideAccount", "1");
        MyApplication.shopLoggedIn = true;
        main home = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> shows(home.getWindow().getDecorView(), "我的资料"));
        click(textViews(home.getWindow().getDecorView(), "我的资料").get(0));
        // The tap loads the info page first; the wait ends once the started intent carries the
        // UserInfo extra.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null && shadowOf(home).peekNextStartedActivity().hasExtra("UserInfo"));
        BaseActivity info = open(BaseActivity.class, shadowOf(home).getNextStartedActivity());
        click(info.findViewById(R.id.ui_account));
        IntentForResult opened = shadowOf(info).getNextStartedActivityForResult();
        // The account option opens the menu for a result under request code 60234.
        assertEquals(60234, opened.requestCode);
        // HideAccount follows the hideAccount "1" set above, and isExtends marks a menu opened
        // from another screen.
        assertTrue(opened.intent.getBooleanExtra("isExtends", false) && opened.intent.getBooleanExtra("HideAccount", false));
        OptionListActivity menu = open(OptionListActivity.class, opened.intent);
        // With the account row hidden, the shop logout moves from row 4 to row 3.
        assertEquals("退出商城登录", ((TextView) row(menu, 3).findViewById(R.id.itemName)).getText().toString());
        click(row(menu, 3));
        assertEquals("确定要退出商城登录吗？", alertText());
        press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
        // A confirmed logout finishes the menu with code 10099 and an isFromUserInfo flag, and it
        // clears the app's flag and the server's shopLoggedIn.
        waitFor(menu::isFinishing);
        assertEquals(10099, shadowOf(menu).getResultCode());
        assertTrue(shadowOf(menu).getResultIntent().getBooleanExtra("isFromUserInfo", false));
        assertFalse(MyApplication.shopLoggedIn);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertFalse(server.data.getJSONArray("users").getJSONObject(0).getBoolean("shopLoggedIn"));
    }

    @Test
    public void aFailedLogoutSaysSoAndKeepsTheMenu() {
        OptionListActivity menu = open(OptionListActivity.class, null);
        // Row 4 is the shop logout in the full menu; this test saves no login.
        click(row(menu, 4));
        press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> "退出登录失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed logout keeps the menu open and closes its progress dialog.
        assertFalse(menu.isFinishing());
        assertFalse(OptionListActivity.getProgressDialog(menu).isShowing());
        // no server answering says so too
        server.stop();
        // Clearing the toasts lets the next wait pass only on a new toast, not on the first
        // failure's.
        ShadowToast.reset();
        click(row(menu, 4));
        press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> "退出登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(OptionListActivity.getProgressDialog(menu).isShowing());
    }

    @Test
    public void theAccountRowLeadsToManageAccountAndItsFourScreens() {
        login("demo-token", "demo");
        OptionListActivity menu = open(OptionListActivity.class, null);
        click(row(menu, 1));
        // Before it opens the management screen, the account row shows the name from the saved
        // login.
        assertEquals("当前账号：demo", alertText());
        press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
        ManageAccountActivity manage = open(ManageAccountActivity.class, shadowOf(menu).getNextStartedActivity());
        assertEquals("账号管理", ((TextView) manage.findViewById(R.id.base_title)).getText().toString());
        // List positions 0 to 3 map in order onto these screens, and each is started with
        // isExtends.
        Class<?>[] screens = {ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // The view passed is null; the position and the id are both i.
            manage.listView.performItemClick(null, i, i);
            Intent next = shadowOf(manage).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra("isExtends", false));
        }
    }

    @Test
    public void loginSavesTheLoginOrShowsWhyNot() {
        LoginActivity activity = open(LoginActivity.class, null);
        click(activity.findViewById(R.id.login_submit));
        // An empty form is refused locally before any request, so the popup is checked at once,
        // with no wait.
        assertEquals("请输入用户名和密码", popup(activity));
        fill(activity, R.id.login_username, "demo");
        fill(activity, R.id.login_password, "wrong");
        click(activity.findViewById(R.id.login_submit));
        // A wrong password is judged by the server, so its message is awaited.
        waitFor(() -> popup(activity).equals("用户名或密码错误"));
        fill(activity, R.id.login_password, "123456");
        click(activity.findViewById(R.id.login_submit));
        waitFor(activity::isFinishing);
        // On success the screen finishes with RESULT_OK after saving the token and the name.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("demo-token", prefs().getString("loginstr", ""));
        assertEquals("demo", prefs().getString("username", ""));
    }

    @Test
    public void registerLogsTheNewUserIn() throws Exception {
        RegActivity activity = open(RegActivity.class, null);
        fill(activity, R.id.register_username, "demo");
        fill(activity, R.id.register_password, "pw");
        click(activity.findViewById(R.id.register_submit));
        // "demo" already exists on the server, so the first attempt is refused and nothing is
        // added.
        waitFor(() -> popup(activity).equals("用户名已存在"));
        fill(activity, R.id.register_username, "alice");
        fill(activity, R.id.register_email, "a@example.com");
        click(activity.findViewById(R.id.register_submit));
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The new user is added after demo at index 1; the phone, left blank in the form, is
        // stored as "".
        JSONObject alice = server.data.getJSONArray("users").getJSONObject(1);
        assertEquals("a@example.com", alice.getString("email"));
        assertEquals("", alice.getString("phone"));
        // The token the server gave the new user becomes the saved login, so registering also logs
        // the user in.
        assertEquals(alice.getString("token"), prefs().getString("loginstr", ""));
        assertEquals("alice", prefs().getString("username", ""));
    }

    @Test
    public void renameAndPasswordChangeAreKeptByTheServer() throws Exception {
        login("demo-token", "demo");
        ChangeUsernameActivity rename = open(ChangeUsernameActivity.class, null);
        fill(rename, R.id.change_username_password, "123456");
        fill(rename, R.id.change_username_new, "demo2");
        click(rename.findViewById(R.id.change_username_save));
        waitFor(rename::isFinishing);
        waitFor(() -> "用户名已修改".equals(ShadowToast.getTextOfLatestToast()));
        // The saved name follows the rename, so later screens show demo2.
        assertEquals("demo2", prefs().getString("username", ""));

        ChangePasswordActivity change = open(ChangePasswordActivity.class, null);
        fill(change, R.id.change_password_old, "bad");
        fill(change, R.id.change_password_new, "654321");
        click(change.findViewById(R.id.change_password_submit));
        // A wrong old password keeps the screen open and shows its reason in a toast.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        fill(change, R.id.change_password_old, "123456");
        click(change.findViewById(R.id.change_password_submit));
        waitFor(change::isFinishing);

        // the new name and password log in
        LoginActivity login = open(LoginActivity.class, null);
        fill(login, R.id.login_username, "demo2");
        fill(login, R.id.login_password, "654321");
        click(login.findViewById(R.id.login_submit));
        // Logging in with both new values shows that the server kept the rename and the password
        // change.
        waitFor(login::isFinishing);
    }

    @Test
    public void userInfoShowsTheUserAndItsDialogs() {
        login("demo-token", "demo");
        UserInfoActivity info = open(UserInfoActivity.class, null);
        View root = info.getWindow().getDecorView();
        assertTrue(shows(root, "用户名：demo"));
        // With no password saved, the row says so instead of showing a mask.
        assertTrue(shows(root, "密码：（未保存）"));
        // a password kept from an earlier sign-in is not shown
        prefs().edit().putString("password", "123456").commit();
        assertTrue(shows(open(UserInfoActivity.class, null).getWindow().getDecorView(), "密码：******"));
        click(info.findViewById(R.id.user_info_action));
        assertEquals("确定要注销当前账号吗？", alertText());
        // Confirming clears the saved token at once, while the switch to the guest view is
        // awaited.
        press(latestAlert(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("", prefs().getString("loginstr", ""));
        waitFor(() -> shows(root, "登录 / 注册"));

        click(textViews(root, "登录 / 注册").get(0));
        AlertDialog guest = latestAlert();
        // A guest's tap on the login entry offers login (positive), register (neutral) or later
        // (negative).
        assertEquals("您还没有登录，登录后可使用会员功能。", alertText());
        assertEquals("以后再说", guest.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        press(guest, AlertDialog.BUTTON_POSITIVE);
        // Login and register are each started for a result, so their outcome comes back to the
        // info screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivityForResult().intent.getComponent().getClassName());
        press(guest, AlertDialog.BUTTON_NEUTRAL);
        assertEquals(RegActivity.class.getName(), shadowOf(info).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // a login that succeeded shows the user again
        login("demo-token", "demo");
        // A RESULT_OK from LoginActivity makes the info screen show the user again from the
        // preferences written just before.
        shadowOf(info).receiveResult(new Intent(info, LoginActivity.class), Activity.RESULT_OK, null);
        waitFor(() -> shows(root, "用户名：demo"));
    }
}
