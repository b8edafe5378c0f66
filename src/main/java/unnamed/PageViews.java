/*
 * Holds a two-page ViewAnimator: child 0 is the page shown now, child 1 the page to turn to.
 * setAnimation first snaps back to child 0 with no animation. It then installs the chosen in and
 * out animations and posts the switch to child 1, so the turn plays from the current page.
 */
package unnamed;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

/** The flipper of a module page: the page shown now and the one it turns to. */
public final class PageViews {
    public final Switcher switcher;

    public PageViews(Context context) {
        switcher = new Switcher(context);
    }

    public static final class Switcher extends ViewAnimator {
        public final FrameLayout currentPage;
        public final FrameLayout nextPage;

        Switcher(Context context) {
            super(context);
            currentPage = new FrameLayout(context);
            nextPage = new FrameLayout(context);
            addView(currentPage);
            addView(nextPage);
        }

        /** Turns from the current page to the next one: 1 fades, 2 slides, any other cuts. */
        public void setAnimation(int mode) {
            Animation in = null;
            Animation out = null;
            if (mode == 1) {
                in = new AlphaAnimation(0f, 1f);
                out = new AlphaAnimation(1f, 0f);
            } else if (mode == 2) {
                in = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f, 0, 0f, 0, 0f);
                out = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -1f, 0, 0f, 0, 0f);
            }
            // Clearing the animations first makes the jump back to child 0 instant, with no
            // transition played.
            setInAnimation(null);
            setOutAnimation(null);
            setDisplayedChild(0);
            if (in != null) {
                // out is always set alongside in, since both come from the same branch.
                in.setDuration(500);
                out.setDuration(500);
            }
            setInAnimation(in);
            setOutAnimation(out);
            // Posting defers the switch to a later turn of the message loop, after the reset, so
            // only this turn animates.
            post(new Runnable() {
                public void run() {
                    setDisplayedChild(1);
                }
            });
        }
    }
}
