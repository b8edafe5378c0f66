package cn.zhui.client2663710;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import replacement.ReplacementServer;

/** Starts the replacement server fresh from its seed for each test, at the app's own setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        server = ReplacementServer.start(RuntimeEnvironment.getApplication().getString(R.string.server_url));
    }

    /** Lets background work finish and the main looper run until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Every shown TextView under the view with this text. */
    public static List<TextView> textViews(View root, String text) {
        List<TextView> found = new ArrayList<TextView>();
        collect(root, text, found);
        return found;
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text, found);
        }
    }

    /** Clicks the view, or the nearest parent that takes clicks. */
    public static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** The newest shown dialog that is not a progress dialog, or null. */
    public static AlertDialog latestAlert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog) && shown.get(i).isShowing()) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    /** What the activity started next, once it has started something. */
    public static Intent started(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** From main through the home entry to its module page, then that page's entry: what the entry starts. */
    public static Intent openFromHome(String homeEntry, String entry) {
        main home = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> shows(home.getWindow().getDecorView(), homeEntry));
        click(textViews(home.getWindow().getDecorView(), homeEntry).get(0));
        BaseActivity page = Robolectric.buildActivity(BaseActivity.class, started(home)).setup().get();
        waitFor(() -> shows(page.getWindow().getDecorView(), entry));
        click(textViews(page.getWindow().getDecorView(), entry).get(0));
        return started(page);
    }

    public static boolean shows(View root, String text) {
        return !textViews(root, text).isEmpty();
    }
}
