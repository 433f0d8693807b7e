/*
 * Robolectric test with native graphics that passes two Material views, a BitmapFactory.Options
 * and plain values to static helpers imported from androidx transition and tracing classes, then
 * reads the results back through the platform's own getters and fields. All checks share one test
 * method, so the first failing assertion hides the later ones.
 */
package com.ellafen.goocoderfree;

import static androidx.transition.ViewGroupUtils$$ExternalSyntheticApiModelOutline1.m;
import static androidx.transition.ViewGroupUtils$$ExternalSyntheticApiModelOutline1.m$1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint;
import android.view.ContextThemeWrapper;

import androidx.tracing.Trace$$ExternalSyntheticApiModelOutline0;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutlinesTest {

    @Test
    public void outlinesDoTheirPlatformCallsOnSdk35() {
        // Material views check the theme in their constructors and throw under a non-Material
        // theme, so the application context is wrapped with a MaterialComponents theme first.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
        BottomAppBar bottomAppBar = new BottomAppBar(context);
        m(bottomAppBar, Color.RED);
        m$1(bottomAppBar, Color.BLUE);
        // Read back through the view's own getters, the two colours must stay apart: red for
        // ambient and blue for spot.
        assertEquals(Color.RED, bottomAppBar.getOutlineAmbientShadowColor());
        assertEquals(Color.BLUE, bottomAppBar.getOutlineSpotShadowColor());
        AppBarLayout appBarLayout = new AppBarLayout(context);
        m(appBarLayout, true);
        assertTrue(appBarLayout.isKeyboardNavigationCluster());

        // These options are never used to decode, so outConfig and outColorSpace hold only what
        // the calls before the assertions left in them.
        BitmapFactory.Options options = new BitmapFactory.Options();
        ColorSpace srgb = ColorSpace.get(ColorSpace.Named.SRGB);
        ColorSpace p3 = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
        m(options, Bitmap.Config.RGB_565);
        m(options, srgb);
        m$1(options, p3);
        assertEquals(Bitmap.Config.RGB_565, options.outConfig);
        // assertSame requires the very ColorSpace instances fetched above, not just equal ones.
        assertSame(srgb, options.inPreferredColorSpace);
        assertSame(p3, options.outColorSpace);

        assertNotNull(m());
        // assertEquals relies on PerformancePoint.equals, so the result must match a point made
        // directly from 640 by 480 at 30 frames per second.
        assertEquals(new PerformancePoint(640, 480, 30), Trace$$ExternalSyntheticApiModelOutline0.m(640, 480, 30));
        // Only a non-null result from build() is checked.
        assertNotNull(Trace$$ExternalSyntheticApiModelOutline0.m().build());
    }
}
