/*
 * Tracks the menu's show animation on the BaseMenuBar: the animating flag is set while it runs,
 * and at the end the menu is marked shown before the flag is cleared again.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2663710.view.BaseMenuBar;

/**
 * 
 * Desc : Menu弹出动画监听器
 * 
 */
public final class MenuAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar;

	public MenuAnimationListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(menuBar, true);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setMenuShown(menuBar, true);
		BaseMenuBar.setAnimating(menuBar, false);
	}

}
