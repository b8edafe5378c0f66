/*
 * Builds the BaseMenuBar's item views from a list of ActionItem entries, reusing views through a
 * MenuItemHolder kept in each view's tag. Four fixed actionType values get built-in icons, labels
 * and listeners for home, bookmarks, back and timeline; every other item gets an icon picked from
 * its actionId, zoneId and title, or else downloaded from its iconUrl, plus a
 * MenuActionClickListener. The listeners keep this adapter and read its menuBar and activity
 * fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.BaseMenuBar;

import java.util.ArrayList;

/**
 * BaseMenuBar当中使用的Adapter
 * 
 */
public final class MenuBarAdapter extends BaseAdapter {

	final BaseMenuBar menuBar;
	private ArrayList items;
	/**
	 * Package-private, like menuBar, so the click listeners created below can start activities and
	 * toggle the menu.
	 */
	Activity activity;
	String title;
	private LayoutInflater inflater;

	public MenuBarAdapter(BaseMenuBar menuBar, Activity activity, ArrayList items, String title) {
		this.menuBar = menuBar;
		this.activity = activity;

		this.items = items;
		this.title = title;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		View v = convertView;

		ActionItem item = (ActionItem) items.get(position);
		if (item == null) {
			return v;
		}

		MenuItemHolder holder;
		// The instanceof test rebuilds views whose tag holds some other kind of object, so the
		// cast below cannot fail.
		if (v == null || v.getTag() == null || (!(v.getTag() instanceof MenuItemHolder))) {
			holder = new MenuItemHolder(this);
			v = inflater.inflate(R.layout.bottom_menu_item2, null);
			holder.icon = (ImageView) v.findViewById(R.id.bottommenu_icon);
			holder.label = (TextView) v.findViewById(R.id.bottommenu_label);
			v.setTag(holder);
		} else {
			holder = (MenuItemHolder) v.getTag();
		}

		// Cases 100, 101, 102 and 105 ignore the item's title and iconUrl and use fixed resources.
		switch (item.actionType) {
		case 100:
			holder.icon.setBackgroundResource(R.drawable.selector_allmenu);
			holder.label.setText(menuBar.getResources().getString(R.string.bottom_menu_toggle));
			v.setOnClickListener(new MenuHomeClickListener(this));
			break;

		case 101:
			holder.icon.setBackgroundResource(R.drawable.selector_bookmark);
			holder.label.setText(menuBar.getResources().getString(R.string.bottom_collection));
			v.setOnClickListener(new MenuCollectionClickListener(this));
			break;

		case 102:
			holder.icon.setBackgroundResource(R.drawable.selector_back);
			holder.label.setText(menuBar.getResources().getString(R.string.bottom_callback));
			v.setOnClickListener(new MenuCallbackClickListener(this));
			break;

		case 105:
			holder.icon.setBackgroundResource(R.drawable.selector_timeline1);
			holder.label.setText(menuBar.getResources().getString(R.string.bottom_timeline));
			v.setOnClickListener(new MenuTimelineClickListener(this));
			break;

		default:
			// Zero means no built-in icon matched.
			int iconId = 0;

			// 按类型和文字匹配图标
			try {
				// Any exception in these tests, such as indexOf on a null title, is swallowed and
				// leaves iconId at 0.
				Context context = activity;
				int zid = item.zoneId;
				int type = item.actionId;
				String label = item.title;

				// The tests run in order and the first match wins: actionId 500 with a title
				// containing the jf_jc string gets selector_dailyscore1 even if a later string
				// also matches, and 500 with no matching title falls through to selector_default1;
				// zoneId 5 and actionId 1 with the jf string gets selector_credit, while zoneId 4
				// keeps testing. Title checks are substring searches against resource strings.
				if (type == 401)
					iconId = R.drawable.selector_logout1;
				else if (zid == 5 && type == 1 && label.indexOf(context.getString(R.string.jf)) != -1)
					iconId = R.drawable.selector_credit;
				else if (type == 500 && label.indexOf(context.getString(R.string.jf_jc)) != -1)
					iconId = R.drawable.selector_dailyscore1;
				else if (type == 500 && label.indexOf(context.getString(R.string.photochange)) != -1)
					iconId = R.drawable.selector_photochange1;
				else if (type == 800)
					iconId = R.drawable.selector_basicinfo1;
				else if (type == 500 && label.indexOf(context.getString(R.string.jf_zrd)) != -1)
					iconId = R.drawable.selector_zhuanrangdan1;
				else if (type == 500 && label.indexOf(context.getString(R.string.fbcjqmd)) != -1)
					iconId = R.drawable.selector_faburenwu1;
				else if (type == 500 && label.indexOf(context.getString(R.string.fbcjwkd)) != -1)
					iconId = R.drawable.selector_weikuang1;
				else if ((label.indexOf(context.getString(R.string.jf_djj)) != -1) || (label.indexOf(context.getString(R.string.spb_jxcfh)) != -1))
					iconId = R.drawable.selector_jifen1;
				else if (label.indexOf(context.getString(R.string.ssb)) != -1)
					iconId = R.drawable.selector_shuishouban1;
				else if (label.indexOf(context.getString(R.string.tzsb)) != -1)
					iconId = R.drawable.selector_touzhisession1;
				else if (label.indexOf(context.getString(R.string.yy)) != -1)
					iconId = R.drawable.selector_yingyong1;
				else if (type == 500)
					iconId = R.drawable.selector_default1;

			} catch (Exception ex) {
			}

			// 设置icon
			if (iconId != 0) {
				holder.icon.setBackgroundResource(iconId);
			} else {
				// A downloaded icon is used only when no built-in icon matched and iconUrl is not
				// empty.
				if (!item.iconUrl.equals("")) {
					// The URL is rewritten in the item itself, e.g. "icon_32x32.png" becomes
					// "icon_64x64.png", and loaded at 128 by 128; a later bind finds no "32x32"
					// left, so repeating the rewrite changes nothing.
					item.iconUrl = item.iconUrl.replace("32x32", "64x64");
					BaseMenuBar.getImageLoader(menuBar).loadImage(activity, item.iconUrl, holder.icon, null, 128, 128, null, 0);
				}
			}

			// 设置文字
			if (!item.title.equals("")) {
				// An empty title leaves whatever text the label already had.
				holder.label.setText(item.title);
			}

			// 设置单击事件

			v.setOnClickListener(new MenuActionClickListener(this, item));
			break;
		}

		return v;
	}
}
