package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2663710.R;

/** Marks an option menu row (at the position given) while it is pressed; the click itself goes on to the row's listener. */
final class MenuItemTouchListener implements View.OnTouchListener {
    private final MenuAdapter adapter;

    MenuItemTouchListener(MenuAdapter adapter, int position) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(adapter.activity.getResources().getColor(R.color.menu_pressed));
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            view.setBackgroundColor(0);
        }
        return false;
    }
}
