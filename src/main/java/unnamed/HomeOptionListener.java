package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2663710.main;

/** Option menu action 7: back to the home screen, closing the screens above it. */
final class HomeOptionListener implements View.OnClickListener {
    private final MenuAdapter adapter;

    HomeOptionListener(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, main.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.activity.startActivity(intent);
    }
}
