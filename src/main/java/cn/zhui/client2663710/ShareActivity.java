/*
 * Share picker. onCreate reads the item and its title, image url and description from the intent
 * extras, builds four share targets with ids 1 to 4, and shows them in a list whose click listener
 * handles the pick. The state of a share in progress (the progress dialog, the sharing flag and
 * the response) lives in fields reached through static getters and setters. A main-thread handler
 * is kept for posting back.
 */
package cn.zhui.client2663710;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.LoadingDialog;
import unnamed.ShareDialogDismissListener;
import unnamed.ShareItemClickListener;
import unnamed.ShareTarget;
import unnamed.ShareTargetAdapter;

/**
 * Shares the item of the extra ActionItem (with Title, ImageURL, Description): the targets in a
 * list; a pick asks the server for the share form (ShareRequestTask), which opens in BaseActivity.
 */
public class ShareActivity extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ShareTarget> targets = new ArrayList<ShareTarget>();
    private LoadingDialog progressDialog;
    /**
     * Volatile, so a change made on one thread is seen on another.
     */
    private volatile boolean sharing;
    private ActionItem shareItem;
    private String title;
    private String imageUrl;
    private String description;
    private ActionResponse response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.share_to);
        Bundle extras = getIntent().getExtras();
        // The item arrives as a Serializable and is cast back.
        shareItem = (ActionItem) extras.getSerializable("ActionItem");
        // Absent strings default to empty rather than null.
        title = extras.getString("Title", "");
        imageUrl = extras.getString("ImageURL", "");
        description = extras.getString("Description", "");
        // The number passed last tells the targets apart. The same list goes to the adapter and,
        // through getTargets, to whoever reads it.
        targets.add(new ShareTarget(this, R.drawable.share_wx_friend, getString(R.string.share_wx_friend), 1));
        targets.add(new ShareTarget(this, R.drawable.share_wx_timeline, getString(R.string.share_wx_timeline), 2));
        targets.add(new ShareTarget(this, R.drawable.share_weibo, getString(R.string.share_weibo), 3));
        targets.add(new ShareTarget(this, R.drawable.share_sms, getString(R.string.share_sms), 4));
        // The list is the whole content; no layout resource is used.
        ListView list = new ListView(this);
        list.setAdapter(new ShareTargetAdapter(this, this, targets));
        list.setOnItemClickListener(new ShareItemClickListener(this));
        setContentView(list);
    }

    /**
     * The dialog is built on the given context, which need not be this activity; its OK button's
     * listener is given the activity.
     */
    public static void showMessage(ShareActivity activity, Context context, String message) {
        new AlertDialog.Builder(context).setTitle(R.string.tip).setMessage(message)
                .setPositiveButton(R.string.ok, new ShareDialogDismissListener(activity)).show();
    }

    public static List<ShareTarget> getTargets(ShareActivity activity) {
        return activity.targets;
    }

    /**
     * Stays null until set from outside; nothing here creates the dialog.
     */
    public static void setProgressDialog(ShareActivity activity, LoadingDialog dialog) {
        activity.progressDialog = dialog;
    }

    public static LoadingDialog getProgressDialog(ShareActivity activity) {
        return activity.progressDialog;
    }

    public static boolean isSharing(ShareActivity activity) {
        return activity.sharing;
    }

    public static void setSharing(ShareActivity activity, boolean sharing) {
        activity.sharing = sharing;
    }

    public static ActionItem getShareItem(ShareActivity activity) {
        return activity.shareItem;
    }

    public static String getShareTitle(ShareActivity activity) {
        return activity.title;
    }

    public static String getImageUrl(ShareActivity activity) {
        return activity.imageUrl;
    }

    public static String getDescription(ShareActivity activity) {
        return activity.description;
    }

    /**
     * Null until set from outside.
     */
    public static void setResponse(ShareActivity activity, ActionResponse response) {
        activity.response = response;
    }

    public static ActionResponse getResponse(ShareActivity activity) {
        return activity.response;
    }

    public static Handler getHandler(ShareActivity activity) {
        return activity.handler;
    }
}
