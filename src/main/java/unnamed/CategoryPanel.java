package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeShopShopHomeView;

import java.util.ArrayList;

/**
 * Slide-in category list for the shop home view, with a title header and a toggle bar. show acts
 * only while isOpen is false, and hide only while it is true; both do nothing while busy is true.
 */
public final class CategoryPanel extends RelativeLayout
{

	CategoryAdapter adapter;
	boolean busy = false;
	ExpandableListView listView;
	boolean isOpen = false;
	LinearLayout toggleBar;
	private Animation slideInAnim;
	private Animation slideOutAnim;
	
	final WeShopShopHomeView owner;
	
    /**
     * Constructor with Context
     * 
     * @param context
     *            Context
     */
    public CategoryPanel(WeShopShopHomeView owner, Context context)
    {
        super(context);
        
        this.owner = owner;
        
        inflate(context, R.layout.category_panel, this);

        this.listView = (ExpandableListView) this.findViewById(R.id.shop_category_elists);

        // The title header is styled in code. Padding is in pixels and text size in scaled pixels.
        // It is added here, before bindGroups sets an adapter; on Android before 4.4, adding a
        // header after setAdapter throws.
        TextView categoryTitleView = new TextView(context);
        categoryTitleView.setBackgroundColor(context.getResources().getColor(R.color.category_header));
        categoryTitleView.setPadding(20, 15, 5, 5);
        categoryTitleView.setTextSize(20);
        categoryTitleView.setTextColor(Resources.getSystem().getColor(android.R.color.white));
        categoryTitleView.setText(context.getResources().getString(R.string.category_title));

        // put title here
        listView.addHeaderView(categoryTitleView);
        this.toggleBar = ((LinearLayout)findViewById(R.id.category_toggle_bar));
        this.slideOutAnim = AnimationUtils.loadAnimation(context, R.anim.category_slide_out);
        this.slideInAnim = AnimationUtils.loadAnimation(context, R.anim.category_slide_in);
        // Slide-in is fixed at 400 ms. Slide-out keeps the duration from its animation resource.
        this.slideInAnim.setDuration(400L);
        this.slideInAnim.setAnimationListener(new ShopAnimationListener(this));
        this.slideOutAnim.setAnimationListener(new CategoryHideAnimationListener(this));

        //Event listener for toggle bar
        this.toggleBar.setOnClickListener(new CategoryToggleBarClickListener(this));

        //Event listener for category title view
        categoryTitleView.setOnClickListener(new CategoryTitleClickListener(this));
    }

    /**
     * Display Group Categories Panel
     * 
     * @param activity
     *            current activity
     * @param groupList
     *            group category list
     */
    public final void bindGroups(BaseActivity activity, ArrayList groupList)
    {
        //Bind Group Categories
    	adapter = new CategoryAdapter(this, activity, groupList);
    	// Every call replaces the adapter and the group click listener with new ones built from
    	// groupList.
    	listView.setAdapter(this.adapter);

        // Expand every group that has children
        int i = 0;
        while (i < groupList.size())
        {
            // Only groups with children are expanded. For example, groups with 0, 3 and 0 children
            // expand only index 1. Each entry must be a CategoryGroup.
            if (((CategoryGroup) groupList.get(i)).children.size() != 0)
            	listView.expandGroup(i);
            i++;
        }

        //Event listener for group item
        listView.setOnGroupClickListener(new ShopCategoryClickListener(this, groupList));
    }

    /**
     * Display Category panel
     */
    public final void show()
    {
        if ((!isOpen) && (!this.busy))
        {
            // The list is made visible before the slide-in starts, so the animation has something
            // to draw.
            listView.setVisibility(View.VISIBLE);
            listView.startAnimation(this.slideInAnim);
        }
    }

    /**
     * Hide Category Panel
     */
    public final void hide()
    {
        if ((isOpen) && (!this.busy))
        {
            // The toggle bar is set to GONE at once; the list stays visible for the slide-out and
            // is set to GONE when it ends (CategoryHideAnimationListener).
            toggleBar.setVisibility(View.GONE);
            listView.startAnimation(this.slideOutAnim);
        }
    }
}
