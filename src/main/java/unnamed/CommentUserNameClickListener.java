/*
 * Dispatches the commenter's action from the adapter's activity when a comment row's name is
 * tapped.
 */
package unnamed;

import android.view.View;

/** A tap on a commenter's name opens that user's action. */
final class CommentUserNameClickListener implements View.OnClickListener {
    private final WeiboCommentAdapter adapter;
    private final ListEntry entry;

    CommentUserNameClickListener(WeiboCommentAdapter adapter, ListEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        // A user with no action makes the tap do nothing, and no inner item is passed.
        if (entry.user.action != null) ActionDispatcher.dispatch(adapter.activity, entry.user.action, null);
    }
}
