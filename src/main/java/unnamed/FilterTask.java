package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client2663710.component.LayoutRelative;

/** Action 232: the signed-in user's orders in the state that actionParam names ("FilterType=3"), as a module page. */
public final class FilterTask extends LoadTask {
    public FilterTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        super(context, item, mode, innerItem, container, layoutParams);
    }

    @Override
    protected ModulePage load() throws Exception {
        return ApiClient.getOrderList(context, item.actionParam);
    }
}
