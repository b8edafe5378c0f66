/*
 * Supplies rows for the detail page's comment and reply lists from a list of ListEntry items. An
 * entry with an empty title becomes a comment row with avatar, user name and content, and each
 * part is hidden when empty. A HeaderItem with a title becomes a reload row whose click starts the
 * page reload. The list is held, not copied, so entries the tab runnables append show up here.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeiboDetailPageView;

import java.util.ArrayList;

/**
 * 微淘详情评论的适配器
 *
 */
public final class WeiboCommentAdapter extends BaseAdapter {
	BaseActivity activity;
	/**
	 * Elements must be ListEntry, because getView casts each one.
	 */
	ArrayList items;
	final WeiboDetailPageView pageView;
	private LayoutInflater inflater;
	
	public WeiboCommentAdapter(WeiboDetailPageView weiboDetailPageView, BaseActivity context, ArrayList messageList) {
		pageView = weiboDetailPageView;
		this.activity = context;
		this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = messageList;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final ListEntry messageItem = (ListEntry) this.items.get(position);
		if (messageItem != null) {
			// title must be non-null; an empty title marks an ordinary comment.
			if (messageItem.title.equals("")) {
				final WeiboCommentViewHolder holder;
				// Reload rows never set a tag, so only recycled comment rows pass this check.
				if (view != null && view.getTag() != null && view.getTag() instanceof WeiboCommentViewHolder) {
					holder = (WeiboCommentViewHolder) view.getTag();
				} else {
					holder = new WeiboCommentViewHolder(this);
				    view = this.inflater.inflate(R.layout.list_item_weibo_detail, null);
			        holder.avatar = (ImageView) view.findViewById(R.id.thumb_avatar);
			        holder.userName = (TextView) view.findViewById(R.id.user_name);
			        holder.content = (TextView) view.findViewById(R.id.comment_content);
			        // The shared layout also carries the reload label, which comment rows hide.
			        view.findViewById(R.id.comment_reload).setVisibility(View.GONE);
					view.setTag(holder);
				}
				if (!messageItem.user.avatarUrl.equals("")) {
					holder.avatar.setVisibility(View.VISIBLE);
					// The 32-dip size in pixels is used both to request the image URL at that size
					// and to size the loaded image.
					int avatarSize = DensityUtil.dipToPx(this.activity, 32.0F);
					this.activity.imageLoader.loadImage(
						this.activity,
						ApiClient.getImageUrl(this.activity, messageItem.user.avatarUrl, avatarSize, avatarSize),
						holder.avatar, 
						this.activity.defaultImage, 
						avatarSize, avatarSize, 
						null, 
						0
					);
					// A fresh listener on each bind ties the recycled view to the entry now shown.
					holder.avatar.setOnClickListener(new CommentAvatarClickListener(this, messageItem));
				} else {
					holder.avatar.setVisibility(View.GONE);
				}
		        if (!messageItem.user.name.equals("")) {
		        	holder.userName.setVisibility(View.VISIBLE);
		        	holder.userName.setText(messageItem.user.name);
		        	holder.userName.setOnClickListener(new CommentUserNameClickListener(this, messageItem));
				} else {
		        	holder.userName.setVisibility(View.GONE);
				}
				if (messageItem.contentParts != null && messageItem.contentParts.size() != 0) {
					holder.content.setVisibility(View.VISIBLE);
			        // Rendering the content parts into the TextView is left to the page view.
			        WeiboDetailPageView.showContent(this.pageView, messageItem.contentParts, holder.content);
				} else {
					holder.content.setVisibility(View.GONE);
				}
			} else if (messageItem instanceof HeaderItem) {
			    // Reload rows are inflated anew each time and never reuse a comment row's view.
			    view = this.inflater.inflate(R.layout.list_item_weibo_detail, null);
			    final TextView textViewReload = (TextView) view.findViewById(R.id.comment_reload);
			    textViewReload.setTextColor(this.pageView.getResources().getColor(R.color.bg_weibo_tab_selected));
			    textViewReload.setVisibility(View.VISIBLE);
			    view.findViewById(R.id.thumb_avatar).setVisibility(View.GONE);
			    view.findViewById(R.id.user_name).setVisibility(View.GONE);
			    view.findViewById(R.id.comment_content).setVisibility(View.GONE);
			    textViewReload.setText(messageItem.title);
			    // The whole row, not only the label, starts the reload.
			    view.setOnClickListener(new CommentReloadClickListener(this));
			}
		}
		return view;
	}
}
