package unnamed;

/** What the title bar's reload runs. */
public interface ActionCallback {
    void onAction();
}
