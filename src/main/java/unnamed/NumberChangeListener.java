package unnamed;

/** Told of each number a MyRange takes. */
public interface NumberChangeListener {
    void onValueChanged(int value);
}
