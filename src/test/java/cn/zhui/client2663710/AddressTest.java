/*
 * Robolectric tests of the receiver address screens, run against the AppTestCase test server. From
 * home, the "收货地址管理" entry opens the list; next() then follows each started intent into a new
 * BaseActivity and remembers that intent. Results are passed up by calling onActivityResult by
 * hand with request code 60234, using the codes seen here: 10000 for a region path, 10001 for an
 * edited receiver, 10002 for a selection, and 10003 after an add or a default change. Checks go to
 * the shown texts, the toasts and alerts, and the server's stored receivers.
 */
package cn.zhui.client2663710;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.CityItem;
import unnamed.ReceiverInfo;

public class AddressTest extends AppTestCase {
    /**
     * The intent of the last screen that next() opened, kept so tests can check its extras.
     */
    private Intent lastIntent;

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The screen the activity started last. */
    private BaseActivity next(Activity from) {
        lastIntent = started(from);
        // Every screen in these tests is a BaseActivity built from the intent that was just
        // started.
        return Robolectric.buildActivity(BaseActivity.class, lastIntent).setup().get();
    }

    private void tap(Activity a, String text, int index) {
        // Waits until the view at the given index exists; index 1, for example, needs two matching
        // views.
        waitFor(() -> textViews(root(a), text).size() > index);
        click(textViews(root(a), text).get(index));
    }

    private main startMain(boolean signedIn) {
        // Without the saved token, the list screen is not started and a login prompt appears
        // instead.
        if (signedIn) RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "demo-token").commit();
        main home = Robolectric.buildActivity(main.class).setup().get();
        tap(home, "收货地址管理", 0);
        return home;
    }

    private BaseActivity openList() {
        BaseActivity list = next(startMain(true));
        // The first receiver's name shows that the list has loaded.
        waitFor(() -> shows(root(list), "张三"));
        return list;
    }

    private BaseActivity addForm(BaseActivity list) {
        tap(list, "新增收货地址", 0);
        return next(list);
    }

    /**
     * The result a region picker returns: the chosen CityItems under preCity, in order from
     * province to district.
     */
    private static Intent path(CityItem... cities) {
        return new Intent().putParcelableArrayListExtra("preCity", new ArrayList<CityItem>(Arrays.asList(cities)));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private JSONObject receiver(int index) throws Exception {
        // The server keeps receivers per user id; the signed-in demo user is "1".
        return server.data.getJSONObject("receivers").getJSONArray("1").getJSONObject(index);
    }

    @Test
    public void theListShowsEachReceiverWithTheDefaultMarked() throws Exception {
        BaseActivity list = openList();
        assertTrue(shows(root(list), "北京市 北京市 朝阳区 建国路88号"));
        assertTrue(shows(root(list), "上海市 上海市 徐汇区 漕溪北路1号"));
        TextView marker = textViews(root(list), "默认").get(0);
        assertEquals(1, textViews(root(list), "默认").size());
        // The marker shares a parent with the name, whose first child is the name view, so this
        // ties the mark to 张三.
        assertEquals("张三", ((TextView) ((ViewGroup) marker.getParent()).getChildAt(0)).getText().toString());
    }

    @Test
    public void selectReturnsTheReceiverToTheCaller() throws Exception {
        BaseActivity list = openList();
        // Index 1 taps the second receiver's select button, which belongs to 李四.
        tap(list, "选择", 1);
        assertTrue(list.isFinishing());
        // Selecting finishes the list with 10002 and hands the ReceiverInfo back in the result
        // intent.
        assertEquals(10002, shadowOf(list).getResultCode());
        assertEquals("李四", ((ReceiverInfo) shadowOf(list).getResultIntent().getSerializableExtra("ReceiverInfo")).receiverName);
    }

    @Test
    public void anAddIsSavedAndTheListReloads() throws Exception {
        BaseActivity list = openList();
        BaseActivity form = addForm(list);
        // The add form is opened by action type 211.
        assertEquals(211, ((ActionItem) lastIntent.getSerializableExtra("ActionItem")).actionType);
        // Feeds the form a region path just as the picker's result would, so the test skips the
        // picker.
        form.onActivityResult(60234, 10000, path(new CityItem(44, "广东省"), new CityItem(4401, "广州市"), new CityItem(440106, "天河区")));
        type(form, R.id.addr_street, "体育西路1号");
        type(form, R.id.addr_name, "王五");
        type(form, R.id.addr_mobile, "13700137000");
        type(form, R.id.addr_postcode, "510620");
        tap(form, "保存", 0);
        waitFor(form::isFinishing);
        assertEquals(10003, shadowOf(form).getResultCode());
        ReceiverInfo added = (ReceiverInfo) shadowOf(form).getResultIntent().getSerializableExtra("ReceiverInfo");
        // The server already holds receivers 1 and 2, so the new one gets id 3.
        assertEquals(3, added.id);
        // Passing the form's 10003 result to the list makes the list reload from the server.
        list.onActivityResult(60234, 10003, shadowOf(form).getResultIntent());
        waitFor(() -> shows(root(list), "广东省 广州市 天河区 体育西路1号"));
        assertTrue(shows(root(list), "王五"));
    }

    @Test
    public void thePickerStepsBackOnAPathRowAndReturnsTheWholePath() throws Exception {
        BaseActivity form = addForm(openList());
        click(form.findViewById(R.id.addr_region));
        BaseActivity provinces = next(form);
        tap(provinces, "广东省", 0);
        BaseActivity cities = next(provinces);
        waitFor(() -> shows(root(cities), "深圳市"));
        // Tapping the province row shown on the city list steps back: the city screen finishes.
        tap(cities, "广东省", 0);
        assertTrue(cities.isFinishing());

        // The province list stays open, so a second tap starts a new city list.
        tap(provinces, "广东省", 0);
        BaseActivity cities2 = next(provinces);
        tap(cities2, "广州市", 0);
        BaseActivity districts = next(cities2);
        // The district screen also shows the province chosen above it.
        assertTrue(shows(root(districts), "广东省"));
        tap(districts, "天河区", 0);
        assertEquals(10000, shadowOf(districts).getResultCode());
        // Each level passes its result up; the province level finishes once it has the whole path.
        cities2.onActivityResult(60234, 10000, shadowOf(districts).getResultIntent());
        provinces.onActivityResult(60234, 10000, shadowOf(cities2).getResultIntent());
        assertTrue(provinces.isFinishing());
        form.onActivityResult(60234, 10000, shadowOf(provinces).getResultIntent());
        // The form fills in province, city and district from the returned path.
        assertEquals("广东省", ((TextView) form.findViewById(R.id.addr_province)).getText().toString());
        assertEquals("广州市", ((TextView) form.findViewById(R.id.addr_city)).getText().toString());
        assertEquals("天河区", ((TextView) form.findViewById(R.id.addr_district)).getText().toString());
    }

    @Test
    public void theDetailEditsItsReceiverAndShowsTheChange() throws Exception {
        BaseActivity list = openList();
        tap(list, "编辑", 0);
        BaseActivity detail = next(list);
        assertTrue(shows(root(detail), "朝阳区") && shows(root(detail), "建国路88号"));
        tap(detail, "修改", 0);
        BaseActivity form = next(detail);
        assertEquals("张三", ((EditText) form.findViewById(R.id.addr_name)).getText().toString());
        type(form, R.id.addr_name, "张三丰");
        tap(form, "保存", 0);
        waitFor(form::isFinishing);
        assertEquals(10001, shadowOf(form).getResultCode());
        detail.onActivityResult(60234, 10001, shadowOf(form).getResultIntent());
        assertTrue(shows(root(detail), "张三丰"));
        // The server keeps the new name, and an edit leaves the default flag as it was.
        assertEquals("张三丰", receiver(0).getString("receiverName"));
        assertTrue(receiver(0).getBoolean("isDefault"));
    }

    @Test
    public void makingAReceiverTheDefaultMovesTheMarkOnReload() throws Exception {
        BaseActivity list = openList();
        tap(list, "编辑", 1);
        BaseActivity detail = next(list);
        tap(detail, "设为默认地址", 0);
        waitFor(detail::isFinishing);
        // Setting the default finishes the detail with 10003, the same code that makes the list
        // reload.
        assertEquals(10003, shadowOf(detail).getResultCode());
        list.onActivityResult(60234, 10003, shadowOf(detail).getResultIntent());
        // After the reload the single marker sits beside 李四.
        waitFor(() -> {
            TextView marker = textViews(root(list), "默认").get(0);
            return "李四".equals(((TextView) ((ViewGroup) marker.getParent()).getChildAt(0)).getText().toString());
        });
        assertFalse(receiver(0).getBoolean("isDefault"));
    }

    @Test
    public void anEmptyOrWrongFieldShowsItsMessage() throws Exception {
        BaseActivity form = addForm(openList());
        tap(form, "保存", 0);
        // Local checks run in order (region, street, mobile) and each stops the save with a toast.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        form.onActivityResult(60234, 10000, path(new CityItem(11, "北京市"), new CityItem(1101, "北京市"), new CityItem(110101, "东城区")));
        tap(form, "保存", 0);
        assertEquals("请填写街道地址", ShadowToast.getTextOfLatestToast());
        type(form, R.id.addr_street, "东长安街1号");
        type(form, R.id.addr_name, "赵六");
        tap(form, "保存", 0);
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.addr_mobile, "12345");
        type(form, R.id.addr_postcode, "100010");
        // A malformed mobile passes the empty check but is refused in an alert; the screen stays
        // open and nothing is added.
        tap(form, "保存", 0);
        waitFor(() -> latestAlert() != null);
        assertEquals("手机号码格式不正确", shadowOf(latestAlert()).getMessage().toString());
        assertFalse(form.isFinishing());
        assertEquals(2, server.data.getJSONObject("receivers").getJSONArray("1").length());
    }

    @Test
    public void aRegionWithoutSubRegionsSaysSo() throws Exception {
        BaseActivity form = addForm(openList());
        click(form.findViewById(R.id.addr_region));
        BaseActivity provinces = next(form);
        tap(provinces, "广东省", 0);
        BaseActivity cities = next(provinces);
        // Removes the children of the city tapped next on the server, so the picker reports that
        // there is no lower level.
        server.data.getJSONObject("regions").getJSONArray("children").getJSONObject(2).getJSONArray("children").getJSONObject(1).remove("children");
        tap(cities, "深圳市", 0);
        waitFor(() -> latestAlert() != null);
        assertEquals("没有下一级地区", shadowOf(latestAlert()).getMessage().toString());
        // a region the server no longer has: its message
        latestAlert().dismiss();
        // Removes that city itself, so the same tap now reports that the region does not exist.
        server.data.getJSONObject("regions").getJSONArray("children").getJSONObject(2).getJSONArray("children").remove(1);
        tap(cities, "深圳市", 0);
        waitFor(() -> latestAlert() != null);
        assertEquals("地区不存在", shadowOf(latestAlert()).getMessage().toString());
    }

    @Test
    public void withoutSignInTheListOffersTheLogin() throws Exception {
        main home = startMain(false);
        waitFor(() -> latestAlert() != null);
        // A guest gets a login prompt with 登录 as its first item.
        assertEquals("请先登录", shadowOf(latestAlert()).getTitle().toString());
        assertEquals("登录", shadowOf(latestAlert()).getItems()[0].toString());
        // No screen is started for a guest.
        assertTrue(shadowOf(home).peekNextStartedActivity() == null);
    }
}
