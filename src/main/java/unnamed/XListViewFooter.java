/*
 * Provides the load-more footer for the list view by inflating the footer layout into this view. A
 * numeric state chooses which of the hint text and arrow are visible and what the hint says. The
 * content area can be collapsed to zero height or restored to wrap its content. Its bottom margin
 * on the same content view can be read and set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.component.XListView;

public final class XListViewFooter extends LinearLayout {
    private Context context;
    private View contentView;
    private View arrowView;
    private TextView hintView;

    public XListViewFooter(XListView view, final Context paramContext) {
        super(paramContext);
        this.context = paramContext;

        LinearLayout localLinearLayout = (LinearLayout) LayoutInflater.from(this.context).inflate
                (R.layout.xlistview_footer, null);
        addView(localLinearLayout);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width and natural height.
        localLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

        this.contentView = localLinearLayout.findViewById(R.id.xlistview_footer_content);
        this.arrowView = localLinearLayout.findViewById(R.id.more_arrow);
        this.hintView = ((TextView) localLinearLayout.findViewById(R.id.xlistview_footer_hint_textview));
    }

    /**
     * Both views start invisible so that only the chosen branch's views appear. State 1 shows the
     * ready hint, 2 shows the arrow and the hint with its current text, and 0 removes both from
     * the layout. Any other value shows the loading text.
     */
    public final void setState(int paramInt) {
        this.hintView.setVisibility(View.INVISIBLE);
        this.arrowView.setVisibility(View.INVISIBLE);
        if (paramInt == 1) {
            this.hintView.setVisibility(View.VISIBLE);
            this.hintView.setText(R.string.xlistview_footer_hint_ready);
        } else if (paramInt == 2) {
            this.arrowView.setVisibility(View.VISIBLE);
            this.hintView.setVisibility(View.VISIBLE);
        } else if (paramInt == 0) {
            this.hintView.setVisibility(View.GONE);
            this.arrowView.setVisibility(View.GONE);
        } else {
            this.hintView.setVisibility(View.VISIBLE);
            this.hintView.setText(R.string.xlistview_loading);
        }
    }

    public final void setBottomMargin(int paramInt) {
        // Negative margins are ignored, leaving the previous margin in place.
        if (paramInt < 0)
            return;
        // The cast expects the content view's layout params to be LinearLayout params, which holds
        // when its parent is a LinearLayout.
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) this.contentView
                .getLayoutParams();
        localLayoutParams.bottomMargin = paramInt;
        this.contentView.setLayoutParams(localLayoutParams);
    }

    public final int getBottomMargin() {
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) this.contentView
                .getLayoutParams();
        return localLayoutParams.bottomMargin;
    }

    public final void hide() {
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) this.contentView
                .getLayoutParams();
        // Zero height collapses the content while the footer itself stays attached.
        localLayoutParams.height = 0;
        this.contentView.setLayoutParams(localLayoutParams);
    }

    public final void show() {
        LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) this.contentView
                .getLayoutParams();
        // -2 is WRAP_CONTENT, restoring the content's natural height.
        localLayoutParams.height = -2;
        this.contentView.setLayoutParams(localLayoutParams);
    }
}
