package cn.zhui.client2663710.view;

import java.util.ArrayList;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import unnamed.CityItem;
import unnamed.CityListAdapter;
import unnamed.CityListResult;
import unnamed.LoadingDialog;
import unnamed.SelectCityResultListener;

/**
 * One level (0 province, 1 city, 2 district) of the city picker (action 200005). At levels 1 and 2
 * the regions chosen so far head the list; a tap on one steps back. The last pick returns the
 * path with result 10000.
 */
public class WeShopSelectCityView extends LinearLayout {
    private BaseActivity activity;
    private int level;
    private LoadingDialog loadingDialog;
    private ArrayList<CityItem> preCities;
    private final ListView listView;

    public WeShopSelectCityView(Context context) {
        super(context);
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** preCity: the regions chosen on the levels above (none at level 0). */
    public void setup(BaseActivity activity, CityListResult result, int level, ArrayList<CityItem> preCity) {
        this.activity = activity;
        this.level = level;
        this.preCities = preCity == null ? new ArrayList<CityItem>() : preCity;
        loadingDialog = LoadingDialog.create(activity);
        activity.setTitleText(activity.getString(R.string.address_city_title));
        activity.setActivityResultListener(new SelectCityResultListener(this));
        listView.setAdapter(new CityListAdapter(this, activity, result.cities));
    }

    public static BaseActivity getActivity(WeShopSelectCityView v) {
        return v.activity;
    }

    public static int getLevel(WeShopSelectCityView v) {
        return v.level;
    }

    public static LoadingDialog getLoadingDialog(WeShopSelectCityView v) {
        return v.loadingDialog;
    }

    public static ArrayList<CityItem> getPreCities(WeShopSelectCityView v) {
        return v.preCities;
    }
}
