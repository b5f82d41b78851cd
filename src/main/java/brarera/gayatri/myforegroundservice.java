/*
 * Runs as a started service that stays in the foreground behind a low-importance notification,
 * which opens whatever intent the caller passes when tapped. onStartCommand uses id 1 with a plain
 * MainActivity intent, while AlarmPlayingService calls runInForeground with id 2 and its own
 * intent. onBind returns null, so the service can only be started, not bound.
 */
package brarera.gayatri;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.resources.R;

/**
 * Keeps the app in the foreground while it runs, with a notification that opens MainActivity.
 */
public class myforegroundservice extends Service {
    private static final String CHANNEL_ID = "mantra";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        runInForeground(1, new Intent(this, MainActivity.class));
        return START_NOT_STICKY;
    }

    /**
     * Posts the foreground notification under the given id. Tapping it starts the open intent.
     */
    protected void runInForeground(int id, Intent open) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        // Creating a channel whose id already exists only updates it, so repeating this on every
        // start does no harm.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name),
                NotificationManager.IMPORTANCE_LOW));
        // A PendingIntent fires from outside any activity, so the new-task flag is needed to start
        // an activity from it.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The notification id doubles as request code, so ids 1 and 2 get separate PendingIntents,
        // and FLAG_UPDATE_CURRENT replaces the extras of an earlier one with the same id.
        PendingIntent tap = PendingIntent.getActivity(this, id, open,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.om)
                .setContentTitle(getString(R.string.app_name))
                .setContentIntent(tap)
                .build();
        startForeground(id, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
