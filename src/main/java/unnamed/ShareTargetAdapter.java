/*
 * List adapter that shows ShareTarget items as icon-and-label rows on the share screen. A row is
 * inflated only when the list offers no view to reuse. Its icon and label views are cached in the
 * row's tag, so recycled rows skip findViewById.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.ShareActivity;

import java.util.List;

public final class ShareTargetAdapter extends BaseAdapter {
    private ShareActivity activity;
    private Context context;
    /**
     * A raw list whose elements are cast to ShareTarget in getView, so any other element type
     * fails there.
     */
    private List items;
    private LayoutInflater inflater;

    public ShareTargetAdapter(ShareActivity shareActivity, Context context, List list) {
        this.activity = shareActivity;
        this.context = context;
        this.items = list;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so ids stay stable only while the list is unchanged.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ShareViewHolder shareViewHolder;
        if (view == null) {
            ShareViewHolder shareViewHolder2 = new ShareViewHolder(this.activity);
            view = this.inflater.inflate(R.layout.share_item, null);
            shareViewHolder2.icon = (ImageView) view.findViewById(R.id.share_icon);
            shareViewHolder2.label = (TextView) view.findViewById(R.id.share_label);
            view.setTag(shareViewHolder2);
            shareViewHolder = shareViewHolder2;
        } else {
            shareViewHolder = (ShareViewHolder) view.getTag();
        }
        // Both views are set every time, because a recycled row still shows its previous target.
        shareViewHolder.icon.setImageResource(((ShareTarget) this.items.get(i)).icon);
        shareViewHolder.label.setText(((ShareTarget) this.items.get(i)).label);
        return view;
    }
}
