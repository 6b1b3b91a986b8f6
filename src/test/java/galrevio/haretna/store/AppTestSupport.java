/*
 * Static helpers that let Robolectric tests drive the app against the stub server in the same JVM.
 * Network answers are delivered on the main looper, so tests call waitUntil or waitUntilTicking to
 * pump it while a condition is false. call sends GET or POST requests straight to the server's
 * base URL, bypassing the app, and login, register, status and post build on it. keepSession then
 * stores such an answer the way the app does. resetOrders and field reach into the server's
 * private state by reflection to undo what tests changed, and the nested geocoder shadow gives
 * address lookups a fixed answer.
 */
package galrevio.haretna.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.LoginSession;
import galrevio.haretna.store.ProjectFeatures.Authentication.UserModel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import storeserver.StoreServer;

/** What the tests share: the stub server, waiting on the main looper, screenshots, a session. */
public final class AppTestSupport {
    public static final String SEED_USERNAME = "store1";
    public static final String SEED_PASSWORD = "secret123";

    private AppTestSupport() {
    }

    /**
     * Tests call this in their setup so the server is running before the app connects; the
     * returned object is what resetOrders and the token checks inspect.
     */
    public static StoreServer server() {
        return StoreServer.start();
    }

    /** Runs the main looper until the condition holds; network answers arrive there. */
    public static void waitUntil(BooleanSupplier condition) {
        // A wall-clock deadline of 15 seconds; the sleep gives server threads time to answer
        // between idles.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Each round first runs whatever the main looper has queued, so callbacks posted by
            // network threads are handled before the condition is checked again.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds runs work the last callback posted, such as
        // layout. With a condition that is already true the loop is skipped and this single idle
        // is all the call does, which several tests rely on.
        ShadowLooper.idleMainLooper();
    }

    /** Like waitUntil, but moves the clock on 100 ms a round: Picasso hands loaded images over on it. */
    public static void waitUntilTicking(BooleanSupplier condition) {
        waitUntil(() -> {
            // Each check advances the main looper's clock by 100 ms, so posts delayed by up to
            // that amount become due and run.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Starts the activity that the given one asked for, which must be of the expected class. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Takes the next start request recorded by the shadow; if the activity started nothing,
        // the intent is null and the call fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume with the captured intent, so the new screen sees the
        // same extras.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static void screenshot(Activity activity, String name) {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out; its size becomes the picture size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; the folder is created if missing, and a
        // file of the same name is replaced.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Signs the seed store in on the server and keeps the session as the login screen does. */
    public static void signIn(Activity activity) {
        keepSession(activity, login(SEED_USERNAME, SEED_PASSWORD));
    }

    /** The server's answer to a store's login. */
    public static JsonObject login(String username, String password) {
        // The form is sent without URL-encoding, so the username and password must not contain
        // characters such as & or =.
        return post("login", "type=1&username=" + username + "&password=" + password
                + "&device_id=test&device_type=1&device_token=test");
    }

    /** A new store (not activated), password pass1234. */
    public static JsonObject register() {
        // The last eight digits of the nano clock keep the username, email and phone of each
        // registered store apart. The phone is 5 followed by that number zero-padded to eight
        // digits, so 1234 gives 500001234.
        String n = String.valueOf(System.nanoTime() % 100000000);
        return post("register", "username=u" + n + "&name=Shop+" + n + "&email=u" + n
                + "@example.com&password=pass1234&latitude=24.1&longitude=46.1&phone=5" + String.format("%08d", Long.parseLong(n))
                + "&type=1&device_id=test&device_type=1&device_token=test");
    }

    /** Keeps a login or register answer as the session, as the sign-in screens do. */
    public static void keepSession(Activity activity, JsonObject answer) {
        // Expects the answer's data object to match UserModel and the token and expires_at fields
        // to be present; a failed login answer without them throws here.
        UserModel user = new Gson().fromJson(answer.get("data"), UserModel.class);
        LoginSession.setUserData(activity, user, answer.get("token").getAsString(), answer.get("expires_at").getAsString());
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Pulls the list's swipe-refresh layout, as a finger would. */
    public static void refresh(View inside) {
        View view = inside;
        while (!(view instanceof SwipeRefreshLayout)) view = (View) view.getParent();
        // The listener has no public getter, so it is read from the private field by reflection.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(view, "mListener");
        ((SwipeRefreshLayout) view).setRefreshing(true);
        listener.onRefresh();
    }

    /** The HTTP status of a GET made with this token. */
    public static int status(String path, String token) {
        return call("GET", path, null, token).get("status").getAsInt();
    }

    /**
     * Puts every order back in its seed.json status: the server keeps its state for the whole
     * JVM, and a test that moves orders leaves them as it found them.
     */
    public static void resetOrders() {
        try (Reader reader = new InputStreamReader(new FileInputStream("stubs/server/seed.json"), StandardCharsets.UTF_8)) {
            // Reads the live server's private api object and its orders map, whose keys are the
            // integer order ids.
            Object api = field(server(), "api");
            Map<?, ?> orders = (Map<?, ?>) field(api, "orders");
            for (JsonElement seed : new Gson().fromJson(reader, JsonObject.class).getAsJsonArray("orders")) {
                // Only orders listed in the seed file are reset, and orders added since stay as
                // they are. A seed id missing from the map fails with a NullPointerException,
                // which ends as an AssertionError.
                Object order = orders.get(seed.getAsJsonObject().get("id").getAsInt());
                Field status = order.getClass().getDeclaredField("status");
                status.setAccessible(true);
                status.setInt(order, seed.getAsJsonObject().get("status").getAsInt());
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static Object field(Object owner, String name) throws ReflectiveOperationException {
        // Only fields declared on the owner's own class are found, not inherited ones.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    public static JsonObject post(String path, String form) {
        return post(path, form, null);
    }

    /** Posts as the holder of the token would, from another device. */
    public static JsonObject post(String path, String form, String token) {
        return call("POST", path, form, token);
    }

    /** Calls the server as the given session (null: none); the answer's JSON with its HTTP "status". */
    public static JsonObject call(String method, String path, String form, String token) {
        try {
            // The token goes into the Authorization header as it is, with no scheme prefix.
            HttpURLConnection connection = (HttpURLConnection) new URL(APIModel.BASE_URL + path).openConnection();
            connection.setRequestMethod(method);
            if (token != null) {
                connection.setRequestProperty("Authorization", token);
            }
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // The form is written as the body as given, so it must already be URL-encoded.
                connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Answers of 400 and above come on the error stream, so failures still yield their
            // JSON body.
            InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            try (InputStream in = body; Scanner scanner = new Scanner(in, "UTF-8")) {
                // The \A delimiter makes the scanner return the whole body as one token; an empty
                // body throws and ends as an AssertionError.
                JsonObject answer = new Gson().fromJson(scanner.useDelimiter("\\A").next(), JsonObject.class);
                // The HTTP code is added as "status", replacing any field of that name in the
                // server's JSON.
                answer.addProperty("status", status);
                return answer;
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Writes a one-colour picture where the camera or the gallery would have put it. */
    public static void writeImage(String path, int color) throws Exception {
        // Always a 40 by 30 JPEG at quality 90, whatever the file name; missing parent folders are
        // created.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        new File(path).getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** A geocoder that knows one street, named in the language it was made for. */
    @Implements(Geocoder.class)
    public static class TwoLanguageGeocoder {
        /**
         * The locale given to the Geocoder constructor, kept so answers come in that language.
         */
        private Locale locale;

        @Implementation
        protected void __constructor__(Context context, Locale locale) {
            this.locale = locale;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(locale);
            String street = locale.getLanguage().equals("ar") ? "\u0637\u0631\u064a\u0642 \u0627\u0644\u0645\u0644\u0643" : "King Road";
            // Locale.ENGLISH keeps the decimal point and Latin digits whatever the device locale.
            address.setAddressLine(0, String.format(Locale.ENGLISH, "%s %.2f, %.2f", street, latitude, longitude));
            return Collections.singletonList(address);
        }
    }
}
