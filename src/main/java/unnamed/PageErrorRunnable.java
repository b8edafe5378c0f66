package unnamed;

/** Posted when the content's web view could not load a page: its description in the popup. */
final class PageErrorRunnable implements Runnable {
    private final ContentWebViewClient client;
    private final String description;

    PageErrorRunnable(ContentWebViewClient client, String description) {
        this.client = client;
        this.description = description;
    }

    @Override
    public void run() {
        client.contentView.context.showPopup(description);
    }
}
