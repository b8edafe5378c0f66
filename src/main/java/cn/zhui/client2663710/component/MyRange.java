/*
 * Wraps a numeric EditText whose edits are handled by MyRangeTextWatcher, which reads the cap, the
 * field and the listener through the static accessors.
 */
package cn.zhui.client2663710.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.MyRangeTextWatcher;
import unnamed.NumberChangeListener;

/** A number input up to its maximum (MyRangeTextWatcher); each number taken goes to the listener. */
public class MyRange extends LinearLayout {
    private final EditText input;
    /**
     * The cap used until setMax is called.
     */
    private int maxValue = 99999;
    private NumberChangeListener valueListener;

    public MyRange(Context context) {
        this(context, null);
    }

    public MyRange(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        input.addTextChangedListener(new MyRangeTextWatcher(this));
    }

    public void setCount(int count) {
        // Setting the text fires the attached TextWatcher, as a typed edit does.
        input.setText(String.valueOf(count));
    }

    /** The number shown. */
    public int getValue() {
        // Empty or non-numeric text makes Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(input.getText().toString());
    }

    public void setMax(int max) {
        // Only stores the cap; the number already shown is not checked again here.
        maxValue = max;
    }

    public void setOnChange(NumberChangeListener listener) {
        valueListener = listener;
    }

    public static NumberChangeListener getValueListener(MyRange range) {
        return range.valueListener;
    }

    public static EditText getInput(MyRange range) {
        return range.input;
    }

    public static int getMaxValue(MyRange range) {
        return range.maxValue;
    }
}
