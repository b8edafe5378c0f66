package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2663710.view.WeShopSelectCityView;

final class CityItemTouchListener implements android.view.View.OnTouchListener {

    CityItemTouchListener(CityListAdapter citylistadapter, int i) {
        adapter = citylistadapter;
        position = i;
    }

    /**
     * Action 0 is ACTION_DOWN and action 2 is ACTION_MOVE. A move keeps the pressed color; up,
     * cancel and any other action restore the row.
     */
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // Pressed color on touch down, restore the row background when released or cancelled
        if(motionevent.getAction() == 0)
            view.setBackgroundColor(view.getResources().getColor(2131230812));
        else if(motionevent.getAction() != 2)
        {
            // Repeats CityListAdapter's per-level backgrounds, so the two must change together or
            // a released row will not match its bound look.
            if(WeShopSelectCityView.getLevel(adapter.view) == 1)
            {
                if(position == 0)
                    view.setBackgroundResource(2131230811);
                else
                    view.setBackgroundResource(2131230810);
            } else if(WeShopSelectCityView.getLevel(adapter.view) == 2)
            {
                if(position == 0)
                    view.setBackgroundResource(2131230811);
                else
                if(position == 1)
                    view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.view).getString(2131230811).replace("#ff", "#7f")));
                else
                    view.setBackgroundResource(2131230810);
            } else
            {
                view.setBackgroundResource(2131230810);
            }
        }
        // Leaves the event unconsumed so the row's click listener still runs.
        return false;
    }

    private CityListAdapter adapter;
    private int position;
}
