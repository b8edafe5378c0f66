/*
 * Keeps the range's input to at most five characters and no more than the range's maximum. Each
 * value that parses as an integer is reported to the range's value listener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2663710.component.MyRange;

public final class MyRangeTextWatcher implements TextWatcher {
    private MyRange range;

    public MyRangeTextWatcher(MyRange paramMyRange) {
        this.range = paramMyRange;
    }

    public final void afterTextChanged(Editable paramEditable) {
        try {
            if (MyRange.getValueListener(this.range) != null) {
                MyRange.getValueListener(this.range).onValueChanged(Integer.parseInt(MyRange.getInput(range).getText().toString()));
            }
            return;
        } catch (NumberFormatException e) {
        }
    }

    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
        if (paramCharSequence.length() > 5) {
            // For example, typing a sixth digit after "12345" cuts the text back to "12345".
            MyRange.getInput(range).setText(paramCharSequence.subSequence(0, 5));
        }
        // With a maximum of 100, entering "150" replaces the text with "100".
        if ((paramCharSequence.length() != 0) && (Integer.parseInt(paramCharSequence.toString()) > MyRange.getMaxValue(range))) {
            MyRange.getInput(range).setText("" + MyRange.getMaxValue(range));
        }
        // Puts the cursor at the end after any replacement.
        MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
    }
}
