/*
 * Handles a tap on the comment list's reload row: it shows the page's progress dialog on the UI
 * thread, then runs the page's reload task on a new background thread.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client2663710.view.WeiboDetailPageView;

/**
   * 
   * 重新加载评论点击事件监听器
   *
   */
 final class CommentReloadClickListener implements OnClickListener{
	private WeiboCommentAdapter adapter;
	
	CommentReloadClickListener(WeiboCommentAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		WeiboDetailPageView.getProgressDialog(adapter.pageView).show();
		new Thread(WeiboDetailPageView.getReloadTask(adapter.pageView)).start();
	}
}
