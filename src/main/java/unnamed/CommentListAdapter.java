/*
 * Binds comments to rows of the comment list and wires each row's controls to listeners that call
 * back into this adapter. A row shows avatar, name, VIP badge, time, text and images, each hidden
 * when empty, and either a reply icon or an approval counter, depending on the list's action type.
 * Delete, reply, approve and avatar taps go to separate listener classes that read listView,
 * activity and comments from here. Approval and deletion results come back on the UI thread
 * through the list's handler.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.component.LayoutImageView;
import cn.zhui.client2663710.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseItemAdapter {
   final WeShopCommentListView listView;
   BaseActivity activity;
   private LayoutInflater inflater;
   /**
    * The same list is passed to the base class, and listener positions index into it.
    */
   ArrayList comments;
   /**
    * Avatar size in pixels for 40 dp, used both for the image URL and as the loader's target size.
    */
   private int iconSize;

   public CommentListAdapter(WeShopCommentListView listView, BaseActivity activity, AdapterCallback callback, ArrayList comments) {
      super(activity, callback, comments);
      this.listView = listView;
      this.activity = activity;
      this.inflater = LayoutInflater.from(this.activity);
      this.comments = comments;
      this.iconSize = DensityUtil.dipToPx(activity, 40.0F);
   }

   @Override
   public final int getCount() {
      return this.comments.size();
   }

   @Override
   public final Object getItem(int position) {
      return this.comments.get(position);
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final View getItemView(int position, View convertView, ViewGroup parent) {
      View itemView = convertView;
      CommentItem comment = (CommentItem)this.comments.get(position);
      // A null comment or a null avatarUrl returns convertView as it came in, without binding; the
      // later equals calls on name, time and content need those fields to be non-null.
      if (comment == null) {
         return itemView;
      } else if (comment.avatarUrl == null) {
         return itemView;
      } else {
         CommentViewHolder holder;
         // A recycled view is reused only if it carries a holder tag; otherwise the row layout is
         // inflated and its views are looked up once.
         if (convertView != null && convertView.getTag() != null) {
            holder = (CommentViewHolder)convertView.getTag();
         } else {
            itemView = this.inflater.inflate(R.layout.comment_list_row, null);
            holder = new CommentViewHolder(this.listView);
            holder.avatar = (ImageView)itemView.findViewById(R.id.comment_avatar);
            holder.nameText = (TextView)itemView.findViewById(R.id.name_text);
            holder.vipIcon = (ImageView)itemView.findViewById(R.id.comment_vip);
            holder.timeText = (TextView)itemView.findViewById(R.id.comment_time);
            holder.contentText = (TextView)itemView.findViewById(R.id.comment_content);
            holder.replyIcon = (ImageView)itemView.findViewById(R.id.comment_reply_icon);
            holder.deleteText = (TextView)itemView.findViewById(R.id.comment_delete);
            holder.imagesView = (LayoutImageView)itemView.findViewById(R.id.comment_images);
            holder.countText = (TextView)itemView.findViewById(R.id.comment_approve_count);
            holder.approveLayout = (LinearLayout)itemView.findViewById(R.id.comment_approve);
            itemView.setTag(holder);
         }

         // list type 222 shows the approval button instead of the reply icon
         if (WeShopCommentListView.getActionItem(this.listView).actionType == 222) {
            holder.approveLayout.setVisibility(View.VISIBLE);
            holder.replyIcon.setVisibility(View.GONE);
            // The count label is the string resource, a space and approvalCount, e.g. "<label> 3".
            holder.countText.setText(this.activity.getResources().getString(R.string.approve_count_label) + " " + comment.approvalCount);
         } else {
            holder.replyIcon.setVisibility(View.VISIBLE);
            holder.approveLayout.setVisibility(View.GONE);
         }

         // Images show only for a non-empty list; both null and size 0 hide the view.
         if (comment.images == null || comment.images.size() <= 0) {
            holder.imagesView.setVisibility(View.GONE);
         } else {
            holder.imagesView.setVisibility(View.VISIBLE);
            holder.imagesView.setImageResource(this.activity, comment.images);
         }

         // An empty avatarUrl hides the avatar; otherwise the image is loaded at iconSize square,
         // with the activity's default image passed to the loader.
         if (!comment.avatarUrl.equals("")) {
            holder.avatar.setVisibility(View.VISIBLE);
            this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, comment.avatarUrl, this.iconSize, this.iconSize), holder.avatar, this.activity.defaultImage, this.iconSize, this.iconSize, null, 0);
         } else {
            holder.avatar.setVisibility(View.GONE);
         }

         if (!comment.name.equals("")) {
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText(comment.name);
         } else {
            holder.nameText.setVisibility(View.GONE);
         }

         // vipLevel 0 hides the badge, 1 shows the level-one badge, and any other value, negative
         // included, shows the other badge.
         if (comment.vipLevel != 0) {
            holder.vipIcon.setVisibility(View.VISIBLE);
            if (comment.vipLevel == 1) {
               holder.vipIcon.setImageResource(R.drawable.vip_badge_level1);
            } else {
               holder.vipIcon.setImageResource(R.drawable.vip_badge_other);
            }
         } else {
            holder.vipIcon.setVisibility(View.GONE);
         }

         if (!comment.time.equals("")) {
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(comment.time);
         } else {
            holder.timeText.setVisibility(View.GONE);
         }

         if (!comment.content.equals("")) {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(comment.content);
         } else {
            holder.contentText.setVisibility(View.GONE);
         }

         // The delete action is on deleteText and is offered only when canDelete is set.
         if (comment.canDelete) {
            holder.deleteText.setVisibility(View.VISIBLE);
            holder.deleteText.setOnClickListener(new DeleteCommentListener(this, comment, position));
         } else {
            holder.deleteText.setVisibility(View.GONE);
         }

         // Every bind installs new listeners carrying the current comment and position, since a
         // recycled row may show another comment.
         holder.replyIcon.setOnClickListener(new AtReplyClickListener(this, comment, position));
         // The approve listener also receives the holder so that a successful request can rewrite
         // this row's count text.
         holder.approveLayout.setOnClickListener(new ApproveClickListener(this, comment, holder));
         holder.avatar.setOnClickListener(new UserProfileClickListener(this, comment));
         return itemView;
      }
   }
}
