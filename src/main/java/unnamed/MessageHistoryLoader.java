/*
 * Each call to loadHistory starts its own thread, which runs a HistoryLoadTask that is given this
 * loader and its public view field.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopMessageHistroyListView;

public class MessageHistoryLoader {
    public final WeShopMessageHistroyListView view;

    public MessageHistoryLoader(WeShopMessageHistroyListView paramWeShopMessageHistroyListView) {
        this.view = paramWeShopMessageHistroyListView;
    }

    public void loadHistory() {
        new Thread(new HistoryLoadTask(this)).start();
    }
}
