/*
 * Gives city rows touch feedback: a pressed color while held, then the row's resting background
 * once released. The restored background follows the same rules as CityListAdapter.getView, using
 * the view's current level and the row position.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeShopSelectCityView;

final class CityItemTouchListener implements android.view.View.OnTouchListener {

    CityItemTouchListener(CityListAdapter citylistadapter, int i) {
        adapter = citylistadapter;
        position = i;
    }

    /**
     * A move keeps the pressed color; up, cancel and any other action restore the row.
     */
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // Pressed color on touch down, restore the row background when released or cancelled
        if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
            view.setBackgroundColor(view.getResources().getColor(R.color.city_row_pressed));
        else if(motionevent.getAction() != MotionEvent.ACTION_MOVE)
        {
            // At level 1, row 0 gets the path color back; at level 2, row 0 gets the path color
            // and row 1 gets it at half opacity; every other row and level returns to the normal
            // color.
            if(WeShopSelectCityView.getLevel(adapter.view) == 1)
            {
                if(position == 0)
                    view.setBackgroundResource(R.color.city_row_path);
                else
                    view.setBackgroundResource(R.color.city_row_normal);
            } else if(WeShopSelectCityView.getLevel(adapter.view) == 2)
            {
                // Replacing #ff with #7f lowers the alpha byte, so #ffRRGGBB becomes #7fRRGGBB,
                // about half transparent; a string that does not start with #ff stays fully
                // opaque.
                if(position == 0)
                    view.setBackgroundResource(R.color.city_row_path);
                else
                if(position == 1)
                    view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.view).getString(R.color.city_row_path).replace("#ff", "#7f")));
                else
                    view.setBackgroundResource(R.color.city_row_normal);
            } else
            {
                view.setBackgroundResource(R.color.city_row_normal);
            }
        }
        // Returning false leaves the event unconsumed, so the row's click listener still receives
        // it.
        return false;
    }

    private CityListAdapter adapter;
    private int position;
}
