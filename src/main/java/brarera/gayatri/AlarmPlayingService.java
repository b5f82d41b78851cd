package brarera.gayatri;

import android.content.Intent;
import android.media.MediaPlayer;

import app.resources.R;

/**
 * Started by the daily alarm that the settings screen schedules. It plays the mantra in the
 * foreground; tapping its notification opens MainActivity with KEY001 "StopAlarm", which reads the
 * position here, stops this service and continues playback from there.
 */
public class AlarmPlayingService extends myforegroundservice {
    private static MediaPlayer player;

    /**
     * Position in ms of the playing mantra, or 0 when none plays.
     */
    static int getPlaybackPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.mantra);
            player.setLooping(true);
            player.start();
        }
        runInForeground(2, new Intent(this, MainActivity.class).putExtra("KEY001", "StopAlarm"));
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
