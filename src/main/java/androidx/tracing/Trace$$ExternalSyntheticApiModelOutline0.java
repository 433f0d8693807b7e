/*
 * Stateless static helpers that create audio and codec objects or forward calls to Media3 classes,
 * passing every argument through unchanged.
 */
package androidx.tracing;

import android.media.AudioTrack;
import android.media.MediaCodecInfo;

import androidx.media3.session.MediaSessionService;
import androidx.media3.ui.DefaultTimeBar;

import java.util.List;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ AudioTrack.Builder m() {
        return new AudioTrack.Builder();
    }

    /**
     * Arguments go in width, height, frame-rate order, so (1920, 1080, 30) describes 1080p video
     * at 30 frames per second.
     */
    public static /* synthetic */ MediaCodecInfo.VideoCapabilities.PerformancePoint m(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static /* synthetic */ void m_2() {
    }

    /**
     * The int flags choose how stopForeground treats the service notification, such as removing
     * it.
     */
    public static /* synthetic */ void m(MediaSessionService mediaSessionService, int notificationBehavior) {
        mediaSessionService.stopForeground(notificationBehavior);
    }

    public static /* synthetic */ void m(DefaultTimeBar defaultTimeBar, List rects) {
        defaultTimeBar.setSystemGestureExclusionRects(rects);
    }

    public static /* synthetic */ void m$1() {
    }
}
