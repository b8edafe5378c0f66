/*
 * Builds a module-page action for the home page from resources, and shows it as the root screen
 * with no back button and no swipe-to-close. A new intent can reload that page or show a message
 * popup.
 */
package cn.zhui.client2663710;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2663710.view.ModulePageView;
import unnamed.ActionItem;

/** The launcher: the home module page that the server describes. */
public class main extends BaseActivity {
    /**
     * Kept so a later intent can reload the same page.
     */
    private ModulePageView homeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The home screen has nothing to go back to, so its back button is hidden.
        findViewById(R.id.base_back).setVisibility(android.view.View.GONE);
        menuBar.setBackHandler(null);
        // Turns off the swipe that would otherwise close the activity.
        touchView.gestureEnabled = false;
        ActionItem home = new ActionItem();
        home.actionType = unnamed.ActionDispatcher.MODULE_PAGE;
        home.pageUrl = getString(R.string.home_page);
        home.title = getString(R.string.app_name);
        // Set before the view is built, so the base activity already holds the home action.
        actionItem = home;
        setTitleText(home.title);
        homeView = new ModulePageView(this);
        showContent(homeView);
        homeView.setup(this, home, null);
        showNewMessage(getIntent());
    }

    /** A new message that AlarmAlert opened here. */
    private void showNewMessage(Intent intent) {
        if (intent.hasExtra("NewContent")) showPopup(intent.getStringExtra("NewContent"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return this intent from now on.
        setIntent(intent);
        // A RELOAD extra refetches the home page before any message is shown.
        if (intent.getBooleanExtra("RELOAD", false)) ModulePageView.reloadPage(homeView);
        showNewMessage(intent);
    }
}
