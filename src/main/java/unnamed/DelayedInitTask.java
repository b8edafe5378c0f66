/*
 * When run, clears the pending flag on the held MyApplication through
 * MyApplication.setPending(false).
 */
package unnamed;

import cn.zhui.client2663710.MyApplication;

public final class DelayedInitTask
	implements Runnable
{
	private MyApplication application;

	public DelayedInitTask(MyApplication paramMyApplication)
	{
		this.application = paramMyApplication;
	}

	public final void run()
	{
		MyApplication.setPending(this.application, false);
	}
}
