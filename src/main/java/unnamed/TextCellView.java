/*
 * Builds one grid text cell from the grid_text_cell layout and styles its text from the given
 * style. It picks the selected or normal colour and aligns the text by the style's alignment
 * value.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.component.FrameTextView;
import cn.zhui.client2663710.component.ModulePageLayout;

public final class TextCellView extends LinearLayout {
    public TextCellView(ModulePageLayout layout, Context context, TextStyle style, boolean selected) {
        super(context);
        inflate(context, R.layout.grid_text_cell, this);
        this.textView = (FrameTextView) findViewById(R.id.text);

        if ((style.columnCount > 0) && (style.displayMode > 1)) {
            // Splits the layout width minus 20 among the columns, less 3 each: 480 wide with 3
            // columns gives 460 / 3 = 153, minus 3 = 150.
            this.textView.getLayoutParams().width = (ModulePageLayout.getLayoutWidth(layout) - 20) / style.columnCount - 3;
            // Display mode 3 also forces a single line.
            if (style.displayMode == 3) {
                this.textView.setSingleLine(true);
            }
        }

        // Style variant 1 is passed for the selected state and 2 otherwise.
        this.textView.applyStyle(style, (selected) ? 1 : 2, ModulePageLayout.getTextOption(layout));
        if (selected) {
            this.textView.setTextColor(style.selectedTextColor);
        } else {
            this.textView.setTextColor(style.textColor);
        }
        // The fixed size and padding override whatever applyStyle set.
        this.textView.setTextSize(15.0f);
        this.textView.setPadding(10, 10, 10, 10);
        switch (style.alignment) {
            case 1:
                // Other alignment values keep the default gravity.
                this.textView.setGravity(Gravity.CENTER);
                break;
            case 2:
                this.textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
            case 3:
                this.textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
        }
    }

    public FrameTextView textView;
}
