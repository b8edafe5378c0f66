package cn.zhui.client2663710;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The app's chrome client base. A page's file input comes to openFileChooser, in the three forms
 * older WebViews call it by; newer ones call onShowFileChooser, which is handed on to the first
 * form. Progress goes on to the client it wraps.
 */
public class MyWebChromeClient extends WebChromeClient {
    private final WebChromeClient client;

    public MyWebChromeClient(WebChromeClient client) {
        this.client = client;
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        uploadMsg.onReceiveValue(null);
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        openFileChooser(uploadMsg, acceptType, "");
    }

    public void openFileChooser(ValueCallback uploadMsg) {
        openFileChooser(uploadMsg, "", "");
    }

    @Override
    public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> files, FileChooserParams params) {
        openFileChooser(new ValueCallback<Uri>() {
            public void onReceiveValue(Uri uri) {
                files.onReceiveValue(uri == null ? null : new Uri[] {uri});
            }
        }, "", "");
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (client != null) client.onProgressChanged(view, newProgress);
    }
}
