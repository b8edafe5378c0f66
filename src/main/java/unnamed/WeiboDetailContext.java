package unnamed;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.view.WeiboDetailPageView;

/**
 * Shows a loaded post on the UI thread: its picture and the link under it open the image preview, the two tab labels
 * switch between comments and replies, and the comments tab is shown first.
 */
public final class WeiboDetailContext implements Runnable {
    final WeiboDetailPageView pageView;
    final BaseActivity activity;
    final WeiboDetail detail;

    public WeiboDetailContext(WeiboDetailPageView pageView, BaseActivity activity, WeiboDetail detail) {
        this.pageView = pageView;
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void run() {
        pageView.showPost(detail, new ImageThumbListener(this, detail), new ImagePreviewListener(this, detail));
        WeiboDetailPageView.getCommentTabLabel(pageView).setOnClickListener(new WeiboDetailTabListener(this));
        WeiboDetailPageView.getReplyTabLabel(pageView).setOnClickListener(new WeiboDetailReplyTabListener(this));
        WeiboDetailPageView.getCommentTabLabel(pageView).performClick();
    }
}
