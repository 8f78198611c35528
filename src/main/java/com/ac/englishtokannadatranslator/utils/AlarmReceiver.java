/*
 * Turns a daily alarm broadcast into a notification. It reads the "data" extra, makes sure the
 * notification channel exists, and posts a notification whose tap opens KannadMainActivityNew;
 * NotificationScheduler plants the alarms that carry this extra.
 */
package com.ac.englishtokannadatranslator.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ac.englishtokannadatranslator.R;
import com.ac.englishtokannadatranslator.ui.KannadMainActivityNew;

/**
 * Posts the daily words notification carrying the alarm's "data" text; a tap opens the main screen.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String channelId = context.getString(R.string.channel_id_two);
        String data = intent.getStringExtra("data");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating an existing channel id again adds no second
        // channel, so this can run on every alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one
        // PendingIntent. FLAG_IMMUTABLE is required on API 31 and later.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, KannadMainActivityNew.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The fixed id 1 makes each alarm replace the previous notification instead of stacking,
        // even when alarms for different times fire.
        manager.notify(1, new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(data)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(data))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
