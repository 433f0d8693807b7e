/*
 * Creates one ExoPlayer in onCreate, attaches it to the layout's PlayerView, loads the single URI
 * from the "video_url" extra and starts playback at once; onDestroy releases that same instance.
 */
package com.ellafen.goocoderfree;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

/**
 * Plays the "video_url" extra with ExoPlayer and releases the player when the activity goes away.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    private ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        player = new ExoPlayer.Builder(this).build();
        PlayerView playerView = findViewById(R.id.playerView);
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(getIntent().getStringExtra("video_url")));
        // prepare starts loading the media, and play only asks to play when ready, so frames
        // appear once enough is buffered.
        player.prepare();
        player.play();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the player cannot be used again.
        player.release();
    }
}
