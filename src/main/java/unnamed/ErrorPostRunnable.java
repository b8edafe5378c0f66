package unnamed;

/** Posted when the in-app browser could not load a page: its description in the popup. */
final class ErrorPostRunnable implements Runnable {
    private final InnerWebViewClient client;
    private final String description;

    ErrorPostRunnable(InnerWebViewClient client, String description) {
        this.client = client;
        this.description = description;
    }

    @Override
    public void run() {
        client.view.context.showPopup(description);
    }
}
