/*
 * Works out the next occurrence of a wall-clock time and registers a daily repeating broadcast to
 * the given receiver, with the text in its "data" extra.
 */
package com.ac.englishtokannadatranslator.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Daily repeating alarms; the request code is the time, so each time keeps its own alarm.
 */
public class NotificationScheduler {

    public static void setReminderWithData(Context context, Class<?> receiver, String data, int hour, int minute) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // Because of <=, a time equal to now moves to tomorrow. For example, asking for 08:00 at
        // 09:15 schedules 08:00 on the next day.
        if (time.getTimeInMillis() <= System.currentTimeMillis()) {
            time.add(Calendar.DAY_OF_MONTH, 1);
        }
        Intent intent = new Intent(context, receiver).putExtra("data", data);
        // Hour 7 and minute 30 give code 730. With FLAG_UPDATE_CURRENT, scheduling 07:30 again
        // updates that alarm's data instead of adding a second alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, hour * 100 + minute, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires by wall-clock time and wakes the device.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
