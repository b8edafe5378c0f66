package unnamed;

import android.content.Intent;

/** Gets the results that BaseActivity receives for request code 60234. */
public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
