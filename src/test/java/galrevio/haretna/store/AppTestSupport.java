package galrevio.haretna.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.LoginSession;
import galrevio.haretna.store.ProjectFeatures.Authentication.UserModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import storeserver.StoreServer;

/** What the tests share: the stub server, waiting on the main looper, screenshots, a session. */
public final class AppTestSupport {
    public static final String SEED_USERNAME = "store1";
    public static final String SEED_PASSWORD = "secret123";

    private AppTestSupport() {
    }

    public static StoreServer server() {
        return StoreServer.start();
    }

    /** Runs the main looper until the condition holds; network answers arrive there. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Starts the activity that the given one asked for, which must be of the expected class. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static void screenshot(Activity activity, String name) {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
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
        JsonObject answer = post("login", "type=1&username=" + SEED_USERNAME + "&password=" + SEED_PASSWORD
                + "&device_id=test&device_type=1&device_token=test");
        UserModel user = new Gson().fromJson(answer.get("data"), UserModel.class);
        LoginSession.setUserData(activity, user, answer.get("token").getAsString(), answer.get("expires_at").getAsString());
    }

    public static JsonObject post(String path, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(APIModel.BASE_URL + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
                return new Gson().fromJson(scanner.useDelimiter("\\A").next(), JsonObject.class);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Calls the server as the given session (null: none); the answer's JSON with its HTTP "status". */
    public static JsonObject call(String method, String path, String form, String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(APIModel.BASE_URL + path).openConnection();
            connection.setRequestMethod(method);
            if (token != null) {
                connection.setRequestProperty("Authorization", token);
            }
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            try (InputStream in = body; Scanner scanner = new Scanner(in, "UTF-8")) {
                JsonObject answer = new Gson().fromJson(scanner.useDelimiter("\\A").next(), JsonObject.class);
                answer.addProperty("status", status);
                return answer;
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
