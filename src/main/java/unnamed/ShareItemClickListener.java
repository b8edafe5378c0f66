/*
 * Handles a tap on a share target. For types 1 and 2 it first checks MyApplication.wxApi and shows
 * the not-installed message if that app is missing. Otherwise it creates a new loading dialog,
 * shows it, and runs ShareRequestTask for the tapped position on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2663710.MyApplication;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareActivity activity;

    public ShareItemClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Share types 1 and 2 need the WeChat app to be installed
        if (!(((ShareTarget) ShareActivity.getTargets(this.activity).get(i)).type == 1 || ((ShareTarget) ShareActivity.getTargets(this.activity).get(i)).type == 2) || MyApplication.wxApi == null || MyApplication.wxApi.isWXAppInstalled()) {
            ShareActivity.setProgressDialog(this.activity, LoadingDialog.create(this.activity));
            ShareActivity.getProgressDialog(this.activity).show();
            new Thread(new ShareRequestTask(this, i)).start();
            return;
        }
        ShareActivity.showMessage(this.activity, this.activity, this.activity.getString(R.string.wx_not_installed));
    }
}
