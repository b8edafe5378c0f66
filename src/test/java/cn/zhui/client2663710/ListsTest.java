/*
 * Exercises the list screens that the home page's "列表" group opens: a picture gallery, a grid, a
 * paged image-text grid, the shake screens and a store map. Each test builds a BaseActivity from
 * the intent that openFromHome yields, waits with waitFor for the asynchronous load, then clicks
 * and checks colours, icons, item counts and started intents. Some tests first edit server.data so
 * that a node is missing or a pool is empty, and then restore it to check that the screen
 * recovers. The shake tests install a simulated accelerometer through sensors() before building
 * the activity, then send events with shake().
 */
package cn.zhui.client2663710;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.SparseArray;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import com.baidu.mapapi.map.MapView;

import cn.zhui.client2663710.view.CListGridImgTxtView;
import cn.zhui.client2663710.view.CListMapView;
import unnamed.ActionItem;
import unnamed.BaiduGeneralListener;
import unnamed.PoiOverlay;

public class ListsTest extends AppTestCase {

    private BaseActivity openList(String entry) {
        // setup() runs create, start and resume, so the list has begun loading when the activity
        // is returned.
        return Robolectric.buildActivity(BaseActivity.class, openFromHome("列表", entry)).setup().get();
    }

    private static TextView label(View root, String text) {
        // Several views can carry the same text; after waiting for it to appear, the first match
        // in tree order is returned.
        waitFor(() -> shows(root, text));
        return textViews(root, text).get(0);
    }

    /** The icon in front of a category's label. */
    private static int iconOf(TextView label) {
        // Assumes that the label's parent holds an ImageView as its first child; the shadow's
        // getCreatedFromResId gives the resource the drawable came from, so icons are compared by
        // resource id.
        return shadowOf(((ImageView) ((ViewGroup) label.getParent()).getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    private static void waitForCount(AdapterView<?> items, int count) {
        // Requiring at least one child as well as the adapter count makes sure the cells are laid
        // out before a test reads getChildAt(0) or clicks it.
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getCount() == count && items.getChildCount() > 0);
    }

    @Test
    public void theGalleryListSelectsACategoryAndListsATappedPicture() {
        BaseActivity activity = openList("图片列表");
        View root = activity.getWindow().getDecorView();
        AdapterView<?> gallery = (AdapterView<?>) activity.findViewById(R.id.clist_items);
        waitForCount(gallery, 2);
        int blue = activity.getResources().getColor(R.color.lightblue);
        // On load the first category "风景" is the selected one: blue text and the collapse icon,
        // while the other category has white text and the expansion icon.
        assertEquals(blue, label(root, "风景").getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.gallery_white), label(root, "人物").getCurrentTextColor());
        assertEquals(R.drawable.collapse, iconOf(label(root, "风景")));
        assertEquals(R.drawable.expansion, iconOf(label(root, "人物")));
        ImageView first = (ImageView) gallery.getChildAt(0);
        waitFor(() -> first.getDrawable() instanceof BitmapDrawable);
        // The decoded bitmap is as wide as the cell's layout width, so pictures are scaled to the
        // cell and not left at their source size.
        assertEquals(first.getLayoutParams().width, ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth());

        click(first);
        // Tapping a picture replaces the two pictures with the single one its node lists.
        waitForCount(gallery, 1);
        click(label(root, "人物"));
        waitForCount(gallery, 3);
        // The highlight is waited for rather than asserted, because the restyle is not guaranteed
        // to land at the same moment as the new count of 3.
        waitFor(() -> label(root, "人物").getCurrentTextColor() == blue);
        assertEquals(activity.getResources().getColor(R.color.gallery_white), label(root, "风景").getCurrentTextColor());
    }

    @Test
    public void aPictureNamingWhatTheServerLacksShowsItsMessageAndKeepsThePictures() throws Exception {
        // With node "lake" gone, the first picture points at something the server no longer has.
        server.data.getJSONObject("clists").getJSONObject("gallery").getJSONObject("nodes").remove("lake");
        AdapterView<?> gallery = (AdapterView<?>) openList("图片列表").findViewById(R.id.clist_items);
        waitForCount(gallery, 2);
        click(gallery.getChildAt(0));
        waitFor(() -> latestAlert() != null);
        assertTrue(shows(latestAlert().getWindow().getDecorView(), "没有找到：lake"));
        // The failed lookup leaves the adapter untouched, so the two pictures stay listed.
        assertEquals(2, gallery.getAdapter().getCount());
    }

    @Test
    public void theGridListSelectsACategoryAndReloadsForATappedCell() {
        BaseActivity activity = openList("网格列表");
        View root = activity.getWindow().getDecorView();
        AdapterView<?> grid = (AdapterView<?>) activity.findViewById(R.id.clist_items);
        waitForCount(grid, 3);
        int green = activity.getResources().getColor(R.color.green);
        // The grid uses its own scheme: green text and a rectangle icon for the selected "全部",
        // grey text and a circle icon for "门店".
        assertEquals(green, label(root, "全部").getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.gray), label(root, "门店").getCurrentTextColor());
        assertEquals(R.drawable.rectangle_label_small, iconOf(label(root, "全部")));
        assertEquals(R.drawable.circle_label_small, iconOf(label(root, "门店")));

        click(grid.getChildAt(1));
        waitForCount(grid, 1);
        click(label(root, "门店"));
        waitForCount(grid, 2);
        waitFor(() -> label(root, "门店").getCurrentTextColor() == green);
        click(grid.getChildAt(1));
        // In category "门店" the second cell does not reload the grid; it starts a screen, and the
        // ActionItem passed along names source id "2".
        assertEquals("2", ((ActionItem) started(activity).getSerializableExtra("ActionItem")).sourceId);
    }

    @Test
    public void theImageTextGridLoadsTheNextPageWhenItsLastEntryShowsUntilTheLastPage() {
        BaseActivity activity = openList("图文列表");
        GridView grid = (GridView) activity.findViewById(R.id.clist_items);
        CListGridImgTxtView view = (CListGridImgTxtView) grid.getParent();
        // Pages hold 10 entries: selecting the last shown entry (index 9) fetches 10 more, for 20.
        // Index 19 then fetches a last page of 2, for 22. Selecting 21 finds no further page, so
        // the count stays 22 and the loading dialog stays hidden.
        waitForCount(grid, 10);
        assertTrue(shows(grid, "图文1"));
        grid.setSelection(9);
        waitForCount(grid, 20);
        grid.setSelection(19);
        waitForCount(grid, 22);
        grid.setSelection(21);
        waitFor(() -> grid.getLastVisiblePosition() == 21);
        assertFalse(CListGridImgTxtView.getLoadingDialog(view).isShowing());
        assertEquals(22, grid.getAdapter().getCount());
    }

    @Test
    public void aScreenReturningItsResultLoadsTheNextImageTextPage() {
        BaseActivity activity = openList("图文列表");
        GridView grid = (GridView) activity.findViewById(R.id.clist_items);
        waitForCount(grid, 10);
        // A returned result with this request code and RESULT_OK also fetches the next page,
        // taking the grid from 10 to 20 entries.
        shadowOf(activity).callOnActivityResult(60234, Activity.RESULT_OK, null);
        waitForCount(grid, 20);
    }

    private SensorManager sensors() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The shadow SensorManager has no accelerometer by default; one is added once, and later
        // calls find it and add nothing.
        if (manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        return manager;
    }

    private void shake() {
        // Sends one accelerometer event to every registered listener: 30 on x, 0 on y and 9.8 on
        // z, stamped with the current elapsed time.
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {30, 0, 9.8f}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
    }

    /** Opens the shake entry, shakes and waits for its panel: the activity. */
    private BaseActivity shaken(String entry) {
        // The sensor must exist before the activity is built, so that the screen can find the
        // accelerometer and register its listener on start.
        sensors();
        BaseActivity activity = openList(entry);
        // Checking that the panel is hidden first proves that the shake, not the load, makes it
        // appear.
        assertEquals(View.GONE, activity.findViewById(R.id.shake_result).getVisibility());
        shake();
        waitFor(() -> activity.findViewById(R.id.shake_result).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertPanelOpens(BaseActivity activity, int panel, String picture) {
        activity.findViewById(panel).performClick();
        assertEquals(picture, started(activity).getStringExtra("SourceID"));
    }

    @Test
    public void shakingFindsTheNextFriendWhosePanelOpensThemWhileTheViewIsShown() {
        sensors();
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, openFromHome("列表", "摇朋友")).setup();
        BaseActivity activity = controller.get();
        shake();
        // Each shake shows the next person in the server's pool: "小美" first, then "阿强" on the
        // second shake.
        waitFor(() -> text(activity, R.id.shake_user_name).equals("小美"));
        assertEquals("简介：爱旅行，爱拍照", text(activity, R.id.shake_user_description));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shake_result).getVisibility());
        // A friend result uses only its own panel; the award panel stays gone.
        assertEquals(View.GONE, activity.findViewById(R.id.shake_award).getVisibility());
        assertPanelOpens(activity, R.id.shake_user, "avatar/1.png");
        shake();
        waitFor(() -> text(activity, R.id.shake_user_name).equals("阿强"));
        assertPanelOpens(activity, R.id.shake_user, "avatar/3.png");

        controller.destroy();
        // Destroying the activity unregisters its sensor listener. A refresh click on the
        // destroyed screen then registers exactly one listener again.
        assertTrue(shadowOf(sensors()).getListeners().isEmpty());
        activity.findViewById(R.id.base_refresh).performClick();
        assertEquals(1, shadowOf(sensors()).getListeners().size());
    }

    @Test
    public void aShakenMessageAwardAndPictureFillTheirPanels() {
        BaseActivity message = shaken("摇消息");
        assertEquals("新闻:", text(message, R.id.shake_message_title));
        assertEquals("本店周末全场八折", text(message, R.id.shake_message_content));
        assertEquals(View.VISIBLE, message.findViewById(R.id.shake_message_image).getVisibility());
        // The message panel opens the picture named by the message's source, here "album/3.png".
        assertPanelOpens(message, R.id.shake_message, "album/3.png");

        BaseActivity award = shaken("摇奖品");
        assertEquals("幸运奖", text(award, R.id.shake_award_title));
        assertEquals("已领取", text(award, R.id.shake_award_subtitle));
        assertEquals("优惠券一张", text(award, R.id.shake_award_description));
        ImageView state = (ImageView) award.findViewById(R.id.shake_award_state);
        // The award's state icon is the filled cup, matching the "已领取" subtitle.
        assertEquals(R.drawable.cup_fill_small, shadowOf(state.getDrawable()).getCreatedFromResId());
        assertPanelOpens(award, R.id.shake_award, "album/1.png");

        BaseActivity picture = shaken("摇图片");
        ImageView image = (ImageView) picture.findViewById(R.id.shake_picture_image);
        // The picture panel's image loads asynchronously, so the test waits for a decoded bitmap
        // before clicking.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        assertPanelOpens(picture, R.id.shake_picture, "album/2.png");
    }

    @Test
    public void aShakeFindingNothingShowsTheNetworkErrorAndTheNextShakeStillWorks() throws Exception {
        JSONArray pool = server.data.getJSONObject("shakes").getJSONArray("people");
        // The original pool is kept in a local variable so it can be put back after the empty pool
        // has caused the error.
        server.data.getJSONObject("shakes").put("people", new JSONArray());
        sensors();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, openFromHome("列表", "摇朋友")).setup().get();
        shake();
        waitFor(() -> latestAlert() != null);
        assertTrue(shows(latestAlert().getWindow().getDecorView(), activity.getString(R.string.shake_network_error_prompt)));
        // The negative button only dismisses the alert; the test then waits until no alert remains
        // before shaking again.
        latestAlert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> latestAlert() == null);

        server.data.getJSONObject("shakes").put("people", pool);
        shake();
        // With the pool restored, the next shake shows the first friend again, so the failed shake
        // left the shake screen usable.
        waitFor(() -> text(activity, R.id.shake_user_name).equals("小美"));
    }

    @Test
    public void theMapListCentresOnTheFirstPlaceAndAMarkerOpensThePlacesCardWhosePhoneRowDials() {
        BaseActivity activity = openList("周边门店");
        // One overlay, the place markers, is added once the places have loaded, so its presence
        // marks the end of the load.
        waitFor(() -> CListMapView.getMapView().getOverlays().size() == 1);
        MapView map = CListMapView.getMapView();
        assertEquals(14, map.getZoomLevel(), 0);
        // The map centres on the first place: in E6 units 39983000 is latitude 39.983 and
        // 116307000 is longitude 116.307.
        assertEquals(39983000, map.getMapCenter().getLatitudeE6());
        assertEquals(116307000, map.getMapCenter().getLongitudeE6());
        PoiOverlay markers = (PoiOverlay) map.getOverlays().get(0);
        assertEquals(2, markers.size());
        assertEquals("望京店", markers.getItem(1).getTitle());
        // The pop view stays gone, both before and after a tap, because a tapped marker opens a
        // separate card activity.
        assertEquals(View.GONE, CListMapView.getPopView().getVisibility());

        // Tapping marker 1, "望京店", starts MapCardActivity; that intent then builds the card, as
        // the real screen would receive it.
        markers.onTap(1);
        Intent intent = started(activity);
        assertEquals(MapCardActivity.class.getName(), intent.getComponent().getClassName());
        MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, intent).setup().get();
        waitFor(() -> text(card, R.id.item_name).equals("望京店"));
        assertEquals("望京店", text(card, R.id.base_title));
        assertEquals("朝阳区望京街10号", text(card, R.id.map_card_address));
        assertEquals("营业时间 10:00-22:00", text(card, R.id.map_card_detail));
        assertEquals("010-64781234", text(card, R.id.map_card_phone));
        ImageView image = (ImageView) card.findViewById(R.id.map_card_image);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        // The card's picture is scaled to the width the card computes, not to the source image's
        // width.
        assertEquals(MapCardActivity.getImageWidth(card), ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        card.findViewById(R.id.map_card_phone_row).performClick();
        Intent dial = started(card);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone row uses ACTION_DIAL with a tel: URI built from the shown number, so it opens
        // the dialer and does not place a call.
        assertEquals("tel:010-64781234", dial.getDataString());
    }

    @Test
    public void theLocateButtonSwitchesLocatingAndTheCompassAndTheMapKeepsItsStateAndPauses() {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, openFromHome("列表", "周边门店")).setup();
        CListMapView view = (CListMapView) controller.get().findViewById(R.id.clist_map);
        waitFor(() -> CListMapView.getMapView().getOverlays().size() == 1);
        View locate = CListMapView.getLocateButton(view);
        click(locate);
        // The first click starts the location client, turns on the compass, adds the location
        // overlay and sets the filled icon; the second click reverses the client, the compass and
        // the icon.
        waitFor(() -> CListMapView.getLocationClient(view).isStarted());
        assertTrue(CListMapView.getLocationOverlay(view).isCompassEnable());
        assertTrue(CListMapView.getMapView().getOverlays().contains(CListMapView.getLocationOverlay(view)));
        assertEquals(R.drawable.location_fill, shadowOf(locate.getBackground()).getCreatedFromResId());
        click(locate);
        waitFor(() -> !CListMapView.getLocationClient(view).isStarted());
        assertFalse(CListMapView.getLocationOverlay(view).isCompassEnable());
        assertEquals(R.drawable.location_nofill, shadowOf(locate.getBackground()).getCreatedFromResId());

        SparseArray<Parcelable> state = new SparseArray<Parcelable>();
        view.saveHierarchyState(state);
        CListMapView.getMapView().getController().setZoom(10);
        view.restoreHierarchyState(state);
        // The zoom of 14 saved in the hierarchy state overrides the later zoom of 10, which shows
        // that the view stores the zoom in its saved state.
        assertEquals(14, CListMapView.getMapView().getZoomLevel(), 0);
        controller.pause().stop().destroy();
        // Pausing the activity pauses the map view as well.
        assertTrue(CListMapView.getMapView().isPaused());
    }

    @Test
    public void aRejectedMapKeyIsToldAndMarked() {
        MyApplication app = MyApplication.instance;
        // Permission state 300 leaves mapKeyValid true. State 0 sets it false and shows the
        // map_key_error toast.
        new BaiduGeneralListener().onGetPermissionState(300);
        assertTrue(app.mapKeyValid);
        new BaiduGeneralListener().onGetPermissionState(0);
        assertFalse(app.mapKeyValid);
        assertEquals(app.getString(R.string.map_key_error), ShadowToast.getTextOfLatestToast());
    }
}
