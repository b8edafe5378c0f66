/*
 * Runs on its own thread and, each round, reads the gallery position and reverse flag from the
 * page, then writes back the interaction flag and, at an end, the direction.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopDetailPageView;

/**
 * Loop that moves the detail gallery every 3 seconds, bouncing back and forth between its first
 * and last image, until its thread is interrupted.
 */
public final class WeShopDetailAutoScrollTask implements Runnable {
    private WeShopDetailPageView pageView;

    public WeShopDetailAutoScrollTask(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void run() {
        while(true) {
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Interruption is the only way out of the loop.
                return;
            }

            // The position is read before scrolling, so the direction flips on the step taken from
            // an end. With 4 images, the forward step from position 3 flips reverse, and the next
            // round scrolls back.
            int position = WeShopDetailPageView.getGallery(this.pageView).getSelectedItemPosition();
            WeShopDetailPageView.setUserInteracting(this.pageView, false);
            if(WeShopDetailPageView.isReverse(this.pageView)) {
                WeShopDetailPageView.getGallery(this.pageView).scrollPrevious();
                if(position <= 0) {
                    WeShopDetailPageView.setReverse(this.pageView, !WeShopDetailPageView.isReverse(this.pageView));
                }
            } else {
                WeShopDetailPageView.getGallery(this.pageView).scrollNext();
                if(position >= WeShopDetailPageView.getDetail(this.pageView).info.imageUrls.size() - 1) {
                    WeShopDetailPageView.setReverse(this.pageView, !WeShopDetailPageView.isReverse(this.pageView));
                }
            }
        }
    }
}
