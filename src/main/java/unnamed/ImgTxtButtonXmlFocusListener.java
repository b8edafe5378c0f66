/*
 * Swaps the mText label between the select colour on focus gain and the normal colour on focus
 * loss.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.component.ImgTxtButton;

public final class ImgTxtButtonXmlFocusListener implements View.OnFocusChangeListener {
	 public ImgTxtButtonXmlFocusListener(ImgTxtButton paramImgTxtButton)
	  {
	  }
  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
    // Requires a TextView tagged mText inside the view, or setTextColor is called on null.
    if (paramBoolean)
      ((TextView)paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(R.color.addr_font_select));
    else
      ((TextView)paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(R.color.addr_font_normal));
  }
}
