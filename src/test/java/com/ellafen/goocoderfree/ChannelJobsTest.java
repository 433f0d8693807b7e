/*
 * End-to-end Robolectric tests for the channel grid and the player. Before the class, a separate
 * Java process serves the channel list and media files on loopback; its first printed line is the
 * list URL, from which the media base is derived. Each grid test sets the "channels.url" system
 * property, builds MainActivity and then polls through waitUntil, which lets real background
 * threads and the paused main looper both advance. The tests check fetched names and thumbnail
 * pixels, the toast on a failed fetch, the name's place per orientation, the intent sent on a tap,
 * and the player's states.
 */
package com.ellafen.goocoderfree;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 4, against the channel server stand-in from stubs/ (stubs/channels.csv). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChannelJobsTest {

    /**
     * Kept so the child process can be killed after the last test; the server code never stops
     * itself.
     */
    private static Process server;
    private static String listUrl;
    private static String base;

    private ActivityController<MainActivity> controller;
    private RecyclerView grid;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs the server source with this JVM's own launcher; the relative path means the working
        // directory must be the project root.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ChannelServer.java").start();
        // Blocks until the server prints, which it does only after starting, so no test can send a
        // request before it listens.
        listUrl = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        base = listUrl.replace("iptv/get_canales.php", "");
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void paceFrames() {
        // One layout pass a frame, as a device's display runs them.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Polls up to 300 times, about six seconds: each round sleeps 20 ms of real time so network
     * and player threads progress, then runs 20 ms of main-looper time so posted results and
     * paused frames are handled. The condition is tested before any sleep, and the final assertion
     * fails the test if it still does not hold.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    private void startGrid(String url) throws InterruptedException {
        System.setProperty("channels.url", url);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        grid = controller.get().findViewById(R.id.recyclerViewChannels);
        // Only the real list URL waits for three laid-out rows; any other URL makes the condition
        // true at once, leaving the waiting to the test.
        waitUntil(() -> grid.getChildCount() == 3 || !url.equals(listUrl));
    }

    /**
     * findViewByPosition gives null for a position not laid out, so this works only for rows
     * already on screen.
     */
    private View item(int position, int id) {
        return grid.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    @Test
    public void gridShowsEachCompleteChannelWithItsNameAndThumbnail() throws Exception {
        startGrid(listUrl);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The second channel has no thumbnail key and is dropped.
        assertEquals(3, grid.getAdapter().getItemCount());
        String[] names = {"Red News", "Green Live", "Blue Movies"};
        // Green here is rgb(0, 128, 0), not Color.GREEN, whose green channel is 255; entry i of
        // each array goes with adapter position i.
        int[] colors = {Color.RED, Color.rgb(0, 128, 0), Color.BLUE};
        for (int i = 0; i < 3; i++) {
            ImageView thumb = (ImageView) item(i, R.id.channelThumb);
            // NetworkImageView sets its bitmap only after the load returns, so the pixel is read
            // once a BitmapDrawable is in place.
            waitUntil(() -> thumb.getDrawable() instanceof BitmapDrawable);
            assertEquals(colors[i], ((BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(0, 0));
            assertEquals(names[i], ((TextView) item(i, R.id.channelName)).getText().toString());
        }
    }

    @Test
    public void failedFetchShowsToast() throws Exception {
        startGrid("http://127.0.0.1:1/");
        waitUntil(() -> "Failed to fetch data".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void nameLiesBelowThumbnailInPortraitAndBesideItInLandscape() throws Exception {
        startGrid(listUrl);
        // Returning to portrait checks that a second change restores the first layout.
        for (String qualifiers : new String[] {"port", "land", "port"}) {
            RuntimeEnvironment.setQualifiers(qualifiers);
            controller.configurationChange();
            boolean portrait = qualifiers.equals("port");
            for (int i = 0; i < 3; i++) {
                View thumb = item(i, R.id.channelThumb);
                View name = item(i, R.id.channelName);
                // With portrait true, the name must start at or below the thumbnail's bottom and
                // not at or past its right edge; landscape needs the reverse. It polls because
                // paused frames lay the grid out only as looper time passes.
                waitUntil(() -> (name.getTop() >= thumb.getBottom()) == portrait
                        && (name.getLeft() >= thumb.getRight()) != portrait);
            }
        }
    }

    @Test
    public void tappingAChannelOpensThePlayerWithItsUrl() throws Exception {
        startGrid(listUrl);
        grid.getLayoutManager().findViewByPosition(1).performClick();
        // Robolectric records the started intent without launching the activity, so only its
        // target and extra are checked.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(base + "streams/clip.m3u8", intent.getStringExtra("video_url"));
    }

    @Test
    public void playerPlaysMp4AndHlsChannelsThenReleases() throws Exception {
        for (String stream : new String[] {"streams/clip.mp4", "streams/clip.m3u8"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);
            ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class,
                    intent.putExtra("video_url", base + stream)).setup();
            Player exoPlayer = ((PlayerView) player.get().findViewById(R.id.playerView)).getPlayer();
            waitUntil(() -> exoPlayer.getPlaybackState() == Player.STATE_READY);
            player.destroy();
            // Destroy runs onDestroy, which releases the player; the test expects the released
            // player to report idle.
            assertEquals(Player.STATE_IDLE, exoPlayer.getPlaybackState());
        }
    }
}
