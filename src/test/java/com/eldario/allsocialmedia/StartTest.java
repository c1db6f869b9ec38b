/*
 * Checks the launch path under Robolectric. The launcher intent for the package must resolve to
 * the splash activity, and the main screen reached through App.start() must stay open with its
 * drawer listing three sections in the default order, each header followed by its sites.
 */
package com.eldario.allsocialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.eldario.allsocialmedia.view.main.MainActivity;
import com.eldario.allsocialmedia.view.splash.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherSplashLeadsToTheMainScreenWhoseDrawerListsTheCatalogue() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(App.application().getPackageName());
        ResolveInfo info = App.application().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(SplashScreenActivity.class.getName(), info.activityInfo.name);

        MainActivity main = App.start();

        assertFalse(main.isFinishing());
        // Headers and sites share one list, so the section names sit at indexes 0, 4 and 8.
        assertEquals(Arrays.asList("Social networks", "Facebook", "LinkedIn", "Twitter",
                "Photos and videos", "Instagram", "Pinterest", "YouTube",
                "News and forums", "Reddit", "Tumblr"), App.rows(main));
    }
}
