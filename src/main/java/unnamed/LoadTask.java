/*
 * Loads a page off the UI thread while a loading dialog shows, then reports the outcome on the UI
 * thread. The constructor shows the dialog, doInBackground calls load(), and onPostExecute
 * dismisses the dialog and chooses by result and mode. The page is embedded in the container,
 * started as a screen, or started for a result. Subclasses can change only what load() fetches,
 * since the other two steps are final.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.component.LayoutRelative;
import cn.zhui.client2663710.view.ModulePageView;

/**
 * Action 262: loads the list of homepages the signed-in user likes, as a module page, then opens
 * it (mode 0, or 1 for result 60234) or embeds it (a negative mode), as PageLoadTask does.
 */
public class LoadTask extends AsyncTask {
    protected final Context context;
    protected final ActionItem item;
    private final int mode;
    private final InnerItem innerItem;
    private final LayoutRelative container;
    private final RelativeLayout.LayoutParams layoutParams;
    private final LoadingDialog dialog;

    public LoadTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.item = item;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog is shown here, so the task must be built on the UI thread and then executed,
        // or nothing dismisses the dialog.
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    /** The page this task opens. */
    protected ModulePage load() throws Exception {
        return ApiClient.getLikedList(context);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        try {
            return load();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object output) {
        ModulePage page = (ModulePage) output;
        dialog.dismiss();
        if (page == null) {
            ActionDispatcher.showMessage((Activity) context, context.getString(R.string.tipnetwork), null);
        } else if (!page.status.success) {
            ActionDispatcher.showMessage((Activity) context, page.status.message, page.status);
        } else if (mode < 0) {
            ModulePageView view = new ModulePageView(context);
            view.setLayoutParams(layoutParams);
            view.setup((BaseActivity) context, item, page);
            container.addView(view);
        } else {
            Intent intent = new Intent(context, BaseActivity.class).putExtra("ModulePage", page).putExtra("ActionItem", item)
                    .putExtra("InnerItem", innerItem);
            // A mode above 1 builds the intent but starts nothing.
            if (mode == 0) {
                context.startActivity(intent);
            } else if (mode == 1) {
                ((Activity) context).startActivityForResult(intent, 60234);
            }
        }
    }
}
