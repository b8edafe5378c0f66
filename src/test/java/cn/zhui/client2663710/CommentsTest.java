package cn.zhui.client2663710;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;

import cn.zhui.client2663710.view.CommodityDetailPageView;

@Config(qualifiers = "h2000dp")
public class CommentsTest extends AppTestCase {

    /** From the start: home, the comments module page, then its entry. */
    static BaseActivity open(String entry) {
        main home = org.robolectric.Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> shows(home.getWindow().getDecorView(), "商品评论"));
        click(textViews(home.getWindow().getDecorView(), "商品评论").get(0));
        BaseActivity page = HtmlPagesTest.follow(home);
        waitFor(() -> shows(page.getWindow().getDecorView(), entry));
        click(textViews(page.getWindow().getDecorView(), entry).get(0));
        BaseActivity opened = HtmlPagesTest.follow(page);
        HtmlPagesTest.settle();
        return opened;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theCommodityShowsAndRefreshShowsItsInfo() {
        BaseActivity page = open("商品详情");
        assertTrue(page.touchView.getChildAt(0) instanceof CommodityDetailPageView);
        HtmlPagesTest.until(() -> shows(HtmlPagesTest.root(page), "追客小店"));
        assertTrue(shows(HtmlPagesTest.root(page), "6.1 英寸屏幕，128G 存储，售价 1999 元。"));
        assertEquals("智能手机 X1", text(HtmlPagesTest.root(page), R.id.base_title));
        click(page.findViewById(R.id.base_refresh));
        assertEquals("追客小店 · 数码", shadowOf(latestAlert()).getMessage().toString());
    }

    @Test
    public void commodityReloadsShowAFailedStatusAnErrorAndLoadAgainEachTime() throws Exception {
        BaseActivity page = open("商品详情");
        CommodityDetailPageView v = (CommodityDetailPageView) page.touchView.getChildAt(0);
        JSONObject goods = server.data.getJSONObject("commodities").getJSONObject("goods101").put("membersOnly", true);
        page.onActivityResult(60234, Activity.RESULT_OK, null);
        waitFor(() -> latestAlert() != null && "请先登录".equals(shadowOf(latestAlert()).getTitle().toString()));
        assertEquals("登录", shadowOf(latestAlert()).getItems()[0].toString());
        assertFalse(CommodityDetailPageView.getLoadingDialog(v).isShowing());
        latestAlert().dismiss();
        goods.remove("membersOnly");
        for (String text : new String[] {"降价了", "又降价了"}) {
            goods.put("text", text);
            page.onActivityResult(60234, Activity.RESULT_OK, null);
            HtmlPagesTest.until(() -> shows(HtmlPagesTest.root(page), text));
        }
        server.data.getJSONObject("commodities").remove("goods101");
        page.onActivityResult(60234, Activity.RESULT_OK, null);
        waitFor(() -> latestAlert() != null && shadowOf(latestAlert()).getMessage().toString().contains("HTTP 404"));
        server.data.getJSONObject("commodities").put("goods101", goods.put("text", "到货了"));
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        HtmlPagesTest.until(() -> shows(HtmlPagesTest.root(page), "到货了"));
        server.data.getJSONObject("commodities").remove("goods101");
        page.onActivityResult(60234, Activity.RESULT_OK, null);
        waitFor(() -> latestAlert() != null && shadowOf(latestAlert()).getMessage().toString().contains("HTTP 404"));
        latestAlert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(page::isFinishing);
    }
}
