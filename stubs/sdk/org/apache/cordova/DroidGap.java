/*
 * Stand-in for the Cordova 2.x web-app activity base (DroidGap), which is not served here. Only what
 * the app calls: the root layout, the app view with its plugin manager, init and loadUrl, doing
 * their work on an Android WebView.
 */
package org.apache.cordova;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

public class DroidGap extends Activity {
    /** The content: the app view, below anything the activity shows first. */
    protected LinearLayout root;
    public CordovaWebView appView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
    }

    /** Creates the app view (once) and shows the root. */
    public void init() {
        if (appView != null) return;
        appView = new CordovaWebView(this);
        root.addView(appView, new LinearLayout.LayoutParams(-1, -1));
        setContentView(root);
    }

    public void loadUrl(String url) {
        init();
        appView.loadUrl(url);
    }
}
