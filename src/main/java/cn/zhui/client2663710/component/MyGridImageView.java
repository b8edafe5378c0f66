package cn.zhui.client2663710.component;

import android.content.Context;
import android.widget.ImageView;

/** A grid cell's picture; square ones are as tall as they are wide. */
public class MyGridImageView extends ImageView {
    private final boolean square;

    public MyGridImageView(Context context, boolean square) {
        super(context);
        this.square = square;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (square) setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
