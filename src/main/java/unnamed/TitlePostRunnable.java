package unnamed;

/** Posted when the in-app browser finished a page: the page's title goes to the title bar. */
final class TitlePostRunnable implements Runnable {
    private final InnerWebViewClient client;

    TitlePostRunnable(InnerWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.view.titleCallback.onAction();
    }
}
