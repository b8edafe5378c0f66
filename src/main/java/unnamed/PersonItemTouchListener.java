package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2663710.R;

/** A person's entry row shows the pressed colour while touched; the touch goes on to its click. */
final class PersonItemTouchListener implements View.OnTouchListener {
    PersonItemTouchListener(PersonDetailAdapter adapter) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(view.getResources().getColor(R.color.city_row_pressed));
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            view.setBackgroundColor(view.getResources().getColor(R.color.white));
        }
        return false;
    }
}
