package unnamed;

import cn.zhui.client2663710.view.WeShopMessageHistroyListView;

/** Fetches the message history of the loader's view again and shows it on the UI thread. */
final class HistoryLoadTask implements Runnable {
    private final MessageHistoryLoader loader;

    HistoryLoadTask(MessageHistoryLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        try {
            final HistoryResult result = ApiClient.getMessageHistory(WeShopMessageHistroyListView.getActivity(loader.view),
                    WeShopMessageHistroyListView.getActionItem(loader.view).actionParam, 10, 1);
            loader.view.post(() -> loader.view.show(result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
