/*
 * Checks the main screen's TabLayout and ViewPager: three tabs with icons, the third labelled
 * main_item_premium, and tab selection moving the pager. Each back press steps the pager one page
 * left, and only a back press at page 0 finishes the activity.
 */
package com.jaldedex.enemgratuito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.belrora.common.activities.MainActivity;
import com.google.android.material.tabs.TabLayout;

import app.base.IdResources;
import app.base.StringRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen's tabs and the back key stepping through them. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void tabsMoveThePagerAndBackStepsToThePreviousTab() throws Exception {
        MainActivity main = AppHost.launch(new Intent(AppHost.app(), MainActivity.class));
        TabLayout tabs = main.findViewById(IdResources.tabs);
        ViewPager pager = main.findViewById(IdResources.pager);
        for (int i = 0; i < 3; i++) {
            assertNotNull("tab " + i + " has its icon", tabs.getTabAt(i).getIcon());
        }
        assertEquals(main.getString(StringRes.main_item_premium), tabs.getTabAt(2).getText().toString());

        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());

        // Back from page 2 goes to 1 and then to 0 instead of leaving. Only the third press, at
        // page 0, finishes.
        main.onBackPressed();
        assertEquals(1, pager.getCurrentItem());
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
