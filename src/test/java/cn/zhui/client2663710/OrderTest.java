/*
 * Robolectric tests for the shop flow: cart, order confirmation, quantity and receiver changes,
 * payment, and the order and message pages, run against the test server's data. Screens are
 * followed one at a time: next takes the intent the previous screen started, keeps it in
 * lastIntent and builds a BaseActivity from it. Results going back are handed over by calling
 * onActivityResult on the earlier screen with what the later screen's shadow recorded. home stores
 * a login token before main is built, and order walks from there to the confirmation with one cart
 * line left unselected. Payment answers are queued through PayService.answerNext before the pay
 * button is tapped.
 */
package cn.zhui.client2663710;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2663710.component.MyRange;
import cn.zhui.client2663710.view.WeShopCartView;
import cn.zhui.client2663710.view.WeShopOrderSubmitView;
import payment.PayService;
import unnamed.ActionItem;
import unnamed.CityItem;

public class OrderTest extends AppTestCase {
    /**
     * Intent behind the latest next call; pickReceiver and the first-receiver test read its
     * extras.
     */
    private Intent lastIntent;

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The screen the activity started last. */
    private BaseActivity next(Activity from) {
        // Stored before the screen is built, so callers can still check the extras after setup.
        lastIntent = started(from);
        return Robolectric.buildActivity(BaseActivity.class, lastIntent).setup().get();
    }

    private void tap(Activity a, String text) {
        // Waits for the text to appear, then clicks the first view showing it.
        waitFor(() -> shows(root(a), text));
        click(textViews(root(a), text).get(0));
    }

    private main home() {
        // commit writes the token before main is built, so it is in place when main starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "demo-token").commit();
        return Robolectric.buildActivity(main.class).setup().get();
    }

    /** From the start: the cart, the other line unselected, checkout. */
    private BaseActivity order(int unselect) {
        main home = home();
        tap(home, "购物车");
        BaseActivity cart = next(home);
        WeShopCartView view = (WeShopCartView) cart.touchView.getChildAt(0);
        ListView list = view.findViewById(R.id.cart_list);
        // Clicking a line's select area toggles it off, leaving one selected line, because two
        // selected lines are refused (see twoLinesAreNotCheckedOutTogether). order(1) keeps the
        // phone at position 0, while order(0) keeps the other line, with quantity 2.
        list.getAdapter().getView(unselect, null, list).findViewById(R.id.cart_select_layout).performClick();
        click(view.findViewById(R.id.cart_submit));
        BaseActivity order = next(cart);
        assertTrue(order.touchView.getChildAt(0) instanceof WeShopOrderSubmitView);
        return order;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String popup(BaseActivity a) {
        // A hidden popup gives an empty string, so callers can compare with equals without
        // checking visibility.
        return a.popupView.getVisibility() == View.VISIBLE ? ((TextView) a.popupView).getText().toString() : "";
    }

    private static void quantity(BaseActivity order, String typed) {
        WeShopOrderSubmitView view = (WeShopOrderSubmitView) order.touchView.getChildAt(0);
        click(order.findViewById(R.id.order_quantity));
        // The dialog is fetched through the static accessor; the typed number goes into the range
        // control's input, then confirm is pressed.
        MyRange.getInput(WeShopOrderSubmitView.getQuantityDialog(view).findViewById(R.id.cart_num_range)).setText(typed);
        WeShopOrderSubmitView.getQuantityDialog(view).findViewById(R.id.cart_num_confirm).performClick();
    }

    /** Picks the receiver in the list (210) that the receiver block opens. */
    private void pickReceiver(BaseActivity order, int index) {
        click(order.findViewById(R.id.order_receiver));
        BaseActivity list = next(order);
        // The receiver list must be opened with action type 210.
        assertEquals(210, ((ActionItem) lastIntent.getSerializableExtra("ActionItem")).actionType);
        waitFor(() -> textViews(root(list), "选择").size() > index);
        click(textViews(root(list), "选择").get(index));
        // The result the list set is forwarded by hand as if the system delivered it, with 60234
        // as the request code.
        order.onActivityResult(60234, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    @Test
    public void theConfirmationShowsGoodsReceiverFreightDiscountAndTotal() {
        BaseActivity order = order(1);
        assertTrue(shows(root(order), "商品：智能手机 X1"));
        assertTrue(shows(root(order), "单价：¥1999.00"));
        assertEquals("1", text(order, R.id.order_quantity));
        assertEquals("张三", text(order, R.id.order_receiver_name));
        assertEquals("北京市 北京市 朝阳区 建国路88号", text(order, R.id.order_receiver_address));
        assertEquals(View.GONE, order.findViewById(R.id.order_no_receiver).getVisibility());
        assertEquals("快递 ¥8.00", text(order, R.id.order_freight));
        // The 1999 price is over the free-freight line, so the discount cancels the 8.00 freight:
        // 1999 + 8 - 8 = 1999.
        assertEquals("满99包邮 -¥8.00", text(order, R.id.order_discount));
        assertEquals("¥1999.00", text(order, R.id.order_total));
    }

    @Test
    public void twoLinesAreNotCheckedOutTogether() {
        main home = home();
        tap(home, "购物车");
        BaseActivity cart = next(home);
        // Both cart lines are still selected here, so submitting shows the refusal alert instead
        // of opening the confirmation.
        click(cart.findViewById(R.id.cart_submit));
        waitFor(() -> latestAlert() != null);
        assertEquals("每次只能结算一件商品", shadowOf(latestAlert()).getMessage().toString());
    }

    @Test
    public void aNewQuantityGetsANewPriceAndOverTheStockIsRefused() {
        BaseActivity order = order(0);
        assertEquals("2", text(order, R.id.order_quantity));
        // 2 × 59 = 118 reaches the free-freight line, so the freight is cancelled and the total is
        // the goods alone.
        assertEquals("¥118.00", text(order, R.id.order_total));
        quantity(order, "1");
        waitFor(() -> text(order, R.id.order_quantity).equals("1"));
        // At quantity 1, 59 plus 8 freight gives 67; below the line there is no discount and its
        // text is empty.
        assertEquals("¥67.00", text(order, R.id.order_total));
        assertEquals("", text(order, R.id.order_discount));

        // 30 is over the stock: both a toast and an alert appear, and quantity and total keep
        // their earlier values.
        quantity(order, "30");
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        waitFor(() -> latestAlert() != null);
        assertEquals("库存不足", shadowOf(latestAlert()).getMessage().toString());
        assertEquals("1", text(order, R.id.order_quantity));
        assertEquals("¥67.00", text(order, R.id.order_total));
    }

    @Test
    public void pickingAnotherReceiverFetchesTheFreightAndTheTotalFollows() {
        BaseActivity order = order(0);
        quantity(order, "1");
        waitFor(() -> text(order, R.id.order_total).equals("¥67.00"));
        pickReceiver(order, 1);
        assertEquals("李四", text(order, R.id.order_receiver_name));
        // The second receiver's freight is 10, so 59 + 10 = 69.
        waitFor(() -> text(order, R.id.order_total).equals("¥69.00"));
        assertEquals("快递 ¥10.00", text(order, R.id.order_freight));

        // over the free-freight line the discount follows the freight
        BaseActivity phone = order(1);
        pickReceiver(phone, 1);
        waitFor(() -> text(phone, R.id.order_freight).equals("快递 ¥10.00"));
        // Over the line the discount follows the new freight exactly, so the phone's total stays
        // 1999.
        assertEquals("满99包邮 -¥10.00", text(phone, R.id.order_discount));
        assertEquals("¥1999.00", text(phone, R.id.order_total));
    }

    @Test
    public void withoutAReceiverTheFirstIsAddedAndItsFreightCounts() throws Exception {
        // With an empty receivers list under key 1, the confirmation has no receiver, no freight
        // and a total of goods only.
        server.data.getJSONObject("receivers").put("1", new JSONArray());
        BaseActivity order = order(0);
        assertEquals(View.VISIBLE, order.findViewById(R.id.order_no_receiver).getVisibility());
        assertEquals("请先选择收货地址", text(order, R.id.order_freight));
        assertEquals("¥118.00", text(order, R.id.order_total));

        click(order.findViewById(R.id.order_receiver));
        BaseActivity form = next(order);
        // With no receiver yet, the receiver block opens the address form with IsFirst set.
        assertTrue(lastIntent.getBooleanExtra("IsFirst", false));
        // Simulates the city picker's answer: result code 10000 and a preCity list of province,
        // city and district.
        form.onActivityResult(60234, 10000, new Intent().putParcelableArrayListExtra("preCity",
                new ArrayList<CityItem>(Arrays.asList(new CityItem(44, "广东省"), new CityItem(4401, "广州市"), new CityItem(440106, "天河区")))));
        // Fills each field with the value chosen for its id; all four must be filled before
        // saving.
        for (int[] field : new int[][] {{R.id.addr_street}, {R.id.addr_name}, {R.id.addr_mobile}, {R.id.addr_postcode}}) {
            ((EditText) form.findViewById(field[0])).setText(field[0] == R.id.addr_street ? "体育西路1号" : field[0] == R.id.addr_name ? "王五"
                    : field[0] == R.id.addr_mobile ? "13700137000" : "510620");
        }
        tap(form, "保存");
        waitFor(form::isFinishing);
        // The form's result is forwarded to the confirmation by hand, with the same request code
        // used for the receiver list.
        order.onActivityResult(60234, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals("广东省 广州市 天河区 体育西路1号", text(order, R.id.order_receiver_address));
        // The new address brings freight 12, but 118 is over the line, so the discount cancels it
        // and the total stays 118.
        waitFor(() -> text(order, R.id.order_freight).equals("快递 ¥12.00"));
        assertEquals("¥118.00", text(order, R.id.order_total));
    }

    /** Submits the phone's order from the confirmation; the pay screen it opens. */
    private WeShopPayActivity pay(BaseActivity order) {
        click(order.findViewById(R.id.order_submit));
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent intent = shadowOf(order).getNextStartedActivity();
        // The pay screen is started with ResultCode 60235 in its extras, the same code it sets as
        // its result once paid.
        assertEquals(60235, intent.getIntExtra("ResultCode", 0));
        WeShopPayActivity pay = Robolectric.buildActivity(WeShopPayActivity.class, intent).setup().get();
        waitFor(() -> shows(root(pay), "快捷支付"));
        return pay;
    }

    /**
     * Pay answer template: status and order number are fixed, and only the partner is filled in
     * through %s.
     */
    private static final String PAID = "resultStatus={9000};memo={};result={partner=\"%s\"&out_trade_no=\"1004\"&success=\"true\"}";

    @Test
    public void submittingPlacesTheOrderAndTheUnpaidAnswerIsShownAsTheHandlerShowsIt() throws Exception {
        BaseActivity order = order(1);
        WeShopPayActivity pay = pay(order);
        assertTrue(shows(root(pay), "金额：¥1999.00"));
        // Placing the order changes the server: a fourth order with id 1004 and state 3, the first
        // goods' stock at 4, and the cart still holding two lines.
        JSONObject placed = server.data.getJSONArray("centerOrders").getJSONObject(3);
        assertEquals(1004, placed.getInt("id"));
        assertEquals(3, placed.getInt("state"));
        assertEquals(4, server.data.getJSONObject("shop").getJSONArray("goods").getJSONObject(0).getInt("stock"));
        assertEquals(2, server.data.getJSONObject("carts").getJSONArray("1").length());

        // With no answer queued, the tap ends in the unpaid alert and the pay screen stays open.
        click(textViews(root(pay), "快捷支付").get(0));
        waitFor(() -> latestAlert() != null);
        assertEquals("支付未完成，订单未付款", shadowOf(latestAlert()).getMessage().toString());
        assertFalse(pay.isFinishing());

        latestAlert().dismiss();
        // An answer naming another partner fails the check and the screen still stays open.
        PayService.answerNext(String.format(PAID, "someone-else"));
        click(textViews(root(pay), "快捷支付").get(0));
        waitFor(() -> latestAlert() != null);
        assertEquals("支付结果校验失败", shadowOf(latestAlert()).getMessage().toString());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void paidTheFinishedPageConfirmsMessagesTheSellerAndGoesBackToMain() {
        BaseActivity order = order(1);
        WeShopPayActivity pay = pay(order);
        // With the matching partner the payment succeeds and the pay screen finishes with 60235.
        PayService.answerNext(String.format(PAID, "2088000000000001"));
        click(textViews(root(pay), "快捷支付").get(0));
        waitFor(pay::isFinishing);
        assertEquals(60235, shadowOf(pay).getResultCode());

        // Delivering 60235 to the confirmation opens the finished page for order 1004.
        order.onActivityResult(60234, 60235, null);
        BaseActivity finish = next(order);
        assertTrue(shows(root(finish), "订单1004已支付"));
        tap(finish, "确认完成");
        // Confirming in the dialog sets the finished page's result code to 1.
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(finish).getResultCode() == 1);

        tap(finish, "联系卖家");
        BaseActivity chat = next(finish);
        assertTrue(shows(root(chat), "小美：您好，订单已经发货了"));
        tap(finish, "返回首页");
        assertEquals(main.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myOrdersComeFromTheServerWhereAPaidOneIsNotPaidAgainAndASentOneShowsItsLogistics() throws Exception {
        main home = home();
        tap(home, "订单与消息");
        BaseActivity page = next(home);
        tap(page, "我的订单");
        BaseActivity orders = next(page);
        waitFor(() -> shows(root(orders), "订单1002 珍珠耳环 ¥59.00 待收货"));
        assertTrue(shows(root(orders), "订单1001 春季连衣裙 ¥129.00 待付款"));
        assertEquals(1, textViews(root(orders), "付款").size());
        // The server's state changes after the list was loaded, so the pay screen checks the order
        // again and reports it already paid; only one row offers payment.
        server.data.getJSONArray("centerOrders").getJSONObject(0).put("state", 4); // paid meanwhile
        tap(orders, "付款");
        waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        WeShopPayActivity pay = Robolectric.buildActivity(WeShopPayActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        waitFor(() -> latestAlert() != null);
        assertEquals("该订单已支付", shadowOf(latestAlert()).getMessage().toString());
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(pay::isFinishing);
        assertEquals(60235, shadowOf(pay).getResultCode());
        tap(orders, "查看物流");
        BaseActivity logistic = next(orders);
        assertTrue(shows(root(logistic), "顺丰速运 运单号 SF1002003004"));
        assertTrue(shows(root(logistic), "2026-12-12 08:05 派送中，快递员 王师傅 13700137000"));
    }

    @Test
    public void theLatestMessagesOpenAHistoryWhereASentMessageIsReadBack() {
        main home = home();
        tap(home, "订单与消息");
        BaseActivity page = next(home);
        tap(page, "最新消息");
        BaseActivity last = next(page);
        waitFor(() -> shows(root(last), "小明：周末一起去拍日落吗？  2026-12-12 20:01"));
        // Tapping a message row opens the chat with that contact, whose history includes the
        // user's earlier reply.
        tap(last, "小美：好的，谢谢  2026-12-10 09:20");
        BaseActivity chat = next(last);
        assertEquals("小美", text(chat, R.id.base_title));
        assertTrue(shows(root(chat), "demo：好的，谢谢"));

        tap(chat, "发送");
        // An empty message is refused with a popup and nothing is sent.
        waitFor(() -> popup(chat).equals("消息不能为空"));
        ((EditText) chat.findViewById(R.id.msg_input)).setText("什么时候到？");
        tap(chat, "发送");
        waitFor(() -> shows(root(chat), "demo：什么时候到？"));
        // After a send the message is read back into the history, and the input is cleared.
        assertEquals("", text(chat, R.id.msg_input));
    }
}
