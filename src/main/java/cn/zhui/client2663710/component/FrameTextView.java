package cn.zhui.client2663710.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.TextStyle;

/** A text cell that draws a frame round itself: bold in the selected colour when selected. */
public class FrameTextView extends TextView {
    private final Paint framePaint = new Paint();
    private int frameWidth;

    public FrameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
    }

    /** state 1 selected, 2 normal; textOption is the frame's width (0 none). */
    public void applyStyle(TextStyle style, int state, int textOption) {
        frameWidth = textOption;
        framePaint.setStrokeWidth(textOption);
        framePaint.setColor(state == 1 ? style.selectedTextColor : style.textColor);
        setTypeface(null, state == 1 ? Typeface.BOLD : Typeface.NORMAL);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frameWidth > 0) canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, framePaint);
    }
}
