/*
 * Inflates the actionview_buttons layout into this LinearLayout and exposes its left panel, right
 * panel, thumb image and action button as public fields for callers to fill and wire after
 * construction.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.ActionView;

/**
 * ActionView中的ButtonLayout
 * 
 */
public final class ActionButtonsLayout extends LinearLayout {
	public RelativeLayout rightPanel;
	public Button actionButton;
	public ImageView thumb;
	public RelativeLayout leftPanel;

	public ActionButtonsLayout(ActionView actionView, Context context) {
		super(context);
		// Passing this as the root attaches the inflated children to this layout, which is why
		// findViewById on this view finds them below.
		this.inflate(context, R.layout.actionview_buttons, this);
		this.leftPanel = (RelativeLayout) findViewById(R.id.leftPanel);
		this.rightPanel = (RelativeLayout) findViewById(R.id.rightPanel);
		this.thumb = (ImageView) findViewById(R.id.thumb);
		this.actionButton = (Button) findViewById(R.id.buttonActionButton);
	}
}
