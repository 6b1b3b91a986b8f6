/*
 * Builds Intents and starts them from the given activity. The two screen variants differ only in
 * whether the task is cleared and the caller finished; the rest hand a Uri to outside apps.
 */
package galrevio.haretna.store.Utilities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens screens and outside apps. A bundle for a screen travels under the extra "data", which
 * the screens read with getBundleExtra("data").
 */
public class IntentClass {

    public static void goToActivity(Activity activity, Class<?> activityClass, Bundle bundle) {
        Intent intent = new Intent(activity, activityClass);
        // A null bundle adds no extra, so the target's getBundleExtra("data") returns null.
        if (bundle != null) {
            intent.putExtra("data", bundle);
        }
        activity.startActivity(intent);
    }

    /**
     * Starts the screen as the only one in a new task and closes the current one, so back does
     * not return to it.
     */
    public static void goToActivityAndClear(Activity activity, Class<?> activityClass, Bundle bundle) {
        Intent intent = new Intent(activity, activityClass);
        // NEW_TASK together with CLEAR_TASK removes every activity of the existing task before the
        // new one starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (bundle != null) {
            intent.putExtra("data", bundle);
        }
        activity.startActivity(intent);
        activity.finish();
    }

    public static void goToEmail(Activity activity, String email, String subject) {
        // ACTION_SENDTO with a mailto: Uri is handled only by email apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        activity.startActivity(intent);
    }

    public static void goTodialPhoneNumber(Activity activity, String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    public static void goToLink(Activity activity, String link) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
