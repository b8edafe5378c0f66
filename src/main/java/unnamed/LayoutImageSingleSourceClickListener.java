/*
 * Opens the prepared intent for the first source item on click, passing that item's id as the
 * SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.component.LayoutImageView;

import java.util.List;

public final class LayoutImageSingleSourceClickListener implements View.OnClickListener {
    private Intent intent;
    private List sources;
    private BaseActivity activity;

    public LayoutImageSingleSourceClickListener(LayoutImageView paramLayoutImageView, Intent paramIntent, List paramList, BaseActivity paramBaseActivity) {
        this.intent = paramIntent;
        this.sources = paramList;
        this.activity = paramBaseActivity;
    }

    public final void onClick(View paramView) {
        // The list must hold at least one item. The same intent object is changed in place, so the
        // extra is set again on each click.
        this.intent.putExtra("SourceID", ((SourceItem) this.sources.get(0)).id);
        this.activity.startActivity(this.intent);
    }
}
