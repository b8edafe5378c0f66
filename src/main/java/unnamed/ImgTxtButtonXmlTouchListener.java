/*
 * Shows the select colour on the button's mText label while it is pressed and puts back the normal
 * colour on release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.component.ImgTxtButton;

public final class ImgTxtButtonXmlTouchListener implements View.OnTouchListener {
    public ImgTxtButtonXmlTouchListener(ImgTxtButton paramImgTxtButton) {
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // Move and other actions fall through with the colour unchanged.
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ((TextView) paramView.findViewWithTag("mText"))
                    .setTextColor(paramView.getResources().getColor(R.color.addr_font_select));
        } else if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {
            ((TextView) paramView.findViewWithTag("mText"))
                    .setTextColor(paramView.getResources().getColor(R.color.addr_font_normal));
        }
        // Returning false keeps the event flowing to the view's own touch handling, so click
        // listeners still run.
        return false;
    }
}
