package unnamed;

/** Told of the value the user selected. */
public interface ResultListener {
    void onSelectResult(int value);
}
