/*
 * Click listener whose only job is to call toggle on the given BaseMenuBar, for the button that
 * pops up the menu.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.BaseMenuBar;

/**
 * 
 * Desc : toggle点击弹出菜单的ClickListener
 * 
 */
public final class MenuToggleClickListener implements View.OnClickListener {
  private BaseMenuBar menuBar;

  public MenuToggleClickListener(BaseMenuBar menuBar) {
    this.menuBar = menuBar;
  }
  
  @Override
  public final void onClick(View v) {
    menuBar.toggle();
  }

}
