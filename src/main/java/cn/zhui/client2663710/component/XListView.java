package cn.zhui.client2663710.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import unnamed.ActionCallback;
import unnamed.XListViewClickListener;
import unnamed.XListViewFooter;

/**
 * A list with a "load more" footer. A click on the footer starts loading more: the footer shows
 * "loading" and the load-more callback is asked for the next rows. The list's owner then calls
 * stopLoadMore: the footer is ready again, or hidden once noMoreData is set.
 */
public class XListView extends ListView {
    public boolean noMoreData;
    private final XListViewFooter footer;
    private ActionCallback loadMoreCallback;
    private boolean loading;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new XListViewFooter(this, context);
        footer.setOnClickListener(new XListViewClickListener(this));
        footer.setState(1);
        addFooterView(footer);
    }

    public void setLoadMoreCallback(ActionCallback callback) {
        loadMoreCallback = callback;
    }

    /** Asks for more rows, unless a load is running or there are no more. */
    public void startLoadMore() {
        if (loading || noMoreData) return;
        loading = true;
        footer.setState(3);
        if (loadMoreCallback != null) loadMoreCallback.onAction();
    }

    /** The load has ended: the footer is ready for the next one, or hidden when there is no more. */
    public void stopLoadMore() {
        loading = false;
        if (noMoreData) {
            footer.setState(0);
            footer.hide();
        } else {
            footer.show();
            footer.setState(1);
        }
    }
}
