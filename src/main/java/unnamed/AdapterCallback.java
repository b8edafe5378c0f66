package unnamed;

/** What a list's owner hands its BaseItemAdapter; the adapters call nothing on it. */
public interface AdapterCallback {
}
