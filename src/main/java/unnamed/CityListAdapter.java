/*
 * Shows one level of regions in the city selection view, each row a name whose background marks
 * its place in the chosen path. Every row gets a touch listener for pressed feedback and a click
 * listener carrying its position. The level read from the view decides which leading rows are
 * highlighted, and CityItemTouchListener repeats the same rules to restore them after a touch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {

    public CityListAdapter(WeShopSelectCityView weshopselectcityview, Context context, ArrayList arraylist) {
        view = weshopselectcityview;
        cities = new ArrayList();
        // The caller's list is kept as the same object, so changes the caller makes to it are seen
        // by this adapter.
        cities = arraylist;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return cities.size();
    }

    public final Object getItem(int i) {
        return cities.get(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int i, View convertView, ViewGroup viewgroup) {
        CityItem cityitem = (CityItem)cities.get(i);
        
        // A null entry gets no binding, and the view is returned exactly as it was passed in.
        if(cityitem == null)
            return convertView;
        CityViewHolder cityviewholder;
        // A recycled view is reused only if its tag is a CityViewHolder; any other view is
        // replaced by a freshly inflated row.
        if(convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CityViewHolder))
        {
            cityviewholder = new CityViewHolder(this);
            convertView = inflater.inflate(R.layout.city_row, null);
            cityviewholder.nameView = (TextView)convertView.findViewById(R.id.city_name);
            convertView.setTag(cityviewholder);
        } else
        {
            cityviewholder = (CityViewHolder)convertView.getTag();
        }
        
        if(!cityitem.name.equals(""))
            cityviewholder.nameView.setText(cityitem.name);
        else
            cityviewholder.nameView.setText("");
        // Listeners are replaced on every bind so a recycled row reports its new position.
        convertView.setOnTouchListener(new CityItemTouchListener(this, i));
        // Rows for the already chosen levels are highlighted
        if(WeShopSelectCityView.getLevel(view) == 1)
        {
            // At level 2 the second row takes the path color at half opacity by swapping the #ff
            // alpha prefix for #7f, e.g. #ffRRGGBB becomes #7fRRGGBB.
            if(i == 0)
                convertView.setBackgroundResource(R.color.city_row_path);
            else
                convertView.setBackgroundResource(R.color.city_row_normal);
        } else
        if(WeShopSelectCityView.getLevel(view) == 2)
            if(i == 0)
                convertView.setBackgroundResource(R.color.city_row_path);
            else
            if(i == 1)
                convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(view).getString(R.color.city_row_path).replace("#ff", "#7f")));
            else
                convertView.setBackgroundResource(R.color.city_row_normal);
        else
            convertView.setBackgroundResource(R.color.city_row_normal);
        // The click listener also gets the position, so a selection is resolved by the row's index
        // in cities.
        convertView.setOnClickListener(new CityClickListener(this, i));
        return convertView;
    }

    final WeShopSelectCityView view;
    public ArrayList cities;
    private LayoutInflater inflater;
}
