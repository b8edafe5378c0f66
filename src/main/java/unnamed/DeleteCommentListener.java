package unnamed;

import android.view.View;

/** The delete action of a comment row: the delete runs on its own thread (DeleteCommentTask). */
final class DeleteCommentListener implements View.OnClickListener {
    final CommentListAdapter adapter;
    final CommentItem comment;
    final int position;

    DeleteCommentListener(CommentListAdapter adapter, CommentItem comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        new Thread(new DeleteCommentTask(this)).start();
    }
}
