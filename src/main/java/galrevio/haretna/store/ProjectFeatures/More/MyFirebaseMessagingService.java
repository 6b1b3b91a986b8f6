/*
 * Turns each incoming FCM data message into a system notification and, when MainActivity is in
 * front, also rebroadcasts it inside the app. onMessageReceived reads a title, an Arabic and an
 * English body, a numeric type and an id from the data map. It picks the body by the saved
 * language and hands everything to buildNotif, which maps the type to the screen the notification
 * opens. foregrounded decides whether the in-app broadcast is sent. onNewToken calls
 * APIModel.register_device only while a login session exists.
 */
package galrevio.haretna.store.ProjectFeatures.More;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.ConfigurationFile;
import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.LoginSession;
import galrevio.haretna.store.ProjectFeatures.Main.MainActivity;
import galrevio.haretna.store.ProjectFeatures.Messages.Inbox.InboxActivity;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Utilities;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonSyntaxException;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    //region Variables
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    //endregion

    @SuppressWarnings("deprecation")
    public boolean foregrounded() {
        // getMyMemoryState fills this object with the state of the current process; only its
        // importance field is read.
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        // Either full foreground or merely visible counts as true; any lower importance, such as a
        // background process, returns false.
        return (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
    }

    //region Message Received
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.d(TAG, "FCM Message Id: " + message.getMessageId());
        Log.d(TAG, "FCM Notification Message: " + message.getNotification());
        Log.e(TAG, "FCM Data Message: " + message.getData().toString());

        String body_ar, body_en;
        String message_title;
        int type, id;
        try {
            getString(R.string.app_name);
            // The data payload is a map of strings, so optInt below parses numeric text: "15"
            // gives 15, while a missing or non-numeric value gives 0.
            JSONObject jsonOBJ = new JSONObject(message.getData());
            message_title = jsonOBJ.optString("title");
            body_ar = jsonOBJ.optString("body_ar");
            body_en = jsonOBJ.optString("body_en");
            // A message without a type therefore becomes type 0 and is handled as an order.
            type = jsonOBJ.optInt("type");
            // Each type reads its id from a different key: order_id for 0, product_id for 15, and
            // the generic id key for every other type, including 19, 25 and 35.
            if (type == 0) {
                id = jsonOBJ.optInt("order_id");
            } else if (type == 15) {
                id = jsonOBJ.optInt("product_id");
            } else {
                id = jsonOBJ.optInt("id");
            }

            // Any language value other than "ar" falls back to the English body, and a missing
            // body key gives the empty string from optString.
            if (ConfigurationFile.getCurrentLanguage(getBaseContext()).equals("ar")) {
                //show arabic notification
                buildNotif(message_title, body_ar, type, id);
            } else {
                //show english noti
                buildNotif(message_title, body_en, type, id);
            }

            // forward the event to MainActivity when it is in the foreground
            if (foregrounded()) {
                // The process being in front is not enough: the activity returned by
                // Utilities.getActivity must also be a MainActivity, otherwise only the
                // notification is posted.
                if (Utilities.getActivity() instanceof MainActivity) {
                    // Only types 0, 15 and 25 are rebroadcast, each on the same action string with
                    // the type and resolved id under the extras "type" and "id"; other types
                    // produce just the notification.
                    if (type == 0) {
                        Intent incomingOrder = new Intent("galrevio.haretna.store.ProjectFeatures.Main");
                        incomingOrder.putExtra("type", 0);
                        incomingOrder.putExtra("id", id);
                        // This is an implicit broadcast through the application context, so
                        // nothing reacts unless some receiver is registered for this action
                        // string.
                        getApplicationContext().sendBroadcast(incomingOrder);
                    } else if (type == 15) {
                        Intent incomingOrder = new Intent("galrevio.haretna.store.ProjectFeatures.Main");
                        incomingOrder.putExtra("type", 15);
                        incomingOrder.putExtra("id", id);
                        getApplicationContext().sendBroadcast(incomingOrder);
                    } else if (type == 25) {
                        Intent incomingOrder = new Intent("galrevio.haretna.store.ProjectFeatures.Main");
                        incomingOrder.putExtra("type", 25);
                        incomingOrder.putExtra("id", id);
                        getApplicationContext().sendBroadcast(incomingOrder);
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    private void buildNotif(String title, String messageBody, int type, int id) {
        Intent myintent = null;
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Context context = getApplicationContext();

        // MainActivity receives these under the "data" extra: the outer bundle holds fragmentId
        // and, for types 0 and 15 only, an inner "extra" bundle holding the id.
        Bundle bundle = new Bundle();
        Bundle extra_bundle = new Bundle();
        // Type 0 opens MainActivity with fragmentId 6, type 15 opens fragmentId 2, type 19 opens
        // InboxActivity, type 35 opens fragmentId 3 with no id, and any other type, including 25,
        // opens SplashActivity.
        switch (type) {
            case 0:
                myintent = new Intent(context, MainActivity.class);
                bundle.putInt("fragmentId", 6);
                extra_bundle.putInt("id", id);
                bundle.putBundle("extra", extra_bundle);
                myintent.putExtra("data", bundle);
                break;
            case 15:
                myintent = new Intent(context, MainActivity.class);
                bundle.putInt("fragmentId", 2);
                extra_bundle.putInt("id", id);
                bundle.putBundle("extra", extra_bundle);
                myintent.putExtra("data", bundle);
                break;
            case 19:
                myintent = new Intent(context, InboxActivity.class);
                break;
            case 35:
                myintent = new Intent(context, MainActivity.class);
                bundle.putInt("fragmentId", 3);
                myintent.putExtra("data", bundle);
                break;
            default:
                myintent = new Intent(context, SplashActivity.class);
                break;
        }

        // NEW_TASK is needed because the activity starts from outside an activity context.
        // CLEAR_TOP closes the activities above an existing instance, which is then recreated.
        myintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Truncating the millisecond clock to int gives a new value each millisecond and only
        // repeats after about 49.7 days; the value is used both as the notification id and as the
        // PendingIntent request code.
        int notId = (int) System.currentTimeMillis();
        // PendingIntents match on the intent without its extras, so a distinct request code keeps
        // FLAG_UPDATE_CURRENT from rewriting an older notification's extras. With a shared code,
        // earlier notifications would open with the newest id.
        final PendingIntent contentIntent = PendingIntent.getActivity(context, notId, myintent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // The same drawable as the small icon, decoded to a bitmap for the large icon slot.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_stat_onesignal_default);
        String CHANNEL_ID = getString(R.string.notification_channel_id);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        // The large icon and accent color are set only from API 21; earlier versions get the small
        // icon alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.drawable.ic_stat_onesignal_default); //set icon for notification
            notificationBuilder.setLargeIcon(bitmap);
            notificationBuilder.setColor(getResources().getColor(R.color.colorAccent));
        } else {
            notificationBuilder.setSmallIcon(R.drawable.ic_stat_onesignal_default); //set icon for notification
        }

        // The big text style lets a long body expand, instead of showing only the single collapsed
        // line from setContentText.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(title);
        bigTextStyle.bigText(messageBody);
        // Auto-cancel removes the notification once it is tapped; the sound is the device's
        // default notification sound.
        Notification notification = notificationBuilder
                .setContentTitle(title)
                .setContentText(messageBody)
                .setContentIntent(contentIntent)
                .setSound(defaultSoundUri)
                .setAutoCancel(true)
                .setStyle(bigTextStyle)
                .build();

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // From API 26 a notification posted to a channel that does not exist is not shown, so the
        // channel used by the builder above is created before notify on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setLightColor(getColor(R.color.colorAccent));
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationManager.notify(notId, notification);
    }

    //region Update Token
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // When no login session exists, the new token is not passed on here.
        if (LoginSession.isLoggedIn(getApplicationContext())) {
            APIModel.register_device(getApplicationContext(), true);
        }
    }
    //endregion
}
