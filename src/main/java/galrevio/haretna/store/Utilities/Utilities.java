/*
 * Stateless static helpers for the keyboard, device id, dates, prices, reverse geocoding and image
 * loading, plus one static activity reference. Each date method builds its own SimpleDateFormat
 * per call, so no formatter is shared between calls or threads. Parsing and geocoding failures
 * give a fallback value instead of throwing.
 */
package galrevio.haretna.store.Utilities;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers shared by the screens. Dates are parsed and written with English digits, so they
 * read the same whatever language the app is in.
 */
public class Utilities {

    //region Variables
    /**
     * The activity that last registered itself here (the map screens set it in onCreate, the main
     * screen in onResume, so a push can tell that it is in front).
     */
    public static Activity activity;

    /**
     * Neither pattern names a zone, so parsing and formatting both use the device's default time
     * zone.
     */
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DISPLAY_DATE_FORMAT = "d/M/yyyy HH:mm";
    //endregion

    public static Activity getActivity() {
        // Null until some activity has registered itself.
        return activity;
    }

    /**
     * Hides the soft keyboard of the focused view, or of the window when nothing has focus.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Falls back to the decor view so there is always a window token to pass.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The device's ANDROID_ID, sent to the server as device_id.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Milliseconds left until expires_at ("yyyy-MM-dd HH:mm:ss" in the machine's zone); zero or
     * less once it has passed. A value that is not such a date (the session's default "1") counts
     * as expired and gives 0, so the token is refreshed.
     */
    public static long getDiffBetweenTime(String expires_at) {
        try {
            Date expiry = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH).parse(expires_at);
            // For example, an expiry one minute ahead gives about 60000, and one a minute past
            // gives about -60000.
            return expiry.getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Rounds a price to at most two decimals and drops trailing zeros: "120.00" gives "120",
     * "99.50" gives "99.5". A value that is not a number is returned as it is.
     */
    public static String roundPrice(String price) {
        try {
            // HALF_UP turns 12.345 into 12.35. "100.00" strips to 1E+2, which toPlainString writes
            // as "100".
            return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            // The broad catch also covers a null price, where trim throws; null is then returned.
            return price;
        }
    }

    /**
     * Turns an order's created_at ("yyyy-MM-dd HH:mm:ss") into "d/M/yyyy HH:mm". On a parse
     * failure the text is returned as it is.
     */
    public static String formatOrderDate(String created_at) {
        try {
            Date date = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH).parse(created_at);
            // Day and month lose their leading zeros, while hours and minutes keep them.
            return new SimpleDateFormat(DISPLAY_DATE_FORMAT, Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            return created_at;
        }
    }

    /**
     * Turns a Unix time in seconds (chat and inbox "date") into "d/M/yyyy HH:mm".
     */
    public static String formatTimestampToDate(long timestamp) {
        // Multiplying by 1000L keeps the arithmetic in long: 90 seconds gives 90000 ms after the
        // epoch.
        return new SimpleDateFormat(DISPLAY_DATE_FORMAT, Locale.ENGLISH).format(new Date(timestamp * 1000L));
    }

    /**
     * The first address line the Geocoder finds for the location in that language, or "" when it
     * finds none.
     */
    public static String getAddress(Context context, double latitude, double longitude, Locale locale) {
        try {
            // The lookup runs synchronously and asks for at most one address.
            List<Address> addresses = new Geocoder(context, locale).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null)
                return addresses.get(0).getAddressLine(0);
        } catch (IOException e) {
            // A failed lookup, for example without a network, is only logged and falls through to
            // "".
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Loads the image at url into imageView, as the layouts' image binding does.
     */
    public static void downLoadImage(ImageView imageView, String url) {
        // Routes image loads made from code through the same adapter the layouts use.
        BindingAdapters.loadImage(imageView, url, null);
    }
}
