/*
 * Tracks the menu's hide animation on the BaseMenuBar: the animating flag is raised when it
 * starts, and at the end the menu is marked hidden before the flag is cleared again.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2663710.view.BaseMenuBar;

/**
 * 
 * Desc : Menu隐藏动画监听器
 * 
 */
public final class MenuHideAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar;

	public MenuHideAnimationListener(BaseMenuBar menuBar) {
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
		BaseMenuBar.setMenuShown(menuBar, false);
		BaseMenuBar.setAnimating(menuBar, false);
	}

}
