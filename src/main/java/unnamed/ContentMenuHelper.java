/*
 * Hands a new options menu to the ContentShowView and reloads it, passing true only when the
 * view's OrgURL is non-empty.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client2663710.view.ContentShowView;

public class ContentMenuHelper
{
    public final ContentShowView view;

    public ContentMenuHelper(ContentShowView view)
    {
        this.view = view;
    }

    public void updateMenu(Menu menu)
    {
        view.mMenu = menu;
        view.reloadMenu(!view.OrgURL.equals(""));
    }
}
