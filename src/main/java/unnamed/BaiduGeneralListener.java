/*
 * Reports map SDK start-up problems to the user: both callbacks log the error code and show the
 * long map-key error toast through the application singleton.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2663710.MyApplication;
import cn.zhui.client2663710.R;

import com.baidu.mapapi.MKGeneralListener;

public final class BaiduGeneralListener
	implements MKGeneralListener
{
	public final void onGetNetworkState(int paramInt)
	{
		Utils.log("MyGeneralListener", "onGetNetworkState error is " + paramInt);
		Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_key_error), Toast.LENGTH_LONG).show();
	}

	public final void onGetPermissionState(int paramInt)
	{
		Utils.log("MyGeneralListener", "onGetPermissionState error is " + paramInt);
		// Only permission code 0 clears mapKeyValid on the application; any other code is just
		// logged.
		if (paramInt == 0)
		{
			Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_key_error), Toast.LENGTH_LONG).show();
			MyApplication.instance.mapKeyValid = false;
		}
	}
}
