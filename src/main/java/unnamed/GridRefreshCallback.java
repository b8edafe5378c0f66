/*
 * When invoked, hands the grid view's current item list to its adapter so the grid shows the
 * latest items.
 */
package unnamed;

import cn.zhui.client2663710.view.CListGridImgTxtView;

public final class GridRefreshCallback implements RefreshCallback {
	private CListGridImgTxtView gridView;

	public GridRefreshCallback(CListGridImgTxtView gridView) {
		this.gridView = gridView;
	}

	@Override
	public final void onAction() {
		CListGridImgTxtView.getAdapter(this.gridView).setItems(CListGridImgTxtView.getItems(this.gridView));
	}
}
