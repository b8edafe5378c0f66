/*
 * Holds the two products shown side by side in one grid row; right may be null.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

public final class ItemPair {
    public ProductInfo left;
    public ProductInfo right;

    public ItemPair(WeShopPersonalCenterView personalcenterview) {

    }
}
