/*
 * Drives the slot game screen that the app shows when started with no active network, checking
 * spins, the bet and auto-play. Each test starts the launcher through StartTest.start(false),
 * confirms GameFragment fills the container and keeps the bet and win labels. Rounds end
 * asynchronously, so roundEnds clears the win label and keeps idling the main looper until the
 * game writes a new win text or time runs out; a filled win label is the only sign used that a
 * round finished. buttonsEnabled treats the spin, bet and auto buttons as one state and fails if
 * they differ.
 */
package edk.bestf.apestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 6 to 8: the slot game, reached as the app reaches it when there is no network. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    /**
     * The twelve reel image views; after a round each must show one of the three symbol drawables.
     */
    private static final int[] SLOTS = {R.id.image11, R.id.image12, R.id.image13, R.id.image21,
            R.id.image22, R.id.image23, R.id.image31, R.id.image32, R.id.image33, R.id.image41,
            R.id.image42, R.id.image43};

    private FragmentActivity activity;
    private TextView bet;
    private TextView win;

    @Before
    public void startTheGame() throws Exception {
        activity = StartTest.start(false);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof GameFragment);
        bet = activity.findViewById(R.id.textViewBet);
        win = activity.findViewById(R.id.textViewWin);
    }

    private boolean buttonsEnabled() {
        // Reads the spin button and asserts the other two match it, so false means all three
        // buttons are disabled.
        boolean spin = activity.findViewById(R.id.buttonSpin).isEnabled();
        assertEquals(spin, activity.findViewById(R.id.buttonBet).isEnabled());
        assertEquals(spin, activity.findViewById(R.id.buttonAuto).isEnabled());
        return spin;
    }

    /** Runs the main looper until a round has ended and set the win, for at most the given time. */
    private boolean roundEnds(long millis) throws InterruptedException {
        // Clearing first means a win text left from an earlier round cannot be mistaken for this
        // round's end.
        win.setText("");
        long end = System.currentTimeMillis() + millis;
        while (win.getText().length() == 0 && System.currentTimeMillis() < end) {
            // The loop alternates idling the main looper with a short sleep, so work that arrives
            // later is picked up on the next pass until the deadline.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return win.getText().length() > 0;
    }

    private void awaitRoundEnd() throws InterruptedException {
        assertTrue("round ended", roundEnds(10_000));
    }

    @Test
    public void spinShowsSymbolsThenAWin() throws Exception {
        activity.findViewById(R.id.buttonSpin).performClick();
        assertFalse(buttonsEnabled());

        awaitRoundEnd();

        List<Integer> symbols = Arrays.asList(R.drawable.image1, R.drawable.image2, R.drawable.image3);
        for (int slot : SLOTS) {
            ImageView image = activity.findViewById(slot);
            assertTrue(symbols.contains(shadowOf(image.getDrawable()).getCreatedFromResId()));
        }
        // Drops the "WIN: " prefix, so "WIN: 400" gives 400, which must lie between 0 and 999.
        int amount = Integer.parseInt(win.getText().toString().substring("WIN: ".length()));
        assertTrue(amount >= 0 && amount < 1000);
        // After a plain spin the round ends with the bet at 200 and the buttons enabled again.
        assertEquals("BET: 200", bet.getText().toString());
        assertTrue(buttonsEnabled());
    }

    @Test
    public void betLastsOneRound() throws Exception {
        activity.findViewById(R.id.buttonBet).performClick();
        // One press raises the bet from 200 to 500; after the round it must fall back to 200.
        assertEquals("BET: 500", bet.getText().toString());

        activity.findViewById(R.id.buttonSpin).performClick();
        awaitRoundEnd();

        assertEquals("BET: 200", bet.getText().toString());
    }

    @Test
    public void autoSpinsOnAndOn() throws Exception {
        activity.findViewById(R.id.buttonAuto).performClick();

        awaitRoundEnd();
        // The buttons stay disabled across rounds because auto-play keeps starting new spins.
        assertFalse(buttonsEnabled());
        awaitRoundEnd();
        assertFalse(buttonsEnabled());
    }

    @Test
    public void autoSpinsEndWithTheFragment() throws Exception {
        activity.findViewById(R.id.buttonAuto).performClick();
        awaitRoundEnd();

        // commitNow removes the fragment at once, before the looper runs again.
        activity.getSupportFragmentManager().beginTransaction()
                .remove(activity.getSupportFragmentManager().findFragmentById(R.id.container)).commitNow();
        awaitRoundEnd(); // the spin under way when the fragment went

        // Three seconds without a new win text shows that no spin started after the fragment was
        // removed.
        assertFalse("a spin after the fragment went", roundEnds(3_000));
    }
}
