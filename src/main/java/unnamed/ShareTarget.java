/*
 * One share option: an icon resource, its label, and the type number that ShareRequestTask sends
 * as sharetype.
 */
package unnamed;

import cn.zhui.client2663710.ShareActivity;

public final class ShareTarget {
    Integer icon;
    String label;
    int type;

    public ShareTarget(ShareActivity shareActivity, Integer num, String str, int i) {
        this.icon = num;
        this.label = str;
        this.type = i;
    }
}
