/*
 * Robolectric tests of MainActivity's on-screen controls. Each test launches through Start.launch,
 * taps views on the main thread with onMain, lets frames run with advance, then reads the
 * activity's package-visible fields directly, so renaming those fields breaks these tests. They
 * cover the count and interval buttons, the strike-through of passed targets, the circling lamp,
 * the petal shower, the bell and conch sounds, and the more-apps button.
 */
package brarera.gayatri;

import static brarera.gayatri.Start.advance;
import static brarera.gayatri.Start.launch;
import static brarera.gayatri.Start.launcherIntent;
import static brarera.gayatri.Start.onMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.util.function.IntSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.resources.R;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class ControlsTest {
    /** Taps each button, the last first, and checks the value it sets and that only it is coloured. */
    private static void assertEachSetsAndColours(MainActivity activity, Button[] buttons, int[] values, IntSupplier value) {
        // Tapping from last to first means each tap takes the colour away from a button that held
        // it; with four buttons the colour moves from index 3 to 2, 1 and then 0.
        for (int i = buttons.length - 1; i >= 0; i--) {
            Button chosen = buttons[i];
            onMain(chosen::performClick);
            // Two 16 ms frames give the main looper time to run whatever the click posts before
            // the checks.
            advance(32);
            assertEquals(values[i], value.getAsInt());
            for (Button other : buttons) {
                // Only the button just tapped may carry colorRedText; every other one must be back
                // to colorGreen.
                assertEquals(other == chosen ? activity.colorRedText : activity.colorGreen, other.getCurrentTextColor());
            }
        }
    }

    @Test
    public void countButtonsSetTheTargetAndColourTheChoice() throws Exception {
        MainActivity activity = launch(launcherIntent());
        assertEachSetsAndColours(activity, new Button[] {activity.firstCountButton, activity.secondCountButton,
                activity.thirdCountButton, activity.fourthCountButton}, new int[] {11, 21, 51, 108}, () -> activity.targetCount);
    }

    @Test
    public void targetsTheCountHasPassedAreDisabledAndStruckThrough() throws Exception {
        MainActivity activity = launch(launcherIntent());
        // Choosing 108 first keeps the target above every count tried below, so only the
        // passed-count rule decides which buttons turn off.
        onMain(activity.fourthCountButton::performClick);
        Button[] buttons = {activity.firstCountButton, activity.secondCountButton, activity.thirdCountButton,
                activity.fourthCountButton};
        // Each pair is a count and how many leading buttons must be off: a target counts as passed
        // only once the count exceeds it, so 11 leaves all four on, 12 turns off the first (11),
        // and 108 turns off three.
        int[][] passed = {{11, 0}, {12, 1}, {21, 1}, {22, 2}, {51, 2}, {52, 3}, {108, 3}};
        for (int[] count : passed) {
            // Writing currentPosition directly stands for the counter reaching that value; the
            // frames that follow let the buttons refresh from it.
            activity.currentPosition = count[0];
            advance(32);
            for (int i = 0; i < 4; i++) {
                boolean off = i < count[1];
                assertEquals("count " + count[0] + ", button " + i, !off, buttons[i].isEnabled());
                assertEquals(off, buttons[i].getPaint().isStrikeThruText());
            }
        }
    }

    @Test
    public void timeButtonsSetTheBackgroundIntervalAndColourTheChoice() throws Exception {
        MainActivity activity = launch(launcherIntent());
        // The background loop reads backgroundDelay, which the counter timer copies from targetTime.
        assertEachSetsAndColours(activity, new Button[] {activity.firstTabButton, activity.secondTabButton,
                activity.thirdTabButton, activity.fourthTabButton}, new int[] {1000, 3000, 5000, 10000}, () -> activity.backgroundDelay);
    }

    @Test
    public void lampCirclesTheScreenUntilTheNextTapPutsItBack() throws Exception {
        MainActivity activity = launch(launcherIntent());
        onMain(activity.lampToggleButton::performClick);
        // getCreatedFromResId tells which drawable the toggle's background was built from: lampon
        // while circling, lampoff at rest.
        assertEquals(R.drawable.lampon, shadowOf(activity.lampToggleButton.getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.lampButton.getVisibility());
        assertEquals(View.VISIBLE, activity.flameButton.getVisibility());
        assertEquals(View.GONE, activity.stillFlameButton.getVisibility());
        RelativeLayout.LayoutParams lamp = (RelativeLayout.LayoutParams) activity.lampButton.getLayoutParams();
        RelativeLayout.LayoutParams flame = (RelativeLayout.LayoutParams) activity.flameButton.getLayoutParams();
        int restLeft = activity.centerX;
        // Holds the last seen lamp position so each half-second step can be shown to have moved
        // it.
        int[] point = {lamp.leftMargin, lamp.topMargin};
        for (int turn = 0; turn < 2; turn++) {
            advance(500);
            onMain(() -> {
                // circleIndex already points past the slot just used, so the slot on screen is one
                // behind it, wrapping from 0 to circleSlots - 1.
                int index = (activity.circleIndex + activity.circleSlots - 1) % activity.circleSlots;
                assertEquals(activity.circleX[index], lamp.leftMargin);
                assertEquals(activity.circleY[index], lamp.topMargin);
                assertEquals(activity.flameCircleX[index], flame.leftMargin);
                assertEquals(activity.flameCircleY[index], flame.topMargin);
                // Packing x and y into one number compares both coordinates at once; a change in
                // either one makes the values differ while margins stay below 100000.
                assertNotEquals(point[0] * 100000 + point[1], lamp.leftMargin * 100000 + lamp.topMargin);
                point[0] = lamp.leftMargin;
                point[1] = lamp.topMargin;
            });
        }

        onMain(activity.lampToggleButton::performClick);
        assertEquals(View.GONE, activity.lampButton.getVisibility());
        assertEquals(View.GONE, activity.flameButton.getVisibility());
        assertEquals(View.VISIBLE, activity.stillFlameButton.getVisibility());
        assertEquals(R.drawable.lampoff, shadowOf(activity.lampToggleButton.getBackground()).getCreatedFromResId());
        advance(200);
        // Within 200 ms of the second tap the lamp is back at centerX and the circle restarts at
        // slot 0.
        assertEquals(restLeft, lamp.leftMargin);
        assertEquals(0, activity.circleIndex);
    }

    @Test
    public void flowerButtonShowersPetalsAndTheNextTapClearsThem() throws Exception {
        MainActivity activity = launch(launcherIntent());
        advance(2500);
        onMain(activity.flowerAnimButton::performClick);
        for (int i = 0; i < activity.flowerCount; i++) {
            assertEquals(View.VISIBLE, activity.flowerImages[i].getVisibility());
            assertNotNull(activity.flowerImages[i].getAnimation());
        }
        for (int i = 0; i <= 50; i++) {
            // Flower buttons 0 to 15 and 35 to 50 all move; from 16 to 34 only even indices do, so
            // 16 and 18 move while 17 and 19 stay still.
            boolean moves = i < 16 || i > 34 || i % 2 == 0;
            assertEquals("flower button " + i, moves, activity.flowerButtonArray[i].getAnimation() != null);
        }
        onMain(activity.flowerAnimButton::performClick);
        for (int i = 0; i < activity.flowerCount; i++) {
            assertEquals(View.INVISIBLE, activity.flowerImages[i].getVisibility());
            assertNull(activity.flowerImages[i].getAnimation());
        }
        // Only the first flower button is checked for a cleared animation after the second tap.
        assertNull(activity.flowerButtonArray[0].getAnimation());
    }

    @Test
    public void bellAndConchesPlayTheirSounds() throws Exception {
        MainActivity activity = launch(launcherIntent());
        advance(2500);
        onMain(activity.bellButton::performClick);
        // Each player is checked right after its own tap; only the left conch is also shown not to
        // start from the bell tap.
        assertTrue(activity.bellPlayer.isPlaying());
        assertFalse(activity.conchLeftPlayer.isPlaying());
        onMain(activity.conchButton::performClick);
        assertTrue(activity.conchLeftPlayer.isPlaying());
        onMain(activity.conchRightButton::performClick);
        assertTrue(activity.conchRightPlayer.isPlaying());
    }

    @Test
    public void moreAppOpensTheStoreSearchOnceThenGoesHome() throws Exception {
        MainActivity activity = launch(launcherIntent());
        onMain(activity.moreAppButton::performClick);
        // getNextStartedActivity hands out started intents in order, so the second call below gets
        // the home intent and not the search again.
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals(Uri.parse("market://search?q=pub:\"Example Publisher\""), search.getData());
        // The label reads Minimize in the state where the next tap goes home instead of searching
        // again.
        assertEquals("Minimize", activity.moreAppLabel.getText().toString());
        onMain(activity.moreAppButton::performClick);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
