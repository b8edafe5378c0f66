/*
 * Background fetch of a shake result, with the loading flag set before the request. On success the
 * first returned item becomes the view's shake item and the view's update runnable is posted to
 * its handler; a failed status or any exception goes to onLoadFailed.
 */
package unnamed;

import cn.zhui.client2663710.view.CShakeView;

public final class ShakeDataLoader implements Runnable {
    private CShakeView view;

    public ShakeDataLoader(CShakeView shakeView) {
        this.view = shakeView;
    }

    public final void run() {
        try {
            CShakeView.setLoading(this.view, true);
            CShakeView.setResult(this.view, ApiClient.loadShakeResult(CShakeView.getActivity(this.view), CShakeView.getRequestKey(this.view), "", 0, CShakeView.getImageSize(this.view), false));
            if (CShakeView.getResult(this.view).status.success) {
                // Only the first item is used; an empty list throws here and ends in onLoadFailed
                // through the catch.
                CShakeView.setShakeItem(this.view, CShakeView.getResult(this.view).items.get(0));
                CShakeView.getHandler(this.view).post(CShakeView.getUpdateRunnable(this.view));
                return;
            }
            this.view.onLoadFailed();
        } catch (Exception e) {
            e.printStackTrace();
            this.view.onLoadFailed();
        }
    }
}
