/*
 * Covers the picture and media screens. It checks the album gallery and its index, the preview
 * dialog that hands off to the web-based image viewer, and preview links from a form and a post.
 * It also checks a missing picture's toast and reload, and the media player. Intents come from
 * openFromHome or from started(...) on the previous screen, so each screen is built with what the
 * real one would receive. The player test registers fake media info with ShadowMediaPlayer, then
 * moves the main looper clock to check the time text, seeking and pausing.
 */
package cn.zhui.client2663710;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.ErrorWebViewClient;

public class MediaTest extends AppTestCase {

    @Test
    public void theAlbumShowsItsPicturesWithTheIndex() throws Exception {
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, openFromHome("图片影音", "相册")).setup().get();
        TextView index = (TextView) album.findViewById(R.id.album_index);
        // The index is position plus one over the count: the first of three pictures shows "1/3".
        assertEquals("1/3", index.getText().toString());
        assertEquals("相册", ((TextView) album.findViewById(R.id.base_title)).getText().toString());
        Gallery gallery = (Gallery) album.findViewById(R.id.album_gallery);
        ImageView first = (ImageView) gallery.getChildAt(0).findViewById(R.id.image_view);
        waitFor(() -> first.getDrawable() instanceof BitmapDrawable);
        // Gallery pictures are decoded at the album's imageWidth, not at the source size.
        assertEquals(album.imageWidth, ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth());

        gallery.setSelection(2);
        waitFor(() -> index.getText().toString().equals("3/3"));
        // On the last picture touchEnabled is false; going back to the first picture sets it to
        // true again.
        assertFalse(album.touchLayout.touchEnabled);
        gallery.setSelection(0);
        waitFor(() -> album.touchLayout.touchEnabled);

        // an empty path in the list: its place is shown empty
        server.data.getJSONObject("modulePages").getJSONObject("media").getJSONArray("groups").getJSONObject(0)
                .getJSONArray("actions").getJSONObject(0).put("actionParam", "album/1.png,,album/3.png");
        // The album's action param is a comma-separated list, so "album/1.png,,album/3.png" still
        // makes three places, and the middle one is empty.
        AlbumActivity gap = Robolectric.buildActivity(AlbumActivity.class, openFromHome("图片影音", "相册")).setup().get();
        ((Gallery) gap.findViewById(R.id.album_gallery)).setSelection(1);
        // Selecting index 1, the empty place, still gives "2/3": the empty entry is counted, not
        // dropped.
        waitFor(() -> ((TextView) gap.findViewById(R.id.album_index)).getText().toString().equals("2/3"));
    }

    @Test
    public void thePreviewOpensTheViewerWithItsActions() {
        Intent intent = openFromHome("图片影音", "图片预览");
        // The preview entry passes its picture path in the SourceID extra.
        assertEquals("album/2.png", intent.getStringExtra("SourceID"));
        ImageViewDialogActivity preview = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
        ImageView image = (ImageView) preview.findViewById(R.id.preview_image);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        preview.findViewById(R.id.preview_open).performClick();
        // Opening the viewer finishes the preview dialog, and the intent it started builds the
        // viewer below.
        assertTrue(preview.isFinishing());

        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, started(preview)).setup().get();
        WebView web = (WebView) viewer.findViewById(R.id.viewer_web);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The viewer loads the picture through the server's Image.aspx page, with the path
        // URL-encoded, so "/" becomes %2F.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/utility/Image.aspx?path=album%2F2.png"));

        View toolbar = viewer.findViewById(R.id.viewer_toolbar);
        viewer.findViewById(R.id.viewer_menu).performClick();
        assertEquals(View.GONE, toolbar.getVisibility());
        // After the menu button hides the toolbar, a touch-down on the web view shows it again;
        // the event is at (1,1), with down and event time 0.
        shadowOf(web).getOnTouchListener().onTouch(web, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, toolbar.getVisibility());

        ListView actions = (ListView) viewer.findViewById(R.id.viewer_actions);
        assertTrue(shows(actions, "首页"));
        assertTrue(shows(actions, "重新加载"));
        click(textViews(actions, "首页").get(0));
        Intent home = started(viewer);
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        // The "首页" action returns to main with FLAG_ACTIVITY_CLEAR_TOP, so the screens above main
        // are cleared.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        viewer.findViewById(R.id.viewer_close).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aFormsPictureAndAPostsPreviewLinkOpenThePreview() {
        // The feedback form and the post detail are opened through the static helpers of the other
        // test classes.
        BaseActivity form = ContentTest.openEntry("意见反馈");
        waitFor(() -> form.findViewById(R.id.thumb) != null);
        form.findViewById(R.id.thumb).performClick();
        // The form's thumbnail passes its own file name, feedback.png, as the SourceID of the
        // preview.
        assertEquals("feedback.png", started(form).getStringExtra("SourceID"));

        BaseActivity post = HtmlPagesTest.open("微博详情");
        // The post's preview link only becomes visible after the post has loaded, so the test
        // waits for it before clicking.
        waitFor(() -> post.findViewById(R.id.weibo_preview).getVisibility() == View.VISIBLE);
        post.findViewById(R.id.weibo_preview).performClick();
        assertEquals("album/1.png", started(post).getStringExtra("SourceID"));
    }

    @Test
    public void aPictureTheServerLacksIsToldInAToastAndReloadTriesAgain() throws Exception {
        // album/9.png is absent from the server's pictures, so the load returns 404 and the viewer
        // reports it in a toast.
        Intent intent = new Intent().putExtra("SourceID", "album/9.png");
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片加载失败: HTTP 404"));

        // Adding the picture to server.data makes the next request succeed, so "重新加载" reaches a
        // loaded URL.
        server.data.getJSONObject("pictures").put("album/9.png", "#000000");
        click(textViews(viewer.findViewById(R.id.viewer_actions), "重新加载").get(0));
        WebView web = (WebView) viewer.findViewById(R.id.viewer_web);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);

        // ErrorWebViewClient puts the description it receives into the same toast prefix, as
        // "图片加载失败: net::ERR"; -2 is WebViewClient.ERROR_HOST_LOOKUP.
        new ErrorWebViewClient(viewer).onReceivedError(web, -2, "net::ERR", shadowOf(web).getLastLoadedUrl());
        assertEquals("图片加载失败: net::ERR", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePlayerPlaysShowsTheTimeSeeksAndPauses() {
        Intent intent = openFromHome("图片影音", "视频");
        String url = intent.getStringExtra("url");
        assertTrue(url, url.endsWith("/media/film.wav"));
        // The shadow media player cannot read the file, so the test registers a 60000 ms duration
        // with no preparation delay for the video's URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, player.findViewById(R.id.media_loading).getVisibility());
        // The title is the file name without its extension: film.wav gives "film".
        assertEquals("film", ((TextView) player.findViewById(R.id.media_title)).getText().toString());
        assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());

        // Moving the main looper clock 15 s plays 15000 of the 60000 ms, which the time text shows
        // as "00:15 / 01:00".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        TextView time = (TextView) player.findViewById(R.id.media_time);
        waitFor(() -> time.getText().toString().equals("00:15 / 01:00"));
        SeekBar seek = (SeekBar) player.findViewById(R.id.media_seek);
        // a quarter in: the time text shows whole seconds, the bar the fraction within the second
        assertTrue(String.valueOf(seek.getProgress()), Math.abs(seek.getProgress() - seek.getMax() / 4) <= 1);

        // Sets the bar to half of its max, as if the user dragged it, so the player seeks to about
        // 30000 ms. The range check allows for the position being rounded to the bar's step.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, seek.getMax() / 2, true);
        shadowOf(Looper.getMainLooper()).idle();
        int position = MediaPlayerActivity.getPlayer(player).getCurrentPosition();
        assertTrue(String.valueOf(position), position >= 30000 && position < 31000);

        player.findViewById(R.id.media_button).performClick();
        assertFalse(MediaPlayerActivity.getPlayer(player).isPlaying());
        // While paused, the button shows the media_play drawable; a second click resumes playback.
        assertEquals(R.drawable.media_play, shadowOf(((ImageView) player.findViewById(R.id.media_button)).getDrawable()).getCreatedFromResId());
        player.findViewById(R.id.media_button).performClick();
        assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());
        player.findViewById(R.id.media_close).performClick();
        assertTrue(player.isFinishing());
    }
}
