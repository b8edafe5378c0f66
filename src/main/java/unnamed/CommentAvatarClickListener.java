/*
 * Runs the tapped commenter's action through ActionDispatcher with the adapter's activity and no
 * extra argument.
 */
package unnamed;

import android.view.View;

/** A tap on a commenter's picture opens that user's action. */
final class CommentAvatarClickListener implements View.OnClickListener {
    private final WeiboCommentAdapter adapter;
    private final ListEntry entry;

    CommentAvatarClickListener(WeiboCommentAdapter adapter, ListEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        // A user without an action makes the tap do nothing.
        if (entry.user.action != null) ActionDispatcher.dispatch(adapter.activity, entry.user.action, null);
    }
}
