/*
 * Plain key and value strings, both public and changeable after construction.
 */
package unnamed;

import cn.zhui.client2663710.view.ActionView;

public final class StringPair {
    public String key;
    public String value;

    public StringPair(ActionView actionView, String key, String value) {
        this.key = key;
        this.value = value;
    }
}
