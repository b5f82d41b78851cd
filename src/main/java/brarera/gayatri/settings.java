/*
 * Loads the values passed in by the caller into a 24-hour TimePicker and a checkbox, and touches
 * AlarmManager only when Save is pressed. Save schedules or cancels the alarm, returns the values
 * and finishes. Leaving any other way sets no result, so the caller gets RESULT_CANCELED.
 */
package brarera.gayatri;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TimePicker;

import java.util.Calendar;

import app.resources.R;

/**
 * Sets the daily alarm that starts AlarmPlayingService. It shows the hour (key101), minute (key102)
 * and on/off state (key103, 1 for on) that MainActivity sends, and on Save schedules or cancels
 * the alarm and returns them as key1, key2 and key3.
 */
public class settings extends Activity {
    private TimePicker alarmTime;
    private CheckBox alarmOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        alarmTime = findViewById(R.id.alarmTime);
        alarmOn = findViewById(R.id.alarmOn);
        alarmTime.setIs24HourView(true);
        // Missing extras default to 0, so a start without them shows 00:00 with the alarm off.
        alarmTime.setHour(getIntent().getIntExtra("key101", 0));
        alarmTime.setMinute(getIntent().getIntExtra("key102", 0));
        alarmOn.setChecked(getIntent().getIntExtra("key103", 0) == 1);
        findViewById(R.id.save).setOnClickListener(v -> save());
    }

    private void save() {
        int hour = alarmTime.getHour();
        int minute = alarmTime.getMinute();
        AlarmManager alarmManager = getSystemService(AlarmManager.class);
        // The same request code 0 and target service on every save make this PendingIntent match
        // the one already scheduled, which is what lets cancel find and remove it.
        PendingIntent alarm = PendingIntent.getForegroundService(this, 0, new Intent(this, AlarmPlayingService.class),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        if (alarmOn.isChecked()) {
            Calendar next = Calendar.getInstance();
            next.set(Calendar.HOUR_OF_DAY, hour);
            next.set(Calendar.MINUTE, minute);
            next.set(Calendar.SECOND, 0);
            next.set(Calendar.MILLISECOND, 0);
            // A time not strictly after now, e.g. 07:00 chosen at 09:30 or the current minute
            // itself, moves to tomorrow, so the first firing is never in the past, where
            // setRepeating would fire at once.
            if (!next.after(Calendar.getInstance())) {
                next.add(Calendar.DAY_OF_MONTH, 1);
            }
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarm);
        } else {
            alarmManager.cancel(alarm);
        }
        // The picker's time is returned even when the alarm is off, so the caller keeps the last
        // chosen hour and minute.
        setResult(RESULT_OK, new Intent()
                .putExtra("key1", hour)
                .putExtra("key2", minute)
                .putExtra("key3", alarmOn.isChecked() ? 1 : 0));
        finish();
    }
}
