/*
 * Exercises the screens the app starts on: hiding the loading layout when a page finishes,
 * switching to the game only for one hand-over address, the offline start going straight to the
 * game, and how back is handled on each screen. shown idles the main looper before looking up the
 * container fragment, so a replacement triggered by the previous call has taken effect. Web view
 * callbacks are invoked directly on the WebViewClient that the fragment registered, reached
 * through the Robolectric shadow.
 */
package edk.bestf.apestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 2 to 5: the web screen, the hand-over to the game, the offline start and back. */
@RunWith(RobolectricTestRunner.class)
public class WebScreenTest {

    private static Fragment shown(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static WebView webView(FragmentActivity activity) {
        // Throws ClassCastException if the container holds anything but WebFragment, as it does
        // once the game has replaced it.
        return ((WebFragment) shown(activity)).webView;
    }

    @Test
    public void pageFinishedHidesTheLoadingLayout() throws Exception {
        FragmentActivity activity = StartTest.start(true);
        WebView webView = webView(activity);

        // Calls the registered client directly, as the web view would when a page load completes.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://example.org/");

        assertEquals(View.GONE, activity.findViewById(R.id.loadLayout).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void onlyTheHandOverAddressStartsTheGame() throws Exception {
        FragmentActivity activity = StartTest.start(true);
        WebView webView = webView(activity);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // Returning false lets the web view load this address itself, and the web screen stays in
        // place.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://goodgame.ru/"));
        assertTrue(shown(activity) instanceof WebFragment);

        // The return value is not checked here; what matters is that the container switches to
        // GameFragment and the screen turns landscape.
        client.shouldOverrideUrlLoading(webView, "https://goodgame.ru/forum/");
        assertTrue(shown(activity) instanceof GameFragment);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void offlineStartShowsTheGame() throws Exception {
        FragmentActivity activity = StartTest.start(false);

        assertTrue(shown(activity) instanceof GameFragment);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void backGoesBackInTheWebViewOrFinishes() throws Exception {
        FragmentActivity activity = StartTest.start(true);
        WebView webView = webView(activity);

        shadowOf(webView).setCanGoBack(true);
        activity.onBackPressed();
        // While the web view can go back, a back press steps back one page and the activity keeps
        // running.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadowOf(webView).setCanGoBack(false);
        activity.onBackPressed();
        // The count stays at 1: with no history, back finishes the activity instead of calling
        // goBack again.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backDuringTheGameIsTheDefault() throws Exception {
        FragmentActivity activity = StartTest.start(false);
        // Idles so the game fragment is in place before back is pressed.
        shown(activity);

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }
}
