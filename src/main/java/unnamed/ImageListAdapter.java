/*
 * Turns each ActionItem of the image viewer's option list into a row with an icon, a label and a
 * click action. Action type 100 opens the main screen and 105 runs the image execute task; other
 * types get no icon, label or listener bound. Rows are recycled through an ImageOptionViewHolder
 * kept as the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2663710.ImageViewerActivity;
import cn.zhui.client2663710.R;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter {
    /**
     * Package-visible so the click listeners built here can reach the activity and the context.
     */
    final ImageViewerActivity activity;
    private ArrayList items;
    Context context;
    private LayoutInflater inflater;

    public ImageListAdapter(ImageViewerActivity parent, Context context, ArrayList items)
    {
    	super();
    	this.activity = parent;
    	this.context = context;
    	this.items = items;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);        
    }
            
    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int position)
    {
        return items.get(position);
    }

    public final long getItemId(int position)
    {
        // Item ids are plain positions, so they change whenever items move in the list.
        return (long) position;
    }
    
    public final View getView(int position, View convertView, ViewGroup parent)
    {
    	ImageOptionViewHolder holder = null;
    	View view;
    	// A convert view is reused only when its tag is an ImageOptionViewHolder; any other view
    	// is replaced by a freshly inflated row.
    	if(convertView == null||convertView.getTag()==null||!(convertView.getTag() instanceof ImageOptionViewHolder))
		{
			holder = new ImageOptionViewHolder(this);
			view = inflater.inflate(R.layout.image_option_view_item, null);
			holder.iconView = (ImageView) view.findViewById(R.id.option_icon);
			holder.nameView = (TextView) view.findViewById(R.id.name_text);
			view.setTag(holder);
		}else{
			view = convertView;
			holder = (ImageOptionViewHolder)view.getTag();
		}
    	switch(((ActionItem)items.get(position)).actionType)	
        {
             case 100:
	        	 		holder.iconView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.icon_dis_home));
                    	holder.nameView.setText(activity.getResources().getString(R.string.main));
                    	view.setOnClickListener(new OpenMainClickListener(this));
	                    break;
             case 105:
	        	 		holder.iconView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.icon_dis_reload));
                    	holder.nameView.setText(activity.getResources().getString(R.string.execute));
                    	view.setOnClickListener(new ExecuteClickListener(this));
	                    break;
         }
    	return view;
    }
       
}
