/*
 * Starts the shake sensor of the wrapped CShakeView, obtained through CShakeView.getShakeSensor,
 * when startShake is called.
 */
package unnamed;

import cn.zhui.client2663710.view.CShakeView;

public class ShakeViewController
{
    public final CShakeView shakeView;

    public ShakeViewController(CShakeView shakeView)
    {
        this.shakeView = shakeView;
    }

    public void startShake()
    {
        CShakeView.getShakeSensor(shakeView).start();
    }
}
