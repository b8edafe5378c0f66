/*
 * Maps each MenuEntry to a row with its title, a numbered icon and a click listener chosen by the
 * entry's action id. Icons are drawables named "icon_menu" plus a number, looked up through
 * DensityUtil.getDrawableId, and the numbering depends on the activity's shiftMenuIcons flag. Each
 * bound row also gets a MenuItemTouchListener for its position, and every bind sets the activity's
 * list background.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2663710.OptionListActivity;
import cn.zhui.client2663710.R;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter
{
	
    /**
     * Replaced in the constructor by the list passed in; the adapter holds a reference to that
     * list, not a copy.
     */
    ArrayList items = new ArrayList();
    final OptionListActivity activity;
    
    /**
    * Inflater for the layouts of individual rows 
    */
    private LayoutInflater  inflater;
    
    
	/**
	* CONSTRUCTOR
	*/
    public MenuAdapter(OptionListActivity parent, Context context, ArrayList items)
    {
    	
  		super();
  		this.activity = parent;
    	this.items = items;
    	
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);        
        
    }
            
	/**
	* PUBLIC METHODS
	*/    
    /**
     * Returns the size of stores ArrayList
     */    
    @Override
    public final int getCount()
    {
        return items.size();
    }

    /**
     * Just returns the element from specified position out of stores ArrayList
     */    
    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }


    /**
     * Returns the action id of the entry as ID
     */    
    @Override
    public final long getItemId(int position)
    {
        // Item ids are the entries' action ids, so two entries with the same action share an id.
        return ((MenuEntry)items.get(position)).actionId;
    }
    
    /**
     * Returns the View which presents a single item in the menu
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
    	final MenuEntry entry = (MenuEntry)items.get(position);
    	// A null entry returns the convert view unchanged, and that view is null when the list
    	// offers none.
    	if(entry==null){
    		return convertView;
    	}
    	OptionViewHolder holder;
    	View view;
    	
    	if(convertView == null||convertView.getTag()==null)
		{
			holder = new OptionViewHolder(this);
			view = inflater.inflate(R.layout.option_list_view_item, null);
			holder.nameView = (TextView) view.findViewById(R.id.itemName);
			holder.iconView = (ImageView) view.findViewById(R.id.iconView);
			view.setTag(holder);
		}else{
			view = convertView;
			holder = (OptionViewHolder)view.getTag();
		}
    	holder.nameView.setText(entry.title);
    	// With shifting, position 0 uses icon_menu0 and positions 1 to 5 use the next number:
    	// icon_menu1 is skipped and position 3 shows icon_menu4. Positions 6 and above get no icon
    	// set. Without shifting, position n shows icon_menu n.
    	if(activity.shiftMenuIcons){
			switch(position)
			{
				case 0: holder.iconView.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu"+position));break;
				case 1: holder.iconView.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu"+(position+1)));break;
				case 2: holder.iconView.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu"+(position+1)));break;
				case 3: holder.iconView.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu"+(position+1)));break;
				case 4: holder.iconView.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu"+(position+1)));break;
				case 5: holder.iconView.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu"+(position+1)));break;
				default:break;
			}
		}else{
			holder.iconView.setImageResource(DensityUtil.getDrawableId(activity, "icon_menu"+position));
		}
		// Ids 1 to 7 map in turn to the account, settings, update check, logout, about, exit and
		// home listeners; any other id sets no click listener.
		switch(entry.actionId) {
			case 1:
				view.setOnClickListener(new AccountOptionListener(this));
				break;
			case 2:
				view.setOnClickListener(new OpenSettingsClickListener(this));
				break;
			case 3:
				view.setOnClickListener(new CheckUpdateClickListener(this));
				break;
			case 4:
		    	view.setOnClickListener(new LogoutOptionListener(this));
				break;
			case 5:
				view.setOnClickListener(new AboutOptionListener(this));
				break;
			case 6:
				view.setOnClickListener(new ExitOptionListener(this));
				break;
			case 7:
				view.setOnClickListener(new HomeOptionListener(this));
				break;
			default:
				break;
		}
		view.setOnTouchListener(new MenuItemTouchListener(this,position));
		// The list background needs the activity's listView to be set already, which
		// OptionListLayout does before the menu loads.
		activity.listView.setBackgroundResource(R.drawable.black_full);
    	return view;
    }
       
}
