package unnamed;

/** What the title bar's refresh button runs. */
public interface RefreshCallback {
    void onAction();
}
