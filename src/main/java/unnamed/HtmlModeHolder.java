package unnamed;

import android.webkit.WebChromeClient;
import android.widget.ImageView;

import cn.zhui.client2663710.HtmlModeActivity;
import cn.zhui.client2663710.R;

/**
 * On the UI thread, with the settings fetched: the floating buttons' and the page's touch
 * listeners, the chrome client (uploads, JS alerts), the page itself and the icon.
 */
public final class HtmlModeHolder implements Runnable {
    final HtmlModeLoadTask owner;

    HtmlModeHolder(HtmlModeLoadTask owner) {
        this.owner = owner;
    }

    public void run() {
        HtmlModeActivity activity = owner.activity;
        HtmlModeActivity.getToolsView(activity).setOnTouchListener(new HtmlModeTouchListener(this));
        HtmlModeActivity.getToolsExtraView(activity).setOnTouchListener(new HtmlDragTouchListener(this));
        activity.webView.setOnTouchListener(new HtmlTouchListener(this));
        activity.webView.setWebChromeClient(new HtmlChromeClient(this, new WebChromeClient()));
        activity.webView.loadUrl(activity.settings.url);
        if (activity.iconConfig == null) {
            HtmlModeActivity.getIconLatch().countDown();
        } else {
            new IconLoadTask(activity, activity, (ImageView) activity.findViewById(R.id.html_mode_icon),
                    activity.iconConfig.actionItems).execute(activity.iconConfig.imageUrl);
        }
    }
}
