/*
 * Title and value holder; the constructor ignores its view argument, so both fields start null.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopOrderSubmitView;

public final class OrderSubmitDisplayInfo {
	public String title;

	public String value;

	public OrderSubmitDisplayInfo(final WeShopOrderSubmitView view) {
	}
}
