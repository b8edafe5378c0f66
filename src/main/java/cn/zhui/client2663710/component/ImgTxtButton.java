package cn.zhui.client2663710.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ImgTxtButtonFocusListener;
import unnamed.ImgTxtButtonXmlFocusListener;
import unnamed.ImgTxtButtonTouchListener;
import unnamed.ImgTxtButtonXmlTouchListener;

/**
 * An image over a text (the child tagged "mText"), clicked as one. The text takes the selected
 * colour while pressed or focused. Built in code it makes its own image and text; from XML its
 * children come from the layout.
 */
public class ImgTxtButton extends LinearLayout {

    public ImgTxtButton(Context context) {
        super(context);
        setOrientation(VERTICAL);
        addView(new ImageView(context));
        TextView text = new TextView(context);
        text.setTag("mText");
        addView(text);
        setFocusable(true);
        setOnTouchListener(new ImgTxtButtonTouchListener(this));
        setOnFocusChangeListener(new ImgTxtButtonFocusListener(this));
    }

    public ImgTxtButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setOnTouchListener(new ImgTxtButtonXmlTouchListener(this));
        setOnFocusChangeListener(new ImgTxtButtonXmlFocusListener(this));
    }
}
