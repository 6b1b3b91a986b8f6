/*
 * Static helpers for user feedback. A toast always ends up on the main thread, and a LoadingDialog
 * is shown and removed behind isAdded guards, so calling either of those twice in a row does
 * nothing extra.
 */
package galrevio.haretna.store.Utilities;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

public class Dialogs {

    /**
     * Shows a short toast. APIModel.tokenGet reports on a worker thread, so a call from any other
     * thread than the main one is posted to it.
     */
    public static void showToast(final String message, final Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Adds the dialog at once (not on a later commit), so a dismissLoading that follows soon after
     * finds it. A dialog that is already showing is left as it is.
     */
    public static void showLoading(Activity activity, LoadingDialog loadingDialog) {
        if (!loadingDialog.isAdded()) {
            // The cast requires a FragmentActivity, so passing a plain Activity throws
            // ClassCastException.
            loadingDialog.showNow(((FragmentActivity) activity).getSupportFragmentManager(), "loading");
        }
    }

    public static void dismissLoading(LoadingDialog loadingDialog) {
        if (loadingDialog.isAdded()) {
            // Allowing state loss lets the dialog close even after the activity has saved its
            // state, where a plain dismiss would throw.
            loadingDialog.dismissAllowingStateLoss();
        }
    }
}
