/*
 * Inflates the actionview_check_box layout into this LinearLayout and exposes its checkBox1 view
 * as the public checkBox field for callers to configure.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.ActionView;

/**
 * ActionView中的Checkbox
 * 
 */
public final class CheckBoxLayout extends LinearLayout {
	public CheckBox checkBox;

	public CheckBoxLayout(ActionView actionView, Context context) {
		super(context);
		this.inflate(context, R.layout.actionview_check_box, this);
		this.checkBox = (CheckBox) findViewById(R.id.checkBox1);
	}
}
