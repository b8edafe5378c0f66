/*
 * Lets the user drag a view vertically and treats a touch without dragging as "back" in HTML mode.
 * The last touch Y and the touching and moved flags live on the HtmlModeActivity reached through
 * holder.owner.activity. DOWN records Y and resets moved. MOVE shifts the view and the tools view
 * together once the drag exceeds 5 px, clamped between the top and getMaxBottom. UP without a move
 * goes back in the WebView or asks to exit.
 */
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
			// Raw screen Y is used so the delta is not skewed by the view moving under the finger.
			int offset = (int)paramMotionEvent.getRawY() - HtmlModeActivity.getLastTouchY(this.holder.owner.activity);
			int left = paramView.getLeft();
			int toolsLeft = HtmlModeActivity.getToolsExtraView(this.holder.owner.activity).getLeft();
			int top = paramView.getTop() + offset;
			int right = paramView.getRight();
			int toolsRight = HtmlModeActivity.getToolsExtraView(this.holder.owner.activity).getRight();
			int bottom = offset + paramView.getBottom();
			// Both edges shift by the same offset, so this needs |offset| > 5; a 3 px move does
			// nothing and keeps lastTouchY, letting small moves add up.
			if (HtmlModeActivity.isTouching(this.holder.owner.activity) && ((Math.abs(top - paramView.getTop()) > 5) || (Math.abs(bottom - paramView.getBottom()) > 5)))
			{
				// Pinned at the top: top becomes 0 and the view keeps its height.
				if (top < 0)
				{
					bottom = paramView.getHeight() + 0;
					top = 0;
				}
				if (bottom > HtmlModeActivity.getMaxBottom(this.holder.owner.activity))
				{
					bottom = HtmlModeActivity.getMaxBottom(this.holder.owner.activity);
					top = bottom - paramView.getHeight();
				}
				paramView.layout(left, top, right, bottom);
				HtmlModeActivity.getToolsExtraView(this.holder.owner.activity).layout(toolsLeft, top, toolsRight, bottom);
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
