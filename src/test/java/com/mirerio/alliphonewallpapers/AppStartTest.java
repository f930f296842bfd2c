/*
 * Starts the app as the launcher would. It checks the application class, builds Splash, and
 * confirms its text and image are already animating after onCreate. Advancing the main looper four
 * seconds must start MainActivity with an options bundle while Splash stays unfinished. The
 * captured intent then builds the main screen, whose bottom bar titles are checked in order and
 * printed with the page the pager shows.
 */
package com.mirerio.alliphonewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The README's start command: the launcher as Android starts it, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensTheMainScreenAfterFourSeconds() {
        // Robolectric builds the application class named in the manifest, so this checks the
        // manifest wiring.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).create();
        Splash splash = controller.get();
        assertNotNull(splash.findViewById(R.id.splash_text).getAnimation());
        assertNotNull(splash.findViewById(R.id.splash_image).getAnimation());
        controller.start().resume().visible();

        // Nothing may start before the delay; peek leaves the queue intact for the read below.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Runs every main-looper task due within 4000 ms of simulated time, which must include the
        // delayed start of the next screen.
        ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
        ShadowActivity.IntentForResult started = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(MainActivity.class.getName(), started.intent.getComponent().getClassName());
        // A non-null options bundle shows the start passed activity options; which options they
        // are is not checked.
        assertNotNull(started.options);
        assertFalse(splash.isFinishing());

        // Building MainActivity from the captured intent gives it exactly the extras Splash sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started.intent).setup().get();
        Menu menu = ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).getMenu();
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            titles.append(i == 0 ? "" : ", ").append(menu.getItem(i).getTitle());
        }
        assertEquals("Home, Categories, Trend, About", titles.toString());
        // Prints the screen and its current page so a run shows where the app landed.
        System.out.println("Screen: " + main.getClass().getSimpleName() + ", page \""
                + menu.getItem(pager.getCurrentItem()).getTitle() + "\" of " + titles);
    }
}
