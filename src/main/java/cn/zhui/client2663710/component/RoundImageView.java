/*
 * Clips the image to an oval set by the view's own bounds, so a square view shows a circle.
 */
package cn.zhui.client2663710.component;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/** An image drawn in a circle (avatars). */
public class RoundImageView extends ImageView {
    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            public void getOutline(View view, Outline outline) {
                // Read from the current size whenever the outline is asked for, so it follows a
                // resize.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        // Without this the outline would only shape the shadow, not clip the drawing.
        setClipToOutline(true);
    }
}
