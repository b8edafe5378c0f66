/*
 * Builds a cancelable progress dialog with the loading text. The constructor is private, so
 * create() is the only way to get one.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client2663710.R;

/** The "loading" dialog shown while a page or action loads. */
public final class LoadingDialog extends ProgressDialog {
    private LoadingDialog(Context context) {
        super(context);
    }

    public static LoadingDialog create(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(context.getString(R.string.loading));
        // Cancelable, so the back key can close it.
        dialog.setCancelable(true);
        return dialog;
    }
}
