/*
 * Checks that the app's launcher entry starts MainActivity with its nav host on splashFragment and
 * a SplashFragment actually drawn, progress bar included.
 */
package com.cytadex.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.cytadex.videodownloader.activity.MainActivity;
import com.cytadex.videodownloader.fragmentUi.splash.SplashFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherIntentShowsTheSplashInTheNavHost() {
        // Asking the package manager for the launch intent tests the manifest's launcher
        // declaration, not a hand-built intent naming MainActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        try (ActivityController<MainActivity> controller = TestApp.launch(launch)) {
            MainActivity activity = controller.get();
            NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
            assertNotNull(host);
            assertEquals(R.id.splashFragment, host.getNavController().getCurrentDestination().getId());
            // The primary navigation fragment is the one the NavController displays, so checking
            // its type and view confirms the splash is on screen and not only recorded as the
            // destination.
            Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
            assertTrue(shown instanceof SplashFragment);
            assertNotNull(shown.requireView().findViewById(R.id.progressBar));
        }
    }
}
