package unnamed;

import android.view.View;

import cn.zhui.client2663710.OptionListActivity;

/** Option menu action 3: asks the server whether a newer version exists. */
final class CheckUpdateClickListener implements View.OnClickListener {
    final MenuAdapter adapter;

    CheckUpdateClickListener(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        OptionListActivity.getProgressDialog(adapter.activity).show();
        new Thread(new UpdateCheckTask(this)).start();
    }
}
