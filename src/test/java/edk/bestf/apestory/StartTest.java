/*
 * Starts the app the way the launcher does and checks the first screen when a network is
 * available. start reads the launch intent the package manager reports, loads that activity class
 * by name, drives it through setup with Robolectric and idles the main looper so posted fragment
 * work has run; the game tests reuse it. Passing false clears the active network first, which must
 * happen before the activity is built so its start-up sees no connection.
 */
package edk.bestf.apestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the app starts as Android starts it, from the launcher activity of the manifest. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the launcher activity that the PackageManager names for this package. */
    @SuppressWarnings("unchecked")
    static FragmentActivity start(boolean online) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!online) {
            // A null active network is how the offline case is simulated; online runs keep
            // Robolectric's default network info.
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(null);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>)
                Class.forName(launch.getComponent().getClassName());
        // setup drives create, start and resume, and the cast requires the launcher activity to be
        // a FragmentActivity.
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling runs fragment transactions and other tasks posted during setup, so the container
        // holds its fragment when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startShowsWebFragmentLoadingTheLandingPage() throws Exception {
        FragmentActivity activity = start(true);

        assertTrue(activity instanceof BaseActivity);
        WebFragment fragment = (WebFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        WebView webView = fragment.webView;
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        assertTrue(webView.getSettings().getJavaScriptCanOpenWindowsAutomatically());
        // The fragment must hold the process-wide CookieManager instance, not another one.
        assertSame(CookieManager.getInstance(), fragment.cookieManager);
        // The landing page must be the last URL loaded, and the loading layout stays visible until
        // a page finishes.
        assertEquals("http://203.0.113.10/pZLB1wyT", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadLayout).getVisibility());
    }
}
