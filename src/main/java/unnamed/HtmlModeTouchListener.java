package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2663710.HtmlModeActivity;
import cn.zhui.client2663710.R;

final class HtmlModeTouchListener implements View.OnTouchListener
{
	final HtmlModeHolder holder;

	HtmlModeTouchListener(HtmlModeHolder paramHtmlModeHolder)
	{
		this.holder = paramHtmlModeHolder;
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		switch (paramMotionEvent.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(this.holder.owner.activity, (int)paramMotionEvent.getRawY());
			HtmlModeActivity.setTouching(this.holder.owner.activity, true);
			HtmlModeActivity.setMoved(this.holder.owner.activity, false);
			break;
		case MotionEvent.ACTION_UP:
			// a touch without dragging acts as "back": go back in the page history or ask to exit
			if (!HtmlModeActivity.isMoved(this.holder.owner.activity))
			{
				if (this.holder.owner.activity.webView.canGoBack())
				{
					this.holder.owner.activity.webView.goBack();
					return true;
				}
				new AlertDialog.Builder(this.holder.owner.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.tip).setMessage(R.string.exit_confirm).setPositiveButton(R.string.ok, new ExitDialogClickListener(this)).setNegativeButton(R.string.dialog_cancel, new ExitDialogCancelListener(this)).show();
				return false;
			}
			HtmlModeActivity.setTouching(this.holder.owner.activity, false);
			break;
		case MotionEvent.ACTION_MOVE:
			int k = (int)paramMotionEvent.getRawY() - HtmlModeActivity.getLastTouchY(this.holder.owner.activity);
			int l = paramView.getLeft();
			int i2 = HtmlModeActivity.getToolsExtraView(this.holder.owner.activity).getLeft();
			int i3 = paramView.getTop() + k;
			int i4 = paramView.getRight();
			int i5 = HtmlModeActivity.getToolsExtraView(this.holder.owner.activity).getRight();
			int i6 = k + paramView.getBottom();
			if (HtmlModeActivity.isTouching(this.holder.owner.activity) && ((Math.abs(i3 - paramView.getTop()) > 5) || (Math.abs(i6 - paramView.getBottom()) > 5)))
			{
				if (i3 < 0)
				{
					i6 = paramView.getHeight() + 0;
					i3 = 0;
				}
				if (i6 > HtmlModeActivity.getMaxBottom(this.holder.owner.activity))
				{
					i6 = HtmlModeActivity.getMaxBottom(this.holder.owner.activity);
					i3 = i6 - paramView.getHeight();
				}
				paramView.layout(l, i3, i4, i6);
				HtmlModeActivity.getToolsExtraView(this.holder.owner.activity).layout(i2, i3, i5, i6);
				HtmlModeActivity.setLastTouchY(this.holder.owner.activity, (int)paramMotionEvent.getRawY());
				HtmlModeActivity.setMoved(this.holder.owner.activity, true);
			}
			break;
		default:
			break;
		}
		return false;
	}
}
