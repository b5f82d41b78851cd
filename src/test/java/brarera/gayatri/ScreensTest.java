/*
 * Robolectric tests that drive MainActivity's buttons and check what each one leads to: the
 * screens it starts, the results they return, the daily alarm set through AlarmManager, and the
 * notifications of the two foreground services. Each test launches MainActivity with the shared
 * Start helpers and clicks a view on the main thread through onMain. It then reads the started
 * intent from the shadow, builds the target activity or service from that intent, and, where a
 * result is expected, feeds it back into MainActivity by hand. In INSTRUMENTATION_TEST looper mode
 * the test body runs off the main looper, so UI work goes through onMain and time moves only
 * through advance.
 */
package brarera.gayatri;

import static brarera.gayatri.Start.advance;
import static brarera.gayatri.Start.launch;
import static brarera.gayatri.Start.launcherIntent;
import static brarera.gayatri.Start.onMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;

import app.resources.R;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class ScreensTest {
    /**
     * Builds and fully sets up the activity that MainActivity asked to start. It first checks that
     * the intent targets that very class, so a click that starts the wrong screen fails here. The
     * one-element array carries the activity out of the lambda, because a lambda cannot assign a
     * local variable.
     */
    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity[] opened = new Activity[1];
        onMain(() -> opened[0] = Robolectric.buildActivity(screen, intent).setup().get());
        return opened[0];
    }

    /**
     * Looked up again on each call, so every read sees the application's current AlarmManager
     * state.
     */
    private static ShadowAlarmManager alarms() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
    }

    /** Opens settings from MainActivity, sets the alarm, saves and hands the result back. */
    private static Bundle saveSettings(MainActivity main, int hour, int minute, boolean on, int[] shown) {
        // The settings screen must be started for a result with request code 0, and the next line
        // reads that request back from MainActivity's shadow.
        onMain(MainActivity.settingsButton::performClick);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(0, request.requestCode);
        Activity screen = open(settings.class, request.intent);
        TimePicker time = screen.findViewById(R.id.alarmTime);
        CheckBox alarmOn = screen.findViewById(R.id.alarmOn);
        // shown needs at least three slots: hour, minute, and 1 or 0 for the checkbox, as the
        // screen first displays them before any edit, so the caller can tell whether the previous
        // save was carried back in.
        shown[0] = time.getHour();
        shown[1] = time.getMinute();
        shown[2] = alarmOn.isChecked() ? 1 : 0;
        // The edits and the Save click share one main-thread block, so Save reads the new hour,
        // minute and checkbox state.
        onMain(() -> {
            time.setHour(hour);
            time.setMinute(minute);
            alarmOn.setChecked(on);
            screen.findViewById(R.id.save).performClick();
        });
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // The result is delivered by hand, matched on the original request intent, exactly as a
        // real return from settings would deliver it.
        onMain(() -> shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result));
        // Gives work that MainActivity posts after taking the result time to run before the caller
        // inspects alarms and fields.
        advance(32);
        return result.getExtras();
    }

    @Test
    public void settingsSchedulesTheDailyAlarmAndMainActivityKeepsTheValues() throws Exception {
        MainActivity main = launch(launcherIntent());
        int[] shown = new int[3];
        Bundle saved = saveSettings(main, 6, 30, true, shown);
        // First opened with the values MainActivity starts with: 00:00, alarm on.
        assertEquals(0, shown[0]);
        assertEquals(0, shown[1]);
        assertEquals(1, shown[2]);
        // The returned extras carry hour, minute and the on flag as an int: saving 6, 30, checked
        // gives key1 6, key2 30, key3 1.
        assertEquals(6, saved.getInt("key1"));
        assertEquals(30, saved.getInt("key2"));
        assertEquals(1, saved.getInt("key3"));
        // peek leaves the alarm in the shadow's list, unlike getNextScheduledAlarm, which removes
        // it.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        // Converting the trigger time back through a default-zone Calendar must give 06:30; the
        // check after it only requires a future time, whatever day that falls on.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(6, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        // The alarm's PendingIntent must start AlarmPlayingService as a foreground service, not a
        // plain service or broadcast.
        assertTrue(shadowOf(alarm.operation).isForegroundService());
        assertEquals(AlarmPlayingService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(6, main.savedKey1);
        assertEquals(30, main.savedKey2);
        assertTrue(main.startedFlag);

        // Second round on the same activity: the screen must reopen showing 06:30 and on, and
        // unchecking must leave no alarm scheduled and set key3 and savedKey3 to 0.
        Bundle off = saveSettings(main, 7, 15, false, shown);
        assertEquals(6, shown[0]);
        assertEquals(30, shown[1]);
        assertEquals(1, shown[2]);
        assertEquals(0, off.getInt("key3"));
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertEquals(0, main.savedKey3);
    }

    @Test
    public void lyricsScreensShowTheTextAndComingBackIsNoSettingsResult() throws Exception {
        MainActivity main = launch(launcherIntent());
        // A marker value: after each cancelled return savedKey1 must still be 6, showing that a
        // non-OK result is not treated as saved settings.
        main.savedKey1 = 6;
        // Each row holds the button's language, then the first and fourth lyric lines that the
        // lyrics text must contain.
        String[][] lines = {
                {"hindi", RuntimeEnvironment.getApplication().getString(R.string.hindi_line_one),
                        RuntimeEnvironment.getApplication().getString(R.string.hindi_line_four)},
                {"english", RuntimeEnvironment.getApplication().getString(R.string.english_line_one),
                        RuntimeEnvironment.getApplication().getString(R.string.english_line_four)}};
        for (String[] language : lines) {
            View button = language[0].equals("hindi") ? main.hindiLyricsButton : main.englishLyricsButton;
            onMain(button::performClick);
            ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(0, request.requestCode);
            Activity screen = open(language[0].equals("hindi") ? hindilyrics.class : englishlyrics.class, request.intent);
            String text = ((TextView) screen.findViewById(R.id.lyrics)).getText().toString();
            assertTrue(text.contains(language[1]));
            assertTrue(text.contains(language[2]));
            // Back press finishes the lyrics screen with RESULT_CANCELED, and that result is then
            // passed to MainActivity like a real return.
            onMain(screen::onBackPressed);
            assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
            onMain(() -> shadowOf(main).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent()));
            assertEquals(6, main.savedKey1);
        }
    }

    @Test
    public void theAlarmPlaysWithANotificationThatResumesPlaybackInMainActivity() throws Exception {
        int[] shown = new int[3];
        saveSettings(launch(launcherIntent()), 6, 30, true, shown);
        // Taking the alarm removes it from the shadow list. The service is then built from the
        // very intent the alarm would fire.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        ServiceController<AlarmPlayingService> controller = Robolectric.buildService(AlarmPlayingService.class,
                shadowOf(alarm.operation).getSavedIntent());
        // Flags 0 and start id 1 run a single ordinary start, which must put the service in the
        // foreground with a notification.
        onMain(() -> controller.create().startCommand(0, 1));
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertNotNull(notification);
        // Tapping the notification must carry "StopAlarm" under KEY001. MainActivity reacts to
        // that marker when launched with it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("StopAlarm", tap.getStringExtra("KEY001"));
        advance(5000);
        // After 5000 ms of playback the service's static position must be at least 5000.
        assertTrue(AlarmPlayingService.getPlaybackPosition() >= 5000);

        // Launching from the tap intent must stop the alarm service and go on playing in
        // MainActivity from at least the alarm's position, labelled Pause and flagged as started
        // by the alarm.
        MainActivity main = launch(tap);
        advance(100);
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(AlarmPlayingService.class.getName(), stopped.getComponent().getClassName());
        assertTrue(main.alarmPosition >= 5000);
        assertTrue(main.mediaPlayer.isPlaying());
        assertTrue(main.mediaPlayer.getCurrentPosition() >= main.alarmPosition + 500);
        assertEquals("Pause", main.playLabel.getText().toString());
        assertEquals(1, main.startedByAlarm);
        // Destroying the service must reset the static position to 0, so nothing leaks into later
        // tests.
        onMain(controller::destroy);
        assertEquals(0, AlarmPlayingService.getPlaybackPosition());
    }

    @Test
    public void dailyImageFindRamNaamAndPrashnavaliOpenTheirScreens() throws Exception {
        MainActivity main = launch(launcherIntent());
        // Waits out the delay before the slide-in controls appear, so their buttons are ready to
        // click.
        advance(3000);
        onMain(main.dailyButton::performClick);
        Activity daily = open(dailyimage.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        ImageView image = daily.findViewById(R.id.dailyImage);
        // The image resource is chosen as background plus (day of year % 18 + 1): day 40 gives 40
        // % 18 = 4, so background5, always in the range 1 to 18.
        assertEquals(daily.getResources().getIdentifier("background" + (day % 18 + 1), "drawable", daily.getPackageName()),
                shadowOf(image.getDrawable()).getCreatedFromResId());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("Daily_image_started")));

        onMain(main.ramNaamButton::performClick);
        // These two screens are started without a result, so the plain next started activity is
        // read instead of a for-result request.
        Activity ramNaam = open(findramnaam.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("Find Ram Naam", ramNaam.getTitle().toString());
        onMain(main.prashnavaliButton::performClick);
        Activity prashnavali = open(Prashnavali.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("Prashnavali", prashnavali.getTitle().toString());
    }

    @Test
    public void theForegroundServiceStartedAtLaunchShowsANotificationThatOpensTheApp() throws Exception {
        launch(launcherIntent());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Service[] service = new Service[1];
        // Builds the service that launch started, from the very intent recorded by the application
        // shadow.
        onMain(() -> service[0] = Robolectric.buildService(myforegroundservice.class, started).create().startCommand(0, 1).get());
        Notification notification = shadowOf(service[0]).getLastForegroundNotification();
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // This notification opens MainActivity without the KEY001 marker, so tapping it does not
        // act like the alarm notification.
        assertFalse(shadowOf(notification.contentIntent).getSavedIntent().hasExtra("KEY001"));
    }
}
