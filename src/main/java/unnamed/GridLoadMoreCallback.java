/*
 * When invoked, asks CListGridImgTxtView to load more items for the given grid view.
 */
package unnamed;

import cn.zhui.client2663710.view.CListGridImgTxtView;

public final class GridLoadMoreCallback implements ActionCallback {
	private CListGridImgTxtView gridView;

	public GridLoadMoreCallback(CListGridImgTxtView gridView) {
		this.gridView = gridView;
	}

	@Override
	public final void onAction() {
		CListGridImgTxtView.loadMore(this.gridView);
	}

}
