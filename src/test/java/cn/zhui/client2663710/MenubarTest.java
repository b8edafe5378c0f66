package cn.zhui.client2663710;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.zhui.client2663710.component.XListView;

public class MenubarTest extends AppTestCase {

    @Test
    public void theFooterLoadsMoreThenHidesWhenThereIsNoMore() {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        XListView list = new XListView(activity);
        int[] asked = {0};
        list.setLoadMoreCallback(() -> asked[0]++);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] {"a"}));
        View footer = list.getAdapter().getView(1, null, list);
        TextView hint = footer.findViewById(R.id.xlistview_footer_hint_textview);
        assertEquals("查看更多", hint.getText().toString());

        footer.performClick();
        footer.performClick();
        assertEquals(1, asked[0]);
        assertEquals("正在加载…", hint.getText().toString());

        list.stopLoadMore();
        assertEquals("查看更多", hint.getText().toString());
        list.noMoreData = true;
        footer.performClick();
        assertEquals(1, asked[0]);
        list.stopLoadMore();
        assertFalse(hint.isShown());
        assertEquals(0, footer.findViewById(R.id.xlistview_footer_content).getLayoutParams().height);
        assertTrue(footer.hasOnClickListeners());
    }
}
