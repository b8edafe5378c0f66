package unnamed;

import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {
    }

    /** A file-name-safe key for a URL. */
    public static String hashKey(String url) {
        return Integer.toHexString(String.valueOf(url).hashCode());
    }

    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The drawable of this name, or 0. */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** Whether a network connection is up. */
    public static boolean isNetworkAvailable(Context context) {
        android.net.NetworkInfo info = ((android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
