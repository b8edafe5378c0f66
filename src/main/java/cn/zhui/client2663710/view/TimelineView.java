/*
 * Shows the server's timeline entry titles in an XListView and loads pages in the background.
 * Titles go into a string adapter, while rows keeps the matching ActionItems at the same positions
 * for taps. The load-more callback asks for page + 1; loadPage fetches it on a worker thread and
 * passes the JSON to show on the UI thread. show appends the rows and moves page forward only on
 * success, so after a failure the same page is asked for next time.
 */
package cn.zhui.client2663710.view;

import java.util.ArrayList;

import org.json.JSONObject;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.component.XListView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActionMenuData;
import unnamed.ApiClient;

/**
 * The timeline (menu row 105): the server's timeline entries a page at a time, the next page
 * through the list's "load more" footer. Tapping an entry opens its action.
 */
public class TimelineView extends FrameLayout {
    private final XListView list;
    private final ArrayAdapter<String> adapter;
    /**
     * Kept in step with the adapter, since show adds to both together; list position i therefore
     * matches rows.get(i).
     */
    private final ArrayList<ActionItem> rows = new ArrayList<ActionItem>();
    private BaseActivity activity;
    /**
     * Last page shown successfully; it starts at 0, so the first request is for page 1.
     */
    private int page;

    public TimelineView(Context context) {
        super(context);
        list = new XListView(context);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // A position at or past rows.size() opens nothing.
            if (position < rows.size()) ActionDispatcher.dispatch(activity, rows.get(position), null);
        });
        list.setLoadMoreCallback(() -> loadPage(page + 1));
        addView(list);
    }

    /** Loads the first page. */
    public void setup(BaseActivity activity) {
        this.activity = activity;
        list.startLoadMore();
    }

    private void loadPage(final int next) {
        new Thread(() -> {
            JSONObject answer = null;
            try {
                // Any exception leaves answer null, and show then treats the load as failed.
                answer = ApiClient.loadTimeline(activity, next);
            } catch (Exception e) {
                unnamed.Utils.log("TimelineView", e.toString());
            }
            final JSONObject result = answer;
            // The result is copied into a final local so the lambda can capture it.
            activity.runOnUiThread(() -> show(next, result));
        }).start();
    }

    private void show(int next, JSONObject answer) {
        // A null answer gives a null status, which show reports as a timed-out session.
        ActionMenuData status = answer == null ? null : ActionMenuData.of(answer);
        if (status != null && status.success) {
            page = next;
            for (ActionItem row : ActionItem.listOf(answer.optJSONArray("actions"))) {
                rows.add(row);
                adapter.add(row.title);
            }
            // Paging ends once the last page is reached; for example, page 3 with pageCount 3 sets
            // noMoreData, and a missing pageCount reads as 0, which ends paging at once.
            list.noMoreData = page >= answer.optInt("pageCount");
        } else {
            // The status passed along here can be null.
            ActionDispatcher.showMessage(activity, status == null ? activity.getString(R.string.session_timed_out_prompt) : status.message, status);
        }
        // Runs in both branches, so the footer is reset after a failed load as well.
        list.stopLoadMore();
    }
}
