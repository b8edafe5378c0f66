/*
 * Drives the home activity, and on request the web shell, under Robolectric with native graphics,
 * so that a run leaves readable output. start builds main and waits until the home page shows
 * "资讯频道". It then walks the view tree with print and renders the decor view into a PNG. webShell
 * runs only when a url system property is given. Both tests rely on AppTestCase for waitFor, shows
 * and the data the screens load.
 */
package cn.zhui.client2663710;

import java.io.File;
import java.io.FileOutputStream;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): runs main against the replacement server, prints the texts that the first
 * screen shows and saves a picture of it as target/main.png. Not part of the test suite.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher extends AppTestCase {
    @Test
    public void start() throws Exception {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The label only appears once the home page data has arrived and been laid out, so neither
        // the printed texts nor the picture come from an empty screen.
        waitFor(() -> shows(root, "资讯频道"));
        print(root);
        // Bitmap.createBitmap throws for a width or height of 0, so Math.max(1, ...) keeps a view
        // that was never laid out from failing the run; such a view gives a 1x1 picture.
        Bitmap picture = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // mkdirs returns false when the folder already exists, and that result is ignored;
        // FileOutputStream below needs the folder to be present.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            // PNG is lossless, so the quality argument 100 does not change the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved as target/main.png");
    }

    /** With -Durl=...: the web shell started with that url, its ad closed on its timer; prints what it loads. */
    @Test
    public void webShell() {
        String url = System.getProperty("url");
        // Without -Durl the assumption fails, and JUnit reports the test as skipped rather than
        // failed.
        org.junit.Assume.assumeNotNull(url);
        PhoneGap shell = Robolectric.buildActivity(PhoneGap.class, new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), PhoneGap.class).putExtra("url", url)).setup().get();
        // The wait ends as soon as either condition holds, so the test continues whether or not an
        // ad was loaded.
        waitFor(() -> PhoneGap.isAdLoaded(shell) || PhoneGap.getPopupLatch().getCount() == 0);
        if (PhoneGap.isAdLoaded(shell)) {
            System.out.println("ad shown: " + shell.advConfig.imageUrl);
            // Once LastAdvPopupDate is stored in the "login" prefs, the main looper clock is moved
            // on by the ad's showDuration, so the ad's close timer fires without any real waiting.
            waitFor(() -> shell.getSharedPreferences("login", 0).contains("LastAdvPopupDate"));
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(shell.advConfig.showDuration));
        }
        // The WebView shadow records the last URL passed to it; a non-null value means the shell
        // has started loading a page.
        waitFor(() -> PhoneGap.getAppView(shell) != null && org.robolectric.Shadows.shadowOf(PhoneGap.getAppView(shell)).getLastLoadedUrl() != null);
        System.out.println("web shell loaded " + org.robolectric.Shadows.shadowOf(PhoneGap.getAppView(shell)).getLastLoadedUrl());
    }

    /**
     * Depth-first walk: a view that is not VISIBLE returns before its children are visited, so
     * texts inside hidden or gone containers are never printed. Empty texts are skipped, and
     * buttons print too because they are TextViews.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
