/*
 * Backs a list in which each item is an array of goods, drawn as one horizontal row of equal-width
 * cells. The owning shop home view decides, through isNewSearch, whether setRows starts over or
 * appends.
 */
package unnamed;

import java.util.ArrayList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeShopShopHomeView;

/**
 * The shop's goods, two to a row; a tap on goods opens its detail. Rows of a new search replace the
 * old ones; the rows of a further page are added.
 */
public final class SearchResultAdapter extends BaseAdapter {
    private final WeShopShopHomeView view;
    private final BaseActivity activity;
    private ArrayList<GoodsItem[]> rows;

    public SearchResultAdapter(WeShopShopHomeView view, BaseActivity activity, ArrayList<GoodsItem[]> rows) {
        this.view = view;
        this.activity = activity;
        // Copies the given list, so later changes to the caller's list do not reach the adapter.
        this.rows = new ArrayList<GoodsItem[]>(rows);
    }

    public void setRows(ArrayList<GoodsItem[]> rows) {
        // setRows does not notify the list view itself. The new rows show only once the adapter is
        // notified.
        if (WeShopShopHomeView.isNewSearch(view)) this.rows = new ArrayList<GoodsItem[]>();
        this.rows.addAll(rows);
    }

    public int getCount() {
        return rows.size();
    }

    public Object getItem(int position) {
        return rows.get(position);
    }

    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across a new search.
        return position;
    }

    /**
     * convertView is not reused: every call builds a fresh row and fresh cells.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = new LinearLayout(activity);
        for (final GoodsItem goods : rows.get(position)) {
            View cell = View.inflate(activity, R.layout.shop_goods_cell, null);
            ((TextView) cell.findViewById(R.id.goods_title)).setText(goods.title);
            ((TextView) cell.findViewById(R.id.goods_price)).setText(String.format("¥%.2f", goods.price));
            // The 120 dp size in pixels is used both for the square image URL requested and for
            // the decode width and height.
            int size = DensityUtil.dipToPx(activity, 120);
            activity.imageLoader.loadImage(activity, ApiClient.getSquareImageUrl(activity, goods.imageUrl, size), (ImageView) cell.findViewById(R.id.goods_image), size, size, null, 0);
            cell.setOnTouchListener(new ShopHomeTouchListener(view));
            cell.setOnClickListener(v -> {
                ActionItem detail = new ActionItem();
                detail.actionType = ActionDispatcher.ITEM_DETAIL;
                detail.sourceId = String.valueOf(goods.id);
                detail.title = goods.title;
                ActionDispatcher.dispatch(activity, detail, null);
            });
            // Width 0 with weight 1 makes every cell take an equal share of the row.
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        // A row holding one goods item gets an empty spacer of equal weight. For example, with 5
        // goods the last row shows its single cell at half width rather than full width.
        if (row.getChildCount() == 1) row.addView(new View(activity), new LinearLayout.LayoutParams(0, 0, 1f));
        return row;
    }
}
