/*
 * Static helpers shared by the Robolectric tests. They start MainActivity as its launcher would,
 * drive the paused main looper by hand, and reach the navigation controller and the screen on
 * show. They also set up library services that Robolectric leaves unstarted: the startup provider,
 * FileDownloader's service and WorkManager. Every launch first starts the shared StandInServer,
 * and launchHome also stores a language and runs the clock past the splash. Nothing posted to the
 * main looper runs until idle or advance is called.
 */
package com.cytadex.videodownloader;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.startup.InitializationProvider;

import com.cytadex.videodownloader.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.concurrent.Executors;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Test support: runs the app the way its host (Robolectric) starts it. */
public final class TestApp {
    private TestApp() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's settings file, as prefs.PreferenceStore and MainActivity read it. */
    public static SharedPreferences prefs() {
        // The name must match the file the app reads; any other name opens a separate, empty file
        // that the app never sees.
        return context().getSharedPreferences("all_video_downloader_preference", Context.MODE_PRIVATE);
    }

    /** Starts MainActivity from its launcher intent (created, started, resumed, visible). */
    public static ActivityController<MainActivity> launch() {
        // Asking the package manager for the launch intent gives the same component and category a
        // device launch would use.
        return launch(context().getPackageManager().getLaunchIntentForPackage(context().getPackageName()));
    }

    /** Every start reaches the stand-in server: the app reads its base URLs once per JVM. */
    public static ActivityController<MainActivity> launch(Intent intent) {
        // The server is started before the activity because the base URLs are read only once per
        // JVM. setup() takes the activity through create, start, resume and visible.
        standIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** A later start (a language was chosen before), run past the splash to the host screen. */
    public static ActivityController<MainActivity> launchHome() {
        // commit() writes synchronously, so the language is stored before the activity reads it.
        // Its presence is what makes this a later start.
        prefs().edit().putString("appLanguage", "en").commit();
        ActivityController<MainActivity> controller = launch();
        // Twelve seconds of main looper time are run so that the splash's delayed work falls due.
        advance(Duration.ofSeconds(12));
        return controller;
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on, running what falls due, step by step. */
    public static void advance(Duration time) {
        // The clock moves in 100 ms steps, rounded up, so work posted with a short delay during
        // one step falls due in a later step. For example, 250 ms runs three steps (0, 100 and 200
        // start below 250), and 50 ms runs one.
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    public static NavController nav(MainActivity activity) {
        // findNavController needs the NavHostFragment held in the layout's navHostFragment
        // container.
        return NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment));
    }

    /** The screen the navigation host shows. */
    public static Fragment screen(MainActivity activity) {
        // The primary navigation fragment of the host's child manager is the screen on top. It is
        // set only once a navigation transaction has run, so callers idle first.
        return activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The stand-in server of the outside hosts; the app's base URLs point at it from now on. */
    public static StandInServer standIn() {
        try {
            // Called on every launch. The IOException is rethrown unchecked so that the helpers
            // and tests need no throws clause.
            return StandInServer.startShared();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The manifest's startup provider (ProcessLifecycleOwner), which Robolectric does not start. */
    public static void startProcessLifecycle() {
        // The authority is the package name plus ".androidx-startup", the authority under which
        // the androidx.startup provider is registered.
        Robolectric.setupContentProvider(InitializationProvider.class, context().getPackageName() + ".androidx-startup");
    }

    /**
     * FileDownloader's download service (in-process, see src/main/assets/filedownloader.properties),
     * connected ahead of a download as on a device where it already runs (Robolectric starts no
     * service by itself). Once per JVM.
     */
    public static void fileDownloader() {
        com.liulishuo.filedownloader.FileDownloader.setup(context());
        // Once connected, later calls return here, so the bind and the service start below happen
        // only once per JVM.
        if (com.liulishuo.filedownloader.FileDownloader.getImpl().isServiceConnected()) return;
        com.liulishuo.filedownloader.FileDownloader.getImpl().bindService();
        // Binding queues a service start on the shadow application. Each queued intent is drained,
        // and only the SharedMainProcessService one is created and given a start command by hand
        // so that the connection completes. Any other queued starts are dropped.
        for (Intent started; (started = shadowOf((android.app.Application) context()).getNextStartedService()) != null; ) {
            if (started.getComponent().getClassName().endsWith("SharedMainProcessService")) {
                Robolectric.buildService(com.liulishuo.filedownloader.services.FileDownloadService.SharedMainProcessService.class, started)
                        .create().startCommand(0, 1);
            }
        }
    }

    /**
     * WorkManager for this test's application, configured as MyApplication configures it (the
     * library keeps one instance per process, which would still hold an earlier test's application).
     * Undo in @After with WorkManagerImpl.setDelegate(null).
     */
    public static void workManager() {
        // Replaces the process-wide instance with one built on this test's application and its own
        // configuration. The application must implement Configuration.Provider or the cast fails.
        androidx.work.impl.WorkManagerImpl.setDelegate(androidx.work.impl.WorkManagerImplExtKt.createWorkManager(
                context(), ((androidx.work.Configuration.Provider) context()).getWorkManagerConfiguration()));
    }

    /** The first column of the first row of a query of the app's database (null without a row). */
    public static String query(MainActivity activity, String sql, Object... args) {
        try {
            // The query runs on a separate thread because Room rejects queries on the main thread
            // unless configured otherwise; get() blocks until the value is there.
            return Executors.newSingleThreadExecutor().submit(() -> {
                try (Cursor c = activity.viewModel.getValue().repository.dao.database.query(sql, args)) {
                    // Only column 0 of the first row is read, as a string. For example, an
                    // isDownloaded of 1 comes back as "1", and no matching row gives null.
                    return c.moveToNext() ? c.getString(0) : null;
                }
            }).get();
        } catch (Exception e) {
            // Any failure, including an SQL error or a thread interruption, fails the test as an
            // AssertionError.
            throw new AssertionError(e);
        }
    }
}
