/*
 * Keeps a comment row's looked-up views so a recycled row can skip findViewById; the adapter fills
 * every field when it inflates the row, and the constructor ignores its list-view argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.component.LayoutImageView;
import cn.zhui.client2663710.view.WeShopCommentListView;

public final class CommentViewHolder {
   ImageView avatar;
   TextView nameText;
   ImageView vipIcon;
   TextView timeText;
   TextView contentText;
   ImageView replyIcon;
   TextView deleteText;
   LinearLayout approveLayout;
   TextView countText;
   LayoutImageView imagesView;

   CommentViewHolder(WeShopCommentListView listView) {
   }
}
