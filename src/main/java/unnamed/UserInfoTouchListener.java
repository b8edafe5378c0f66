/*
 * Drives the user info view's pull-to-refresh header from raw touch events. During a move with
 * negative deltaY, the header's top margin follows half the pull, and the refresh indicator
 * appears below -100. On release, a deltaY below -100 starts a refresh, and the remaining header
 * offset goes to ProgressAnimTask.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.LinearLayout.LayoutParams;

import cn.zhui.client2663710.view.WeShopUserInfoView;

/**
 * 顶部下拉触摸监听
 *
 */
public final class UserInfoTouchListener implements OnTouchListener {
	private WeShopUserInfoView userInfoView;
	
	public UserInfoTouchListener(WeShopUserInfoView view) {
		this.userInfoView = view;
	}

	@Override
	public boolean onTouch(View view, MotionEvent ev) {

		if (ev.getAction() == MotionEvent.ACTION_UP) {
			// Only a deltaY below -100 refreshes; exactly -100 hides the indicator instead.
			if (WeShopUserInfoView.getScrollView(this.userInfoView).deltaY < -100) {
			    WeShopUserInfoView.startRefresh(this.userInfoView);
			} else {
	        	WeShopUserInfoView.getRefreshIndicator(this.userInfoView).setVisibility(View.GONE);
			}
		}
		
		LayoutParams layoutParams = (LayoutParams) WeShopUserInfoView.getHeaderView(this.userInfoView).getLayoutParams();

		if(WeShopUserInfoView.getScrollView(this.userInfoView).deltaY < 0 && ev.getAction() == MotionEvent.ACTION_MOVE){
            if (WeShopUserInfoView.getScrollView(this.userInfoView).deltaY < -100) {
            	WeShopUserInfoView.getRefreshIndicator(this.userInfoView).setVisibility(View.VISIBLE);
            }
            
			int topMargin = DensityUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView),150.0F);
	        // Example: if 150 dip is 300 px and deltaY is -121, -121/2 truncates to -60, so the
	        // margin is -(300-60) = -240 and 60 px of header show.
	        layoutParams.setMargins(
	    		0,
	    		-(topMargin + WeShopUserInfoView.getScrollView(this.userInfoView).deltaY / 2),
	    		0,
	    		0
			);
	        WeShopUserInfoView.getHeaderView(this.userInfoView).setLayoutParams(layoutParams);
		} else if(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_OUTSIDE){
		    
			LayoutParams progressLp = (LayoutParams) WeShopUserInfoView.getHeaderView(this.userInfoView).getLayoutParams();
			// Measures how far the header sits below its hidden position, e.g. 300 - |-240| = 60
			// when 150 dip is 300 px.
			int offset =  DensityUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView),150.0F) - Math.abs(progressLp.topMargin);

			new ProgressAnimTask(this.userInfoView).execute(new Integer[] {offset, -10});
			
        }
		// Returning false leaves the event unconsumed, so the scroll view still handles it.
		return false;
	}
}
