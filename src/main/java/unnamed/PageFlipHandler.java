/*
 * Advances a paged display on the handler's thread each time it receives message 1. It fills the
 * switcher's current and next page containers with views from the adapter. The page index lives in
 * the layout and wraps to zero after the last page. With one page or none, only the current page
 * is refreshed.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zhui.client2663710.component.ModulePageLayout;

public final class PageFlipHandler extends Handler {
    private ModulePageLayout layout;
    private int pageCount;
    private PageViews pageViews;
    private TextStyle style;
    private PageAdapter adapter;
    private View placeholder;

    public PageFlipHandler(ModulePageLayout paramModulePageLayout, int paramInt, PageViews views, TextStyle paramTextStyle, PageAdapter paramPageAdapter, View paramView) {
        this.layout = paramModulePageLayout;
        this.pageCount = paramInt;
        this.pageViews = views;
        this.style = paramTextStyle;
        this.adapter = paramPageAdapter;
        this.placeholder = null;
    }

    public final void handleMessage(Message paramMessage) {
        super.handleMessage(paramMessage);
        // Other message codes are ignored.
        if (paramMessage.what == 1) {
            if (this.pageCount > 1) {
                // The transition is set from the style's display mode before the page views are
                // replaced.
                this.pageViews.switcher.setAnimation(this.style.displayMode);
                this.pageViews.switcher.currentPage.removeAllViews();
                this.pageViews.switcher.nextPage.removeAllViews();
                // Wraps at the end: with 3 pages and index 2, the current container shows page 2,
                // the next shows page 0, and the index becomes 0.
                if (ModulePageLayout.getCurrentIndex(layout) + 1 >= this.pageCount) {
                    this.pageViews.switcher.currentPage.addView(this.adapter.getView(ModulePageLayout.getCurrentIndex(layout), placeholder, null));
                    this.pageViews.switcher.nextPage.addView(this.adapter.getView(0, placeholder, null));
                    ModulePageLayout.setCurrentIndex(layout, 0);
                } else {
                    // With 3 pages and index 0, pages 0 and 1 are shown and the index moves to 1.
                    this.pageViews.switcher.currentPage.addView(this.adapter.getView(ModulePageLayout.getCurrentIndex(layout), placeholder, null));
                    this.pageViews.switcher.nextPage.addView(this.adapter.getView(1 + ModulePageLayout.getCurrentIndex(layout), placeholder, null));
                    ModulePageLayout.incrementIndex(layout);
                }
            } else {
                this.pageViews.switcher.currentPage.removeAllViews();
                this.pageViews.switcher.currentPage.addView(this.adapter.getView(ModulePageLayout.getCurrentIndex(layout), placeholder, null));
            }
        }
    }
}
