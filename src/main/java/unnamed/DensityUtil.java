package unnamed;

public final class DensityUtil {
    private DensityUtil() {
    }

    /** A file-name-safe key for a URL. */
    public static String hashKey(String url) {
        return Integer.toHexString(String.valueOf(url).hashCode());
    }
}
