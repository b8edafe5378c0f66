package unnamed;

import cn.zhui.client2663710.OptionListActivity;

/**
 * Entry of the option menu: a title and the id of its action
 */
public final class MenuEntry
{  
	
    /**
    * Title of the menu item
    */
    String          title="";
    
    /**
    * Action identifier, also used as the item id
    */
    int             actionId=0;

    /**
     * Keeps only the title and action id; the parent activity is not stored.
     */
    public MenuEntry(OptionListActivity parent, String title, int actionId)
    {
    	this.title = title;
    	this.actionId = actionId;
    }
            	
}
