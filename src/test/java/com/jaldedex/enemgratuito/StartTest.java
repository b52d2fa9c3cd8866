/*
 * Follows the launcher's path through AppHost: launchApp starts the splash screen, which finishes
 * itself, and each follow() starts the activity the previous one launched, first PerolaActivity
 * and then MainActivity, with PerolaActivity finishing behind it. On the main screen the tab strip
 * and the pager must both hold three items, and the first tab must read the main_item_home string.
 * The visible texts and a screenshot path are printed; NATIVE graphics mode makes Robolectric draw
 * real pixels, so the screenshot file must not be empty.
 */
package com.jaldedex.enemgratuito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.belrora.common.activities.MainActivity;
import com.belrora.common.activities.SplashActivity;
import com.google.android.material.tabs.TabLayout;
import com.jaldedex.enemgratuito.activities.PerolaActivity;

import java.io.File;

import app.base.IdResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The README's start command: the launcher's path to the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherOpensPerolaThenMainScreenWithThreeTabs() throws Exception {
        Activity splash = AppHost.launchApp();
        assertTrue(splash instanceof SplashActivity);
        assertTrue(splash.isFinishing());

        Activity perola = AppHost.follow();
        assertTrue(perola instanceof PerolaActivity);

        Activity main = AppHost.follow();
        assertTrue(main instanceof MainActivity);
        assertTrue(perola.isFinishing());
        TabLayout tabs = main.findViewById(IdResources.tabs);
        ViewPager pager = main.findViewById(IdResources.pager);
        assertEquals(3, tabs.getTabCount());
        // Tab count and pager page count are checked separately, since a tab strip and its adapter
        // can disagree.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(main.getString(app.base.StringRes.main_item_home), tabs.getTabAt(0).getText().toString());

        System.out.println("Texts on the main screen:\n" + AppHost.texts(main.getWindow().getDecorView()));
        File shot = AppHost.screenshot(main, "main");
        System.out.println("Screenshot: " + shot.getAbsolutePath());
        // A zero-length file would mean nothing was rendered or written.
        assertTrue(shot.length() > 0);
    }
}
