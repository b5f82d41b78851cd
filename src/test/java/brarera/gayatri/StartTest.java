/*
 * Robolectric tests of what MainActivity does at launch and in its first seconds: five titled tabs
 * with the Player tab selected, a use counter kept in default shared preferences, the start of the
 * foreground service, controls that appear after a delay, a cycling flame and a timed background
 * slideshow. Each test launches through the Start helpers and moves time with advance so that
 * delayed posts run. backgroundOf identifies the shown image by the resource id its drawable was
 * created from.
 */
package brarera.gayatri;

import static brarera.gayatri.Start.advance;
import static brarera.gayatri.Start.launch;
import static brarera.gayatri.Start.launcherIntent;
import static brarera.gayatri.Start.onMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import app.resources.R;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class StartTest {
    /**
     * Works only for backgrounds Robolectric created from a resource; the id is compared with
     * R.drawable values.
     */
    private static int backgroundOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void launchShowsFiveTitledTabsAndCreatesEveryPage() throws Exception {
        MainActivity activity = launch(launcherIntent());
        // Tabs are read on the main thread because TabLayout belongs to the UI.
        onMain(() -> {
            TabLayout tabs = activity.findViewById(R.id.tablayout);
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                titles.add(tabs.getTabAt(i).getText().toString());
            }
            assertEquals(List.of("Time", "Count", "Player", "Hindi", "English"), titles);
            // Index 2, the Player tab, is the one selected at start.
            assertEquals(2, tabs.getSelectedTabPosition());
            // Each page has bound its views into the activity.
            assertNotNull(activity.firstTabButton);
            assertNotNull(activity.firstCountButton);
            assertNotNull(activity.playToggle);
            assertNotNull(activity.hindiLyricsButton);
            assertNotNull(activity.englishLyricsButton);
        });
    }

    @Test
    public void launchCountsTheUseAndStartsTheForegroundService() throws Exception {
        // commit writes synchronously, so the stored 4 is in place before launch reads it and must
        // come back as 5.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("app_use_counter_string", 4).commit();
        launch(launcherIntent());
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getInt("app_use_counter_string", 0));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(myforegroundservice.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void controlsSlideInAfterTwoSecondsAndFramesCycle() throws Exception {
        MainActivity activity = launch(launcherIntent());
        advance(1000);
        // At 1 s the bell is still hidden; after 2 s more, all seven controls must be visible.
        onMain(() -> assertEquals(View.INVISIBLE, activity.bellButton.getVisibility()));
        advance(2000);
        int flame = backgroundOf(activity.stillFlameButton);
        onMain(() -> {
            for (View view : new View[] {activity.conchButton, activity.conchRightButton, activity.bellButton,
                    activity.flowerAnimButton, activity.dailyButton, activity.ramNaamButton, activity.prashnavaliButton}) {
                assertEquals(View.VISIBLE, view.getVisibility());
            }
        });
        advance(100);
        // Within a further 100 ms the flame button must show a different frame.
        assertNotEquals(flame, backgroundOf(activity.stillFlameButton));
    }

    @Test
    public void backgroundChangesAtTheChosenIntervalAndWrapsAfterTheLastImage() throws Exception {
        MainActivity activity = launch(launcherIntent());
        // At 2.5 s background1 shows (first at 2 s); at 4.5 s still background1; at 5.5 s
        // background2, which is due at 5 s.
        advance(2500);
        // The first image shows after 2 s, then one every 3 s by default.
        assertEquals(R.drawable.background1, backgroundOf(activity.backgroundImageView));
        advance(2000);
        assertEquals(R.drawable.background1, backgroundOf(activity.backgroundImageView));
        advance(1000);
        assertEquals(R.drawable.background2, backgroundOf(activity.backgroundImageView));
        // Clicking the first tab button marks it red and the second green, and the slideshow then
        // advances every second.
        onMain(() -> activity.firstTabButton.performClick());
        assertEquals(activity.colorRedText, activity.firstTabButton.getCurrentTextColor());
        assertEquals(activity.colorGreen, activity.secondTabButton.getCurrentTextColor());
        // The image due at 8 s was posted with the 3 s interval; from there one follows every second.
        advance(18000);
        assertEquals(R.drawable.background18, backgroundOf(activity.backgroundImageView));
        advance(1000);
        assertEquals(R.drawable.background1, backgroundOf(activity.backgroundImageView));
    }
}
