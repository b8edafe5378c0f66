package cn.zhui.client2663710;

import java.util.ArrayList;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import unnamed.LoadingDialog;
import unnamed.MenuAdapter;
import unnamed.MenuEntry;
import unnamed.OptionListLayout;

/**
 * The option menu: home, account, settings, update check, shop logout, about, exit. The intent's
 * HideAccount extra leaves the account row out. Opened for result 60234; after a shop logout it
 * answers 10099 with isFromUserInfo.
 */
public class OptionListActivity extends BaseActivity {
    public ListView listView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean isFromUserInfo;
    public boolean shiftMenuIcons;
    private LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
        shiftMenuIcons = getIntent().getBooleanExtra("HideAccount", false);
        progressDialog = LoadingDialog.create(this);
        setTitleText(getString(R.string.option_menu));
        showContent(new OptionListLayout(this, this));
    }

    /** The rows, each with its action id (MenuAdapter picks the listener by it). */
    public static void loadMenu(OptionListActivity activity) {
        ArrayList<MenuEntry> entries = new ArrayList<MenuEntry>();
        entries.add(new MenuEntry(activity, activity.getString(R.string.menu_home), 7));
        if (!activity.shiftMenuIcons) entries.add(new MenuEntry(activity, activity.getString(R.string.menu_account), 1));
        entries.add(new MenuEntry(activity, activity.getString(R.string.menu_settings), 2));
        entries.add(new MenuEntry(activity, activity.getString(R.string.menu_update), 3));
        entries.add(new MenuEntry(activity, activity.getString(R.string.menu_logout), 4));
        entries.add(new MenuEntry(activity, activity.getString(R.string.menu_about), 5));
        entries.add(new MenuEntry(activity, activity.getString(R.string.menu_exit), 6));
        activity.listView.setAdapter(new MenuAdapter(activity, activity, entries));
    }

    public static LoadingDialog getProgressDialog(OptionListActivity activity) {
        return activity.progressDialog;
    }
}
