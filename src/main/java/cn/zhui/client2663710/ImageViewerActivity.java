/*
 * Sets up a full-screen picture viewer. onCreate configures the web view's zoom, error, progress
 * and touch handlers, fills an action list, wires the menu and close buttons, and finally starts a
 * task that loads the picture for the intent's source id. The nested Toolbar wraps one view, which
 * outside listeners drive through show and toggle.
 */
package cn.zhui.client2663710;

import java.util.ArrayList;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListView;

import unnamed.ViewerToolbarToggleListener;
import unnamed.ActionItem;
import unnamed.ViewerCloseClickListener;
import unnamed.ErrorWebViewClient;
import unnamed.ImageExecuteTask;
import unnamed.ImageListAdapter;
import unnamed.ProgressChromeClient;
import unnamed.ViewerFocusTouchListener;
import unnamed.ViewerTouchListener;

/**
 * The picture named by the extra SourceID, full size in a web view (zoomable), with the load
 * progress in the window's progress bar. A toolbar holds the actions (100 home, 105 load again)
 * and close; touching the picture shows it, the menu button toggles it.
 */
public class ImageViewerActivity extends Activity {
    public final Toolbar toolbar = new Toolbar();
    public WebView webView;
    private String source;

    /** The viewer's toolbar. */
    public final class Toolbar {
        View view;

        public void show() {
            view.setVisibility(View.VISIBLE);
        }

        public void toggle() {
            // VISIBLE becomes GONE, so the toolbar frees its space. Anything else, GONE or
            // INVISIBLE, becomes VISIBLE.
            view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.image_viewer);
        source = getIntent().getStringExtra("SourceID");
        // Toolbar's methods dereference view, so they must not run before this assignment.
        toolbar.view = findViewById(R.id.viewer_toolbar);
        webView = (WebView) findViewById(R.id.viewer_web);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new ErrorWebViewClient(this));
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setOnTouchListener(new ViewerFocusTouchListener(this));
        ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
        // One ActionItem per listed type, in list order, with only actionType set.
        for (int type : new int[] {100, 105}) {
            ActionItem item = new ActionItem();
            item.actionType = type;
            actions.add(item);
        }
        ListView list = (ListView) findViewById(R.id.viewer_actions);
        list.setAdapter(new ImageListAdapter(this, this, actions));
        list.setOnTouchListener(new ViewerTouchListener(this));
        findViewById(R.id.viewer_menu).setOnClickListener(new ViewerToolbarToggleListener(this));
        findViewById(R.id.viewer_close).setOnClickListener(new ViewerCloseClickListener(this));
        // Started last, once every client and listener is attached.
        new ImageExecuteTask(this, source).execute();
    }

    public static String getSource(ImageViewerActivity activity) {
        return activity.source;
    }
}
