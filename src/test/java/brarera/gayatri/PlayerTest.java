/*
 * Robolectric tests of MainActivity's playback: play and pause, the pass count, lyric
 * highlighting, the end of a session, stop, the playback thread racing a stop, the notification
 * permission, and pauses for calls and audio focus. The playback thread runs outside the main
 * looper and publishes its reading in the static MainActivity.playbackPosition. So tests pause the
 * player, seek, and poll that field with real sleeps before reading the views. Every player
 * reports one pass of the mantra as Start.MANTRA_MS long, and the counts below are worked from it.
 */
package brarera.gayatri;

import static brarera.gayatri.Start.advance;
import static brarera.gayatri.Start.launch;
import static brarera.gayatri.Start.launcherIntent;
import static brarera.gayatri.Start.onMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.function.IntPredicate;

import app.resources.R;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class PlayerTest {
    /**
     * Colour of the lyric line being sung; DIM marks the lines around it.
     */
    private static final int HIGHLIGHT = Color.parseColor("#800080");
    private static final int DIM = Color.parseColor("#450413");

    /**
     * Moves the recording to the given position, as that much playing would, and waits until the
     * playback thread has reported it and polled once more: the count it works out uses the part
     * reported on the poll before. App time runs on by itself while frames are drawn, so positions
     * are only exact while the player is paused.
     */
    private static void seek(MainActivity activity, int ms) throws InterruptedException {
        onMain(() -> activity.mediaPlayer.seekTo(ms));
        awaitPosition(position -> position == ms);
        Thread.sleep(900);
        // The empty main-thread run lets view updates posted by that poll take effect before the
        // caller reads the views.
        onMain(() -> { });
    }

    private static void awaitPosition(IntPredicate reported) throws InterruptedException {
        // Gives up after 250 tries of 20 ms, five seconds in all, without failing; the caller's
        // assertions then show the miss.
        for (int wait = 0; wait < 250 && !reported.test(MainActivity.playbackPosition); wait++) {
            Thread.sleep(20);
        }
    }

    private static MainActivity launchAndPlay() throws Exception {
        MainActivity activity = launch(launcherIntent());
        onMain(() -> activity.playToggle.performClick());
        advance(1000);
        return activity;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void playShowsControlsAndFollowsTheLyricsThenPauseKeepsThePosition() throws Exception {
        MainActivity activity = launchAndPlay();
        assertEquals("Pause", text(activity.playLabel));
        assertEquals(View.VISIBLE, activity.stopButton.getVisibility());
        assertEquals(View.VISIBLE, activity.moreAppButton.getVisibility());
        assertEquals("More App", text(activity.moreAppLabel));
        // The first pass is shown against the default target of 11.
        assertEquals("1 / 11", text(activity.timerTextView));
        assertEquals(View.VISIBLE, activity.counterTextView.getVisibility());
        MediaPlayer player = activity.mediaPlayer;
        assertTrue(player.isPlaying());
        advance(1000);
        // Frames move app time, so a second of them moves a playing player at least 1000 ms on.
        assertTrue(player.getCurrentPosition() >= 1000);

        onMain(() -> activity.playToggle.performClick());
        assertEquals("Play", text(activity.playLabel));
        assertSame(player, activity.mediaPlayer);
        assertFalse(player.isPlaying());
        int position = player.getCurrentPosition();
        // Two more seconds of frames must leave a paused player where it was.
        advance(2000);
        assertEquals(position, player.getCurrentPosition());

        seek(activity, 3200);
        assertEquals(string(R.string.english_line_one), text(activity.lineOneTextView));
        assertEquals(string(R.string.hindi_line_two), text(activity.lineFourTextView));
        assertEquals(HIGHLIGHT, activity.lineTwoTextView.getCurrentTextColor());
        assertEquals(DIM, activity.lineOneTextView.getCurrentTextColor());
        seek(activity, 6400);
        assertEquals(string(R.string.english_line_three), text(activity.lineOneTextView));
        assertEquals(string(R.string.hindi_line_three), text(activity.lineThreeTextView));
        assertEquals(HIGHLIGHT, activity.lineOneTextView.getCurrentTextColor());
        assertEquals(DIM, activity.lineTwoTextView.getCurrentTextColor());
        onMain(() -> activity.playToggle.performClick());
        assertSame(player, activity.mediaPlayer);
        assertTrue(player.isPlaying());
    }

    @Test
    public void passesAreCountedAndTheSessionEndsPastTheTargetWithOneInterstitial() throws Exception {
        File fetched = new File(RuntimeEnvironment.getApplication().getFilesDir(), "remote_config.properties");
        try (FileWriter out = new FileWriter(fetched)) {
            out.write("Show_Interstitial_at_Music_Finished=true\n");
        }
        MainActivity activity = launchAndPlay();
        MediaPlayer first = activity.mediaPlayer;
        // The player is paused before seeking, so the positions below are exact.
        onMain(() -> activity.playToggle.performClick());
        // (loop - 1) * 6 + part.
        seek(activity, 30000);
        // Loop 1 at 30000 ms is part 3, so the count is (1 - 1) * 6 + 3 = 3.
        assertEquals("3 / 11", text(activity.timerTextView));
        // Crossing the end of the recording's pass moves loopCounter from 1 to 2.
        playToTheEnd(activity);
        assertEquals(2, activity.loopCounter);
        seek(activity, 15000);
        // In loop 2, 15000 ms is part 2: (2 - 1) * 6 + 2 = 8.
        assertEquals("8 / 11", text(activity.timerTextView));
        // In loop 2, 71000 ms is part 6: (2 - 1) * 6 + 6 = 12.
        seek(activity, 71000);
        // 12 is past 11: the player is released and everything is back at its start.
        assertNull(activity.mediaPlayer);
        assertEquals(1, activity.playerReleasedFlag);
        assertEquals(11, activity.targetCount);
        assertEquals(1, activity.loopCounter);
        assertEquals(1, activity.currentPosition);
        assertEquals("Play", text(activity.playLabel));
        assertFalse(activity.playToggle.isChecked());
        assertEquals(View.GONE, activity.timerTextView.getVisibility());
        assertEquals(string(R.string.english_line_one), text(activity.lineOneTextView));
        assertEquals(DIM, activity.lineTwoTextView.getCurrentTextColor());
        assertTrue(activity.firstCountButton.isEnabled());
        assertEquals(activity.colorRedText, activity.firstCountButton.getCurrentTextColor());
        // One interstitial is shown at the session end, enabled by the fetched
        // Show_Interstitial_at_Music_Finished value.
        assertEquals(1, interstitialsShown());
        // The stop button hides only after more frames, not in the reset itself.
        advance(1000);
        assertEquals(View.GONE, activity.stopButton.getVisibility());

        onMain(() -> activity.playToggle.performClick());
        // A new session builds a new player rather than reusing the released one.
        assertNotSame(first, activity.mediaPlayer);
        assertTrue(activity.mediaPlayer.isPlaying());
        onMain(() -> activity.playToggle.performClick());
        playToTheEnd(activity);
        seek(activity, 71000);
        assertNull(activity.mediaPlayer);
        // A second session end in the same run leaves the count at one.
        assertEquals(1, interstitialsShown());
    }

    /** Plays a paused session through to the end of the recording's pass, then pauses it again. */
    private static void playToTheEnd(MainActivity activity) throws InterruptedException {
        int loop = activity.loopCounter;
        onMain(() -> activity.playToggle.performClick());
        // Seeking to 100 ms before the end of the pass lets frames carry the player across the
        // loop point.
        onMain(() -> activity.mediaPlayer.seekTo(Start.MANTRA_MS - 100));
        // Allows up to 100 frames, about 1.6 s of app time, and stops as soon as loopCounter
        // changes.
        for (int wait = 0; wait < 100 && activity.loopCounter == loop; wait++) {
            advance(16);
        }
        // Pauses again so the caller's next seek lands on an exact position.
        onMain(() -> activity.playToggle.performClick());
    }

    private static long interstitialsShown() {
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.equals("interstitial show")).count();
    }

    @Test
    public void stopResetsAtOnceAndTheNextPlayMakesANewPlayer() throws Exception {
        MainActivity activity = launchAndPlay();
        MediaPlayer first = activity.mediaPlayer;
        onMain(() -> activity.playToggle.performClick());
        seek(activity, 20000);
        // 20000 ms in loop 1 is part 2, so the count shows 2.
        assertEquals("2 / 11", text(activity.timerTextView));
        onMain(() -> activity.playToggle.performClick());
        onMain(() -> activity.stopButton.performClick());
        assertNull(activity.mediaPlayer);
        assertEquals("Play", text(activity.playLabel));
        assertFalse(activity.playToggle.isChecked());
        assertEquals(View.GONE, activity.timerTextView.getVisibility());
        assertEquals(1, activity.currentPosition);
        // Stop also clears the static position that the playback thread publishes.
        assertEquals(0, MainActivity.playbackPosition);
        assertEquals(string(R.string.english_line_one), text(activity.lineOneTextView));
        advance(1000);
        assertEquals(View.GONE, activity.stopButton.getVisibility());

        onMain(() -> activity.playToggle.performClick());
        assertNotNull(activity.mediaPlayer);
        // The next play after a stop creates a fresh player instead of reviving the released one.
        assertNotSame(first, activity.mediaPlayer);
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void stopBetweenThePlaybackThreadsReadsOfThePlayerEndsItWithoutACrash() throws Exception {
        MainActivity activity = launch(launcherIntent());
        // The test thread is remembered so its own reads of the position are not mistaken for the
        // playback thread's.
        Thread test = Thread.currentThread();
        Thread[] worker = new Thread[1];
        // Stop is tapped just after the playback thread's first read of the position.
        MediaPlayer player = new MediaPlayer() {
            @Override
            public int getCurrentPosition() {
                int position = super.getCurrentPosition();
                // The first read from a thread that is neither the test thread nor the main
                // looper's is taken as the playback thread's; Stop is tapped synchronously, so it
                // has run before that read returns.
                if (worker[0] == null && Thread.currentThread() != test && Looper.myLooper() != Looper.getMainLooper()) {
                    worker[0] = Thread.currentThread();
                    onMain(() -> activity.stopButton.performClick());
                }
                return position;
            }
        };
        // Data source and prepare make the player usable; its length comes from the media info
        // provider that Start installs.
        player.setDataSource("mantra");
        player.prepare();
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // An exception thrown on the playback thread would not reach JUnit, so a default handler
        // records it for the assertion below.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            onMain(() -> {
                activity.mediaPlayer = player;
                activity.playToggle.performClick();
            });
            // Waits up to two seconds of real time for the playback thread to be caught.
            for (int wait = 0; wait < 100 && worker[0] == null; wait++) {
                Thread.sleep(20);
            }
            // Gives the thread two seconds to finish after the stop.
            worker[0].join(2000);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertFalse(worker[0].isAlive());
        assertNull(crash[0]);
        assertNull(activity.mediaPlayer);
    }

    @Test
    public void aPositionExactlyOnABoundaryChangesNothing() throws Exception {
        MainActivity activity = launchAndPlay();
        onMain(() -> activity.playToggle.performClick());
        seek(activity, 5000);
        assertEquals(HIGHLIGHT, activity.lineTwoTextView.getCurrentTextColor());
        // 13000 ms is still part 1: a position exactly on a boundary belongs to the part before
        // it.
        seek(activity, 13000);
        assertEquals(1, activity.currentPart);
        assertEquals(HIGHLIGHT, activity.lineTwoTextView.getCurrentTextColor());
        assertEquals(DIM, activity.lineOneTextView.getCurrentTextColor());
        // One ms later part 2 begins, and the highlight moves from line two to line one.
        seek(activity, 13001);
        assertEquals(2, activity.currentPart);
        assertEquals(HIGHLIGHT, activity.lineOneTextView.getCurrentTextColor());
        assertEquals(DIM, activity.lineTwoTextView.getCurrentTextColor());
    }

    private static MainActivity launchWithUseCount(int stored) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("app_use_counter_string", stored).commit();
        // Plays after launching, because the permission request is made on play.
        return launchAndPlay();
    }

    private static String requested(MainActivity activity) {
        // Null when no permission request has been made.
        String[] permissions = shadowOf(activity).getLastRequestedPermission() == null ? null
                : shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        return permissions == null ? null : permissions[0];
    }

    @Test
    public void notificationPermissionIsRequestedOnPlayOnlyOnEvenUseCountsAboveTwoWhenMissing() throws Exception {
        // Stored 3 becomes use 4, which is even and above 2, and the permission is missing, so
        // play requests it and shows a toast.
        MainActivity even = launchWithUseCount(3);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, requested(even));
        assertEquals("To receive latest updates, kindly grant notification permission", ShadowToast.getTextOfLatestToast());
        // Play does not count as a use.
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(even).getInt("app_use_counter_string", 0));

        // Stored 4 becomes 5, an odd count, so nothing is requested.
        assertNull(requested(launchWithUseCount(4)));
        // Stored 1 becomes 2, which is even but not above 2.
        assertNull(requested(launchWithUseCount(1)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Stored 5 becomes 6, which would qualify, but the permission is now granted.
        assertNull(requested(launchWithUseCount(5)));
    }

    @Test
    public void callsAndAudioFocusPauseAndResumeAPlayingMantra() throws Exception {
        MainActivity activity = launch(launcherIntent());
        Context context = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The listener that the activity registered with its audio focus request is taken out so
        // focus changes can be sent to it directly.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                .getLastAudioFocusRequest().listener;
        // Clearing the position lets awaitPosition below see the first report from this playback.
        MainActivity.playbackPosition = 0;
        // Before playback has begun, an idle call state starts nothing.
        onMain(() -> shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE));
        // Right after launch mediaPlayer already exists but is not playing.
        assertFalse(activity.mediaPlayer.isPlaying());

        onMain(() -> activity.playToggle.performClick());
        awaitPosition(position -> position > 0);
        // Ringing and off-hook both pause; state 7, which is neither, leaves the player paused,
        // and idle resumes it.
        for (int pause : new int[] {TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK}) {
            onMain(() -> shadowOf(telephony).setCallState(pause));
            assertFalse(activity.mediaPlayer.isPlaying());
            onMain(() -> shadowOf(telephony).setCallState(7));
            assertFalse(activity.mediaPlayer.isPlaying());
            onMain(() -> shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE));
            assertTrue(activity.mediaPlayer.isPlaying());
        }
        // A transient focus loss pauses, and regaining focus resumes the playback it paused.
        onMain(() -> focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT));
        assertFalse(activity.mediaPlayer.isPlaying());
        onMain(() -> focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN));
        assertTrue(activity.mediaPlayer.isPlaying());

        // Paused by the user: neither an idle call state nor regained focus resumes it.
        onMain(() -> activity.playToggle.performClick());
        onMain(() -> shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE));
        onMain(() -> focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN));
        assertFalse(activity.mediaPlayer.isPlaying());
    }
}
