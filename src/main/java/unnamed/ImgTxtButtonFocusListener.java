/*
 * Recolours the child text view tagged mText when the button gains or loses focus, using the
 * select colour on focus and the normal colour otherwise.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.component.ImgTxtButton;

public final class ImgTxtButtonFocusListener implements View.OnFocusChangeListener {
    public ImgTxtButtonFocusListener(ImgTxtButton paramImgTxtButton) {
    }

    @Override
    public final void onFocusChange(View paramView, boolean paramBoolean) {
        // The view must contain a TextView tagged mText; if it does not, the lookup returns null
        // and setTextColor throws.
        if (paramBoolean)
            ((TextView) paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(R.color
                    .addr_font_select));
        else
            ((TextView) paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(R.color
                    .addr_font_normal));
    }
}
