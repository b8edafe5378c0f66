/*
 * Fades the activity's icon panel from opaque to transparent over one second and hides it;
 * IconClickListener removes this runnable from the activity handler when the icon is tapped first.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2663710.HtmlModeActivity;

public final class FadeOutRunnable implements Runnable {
	private HtmlModeActivity activity;
	
	public FadeOutRunnable(HtmlModeActivity activity) { this.activity = activity; }

	public final void run() {
		AlphaAnimation anim = new AlphaAnimation(1.0F, 0.0F);
		anim.setDuration(1000L);
		HtmlModeActivity.getIconPanel(this.activity).startAnimation(anim);
		HtmlModeActivity.getIconPanel(this.activity).setVisibility(View.GONE);
		
	}
}
