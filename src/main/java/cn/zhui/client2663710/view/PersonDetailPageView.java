/*
 * Shows one person's page, whose header and list are inflated from a layout and looked up by id on
 * each access. init stores the activity, the action item and the page, creates the loading dialog
 * and registers the refresh and reload callbacks on the activity. It then hands the page's content
 * to bindDetail, which posts a PersonDetailBindTask to the main-thread handler. loadDetail shows
 * the dialog and runs the one shared PersonDetailLoadTask on a new thread. The listener and task
 * classes reach this view's state only through the static accessors that take the view, so init
 * must run before loadDetail or any accessor that reads a field.
 */
package cn.zhui.client2663710.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import unnamed.ActionItem;
import unnamed.ActionMenuData;
import unnamed.HtmlPage;
import unnamed.LoadingDialog;
import unnamed.PersonDetailActionDialogListener;
import unnamed.PersonDetailActionListener;
import unnamed.PersonDetailBindTask;
import unnamed.PersonDetailData;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailReloadListener;

/**
 * A person's page (view type 301): the header (picture, name, badge, subtitle, remark, three
 * counts, two buttons) over the person's entries and "more". Refresh shows the page's title and
 * info; a result for the page (reload) loads it again (PersonDetailLoadTask).
 */
public class PersonDetailPageView extends FrameLayout {
    /**
     * Null until init runs; every accessor that reads this field or the ones below depends on init
     * having run first.
     */
    private BaseActivity activity;
    private ActionItem actionItem;
    private HtmlPage detailResult;
    /**
     * Volatile so that a write made through setLoading on one thread is seen by isLoading on any
     * other thread.
     */
    private volatile boolean loading;
    /**
     * Bound to the main looper, so whatever bindDetail posts runs on the UI thread, whichever
     * thread calls it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoadingDialog progressDialog;
    /**
     * Created with the view, so there is one task instance per page; each loadDetail runs this
     * same Runnable on a fresh thread, and getLoadContent hands out the same instance.
     */
    private final PersonDetailLoadTask loadContent = new PersonDetailLoadTask(this);

    public PersonDetailPageView(Context context) {
        super(context);
        // Passing this as the root attaches the inflated layout as this view's child, which is
        // where every findViewById accessor below searches.
        LayoutInflater.from(context).inflate(R.layout.person_detail_page, this);
    }

    public void init(BaseActivity activity, ActionItem item, HtmlPage page) {
        this.activity = activity;
        actionItem = item;
        detailResult = page;
        // The dialog only exists from here on, so calling loadDetail before init would dereference
        // a null dialog.
        progressDialog = LoadingDialog.create(activity);
        // An empty title keeps whatever title the activity already shows; page.title must not be
        // null.
        if (page.title.length() > 0) activity.setTitleText(page.title);
        activity.setRefreshCallback(new PersonDetailActionListener(this));
        activity.setReloadCallback(new PersonDetailReloadListener(this));
        // Even when init is called on the UI thread, the content is bound later through the
        // handler, after init returns.
        bindDetail(this, activity, page.pageInfo.content);
    }

    /** A failed status: its actions, then retry. */
    public void showResult(BaseActivity activity, ActionMenuData status) {
        // One slot per action, plus one for retry unless noRetry is set; for example, 2 actions
        // with noRetry false give 3 items, and retry sits at index 2.
        CharSequence[] items = new CharSequence[status.actions.size() + (status.noRetry ? 0 : 1)];
        for (int i = 0; i < status.actions.size(); i++) items[i] = status.actions.get(i).title;
        if (!status.noRetry) items[status.actions.size()] = activity.getString(R.string.retry);
        // The listener gets both status and items, whose order is the actions in list order
        // followed by retry, so a tapped index maps onto that order.
        new AlertDialog.Builder(activity).setTitle(status.message).setItems(items, new PersonDetailActionDialogListener(this, status, activity, items)).show();
    }

    /** Called off the UI thread too: the data is shown on the UI thread. */
    public static void bindDetail(PersonDetailPageView view, BaseActivity activity, PersonDetailData data) {
        // Posting instead of binding directly is what lets worker threads call this method.
        view.handler.post(new PersonDetailBindTask(view, data, activity));
    }

    public static void loadDetail(PersonDetailPageView view, BaseActivity activity) {
        view.progressDialog.show();
        // The dialog is shown on the calling thread before the worker starts; the loading flag is
        // not read here.
        new Thread(view.loadContent).start();
    }

    public static Runnable getLoadContent(PersonDetailPageView view) {
        return view.loadContent;
    }

    public static BaseActivity getActivity(PersonDetailPageView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(PersonDetailPageView view) {
        return view.actionItem;
    }

    public static Handler getHandler(PersonDetailPageView view) {
        return view.handler;
    }

    public static LoadingDialog getProgressDialog(PersonDetailPageView view) {
        return view.progressDialog;
    }

    public static boolean isLoading(PersonDetailPageView view) {
        return view.loading;
    }

    public static void setLoading(PersonDetailPageView view, boolean loading) {
        view.loading = loading;
    }

    public static HtmlPage getDetailResult(PersonDetailPageView view) {
        return view.detailResult;
    }

    public static void setDetailResult(PersonDetailPageView view, HtmlPage page) {
        view.detailResult = page;
    }

    /**
     * Screen width in pixels, from the display metrics rather than from this view's own measured
     * width.
     */
    public static int getScreenWidth(PersonDetailPageView view) {
        return view.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Like every view accessor below, this searches the inflated layout on each call; a cast
     * accessor fails if the id holds a different widget type.
     */
    public static View getHeaderLayout(PersonDetailPageView view) {
        return view.findViewById(R.id.person_header);
    }

    public static ImageView getAvatarView(PersonDetailPageView view) {
        return (ImageView) view.findViewById(R.id.person_avatar);
    }

    public static TextView getNameView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_name);
    }

    public static View getBadgeView(PersonDetailPageView view) {
        return view.findViewById(R.id.person_badge);
    }

    public static TextView getSubtitleView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_subtitle);
    }

    public static TextView getRemarkView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_remark);
    }

    public static View getFirstStatLayout(PersonDetailPageView view) {
        return view.findViewById(R.id.person_stat1);
    }

    public static View getSecondStatLayout(PersonDetailPageView view) {
        return view.findViewById(R.id.person_stat2);
    }

    public static View getThirdStatLayout(PersonDetailPageView view) {
        return view.findViewById(R.id.person_stat3);
    }

    public static TextView getFirstCountView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_stat1_count);
    }

    public static TextView getFirstLabelView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_stat1_label);
    }

    public static TextView getSecondCountView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_stat2_count);
    }

    public static TextView getSecondLabelView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_stat2_label);
    }

    public static TextView getThirdCountView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_stat3_count);
    }

    public static TextView getThirdLabelView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_stat3_label);
    }

    public static Button getPrimaryButton(PersonDetailPageView view) {
        return (Button) view.findViewById(R.id.person_primary);
    }

    public static Button getSecondaryButton(PersonDetailPageView view) {
        return (Button) view.findViewById(R.id.person_secondary);
    }

    public static ListView getListView(PersonDetailPageView view) {
        return (ListView) view.findViewById(R.id.person_list);
    }

    public static View getMoreButton(PersonDetailPageView view) {
        return view.findViewById(R.id.person_more);
    }
}
