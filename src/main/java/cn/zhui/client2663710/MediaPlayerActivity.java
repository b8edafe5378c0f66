/*
 * Plays one media url in a surface view. onCreate wires the views and listeners and starts
 * asynchronous preparation, after which the prepared listener takes over. The player, a
 * single-thread scheduler and a main-thread handler are shared with those listeners through static
 * getters, and onDestroy shuts all three down. formatTime turns player positions into text.
 */
package cn.zhui.client2663710;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.CloseClickListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseClickListener;

/**
 * Plays the media at the extra url: a loading view until it is ready, then the time "a / b" and the
 * seek bar, refreshed every second; the seek bar seeks, the button plays and pauses.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback {
    private final MediaPlayer player = new MediaPlayer();
    /**
     * One worker thread, so scheduled tasks never overlap.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View loadingView;
    private TextView timeView;
    private TextView titleView;
    private ImageView playButton;
    private SeekBar seekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_player);
        loadingView = findViewById(R.id.media_loading);
        timeView = (TextView) findViewById(R.id.media_time);
        titleView = (TextView) findViewById(R.id.media_title);
        playButton = (ImageView) findViewById(R.id.media_button);
        seekBar = (SeekBar) findViewById(R.id.media_seek);
        ((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);
        player.setOnPreparedListener(new MediaPreparedListener(this));
        seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
        playButton.setOnClickListener(new PlayPauseClickListener(this));
        findViewById(R.id.media_close).setOnClickListener(new CloseClickListener(this));
        try {
            player.setDataSource(getIntent().getStringExtra("url"));
            // Returns at once; the prepared listener is called when the player is ready.
            player.prepareAsync();
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.play_failed) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops scheduled work and drops posted callbacks before the player is released, so no
        // queued task runs against a released player.
        executor.shutdownNow();
        handler.removeCallbacksAndMessages(null);
        player.release();
        super.onDestroy();
    }

    public void surfaceCreated(SurfaceHolder holder) {
        // The player needs the holder to draw video; audio plays without it.
        player.setDisplay(holder);
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /** Milliseconds as "mm:ss". */
    public static String formatTime(int ms) {
        // Whole minutes, then the remaining seconds, both truncated: 125000 ms gives 2 and 5, so
        // "02:05". Minutes do not wrap at an hour, so 3725000 ms gives "62:05".
        return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
        return activity.player;
    }

    public static View getLoadingView(MediaPlayerActivity activity) {
        return activity.loadingView;
    }

    public static TextView getTimeView(MediaPlayerActivity activity) {
        return activity.timeView;
    }

    public static TextView getTitleView(MediaPlayerActivity activity) {
        return activity.titleView;
    }

    public static ScheduledExecutorService getExecutor(MediaPlayerActivity activity) {
        return activity.executor;
    }

    public static Handler getHandler(MediaPlayerActivity activity) {
        return activity.handler;
    }

    public static ImageView getPlayButton(MediaPlayerActivity activity) {
        return activity.playButton;
    }

    public static SeekBar getSeekBar(MediaPlayerActivity activity) {
        return activity.seekBar;
    }
}
