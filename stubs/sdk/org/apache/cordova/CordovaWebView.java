/* Stand-in for the Cordova 2.x app view (see DroidGap): a WebView with JavaScript on and its plugin manager. */
package org.apache.cordova;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CordovaWebView extends WebView {
    public final PluginManager pluginManager = new PluginManager();

    public CordovaWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
