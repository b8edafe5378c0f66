/*
 * Starts the prepared intent on click, with the id of the source item at index 4 as the SourceID
 * extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.component.LayoutImageView;

import java.util.List;

public final class LayoutImageSource4ClickListener implements View.OnClickListener {
    private Intent intent;
    private List sources;
    private BaseActivity activity;

    public LayoutImageSource4ClickListener(LayoutImageView paramLayoutImageView, Intent paramIntent, List paramList, BaseActivity paramBaseActivity) {
        this.intent = paramIntent;
        this.sources = paramList;
        this.activity = paramBaseActivity;
    }

    public final void onClick(View paramView) {
        // The list must hold at least five items; the shared intent is changed in place, so each
        // click overwrites its extra.
        this.intent.putExtra("SourceID", ((SourceItem) this.sources.get(4)).id);
        this.activity.startActivity(this.intent);
    }
}
