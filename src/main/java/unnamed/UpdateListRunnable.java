/*
 * UI-thread step after LoadListRunnable succeeds; it appends the fetched rows to the adapter
 * chosen by loadType, 1 for the comment adapter and 2 for the reply adapter. Each list ends in a
 * load-more header row while more pages exist. A new page replaces that row with its entries and,
 * when nextPage is set, adds a fresh header and advances that list's page counter. The list view's
 * height is then recomputed, and the progress dialog is dismissed in every case.
 */
package unnamed;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeiboDetailPageView;

import java.util.ArrayList;

final class UpdateListRunnable implements Runnable {
    UpdateListRunnable(LoadListRunnable paramRunnable) {
        this.owner = paramRunnable;
    }

    private LoadListRunnable owner;

    @Override
    public final void run() {
        switch (WeiboDetailPageView.getLoadType(this.owner.detailView)) {
            case 1:
                // An empty page changes nothing, leaving the old header row and the page counter
                // in place.
                if (WeiboDetailPageView.getListResult(this.owner.detailView).data.items.list.size() > 0) {
                    try {
                        // drop the trailing "more" row before appending the new page
                        WeiboDetailPageView.getCommentAdapter(this.owner.detailView).items
                            .remove(WeiboDetailPageView.getCommentAdapter(this.owner.detailView).getCount() - 1);
                        for (ListEntry localListEntry : (ArrayList<ListEntry>) WeiboDetailPageView.getListResult(this.owner.detailView).data.items.list) {
                            WeiboDetailPageView.getCommentAdapter(this.owner.detailView).items.add(localListEntry);
                        }
                        // When nextPage is null no header is added back, so the list ends with its
                        // last fetched entry.
                        if (WeiboDetailPageView.getListResult(this.owner.detailView).data.items.nextPage != null) {
                            WeiboDetailPageView.getCommentAdapter(this.owner.detailView).items.add(new HeaderItem(WeiboDetailPageView.getActivity(this.owner.detailView).getString(R.string.load_more)));
                            // The next request asks for current + 1: a response for page 2 sets
                            // the counter to 3.
                            WeiboDetailPageView.setPageNum(this.owner.detailView, WeiboDetailPageView.getListResult(this.owner.detailView).page.current + 1);
                        }
                        WeiboDetailPageView.getCommentAdapter(this.owner.detailView).notifyDataSetChanged();
                        // Recomputed after notifyDataSetChanged so that the measured height
                        // includes the new rows.
                        this.owner.detailView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.owner.detailView));
                    } catch (Exception localException) {
                        localException.printStackTrace();
                    }
                }
                break;
            case 2:
                if (WeiboDetailPageView.getListResult(this.owner.detailView).data.items.list.size() > 0) {
                    try {
                        // Same steps as case 1, applied to the reply adapter and the second page
                        // counter.
                        WeiboDetailPageView.getReplyAdapter(this.owner.detailView).items
                            .remove(WeiboDetailPageView.getReplyAdapter(this.owner.detailView).getCount() - 1);
                        for (ListEntry localListEntry : (ArrayList<ListEntry>) WeiboDetailPageView.getListResult(this.owner.detailView).data.items.list) {
                            WeiboDetailPageView.getReplyAdapter(this.owner.detailView).items.add(localListEntry);
                        }
                        if (WeiboDetailPageView.getListResult(this.owner.detailView).data.items.nextPage != null) {
                            WeiboDetailPageView.getReplyAdapter(this.owner.detailView).items.add(new HeaderItem(WeiboDetailPageView.getActivity(this.owner.detailView).getString(R.string.load_more)));
                            WeiboDetailPageView.setSecondPageNum(this.owner.detailView, WeiboDetailPageView.getListResult(this.owner.detailView).page.current + 1);
                        }
                        WeiboDetailPageView.getReplyAdapter(this.owner.detailView).notifyDataSetChanged();
                        this.owner.detailView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.owner.detailView));
                    } catch (Exception localException) {
                        localException.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
        WeiboDetailPageView.getProgressDialog(this.owner.detailView).dismiss();
    }
}
