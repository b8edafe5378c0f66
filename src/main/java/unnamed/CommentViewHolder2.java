package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a comment row (WeiboCommentAdapter). */
final class CommentViewHolder2 {
    ImageView avatar;
    TextView userName;
    TextView content;

    CommentViewHolder2(WeiboCommentAdapter adapter) {
    }
}
