/*
 * Keeps the state of one post's detail screen and exposes it through static accessors, which the
 * helper runnables and listeners use to read and change it. init stores the page and passes its
 * post to renderDetail, which posts a WeiboDetailContext to the main-thread handler. refreshPage
 * shows the loading dialog and runs loadHtml on a new thread, and setHtml stores the page that
 * comes back. Both tabs share the adapters, the paging counters and currentTab, and getLoadType
 * uses currentTab to choose which list the reload task pages.
 */
package cn.zhui.client2663710.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import unnamed.ActionItem;
import unnamed.ActionMenuData;
import unnamed.ApiClient;
import unnamed.ContextMenuClickListener;
import unnamed.DensityUtil;
import unnamed.EntryListResult;
import unnamed.HtmlPage;
import unnamed.ListEntry;
import unnamed.LoadHtmlRunnable;
import unnamed.LoadListRunnable;
import unnamed.LoadingDialog;
import unnamed.UserLinkSpan;
import unnamed.WeiboActionListener;
import unnamed.WeiboCommentAdapter;
import unnamed.WeiboDetail;
import unnamed.WeiboDetailContext;
import unnamed.WeiboRefreshListener;

/**
 * A microblog post (view type 3) over two tabs: its comments (tab 2, shown first) and its replies
 * (tab 1). Each tab's list is built when first shown, with page 1 from the post; its reload row
 * fetches the next page (LoadListRunnable, load type 1 for comments, 2 for replies). Refresh shows
 * the page's title and info; a result for the page (reload) loads the post again (LoadHtmlRunnable).
 */
public class WeiboDetailPageView extends FrameLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private HtmlPage result;
    /**
     * Read and written through isLoading and setLoading, which may be called from the loader
     * threads, so it is volatile: a value set on one thread is then seen on the others.
     */
    private volatile boolean loading;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread, whichever thread
     * posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoadingDialog progressDialog;
    /**
     * One instance serves every refresh; each refreshPage call starts a new Thread over it.
     */
    private final LoadHtmlRunnable loadHtml = new LoadHtmlRunnable(this);
    private final LoadListRunnable reloadTask = new LoadListRunnable(this);
    private EntryListResult listResult;
    private WeiboCommentAdapter commentAdapter;
    private WeiboCommentAdapter replyAdapter;
    /**
     * Reset to 0 by showPost before any tab is marked; getLoadType treats every value except 1 as
     * the comments tab.
     */
    private byte currentTab;
    /**
     * Next page to fetch. showPost sets this counter and secondPageNum to 2, because page 1
     * arrives with the post.
     */
    private int pageNum;
    private int secondPageNum;
    /**
     * Stays null until setReloadAction is called, and getBaseId dereferences it, so it must be set
     * first.
     */
    private ActionItem reloadAction;
    private final ListView listView;

    public WeiboDetailPageView(Context context) {
        super(context);
        // The layout must be inflated into this frame before findViewById can find the list in it.
        LayoutInflater.from(context).inflate(R.layout.weibo_detail_page, this);
        listView = (ListView) findViewById(R.id.weibo_list);
    }

    /**
     * Must run before the other instance methods, because it sets activity and progressDialog,
     * which showPost and refreshPage dereference.
     */
    public void init(BaseActivity activity, ActionItem item, HtmlPage page) {
        this.activity = activity;
        actionItem = item;
        result = page;
        progressDialog = LoadingDialog.create(activity);
        activity.setRefreshCallback(new WeiboRefreshListener(this));
        activity.setReloadCallback(new WeiboActionListener(this));
        // The post is rendered through the handler, so init may return before the post is on
        // screen.
        renderDetail(this, activity, page.detail.content);
    }

    /** Fills the post and resets both tabs; WeiboDetailContext shows the comments then. */
    public void showPost(WeiboDetail post, View.OnClickListener onImage, View.OnClickListener onPreview) {
        // An empty title leaves the activity's current title in place.
        if (result.title.length() > 0) activity.setTitleText(result.title);
        ImageView avatar = (ImageView) findViewById(R.id.weibo_avatar);
        avatar.setVisibility(post.user.avatarUrl.length() > 0 ? VISIBLE : GONE);
        // The same pixel size is used for both the server's image request and the loaded bitmap,
        // so the avatar is requested as a square.
        int size = DensityUtil.dipToPx(activity, 48);
        if (post.user.avatarUrl.length() > 0) {
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, post.user.avatarUrl, size, size), avatar, activity.defaultImage, size, size, null, 0);
        }
        ((TextView) findViewById(R.id.weibo_user)).setText(post.user.name);
        showContent(this, post.contentParts, (TextView) findViewById(R.id.weibo_content));
        ImageView image = (ImageView) findViewById(R.id.weibo_image);
        image.setVisibility(post.image == null ? GONE : VISIBLE);
        findViewById(R.id.weibo_preview).setVisibility(post.image == null ? GONE : VISIBLE);
        // The listener is set even when the preview is hidden, where it has no effect.
        findViewById(R.id.weibo_preview).setOnClickListener(onPreview);
        if (post.image != null) {
            // size is reused at 120 dp for the post's picture.
            size = DensityUtil.dipToPx(activity, 120);
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, post.image.sourceId, size, size), image, activity.defaultImage, size, size, null, 0);
            image.setOnClickListener(onImage);
        }
        // Dropping both adapters and detaching the list makes each tab build its list again from
        // the new post the first time it is shown.
        commentAdapter = null;
        replyAdapter = null;
        currentTab = 0;
        pageNum = 2;
        secondPageNum = 2;
        listView.setAdapter(null);
    }

    /** A failed status: its actions, then retry unless the status forbids it. */
    public void showActionDialog(BaseActivity activity, ActionMenuData status) {
        ArrayList<CharSequence> titles = new ArrayList<CharSequence>();
        for (ActionItem item : status.actions) titles.add(item.title);
        // Retry, when allowed, goes after every action, so its index equals status.actions.size().
        // With two actions and retry allowed, items has three entries and retry is at index 2.
        if (!status.noRetry) titles.add(activity.getString(R.string.retry));
        CharSequence[] items = titles.toArray(new CharSequence[0]);
        // The listener receives the same items array the dialog shows, so a picked index means the
        // same entry to both.
        new AlertDialog.Builder(activity).setTitle(status.message).setItems(items, new ContextMenuClickListener(this, status, activity, items)).show();
    }

    /** Gives the list the height of all its rows, as it sits in the scrolling page. */
    public void setListViewHeightBasedOnChildren(ListView list) {
        android.widget.ListAdapter adapter = list.getAdapter();
        int height = 0;
        // With no adapter the loop does not run, and the list's height becomes 0.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Each row is built fresh, with no recycled view, only so that it can be measured.
            View row = adapter.getView(i, null, list);
            // The width may be at most the screen's; the height is unbounded, so each row reports
            // its full natural height.
            row.measure(MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // Every row adds one divider. For example, three rows of 100 px with a 1 px divider
            // give 303 px.
            height += row.getMeasuredHeight() + list.getDividerHeight();
        }
        ViewGroup.LayoutParams params = list.getLayoutParams();
        params.height = height;
        list.setLayoutParams(params);
    }

    /** The parts as one text; a part with an action is a link that opens it. */
    public static void showContent(WeiboDetailPageView view, ArrayList<ListEntry.Part> parts, TextView text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (ListEntry.Part part : parts) {
            // start is taken before the append so the span covers exactly this part. For example,
            // parts "Hi " and "@bob" put the link on the range 3 to 7.
            int start = builder.length();
            builder.append(part.text);
            if (part.action != null) builder.setSpan(new UserLinkSpan(view, part.action), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        text.setText(builder);
        // Without LinkMovementMethod, taps on the spans would not reach UserLinkSpan.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Called off the UI thread too: the post is shown on the UI thread. */
    public static void renderDetail(WeiboDetailPageView view, BaseActivity activity, WeiboDetail content) {
        // Posting to the main handler lets callers on worker threads render the post without
        // touching views directly.
        view.handler.post(new WeiboDetailContext(view, activity, content));
    }

    public static void refreshPage(WeiboDetailPageView view, BaseActivity activity) {
        // The dialog is shown on the calling thread before the worker starts, so refreshPage is
        // meant to be called on the UI thread.
        view.progressDialog.show();
        new Thread(view.loadHtml).start();
    }

    public static BaseActivity getActivity(WeiboDetailPageView view) {
        return view.activity;
    }

    public static Handler getMainHandler(WeiboDetailPageView view) {
        return view.handler;
    }

    public static LoadingDialog getProgressDialog(WeiboDetailPageView view) {
        return view.progressDialog;
    }

    public static boolean isLoading(WeiboDetailPageView view) {
        return view.loading;
    }

    public static void setLoading(WeiboDetailPageView view, boolean loading) {
        view.loading = loading;
    }

    public static Runnable getLoadHtmlRunnable(WeiboDetailPageView view) {
        return view.loadHtml;
    }

    public static Runnable getReloadTask(WeiboDetailPageView view) {
        return view.reloadTask;
    }

    public static ActionItem getDetailPageData(WeiboDetailPageView view) {
        return view.actionItem;
    }

    public static void setHtml(WeiboDetailPageView view, HtmlPage page) {
        view.result = page;
    }

    public static HtmlPage getResult(WeiboDetailPageView view) {
        return view.result;
    }

    /** 1 pages the comments, 2 the replies: the list of the tab shown. */
    public static int getLoadType(WeiboDetailPageView view) {
        // Tab 1 gives load type 2. Tab 0 (right after showPost) and tab 2 give load type 1.
        return view.currentTab == 1 ? 2 : 1;
    }

    public static String getBaseId(WeiboDetailPageView view) {
        // Throws if no reload action has been set yet.
        return view.reloadAction.actionParam;
    }

    public static void setReloadAction(WeiboDetailPageView view, ActionItem action) {
        view.reloadAction = action;
    }

    public static int getPageNum(WeiboDetailPageView view) {
        return view.pageNum;
    }

    public static void setPageNum(WeiboDetailPageView view, int page) {
        view.pageNum = page;
    }

    public static int getSecondPageNum(WeiboDetailPageView view) {
        return view.secondPageNum;
    }

    public static void setSecondPageNum(WeiboDetailPageView view, int page) {
        view.secondPageNum = page;
    }

    public static void setListData(WeiboDetailPageView view, EntryListResult result) {
        view.listResult = result;
    }

    public static EntryListResult getListResult(WeiboDetailPageView view) {
        return view.listResult;
    }

    public static WeiboCommentAdapter getCommentAdapter(WeiboDetailPageView view) {
        return view.commentAdapter;
    }

    public static void setCommentAdapter(WeiboDetailPageView view, WeiboCommentAdapter adapter) {
        view.commentAdapter = adapter;
    }

    public static WeiboCommentAdapter getReplyAdapter(WeiboDetailPageView view) {
        return view.replyAdapter;
    }

    public static void setReplyAdapter(WeiboDetailPageView view, WeiboCommentAdapter adapter) {
        view.replyAdapter = adapter;
    }

    public static ListView getListView(WeiboDetailPageView view) {
        return view.listView;
    }

    public static int getCurrentTab(WeiboDetailPageView view) {
        return view.currentTab;
    }

    /** Marks the tab shown; its list (set just before) gets its full height. */
    public static void setCurrentTab(WeiboDetailPageView view, byte tab) {
        view.currentTab = tab;
        // The list is measured with whichever adapter it holds right now, so the tab's adapter
        // must be set on listView before this call.
        view.setListViewHeightBasedOnChildren(view.listView);
    }

    public static TextView getCommentTabLabel(WeiboDetailPageView view) {
        // The label is looked up by id on each call; nothing is cached.
        return (TextView) view.findViewById(R.id.weibo_tab_comment);
    }

    public static TextView getReplyTabLabel(WeiboDetailPageView view) {
        return (TextView) view.findViewById(R.id.weibo_tab_reply);
    }
}
