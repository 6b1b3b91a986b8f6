/*
 * Drives the sign-in screens end to end in Robolectric against the server that AppTestSupport
 * starts before each test, and checks field errors, server messages, the stored LoginSession and
 * which screen opens next. The tests never touch widgets by field: they find views by the text or
 * hint they show, click them, then run the main looper so that posted work completes. When one
 * screen starts another, the test builds the next activity from the captured Intent and hands its
 * result back with receiveResult. The MediaRows provider holds the image rows that the camera and
 * gallery steps insert and read back.
 */
package galrevio.haretna.store;

import static galrevio.haretna.store.AppTestSupport.follow;
import static galrevio.haretna.store.AppTestSupport.screenshot;
import static galrevio.haretna.store.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeActivity;
import galrevio.haretna.store.ProjectFeatures.Authentication.ForgetPassword.EnterEmailActivity;
import galrevio.haretna.store.ProjectFeatures.Authentication.ForgetPassword.NewPasswordActivity;
import galrevio.haretna.store.ProjectFeatures.Authentication.Login.LoginActivity;
import galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterLocation.StoreLocationMapActivity;
import galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterMobile.EnterMobileActivity;
import galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterStore.RegisterStoreActivity;
import galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterUser.RegisterUserActivity;
import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.LoginSession;
import galrevio.haretna.store.ProjectFeatures.Authentication.UserModel;
import galrevio.haretna.store.ProjectFeatures.Main.MainActivity;
import galrevio.haretna.store.ProjectFeatures.More.SplashActivity;
import galrevio.haretna.store.Utilities.Utilities;
import galrevio.haretna.store.Utilities.camera.Camera;
import galrevio.haretna.store.databinding.ActivityRegisterStoreBinding;

import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The sign-in jobs, each from its first screen: log in, sign up, forgotten password, session upkeep, log out. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppTestSupport.TwoLanguageGeocoder.class)
public class SignInJobsTest {

    /**
     * The generator is unseeded, so each run signs up with a new phone number and username, and
     * registrations do not hit the "already used" errors left by earlier runs.
     */
    private static final Random RANDOM = new Random();

    @Before
    public void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void logIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText username = login.findViewById(R.id.username_edit_text);
        EditText password = login.findViewById(R.id.password_edit_text);
        // The empty-field errors are checked straight after the click with no wait, so they are
        // set on the main thread before any request.
        click(login, R.string.login);
        assertEquals(login.getString(R.string.field_required), String.valueOf(username.getError()));
        assertEquals(login.getString(R.string.field_required), String.valueOf(password.getError()));

        username.setText(AppTestSupport.SEED_USERNAME);
        password.setText("not-the-password");
        click(login, R.string.login);
        // The wrong-password message comes from the server response, so the test waits for it; the
        // username error is cleared at the same time.
        waitUntil(() -> password.getError() != null);
        assertEquals("The password is wrong.", password.getError().toString());
        assertNull(username.getError());
        screenshot(login, "login-wrong-password");

        password.setText(AppTestSupport.SEED_PASSWORD);
        click(login, R.string.login);
        // A successful login finishes the screen and stores a 48-character token whose expiry lies
        // in the future.
        waitUntil(login::isFinishing);
        assertTrue(LoginSession.isLoggedIn(login));
        assertEquals(AppTestSupport.SEED_USERNAME, LoginSession.getUserData(login).getUsername());
        assertEquals(48, LoginSession.getAccessToken(login).length());
        assertTrue(Utilities.getDiffBetweenTime(LoginSession.getExpire(login)) > 0);
        follow(login, MainActivity.class);
    }

    @Test
    public void signUp() throws Exception {
        // The "5" followed by eight digits gives a nine-digit number that passes the mobile rule
        // checked in RulesTest.
        String phone = "5" + digits(8);
        String name = "u" + digits(9);
        EnterMobileActivity mobile = Robolectric.buildActivity(EnterMobileActivity.class).setup().get();
        EditText mobileInput = mobile.findViewById(R.id.mobile_input);
        click(mobile, R.string.continue_next);
        assertEquals(mobile.getString(R.string.field_required), String.valueOf(mobileInput.getError()));
        mobileInput.setText("0512345678");
        click(mobile, R.string.continue_next);
        assertEquals(mobile.getString(R.string.invalid_mobile), String.valueOf(mobileInput.getError()));
        // This number is valid locally but is already held by the server, so the error arrives
        // asynchronously.
        mobileInput.setText("598765432");
        click(mobile, R.string.continue_next);
        waitUntil(() -> mobileInput.getError() != null);
        assertEquals("This phone number is already used by another store.", mobileInput.getError().toString());

        // the code screen: a wrong code, then a resend once the countdown is over
        mobileInput.setText(phone);
        click(mobile, R.string.continue_next);
        waitUntil(() -> shadowOf(mobile).peekNextStartedActivity() != null);
        Intent codeIntent = shadowOf(mobile).getNextStartedActivity();
        CodeActivity code = open(codeIntent, CodeActivity.class);
        // The code that was sent is read from the "data" bundle of the Intent so that the test can
        // type it.
        String firstCode = codeIntent.getBundleExtra("data").getString("code");
        // wrong changes only the last digit, so the code keeps its length and only the server
        // comparison fails.
        typeCode(code, wrong(firstCode));
        click(code, R.string.confirm);
        assertEquals(code.getString(R.string.invalid_code), ShadowToast.getTextOfLatestToast());
        assertFalse(code.isFinishing());
        screenshot(code, "signup-code");
        // This moves the main looper clock 125 seconds ahead, far enough for the countdown to run
        // out and for resend to work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(125));
        click(code, R.string.resend);
        waitUntil(code::isFinishing);
        // After a resend the code screen finishes with result code 2. Passing that result back
        // makes the mobile screen start a new CodeActivity that carries a fresh code.
        assertEquals(2, shadowOf(code).getResultCode());
        shadowOf(mobile).receiveResult(codeIntent, 2, shadowOf(code).getResultIntent());
        codeIntent = shadowOf(mobile).getNextStartedActivity();
        String newCode = codeIntent.getBundleExtra("data").getString("code");
        code = open(codeIntent, CodeActivity.class);
        typeCode(code, newCode);
        click(code, R.string.confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
        // Only after the RESULT_OK is delivered does the mobile screen move on to the store form.
        shadowOf(mobile).receiveResult(codeIntent, Activity.RESULT_OK, shadowOf(code).getResultIntent());

        // the store: required fields, logo by camera, document from the gallery, the location
        RegisterStoreActivity store = follow(mobile, RegisterStoreActivity.class);
        // The binding is looked up through a view in the layout, which gives access to the view
        // model's error and image observables.
        ActivityRegisterStoreBinding storeBinding = DataBindingUtil.findBinding(store.findViewById(R.id.store_image));
        click(store, R.string.continue_next);
        String required = store.getString(R.string.field_required);
        assertEquals(required, storeBinding.getRsvm().storeNameErrorObservable.get());
        assertEquals(required, storeBinding.getRsvm().storeDescriptionErrorObservable.get());
        // The location error is set on the TextView whose text or hint is the map label, not in an
        // observable.
        assertEquals(required, String.valueOf(((TextView) labelled(store, R.string.store_location_on_map)).getError()));

        // Registers MediaRows under the MediaStore authority, so the app's inserts and queries on
        // image URIs reach that provider.
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        // The permissions are granted up front so that no permission request interrupts the
        // camera, gallery or map steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        ((ViewGroup) store.findViewById(R.id.store_image).getParent()).getChildAt(1).performClick();
        // The sibling of the logo opens the camera-or-gallery dialog, and entry 0 leads to an
        // image capture, as the next assertion shows.
        pick(0);
        Intent camera = shadowOf(store).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The red image is written to the path that the app gave the camera, so that the result
        // handler finds a real file; the result Intent is null, as it is for a capture written to
        // a given location.
        AppTestSupport.writeImage(Camera.getPath(store, Camera.fileUri), Color.RED);
        shadowOf(store).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        assertNotNull(((ImageView) store.findViewById(R.id.store_image)).getDrawable());

        // a picked row with no file path: the user is told, and the document stays empty
        storeBinding.getRsvm().uploadImage(2);
        pick(1);
        ContentValues noPath = new ContentValues();
        // putNull keeps the DATA key present, so MediaRows does not fill in a path and the query
        // returns null.
        noPath.putNull(MediaStore.Images.Media.DATA);
        shadowOf(store).receiveResult(shadowOf(store).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(store.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, noPath)));
        assertEquals(store.getString(R.string.image_not_read), ShadowToast.getTextOfLatestToast());
        assertNull(storeBinding.getRsvm().documentImageObservable.get());

        storeBinding.getRsvm().uploadImage(2);
        pick(1);
        Intent gallery = shadowOf(store).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // A real file in the cache folder is named by the new row, so the path that the app reads
        // back points to a readable image.
        File picture = new File(store.getCacheDir(), "document.jpg");
        AppTestSupport.writeImage(picture.getPath(), Color.BLUE);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, picture.getPath());
        Uri picked = store.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        shadowOf(store).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        assertNotNull(storeBinding.getRsvm().documentImageObservable.get());

        // the map: the device location, then a searched place
        LocationManager locations = (LocationManager) store.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(21.49);
        here.setLongitude(39.19);
        // The last known GPS fix is set before the map opens so that the map starts at this point
        // and shows its address.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        click(store, R.string.store_location_on_map);
        Intent mapIntent = shadowOf(store).getNextStartedActivityForResult().intent;
        StoreLocationMapActivity map = open(mapIntent, StoreLocationMapActivity.class);
        waitUntil(() -> labelled(map, "King Road 21.49, 39.19") != null);
        PlaceAutocompleteFragment search = (PlaceAutocompleteFragment) map.getFragmentManager().findFragmentById(R.id.place_autocomplete_fragment);
        // Choosing a place moves the selection to the new coordinates, and the English address
        // label follows them.
        search.selectPlace(() -> new LatLng(24.71, 46.67));
        idle();
        assertNotNull(labelled(map, "King Road 24.71, 46.67"));
        screenshot(map, "signup-map");
        click(map, R.string.confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Intent place = shadowOf(map).getResultIntent();
        // The result also carries the second-language address for the same coordinates, under
        // "address_ar".
        assertEquals("\u0637\u0631\u064a\u0642 \u0627\u0644\u0645\u0644\u0643 24.71, 46.67", place.getStringExtra("address_ar"));
        shadowOf(store).receiveResult(mapIntent, Activity.RESULT_OK, place);
        idle();
        // Once the map result is delivered, the store form shows the English address in the
        // location field.
        assertEquals("King Road 24.71, 46.67", ((TextView) labelled(store, R.string.store_location_on_map)).getText().toString());

        ((EditText) labelled(store, R.string.store_name)).setText("Olive Corner " + name);
        ((EditText) labelled(store, R.string.about_store)).setText("Fresh olives and oil");
        screenshot(store, "signup-store");
        click(store, R.string.continue_next);

        // the account: form rules, taken username and email, then the new store signs in
        RegisterUserActivity user = follow(store, RegisterUserActivity.class);
        EditText username = user.findViewById(R.id.username_edit_text);
        EditText email = user.findViewById(R.id.email_edit_text);
        EditText password = user.findViewById(R.id.password_edit_text);
        EditText confirm = user.findViewById(R.id.confirm_password_edit_text);
        click(user, R.string.register);
        for (EditText field : new EditText[]{username, email, password, confirm})
            assertEquals(required, String.valueOf(field.getError()));
        // The seed username gets no local error because a taken name is reported only by the
        // server. The email without "@" and the two different passwords fail locally, and a
        // mismatch marks both password fields.
        username.setText(AppTestSupport.SEED_USERNAME);
        email.setText("store2-at-example.com");
        password.setText("olives1");
        confirm.setText("olives2");
        click(user, R.string.register);
        assertNull(username.getError());
        assertEquals(user.getString(R.string.invalid_email), String.valueOf(email.getError()));
        assertEquals(user.getString(R.string.password_not_match), String.valueOf(password.getError()));
        assertEquals(user.getString(R.string.password_not_match), String.valueOf(confirm.getError()));
        email.setText("store2@example.com");
        confirm.setText("olives1");
        click(user, R.string.register);
        // The email error is read right after the username error appears, so both errors come back
        // from the same response.
        waitUntil(() -> username.getError() != null);
        assertEquals("This username is already taken.", username.getError().toString());
        assertEquals("This email is already used by another store.", String.valueOf(email.getError()));
        screenshot(user, "signup-user-taken");
        username.setText(name);
        email.setText(name + "@example.com");
        click(user, R.string.register);
        waitUntil(user::isFinishing);

        // The stored user holds everything entered on the earlier screens: phone, second-language
        // address, latitude, an uploaded logo URL, and a store that is not yet activated.
        UserModel signedIn = LoginSession.getUserData(user);
        assertEquals(name, signedIn.getUsername());
        assertEquals(phone, signedIn.getPhone());
        assertEquals("\u0637\u0631\u064a\u0642 \u0627\u0644\u0645\u0644\u0643 24.71, 46.67", signedIn.getAddress_ar());
        assertEquals(24.71, signedIn.getLatitude(), 1e-9);
        assertTrue(signedIn.getLogo().startsWith("http"));
        assertFalse(signedIn.isActivate());
        MainActivity main = follow(user, MainActivity.class);
        // Because the new store is not activated, the main screen shows the not-activated toast.
        waitUntil(() -> main.getString(R.string.user_not_activated).equals(ShadowToast.getTextOfLatestToast()));
        screenshot(main, "signup-main");
    }

    @Test
    public void forgottenPassword() {
        String name = "f" + digits(9);
        AppTestSupport.post("register", "username=" + name + "&name=Fig+Shop&email=" + name + "%40example.com"
                + "&password=old-pass&latitude=24.7&longitude=46.6&description=Figs&phone=5" + digits(8)
                + "&type=1&device_id=t&device_type=1&device_token=t");
        EnterEmailActivity enter = Robolectric.buildActivity(EnterEmailActivity.class).setup().get();
        EditText email = enter.findViewById(R.id.email_view);
        click(enter, R.string.continue_next);
        assertEquals(enter.getString(R.string.field_required), String.valueOf(email.getError()));
        email.setText("fig shop");
        click(enter, R.string.continue_next);
        assertEquals(enter.getString(R.string.invalid_email), String.valueOf(email.getError()));
        email.setText("nobody@example.com");
        click(enter, R.string.continue_next);
        waitUntil(() -> email.getError() != null);
        assertEquals("No store account has this email.", email.getError().toString());
        screenshot(enter, "forgot-email");

        email.setText(name + "@example.com");
        click(enter, R.string.continue_next);
        waitUntil(() -> shadowOf(enter).peekNextStartedActivity() != null);
        Intent codeIntent = shadowOf(enter).getNextStartedActivity();
        CodeActivity code = open(codeIntent, CodeActivity.class);
        typeCode(code, codeIntent.getBundleExtra("data").getString("code"));
        click(code, R.string.confirm);
        // The code screen's result is handed back whatever it is, so the new-password screen opens
        // only if the server accepted the code.
        shadowOf(enter).receiveResult(codeIntent, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());

        NewPasswordActivity newPassword = follow(enter, NewPasswordActivity.class);
        EditText password = newPassword.findViewById(R.id.password_edit_text);
        EditText retype = newPassword.findViewById(R.id.retype_password_edit_text);
        click(newPassword, R.string.save);
        assertEquals(enter.getString(R.string.field_required), String.valueOf(password.getError()));
        assertEquals(enter.getString(R.string.field_required), String.valueOf(retype.getError()));
        password.setText("new-pass");
        // A retype one letter short marks only the retype field.
        retype.setText("new-pas");
        click(newPassword, R.string.save);
        assertEquals(enter.getString(R.string.password_not_match), String.valueOf(retype.getError()));
        screenshot(newPassword, "forgot-new-password");
        retype.setText("new-pass");
        click(newPassword, R.string.save);
        waitUntil(newPassword::isFinishing);

        LoginActivity login = follow(newPassword, LoginActivity.class);
        EditText username = login.findViewById(R.id.username_edit_text);
        EditText loginPassword = login.findViewById(R.id.password_edit_text);
        username.setText(name);
        // The old password is now refused, which shows that the change was saved on the server.
        loginPassword.setText("old-pass");
        click(login, R.string.login);
        waitUntil(() -> loginPassword.getError() != null);
        assertEquals("The password is wrong.", loginPassword.getError().toString());
        loginPassword.setText("new-pass");
        click(login, R.string.login);
        waitUntil(login::isFinishing);
        assertEquals(name, LoginSession.getUserData(login).getUsername());
    }

    @Test
    public void expiredSessionIsRenewedFirstAndARejectedOneSignsOut() {
        // The login screen only provides a Context for signIn and the session calls.
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.signIn(host);
        String oldToken = LoginSession.getAccessToken(host);
        // An expiry in the past makes the main screen renew the token before it loads products.
        // The list fills, the token changes and no other screen opens.
        LoginSession.setTokenData(host, oldToken, "2000-01-01 00:00:00");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.support.v7.widget.RecyclerView list = main.findViewById(R.id.products_recycler);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(LoginSession.isLoggedIn(main));
        assertNotEquals(oldToken, LoginSession.getAccessToken(main));
        assertTrue(Utilities.getDiffBetweenTime(LoginSession.getExpire(main)) > 0);
        assertNull(shadowOf(main).getNextStartedActivity());

        // a token the server does not know: the session is cleared and the splash opens
        LoginSession.setTokenData(main, oldToken, "2100-01-01 00:00:00");
        MainActivity rejected = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> !LoginSession.isLoggedIn(rejected));
        assertEquals("Please sign in again.", ShadowToast.getTextOfLatestToast());
        assertEquals(SplashActivity.class.getName(), shadowOf(rejected).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutFromTheProfile() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.signIn(splash);
        String token = LoginSession.getAccessToken(splash);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.store).performClick();
        waitUntil(() -> main.findViewById(R.id.logout_text) != null);
        screenshot(main, "profile");
        main.findViewById(R.id.logout_text).performClick();
        waitUntil(() -> !LoginSession.isLoggedIn(main));
        // Logging out leaves an empty access token, and the server then answers the old token with
        // 401.
        assertEquals("", LoginSession.getAccessToken(main));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(401, AppTestSupport.status("check-package", token));

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        // Two seconds on the main looper clock let the signed-out splash move on to the login
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        LoginActivity login = follow(again, LoginActivity.class);
        screenshot(login, "logged-out");
    }

    //region Helpers
    /** Clicks the view that has a click listener and shows this text (or hint). */
    private static void click(Activity activity, int text) {
        // Takes the first visible view, in depth-first order, that has a click listener and whose
        // text or hint equals the string. It then runs the main looper so that work posted by the
        // click completes before the caller checks the results.
        View view = find(activity.getWindow().getDecorView(), v -> v.hasOnClickListeners() && shows(v, activity.getString(text)));
        assertNotNull("nothing to click shows " + activity.getString(text), view);
        view.performClick();
        idle();
    }

    private static View labelled(Activity activity, int text) {
        // Returns null when no visible view shows the text; the map wait depends on that.
        return labelled(activity, activity.getString(text));
    }

    private static View labelled(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), v -> shows(v, text));
    }

    private static boolean shows(View v, String text) {
        // String.valueOf turns a null text or hint into "null", so that value never matches real
        // resource text.
        return v instanceof TextView && (text.equals(String.valueOf(((TextView) v).getText()))
                || text.equals(String.valueOf(((TextView) v).getHint())));
    }

    /**
     * Searches depth-first, checking each view before its children, and returns the first match or
     * null. A view that is not VISIBLE is not matched itself, but its children are still searched.
     */
    private static View find(View view, Predicate<View> test) {
        if (view.getVisibility() == View.VISIBLE && test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends Activity> T open(Intent intent, Class<T> expected) {
        // Checks that the Intent names the expected screen before building that screen from the
        // same Intent, so the screen receives its extras.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void typeCode(CodeActivity code, String digits) {
        int[] ids = {R.id.first_edit_text, R.id.second_edit_text, R.id.third_edit_text, R.id.fourth_edit_text};
        // Puts one character in each of the four boxes, so the code must have at least four
        // characters.
        for (int i = 0; i < 4; i++) ((EditText) code.findViewById(ids[i])).setText(digits.substring(i, i + 1));
    }

    private static String wrong(String code) {
        // Only the last digit changes, wrapping 9 to 0: "4829" becomes "4820" and "1234" becomes
        // "1235".
        return code.substring(0, 3) + (char) ('0' + (code.charAt(3) - '0' + 1) % 10);
    }

    private static String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(RANDOM.nextInt(10));
        return s.toString();
    }

    /** Picks an entry of the camera-or-gallery dialog. */
    private static void pick(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the entry with a null view, using "which" as both the position and the id, then
        // runs the main looper so the chosen Intent is started.
        dialog.getListView().performItemClick(null, which, which);
        idle();
    }

    private static void idle() {
        // Runs only the tasks already due; the clock does not move, so delayed work such as the
        // resend countdown stays pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's media store as the camera and the gallery use it: rows that name a file. */
    public static class MediaRows extends ContentProvider {
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A copy is stored so that later changes to the caller's values do not alter the row.
            // When the DATA column is absent, a path is built from the external storage folder,
            // RELATIVE_PATH and DISPLAY_NAME; when DATA is present but null, it stays null.
            ContentValues row = new ContentValues(values);
            if (!row.containsKey(MediaStore.Images.Media.DATA)) {
                File folder = new File(Environment.getExternalStorageDirectory(), row.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
                row.put(MediaStore.Images.Media.DATA, new File(folder, row.getAsString(MediaStore.Images.Media.DISPLAY_NAME)).getPath());
            }
            rows.add(row);
            // The id equals the new row count, so the first insert returns id 1.
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The id is turned back into a list index; an id that was never returned throws
            // IndexOutOfBoundsException.
            ContentValues row = rows.get((int) ContentUris.parseId(uri) - 1);
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] values = new Object[projection.length];
            // Builds a single-row cursor holding only the requested columns, in the requested
            // order; a column the row lacks comes back null.
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every row is reported as a JPEG, whatever the URI.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Rows are never removed, so ids stay valid and 0 rows are reported.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Rows are never changed, and 0 rows are reported.
            return 0;
        }
    }

    //endregion
}
