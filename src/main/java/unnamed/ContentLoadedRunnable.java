package unnamed;

/** Posted after a page of content loaded: the view shows it. */
final class ContentLoadedRunnable implements Runnable {
    private final ContentLoadRunnable load;

    ContentLoadedRunnable(ContentLoadRunnable load) {
        this.load = load;
    }

    @Override
    public void run() {
        load.contentView.showPage();
    }
}
