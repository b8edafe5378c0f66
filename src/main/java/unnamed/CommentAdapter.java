/*
 * Lists CommentItem objects as rows showing name, time and content. Tapping a row calls
 * WeShopDetailPageView.replyTo with the page view and that comment. Row ids are the comments'
 * server ids.
 */
package unnamed;

import java.util.ArrayList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeShopDetailPageView;

/** The detail page's newest comments; a tap on one starts a reply to it. */
public final class CommentAdapter extends BaseAdapter {
    private final WeShopDetailPageView pageView;
    private final ArrayList<CommentItem> comments;

    /**
     * The list is taken raw and used as CommentItems, so every element must be a CommentItem or
     * reading it fails with ClassCastException.
     */
    public CommentAdapter(WeShopDetailPageView pageView, ArrayList comments) {
        this.pageView = pageView;
        this.comments = comments;
    }

    public int getCount() {
        return comments.size();
    }

    public Object getItem(int position) {
        return comments.get(position);
    }

    public long getItemId(int position) {
        return comments.get(position).commentId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final CommentItem comment = comments.get(position);
        // A new row is inflated on every call, and convertView is not reused.
        View row = View.inflate(parent.getContext(), R.layout.detail_comment_row, null);
        ((TextView) row.findViewById(R.id.detail_comment_name)).setText(comment.name);
        ((TextView) row.findViewById(R.id.detail_comment_time)).setText(comment.time);
        ((TextView) row.findViewById(R.id.detail_comment_content)).setText(comment.content);
        // The comment is captured per row, so each row's listener replies to its own comment.
        row.setOnClickListener(v -> WeShopDetailPageView.replyTo(pageView, comment));
        return row;
    }
}
