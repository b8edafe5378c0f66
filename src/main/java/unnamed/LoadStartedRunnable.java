package unnamed;

import cn.zhui.client2663710.R;

/** Posted when a reload link started loading other content: it becomes the newest history entry. */
final class LoadStartedRunnable implements Runnable {
    private final ContentWebViewClient client;

    LoadStartedRunnable(ContentWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.contentView.historyback.push(new HistoryEntry(client.contentView.url, true, false));
        client.contentView.historyforward.clear();
        client.contentView.forward.setImageResource(R.drawable.t_forward_d);
    }
}
