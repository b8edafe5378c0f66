/*
 * Shows a paged comment list with a pull-to-refresh and, for most list types, a reply input. bind
 * wires the list footer, the pull gesture and the send button, stores the first result and posts
 * it. Loads and posts run as CommentLoadTask, CommentRefreshTask and CommentListPostTask on new
 * threads, which reach this view's state through the static accessors. postListUpdate records
 * which page was shown and posts a CommentListUpdateTask to the main-thread handler. currentPage
 * is the page being asked for and loadedPage the last one shown: load-more asks for loadedPage +
 * 1, and refresh asks for page 1 with refreshing set.
 */
package cn.zhui.client2663710.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.component.PullDownLayout;
import cn.zhui.client2663710.component.XListView;
import unnamed.ActionItem;
import unnamed.AdapterCallback;
import unnamed.CommentItem;
import unnamed.CommentListAdapter;
import unnamed.CommentListPostTask;
import unnamed.CommentListResult;
import unnamed.CommentListUpdateTask;
import unnamed.CommentLoadTask;
import unnamed.CommentRefreshTask;
import unnamed.DialogDismissListener;
import unnamed.LoadingDialog;

/**
 * A list of comments, 20 to a page: the footer loads the next page (CommentLoadTask), a pull down
 * loads page 1 again (CommentRefreshTask). Type 222 lists comments by tag, with approvals; other
 * lists are an item's comments, which the input below answers ("@name:" after a row's reply icon).
 */
public class WeShopCommentListView extends LinearLayout implements AdapterCallback {
    private BaseActivity activity;
    private ActionItem actionItem;
    /**
     * Volatile, like currentPage, loadedPage and refreshing, because worker threads and the UI
     * thread both write and read it through the accessors.
     */
    private volatile CommentListResult result;
    private final ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
    private CommentListAdapter adapter;
    /**
     * Starts at 1 because bind shows the result it is given as the first page.
     */
    private volatile int currentPage = 1;
    /**
     * 0 until the first postListUpdate.
     */
    private volatile int loadedPage;
    private int pageCount;
    private int totalCount;
    private volatile boolean refreshing;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoadingDialog progressDialog;
    private final XListView listView;
    private final EditText input;
    private String replyPrefix;
    private long replyId;
    private long commentId;

    public WeShopCommentListView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.comment_list, this);
        // The layout's comment_list must be an XListView, or this cast throws.
        listView = (XListView) findViewById(R.id.comment_list);
        input = (EditText) findViewById(R.id.comment_input);
    }

    /** Shows page 1 (the result) and wires paging, pull refresh and the input. */
    public void bind(BaseActivity activity, ActionItem item, CommentListResult page) {
        this.activity = activity;
        actionItem = item;
        progressDialog = LoadingDialog.create(activity);
        listView.setLoadMoreCallback(() -> {
            // The next page comes from the last page shown, not from currentPage; for example,
            // loadedPage 3 asks for page 4. Clearing refreshing makes isRefreshing read false for
            // this load.
            currentPage = loadedPage + 1;
            refreshing = false;
            new Thread(new CommentLoadTask(this)).start();
        });
        PullDownLayout pull = (PullDownLayout) findViewById(R.id.comment_pull);
        pull.scrollTarget = listView;
        pull.setOnTouchListener((v, event) -> {
            // Only on finger lift, and only when deltaY is below -100: -150 refreshes, while -80
            // does not. Returning false leaves the touch to the layout's own handling.
            if (event.getAction() == MotionEvent.ACTION_UP && pull.deltaY < -100) refresh();
            return false;
        });
        // Type 222 hides the input bar entirely; every other type shows it.
        findViewById(R.id.comment_bar).setVisibility(item.actionType == 222 ? GONE : VISIBLE);
        findViewById(R.id.comment_send).setOnClickListener(v -> {
            // The dialog is shown on the UI thread before the post starts.
            progressDialog.show();
            new Thread(new CommentListPostTask(this)).start();
        });
        result = page;
        pageCount = page.paging.pageCount;
        totalCount = page.paging.totalCount;
        // With pageCount 1 the footer is off from the start, since currentPage is 1.
        listView.noMoreData = currentPage >= pageCount;
        // The first page is filled through the same posted path as later loads, so it appears
        // after bind returns.
        postListUpdate(this);
    }

    /** Loads page 1 again; its rows replace the list. */
    public void refresh() {
        // Both flags are set before the thread starts, so the task sees them.
        refreshing = true;
        currentPage = 1;
        // Uses the pageCount from the last load; for example, with 5 pages the footer is enabled
        // again.
        listView.noMoreData = pageCount <= 1;
        new Thread(new CommentRefreshTask(this)).start();
    }

    /** A message in a dialog that only closes. */
    public static void showMessage(WeShopCommentListView view, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new DialogDismissListener(view)).show();
    }

    /** Called off the UI thread: the page just loaded goes into the list on the UI thread. */
    public static void postListUpdate(WeShopCommentListView view) {
        // Copies currentPage at the moment of the call, so it must run only after currentPage
        // names the page just loaded, or the next load-more skips or repeats a page.
        view.loadedPage = view.currentPage;
        view.handler.post(new CommentListUpdateTask(view));
    }

    /** The end of a load: the footer is ready for the next page, or hidden when there is none. */
    public static void setLoading(WeShopCommentListView view, boolean loading) {
        // Only the end of a load does anything; stopLoadMore is posted so that it runs on the UI
        // thread.
        if (!loading) view.handler.post(view.listView::stopLoadMore);
    }

    public static BaseActivity getActivity(WeShopCommentListView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(WeShopCommentListView view) {
        return view.actionItem;
    }

    public static CommentListResult getResult(WeShopCommentListView view) {
        return view.result;
    }

    public static void setResult(WeShopCommentListView view, CommentListResult result) {
        view.result = result;
    }

    public static ArrayList<CommentItem> getComments(WeShopCommentListView view) {
        return view.comments;
    }

    public static int getCurrentPage(WeShopCommentListView view) {
        return view.currentPage;
    }

    public static int getPageCount(WeShopCommentListView view) {
        return view.pageCount;
    }

    public static void setPageCount(WeShopCommentListView view, int pageCount) {
        view.pageCount = pageCount;
    }

    public static void setTotalCount(WeShopCommentListView view, int totalCount) {
        view.totalCount = totalCount;
    }

    public static boolean isRefreshing(WeShopCommentListView view) {
        return view.refreshing;
    }

    public static XListView getListView(WeShopCommentListView view) {
        return view.listView;
    }

    /**
     * The view itself is the AdapterCallback handed to the adapter.
     */
    public static AdapterCallback getAdapterConfig(WeShopCommentListView view) {
        return view;
    }

    public static CommentListAdapter getAdapter(WeShopCommentListView view) {
        return view.adapter;
    }

    public static void setCommentAdapter(WeShopCommentListView view, CommentListAdapter adapter) {
        view.adapter = adapter;
    }

    public static LoadingDialog getProgressDialog(WeShopCommentListView view) {
        return view.progressDialog;
    }

    public static Handler getUiHandler(WeShopCommentListView view) {
        return view.handler;
    }

    public static EditText getCommentInput(WeShopCommentListView view) {
        return view.input;
    }

    public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
        // Looked up from the context on every call.
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static String getReplyPrefix(WeShopCommentListView view) {
        return view.replyPrefix;
    }

    public static void setReplyPrefix(WeShopCommentListView view, String prefix) {
        view.replyPrefix = prefix;
    }

    public static void setReplyId(WeShopCommentListView view, long replyId) {
        view.replyId = replyId;
    }

    public static long getCommentId(WeShopCommentListView view) {
        return view.commentId;
    }

    public static void setCommentId(WeShopCommentListView view, long commentId) {
        view.commentId = commentId;
    }
}
