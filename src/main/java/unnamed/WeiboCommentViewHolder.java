package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a comment row (WeiboCommentAdapter). */
final class WeiboCommentViewHolder {
    ImageView avatar;
    TextView userName;
    TextView content;

    WeiboCommentViewHolder(WeiboCommentAdapter adapter) {
    }
}
