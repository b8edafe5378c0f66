/*
 * Shows an action form inside a scroll view. A response is either given to setup or fetched by
 * ActionRunTask on a background thread, which stores it and its state through the static accessors
 * and calls renderResponse. render rebuilds the body on the main thread and records the checkbox
 * and post box that runAction later reads. runAction copies the action, appends the form fields to
 * its parameter, and either refetches into this view or hands the copy to the dispatcher.
 */
package cn.zhui.client2663710.view;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.component.MyScrollViewTo;
import cn.zhui.client2663710.component.MySendMessage;
import unnamed.ActionButtonsLayout;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionMenuData;
import unnamed.ActionResponse;
import unnamed.ActionRunTask;
import unnamed.ApiClient;
import unnamed.CharCountWatcher;
import unnamed.CheckBoxLayout;
import unnamed.FirstItemClickListener;
import unnamed.ImageViewClickListener;
import unnamed.LoadingDialog;
import unnamed.PostInputLayout;
import unnamed.StringPair;

/**
 * An action form: its text and rows, a thumbnail (a tap previews it) with a button that runs the
 * first action, a checkbox and a post box (140 characters). Running an action of this kind fetches
 * it into this view (ActionRunTask); any other action is dispatched.
 */
public class ActionView extends FrameLayout {
    /**
     * Bound to the main looper, so a post from the load thread still builds views on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private BaseActivity activity;
    private ActionItem item;
    private ActionResponse response;
    private int shareType;
    /**
     * Volatile so that a value written from the load thread is seen by other threads.
     */
    private volatile boolean loadFinished;
    private LoadingDialog loadingDialog;
    /**
     * One Runnable that serves each fetch; it reads the current item through getActionItem.
     */
    private final ActionRunTask loadTask = new ActionRunTask(this);
    private final MyScrollViewTo scroller;
    private final LinearLayout body;
    private CheckBoxLayout checkBox;
    private PostInputLayout postInput;

    public ActionView(Context context) {
        super(context);
        scroller = new MyScrollViewTo(context);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        // Raw pixels, not density-scaled.
        body.setPadding(16, 16, 16, 16);
        scroller.addView(body);
        addView(scroller);
    }

    /** Shows the response given, or fetches the item's form when none is given. */
    public void setup(BaseActivity activity, ActionItem item, ActionResponse response, int shareType) {
        this.activity = activity;
        this.item = item;
        this.shareType = shareType;
        // The dialog is created on every setup and shown only while a fetch runs.
        loadingDialog = LoadingDialog.create(activity);
        if (response != null) {
            this.response = response;
            renderResponse(this);
        } else {
            loadingDialog.show();
            // Network work runs off the UI thread.
            new Thread(loadTask).start();
        }
    }

    /** A failed status: its actions, retry unless it hides retry, and close. */
    public void showActionMenu(ActionMenuData status) {
        // Room for the actions, then retry unless it is hidden, then close: 2 actions with retry
        // give [a0, a1, retry, close], and with noRetry they give [a0, a1, close].
        CharSequence[] items = new CharSequence[status.actions.size() + (status.noRetry ? 1 : 2)];
        for (int i = 0; i < status.actions.size(); i++) {
            items[i] = status.actions.get(i).title;
        }
        if (!status.noRetry) items[status.actions.size()] = activity.getString(R.string.retry);
        items[items.length - 1] = activity.getString(R.string.closed);
        new AlertDialog.Builder(activity).setTitle(status.message).setItems(items, new ActionItemClickListener(this, status, items)).show();
    }

    /** Shows the response; the load task calls it off the UI thread. */
    public static void renderResponse(final ActionView v) {
        // The response may have been set from another thread, so drawing is posted to the main
        // looper.
        v.handler.post(() -> v.render());
    }

    private void render() {
        // Rebuilds from scratch, so a later fetch replaces the whole form.
        body.removeAllViews();
        if (response.title.length() > 0) activity.setTitleText(response.title);
        for (String text : response.rows) {
            TextView row = new TextView(activity);
            row.setText(text);
            body.addView(row);
        }
        if (response.content.length() > 0) {
            TextView content = new TextView(activity);
            content.setText(response.content);
            body.addView(content);
        }
        if (response.thumb != null || response.actions.size() > 0) {
            ActionButtonsLayout buttons = new ActionButtonsLayout(this, activity);
            if (response.thumb != null) {
                activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, response.thumb.sourceId, 64, 64), buttons.thumb, 64, 64, null, 0);
                buttons.thumb.setOnClickListener(new ImageViewClickListener(this, response.thumb));
            }
            if (response.actions.size() > 0) {
                buttons.actionButton.setText(response.actions.get(0).title);
                buttons.actionButton.setOnClickListener(new FirstItemClickListener(this, response));
            } else {
                buttons.actionButton.setVisibility(View.GONE);
            }
            body.addView(buttons);
        }
        // Reset on each render so runAction never reads a checkbox from an earlier response.
        checkBox = null;
        if (response.checkBox.length() > 0) {
            checkBox = new CheckBoxLayout(this, activity);
            checkBox.checkBox.setText(response.checkBox);
            body.addView(checkBox);
        }
        postInput = null;
        if (response.postBox) {
            // Captured so the send button acts on the response it was drawn with, even if a later
            // response is stored.
            final ActionResponse shown = response;
            postInput = new PostInputLayout(this, activity);
            // The counter starts at zero characters.
            postInput.counter.setText("0" + getResources().getString(R.string.s_wordcount));
            postInput.inputText.addTextChangedListener(new CharCountWatcher(this, postInput));
            ((MySendMessage) postInput.findViewById(R.id.post_box)).setOnSend(() -> {
                // Sending runs the first action with the response's param; with no actions it does
                // nothing.
                if (shown.actions.size() > 0) runAction(this, activity, shown.actions.get(0), shown.param);
            });
            body.addView(postInput);
        }
        // Each new form starts at its top.
        scroller.scrollToTop();
    }

    /**
     * Runs the action with the param and what the form holds (post text, checkbox, share type):
     * an action form in this view, any other action through the dispatcher.
     */
    public static void runAction(ActionView v, Activity activity, ActionItem action, String param) {
        // Fields are appended in a fixed order (text, checked, ShareType), each only when present,
        // and a shareType of 0 adds nothing.
        ArrayList<StringPair> fields = new ArrayList<StringPair>();
        if (v.postInput != null) fields.add(new StringPair(v, "text", v.postInput.inputText.getText().toString()));
        if (v.checkBox != null) fields.add(new StringPair(v, "checked", v.checkBox.checkBox.isChecked() ? "1" : "0"));
        if (v.shareType != 0) fields.add(new StringPair(v, "ShareType", String.valueOf(v.shareType)));
        try {
            // A null param throws here, and the catch shows it as a message.
            StringBuilder extra = new StringBuilder(param);
            for (StringPair field : fields) {
                // Values are URL-encoded: param "a=1" with the text "hi there" and a checked box
                // gives "a=1&text=hi+there&checked=1".
                extra.append('&').append(field.key).append('=').append(URLEncoder.encode(field.value, "UTF-8"));
            }
            // A serialization round trip makes a deep copy, so the caller's action keeps its own
            // actionParam; ActionItem has to be Serializable for this to work.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            new ObjectOutputStream(bytes).writeObject(action);
            ActionItem run = (ActionItem) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
            // The extras are added after the action's own parameter.
            run.actionParam = action.actionParam + extra;
            if (run.actionType != ActionDispatcher.ACTION_FORM) {
                ActionDispatcher.dispatch(activity, run, null);
                return;
            }
            // An action-form result replaces this view's item, so the load task fetches it into
            // this same view.
            v.item = run;
            v.loadingDialog.show();
            new Thread(v.loadTask).start();
        } catch (Exception e) {
            // Any failure, including encoding or copying, is shown to the user as the exception's
            // text.
            ActionDispatcher.showMessage(activity, e.toString(), null);
        }
    }

    public static Activity getActivity(ActionView v) {
        return v.activity;
    }

    public static ActionItem getActionItem(ActionView v) {
        return v.item;
    }

    public static void setResponse(ActionView v, ActionResponse response) {
        v.response = response;
    }

    public static ActionResponse getResponse(ActionView v) {
        return v.response;
    }

    public static void setLoadFinished(ActionView v, boolean finished) {
        v.loadFinished = finished;
    }

    public static LoadingDialog getLoadingDialog(ActionView v) {
        return v.loadingDialog;
    }

    public static Runnable getLoadTask(ActionView v) {
        return v.loadTask;
    }
}
