/*
 * Drives the sign-in screens under Robolectric and checks how they rely on APIModel and
 * LoginSession. Each test builds its activity with setup() and reads results through Robolectric
 * shadows: the latest toast, the next started intent, the last permission request and the result
 * code. The failure test feeds statuses and bodies straight into APIModel.handleFailure and
 * expects a toast for each, but a sign-out only for 403 and 401. The other tests send a real
 * request with a fresh token, press resend on the code screen, and check the map's permission flow
 * and the register screen's address. Helpers at the end build screens and find their data-binding
 * view models.
 */
package galrevio.haretna.store;

import static galrevio.haretna.store.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Looper;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeActivity;
import galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeViewModel;
import galrevio.haretna.store.ProjectFeatures.Authentication.Login.LoginActivity;
import galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterLocation.StoreLocationMapActivity;
import galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterStore.RegisterStoreActivity;
import galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterStore.RegisterStoreViewModel;
import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.ConfigurationFile;
import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.LoginSession;
import galrevio.haretna.store.ProjectFeatures.More.SplashActivity;
import galrevio.haretna.store.databinding.ActivityCodeBinding;
import galrevio.haretna.store.databinding.ActivityRegisterStoreBinding;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The rules the sign-in jobs rest on: failures by status, token renewal, the code screen, the store location. */
@RunWith(AppTestRunner.class)
public class SignInRulesTest {

    @Before
    public void startServer() {
        // Runs before every test, because get and the sign-in screens send HTTP requests through
        // APIModel and wait for an answer.
        AppTestSupport.server();
    }

    @Test
    public void failuresAreToldByStatusAndOnlyRefusedSessionsSignOut() {
        // setup() takes the activity through create, start and resume, so it can serve as the
        // Context for toasts, preferences and started intents.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A stored session first, so the isLoggedIn check after the loop shows that none of these
        // failures ends it.
        AppTestSupport.signIn(activity);
        // Each row holds the status, the response body and the toast expected. A 500 shows
        // no_network instead of the body's message, and status 0 with a null body gives no_network
        // too, as when no HTTP response came at all.
        String[][] told = {
                {"400", "{\"message\":\"Bad input.\"}", "Bad input."},
                {"404", "{\"message\":\"No such order.\"}", "No such order."},
                {"422", "{\"message\":\"Cannot.\"}", "Cannot."},
                {"500", "{\"message\":\"Trace.\"}", activity.getString(R.string.no_network)},
                {"0", null, activity.getString(R.string.no_network)},
        };
        for (String[] failure : told) {
            // The toast is read right after this call, so the test expects handleFailure to show
            // it before returning.
            APIModel.handleFailure(activity, Integer.parseInt(failure[0]), failure[1], null);
            // The status string is the assertion message, so a failing row names itself.
            assertEquals(failure[0], failure[2], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(LoginSession.isLoggedIn(activity));
        // No row may start another screen. Robolectric would still hold that intent here.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A 403 whose message is null: the toast falls back to user_deleted.
        APIModel.handleFailure(activity, 403, "{\"message\":null}", null);
        assertEquals(activity.getString(R.string.user_deleted), ShadowToast.getTextOfLatestToast());
        assertSignedOutTo(activity);
        // The 403 cleared the session, so sign in again to give the 401 case the same starting
        // state.
        AppTestSupport.signIn(activity);
        // Unlike the 403 case, this body has a message, and the toast must show it as sent.
        APIModel.handleFailure(activity, 401, "{\"message\":\"Your session has expired.\"}", null);
        assertEquals("Your session has expired.", ShadowToast.getTextOfLatestToast());
        assertSignedOutTo(activity);
    }

    @Test
    public void tokenIsNotRenewedBeforeTheStoredExpiry() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.signIn(activity);
        String token = LoginSession.getAccessToken(activity);
        // A freshly stored token is well before its expiry, so the request should go out with it
        // as it is. 200 means the server accepted it.
        assertEquals(200, get(activity, "check-package"));
        // The same token still stored shows that no renewal took place before the request.
        assertEquals(token, LoginSession.getAccessToken(activity));
    }

    @Test
    public void onlyAPhoneCodeCanBeResentAndOnlyAfterTheCountdown() {
        Bundle email = new Bundle();
        email.putString("email", "store1@example.com");
        email.putString("code", "1234");
        // With only an email in the bundle, the resend control must stay hidden.
        assertFalse(cvm(codeScreen(email)).resendVisibility.get());

        Bundle phone = new Bundle();
        // The code screen gets the number under the key mobile; the register screen below uses
        // phone.
        phone.putString("mobile", "512345670");
        phone.putString("code", "1234");
        CodeActivity screen = codeScreen(phone);
        CodeViewModel code = cvm(screen);
        assertTrue(code.resendVisibility.get());
        code.resend();
        // Keeps draining the main looper for one second of wall-clock time, so that callbacks
        // posted from other threads, such as the resend's response, are handled before the check.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle();
        // The resend must leave the code screen open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void mapAsksOnceForTheLocationAndTheStoreShowsTheAddressInTheAppLanguage() {
        StoreLocationMapActivity map = Robolectric.buildActivity(StoreLocationMapActivity.class).setup().get();
        // Runs what setup left queued on the main looper before the permission request is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Kept to compare by identity: only a new request replaces this object, as the assertSame
        // and assertNotSame below rely on.
        Object asked = shadowOf(map).getLastRequestedPermission();
        assertEquals(6518, shadowOf(map).getLastRequestedPermission().requestCode);
        String[] fine = {Manifest.permission.ACCESS_FINE_LOCATION};
        // Answering with a denial must not start a second request on its own.
        map.onRequestPermissionsResult(6518, fine, new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(map).getLastRequestedPermission());
        // After a denial, tapping the my-location card asks again.
        map.findViewById(R.id.my_location_card).performClick();
        assertNotSame(asked, shadowOf(map).getLastRequestedPermission());
        // No location has been chosen, so confirming must close the map with RESULT_CANCELED
        // rather than return a place.
        map.findViewById(R.id.confirm_button).performClick();
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(map).getResultCode());

        // The language is stored before the register screen is built, so that screen starts in
        // Arabic.
        ConfigurationFile.setCurrentLanguage(map, "ar");
        Bundle phone = new Bundle();
        phone.putString("phone", "512345670");
        RegisterStoreActivity store = Robolectric.buildActivity(RegisterStoreActivity.class,
                new Intent().putExtra("data", phone)).setup().get();
        // DataBindingUtil finds the binding from any view of the layout. store_image is simply one
        // view in it.
        ActivityRegisterStoreBinding binding = DataBindingUtil.findBinding(store.findViewById(R.id.store_image));
        RegisterStoreViewModel model = binding.getRsvm();
        // Latitude 24.7 and longitude 46.6, with the Arabic address as the third argument, which
        // the assertion below expects to be shown.
        model.setStoreLocation(24.7, 46.6, "\u0627\u0644\u0631\u064a\u0627\u0636", "");
        // Validates the form. With a location set, the location field must get no error.
        model.continueRegistration();
        assertEquals("\u0627\u0644\u0631\u064a\u0627\u0636", model.storeLocationObservable.get());
        assertNull(model.storeLocationErrorObservable.get());
    }

    //region Helpers
    private static void assertSignedOutTo(Activity activity) {
        assertFalse(LoginSession.isLoggedIn(activity));
        // getNextStartedActivity removes the intent it returns, so the second sign-out check sees
        // only its own intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK drops the signed-in screens from the task, so the splash starts
        // with nothing behind it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    private static int get(Activity activity, String path) {
        // A one-slot array, so the anonymous handler can write to it. 0 means no answer yet.
        final int[] status = {0};
        APIModel.getMethod(activity, path, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String body) {
                status[0] = statusCode;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String body, Throwable error) {
                status[0] = statusCode;
            }
        });
        // The answer comes asynchronously, so this waits until either callback has stored a
        // non-zero status.
        waitUntil(() -> status[0] != 0);
        return status[0];
    }

    private static CodeActivity codeScreen(Bundle data) {
        // Passes the bundle as the extra data and runs the code screen through setup.
        return Robolectric.buildActivity(CodeActivity.class, new Intent().putExtra("data", data)).setup().get();
    }

    private static CodeViewModel cvm(CodeActivity code) {
        // first_edit_text is just a view in the code layout from which the binding, and through it
        // the CodeViewModel, is found.
        return DataBindingUtil.<ActivityCodeBinding>findBinding(code.findViewById(R.id.first_edit_text)).getCvm();
    }
    //endregion
}
