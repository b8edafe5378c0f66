/*
 * Starts loading the next grid page on a new thread when the last item scrolls into view, unless
 * that position already triggered a load, every page is loaded, or a load is running.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2663710.view.CListGridImgTxtView;

/**
 * CListGridImgTxtView滚动到底部时自动加载下一页
 * 
 */
public final class GridScrollListener implements AbsListView.OnScrollListener {
	private CListGridImgTxtView gridView;

	public GridScrollListener(CListGridImgTxtView gridView) {
		this.gridView = gridView;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Example: 6 visible of 16 with the first visible at 10 puts the last item on screen; when
		// all items fit, visible equals total and nothing loads.
		if (visibleItemCount < totalItemCount && (firstVisibleItem + visibleItemCount) == totalItemCount) {

			// 与上次触发加载的位置相同时不重复加载
			if ((firstVisibleItem == CListGridImgTxtView.getLastFirstVisible(this.gridView))) {
				return;
			}

			// 判断Item是否全部加载完成
			if ((CListGridImgTxtView.getCurrentPage(this.gridView) >= CListGridImgTxtView.getPageCount(this.gridView))
					|| CListGridImgTxtView.isLoading(this.gridView)) {
				return;
			}

			// Recording the first visible position is what lets the check above skip repeated
			// onScroll calls at the same bottom position.
			CListGridImgTxtView.setLastFirstVisible(this.gridView, firstVisibleItem);
			// Clearing reloading, moving to the next page and showing the dialog all happen before
			// the thread starts.
			CListGridImgTxtView.setReloading(this.gridView, false);
			CListGridImgTxtView.nextPage(this.gridView);
			CListGridImgTxtView.getLoadingDialog(this.gridView).show();

			new Thread(CListGridImgTxtView.getLoadTask(this.gridView)).start();
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
