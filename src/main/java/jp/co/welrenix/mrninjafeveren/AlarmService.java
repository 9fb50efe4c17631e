/*
 * Posts a notification when the service is started with a "text" extra. An "id" extra picks the
 * notification id, and tapping the notification opens MainActivity. The service cannot be bound.
 */
package jp.co.welrenix.mrninjafeveren;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

public class AlarmService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        if (intent != null) {
            String message = intent.getStringExtra("text");
            // Without a text extra nothing is shown.
            if (message != null) {
                // print to notification
                int nid = intent.getIntExtra("id", 1);
                NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                Intent mainIntent = new Intent(this, MainActivity.class);
                // Request code 0 and no flags, so every notification shares one pending intent for
                // MainActivity.
                PendingIntent pi = PendingIntent.getActivity(this, 0, mainIntent, 0);
                NotificationCompat.Builder notification = new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setContentTitle("Mr.Ninja!! Fever")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setContentText(message)
                        .setColor(getResources().getColor(R.color.notification_color));
                notification.setContentIntent(pi);
                nm.notify(nid, notification.build());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means clients can only start this service, not bind it.
        return null;
    }
}
