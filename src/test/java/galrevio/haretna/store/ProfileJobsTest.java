/*
 * Drives the store app's profile, account, subscription, language, reviews, contact and
 * information screens end to end under Robolectric, against an in-process StoreServer, and checks
 * both what the screens show and what the server then holds. Each test signs in through openMain,
 * which stores a fresh session and builds MainActivity, then reaches sub-screens through
 * openProfile, openSettings and openEdit. The helpers fields, clickText, clickRow, takePhoto and
 * pickFromGallery stand in for typing, tapping and the camera or gallery answering. Server state
 * with no call to change it is edited by reflection on the api object of StoreServer.start(),
 * through setOnServer and addReview. openMain also sets mainController, so a test can pause and
 * resume only the main screen it opened last.
 */
package galrevio.haretna.store;

import static galrevio.haretna.store.AppTestSupport.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeActivity;
import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.LoginSession;
import galrevio.haretna.store.ProjectFeatures.Main.ContactUs.ContactUsViewModel;
import galrevio.haretna.store.ProjectFeatures.Main.ContactUs.MessageActivity;
import galrevio.haretna.store.ProjectFeatures.Main.MainActivity;
import galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit.EditDataActivity;
import galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit.EditLanguageFragment;
import galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit.EditLocationMapActivity;
import galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit.EditPasswordActivity;
import galrevio.haretna.store.ProjectFeatures.More.SplashActivity;
import galrevio.haretna.store.ProjectFeatures.SubscribeToPackage.BankActivity;
import galrevio.haretna.store.ProjectFeatures.SubscribeToPackage.SubscribeToPackageActivity;
import galrevio.haretna.store.Utilities.GlobalVariables;
import galrevio.haretna.store.Utilities.camera.Camera;
import galrevio.haretna.store.databinding.FragmentReviewsBinding;

import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import storeserver.StoreServer;

/** The profile, account and information jobs, each from its start (issue 8). */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest {

    /**
     * Set before every test; among the tests, only the member case uses it directly, for
     * makeMember.
     */
    private StoreServer server;

    @Before
    public void startServer() {
        // Fetched anew for each test, so makeMember always reaches the server the app is talking
        // to.
        server = AppTestSupport.server();
    }

    //region Jobs
    @Test
    public void profileShowsStoreFlipsAvailabilityAndPackageLine() throws Exception {
        // store1 is shared by several tests, so every change this test makes to it is put back
        // before the test ends.
        MainActivity main = openMain("store1", "secret123");
        Fragment profile = openProfile(main);
        TextView packageText = profile.getView().findViewById(R.id.package_text);
        // The package line is filled only after the server answers. Waiting for it first also
        // means the store data is in place before the name is read.
        AppTestSupport.waitUntil(() -> main.getString(R.string.renew_package).equals(packageText.getText().toString()));
        assertEquals("Cedar Lane Boutique", ((TextView) profile.getView().findViewById(R.id.store_name)).getText().toString());
        ImageView logo = profile.getView().findViewById(R.id.store_image);
        // The logo loads in the background, so the test polls for a drawable instead of asserting
        // at once.
        AppTestSupport.waitUntilTicking(() -> logo.getDrawable() != null);
        AppTestSupport.screenshot(main, "profile");

        // The switch starts checked for store1. Each click is checked twice: in the local session,
        // and by a fresh login that reads the server's own value.
        Switch available = profile.getView().findViewById(R.id.status_switch);
        assertTrue(available.isChecked());
        available.performClick();
        AppTestSupport.waitUntil(() -> !LoginSession.getUserData(main).isIs_available());
        assertFalse(AppTestSupport.login("store1", "secret123").getAsJsonObject("data").get("is_available").getAsBoolean());
        assertEquals(main.getString(R.string.not_available),
                ((TextView) profile.getView().findViewById(R.id.status_value)).getText().toString());
        // Switching back restores store1 as available, so other tests that sign in as store1 find
        // the state they expect.
        available.performClick();
        AppTestSupport.waitUntil(() -> LoginSession.getUserData(main).isIs_available());
        assertTrue(AppTestSupport.login("store1", "secret123").getAsJsonObject("data").get("is_available").getAsBoolean());

        // a member sees the end of the package instead
        JsonObject member = AppTestSupport.register();
        // A newly registered store is made a member on the server by id, because no app call can
        // do this.
        server.makeMember(member.getAsJsonObject("data").get("id").getAsInt());
        MainActivity memberMain = openMain(member.getAsJsonObject("data").get("username").getAsString(), "pass1234");
        TextView memberPackage = openProfile(memberMain).getView().findViewById(R.id.package_text);
        AppTestSupport.waitUntil(() -> memberPackage.getText().toString().startsWith(memberMain.getString(R.string.package_ends_on)));
        assertTrue(memberPackage.getText().toString().matches(".* \\d{1,2}/\\d{1,2}/\\d{4}"));

        // a member whose end date the server leaves out: the line without a date
        setOnServer(member.getAsJsonObject("data").get("id").getAsInt(), "end_date", null);
        TextView noDate = openProfile(memberMain).getView().findViewById(R.id.package_text);
        AppTestSupport.waitUntil(() -> noDate.getText().toString().startsWith(memberMain.getString(R.string.package_ends_on)));
        // The exact text is the label followed by two spaces, meaning the separator is kept and
        // the date is empty.
        assertEquals(memberMain.getString(R.string.package_ends_on) + "  ", noDate.getText().toString());
    }

    @Test
    public void subscribeByCashFromToolbarAndByBankFromProfile() throws Exception {
        // The finally block clears store id 2's waiting flag even when an assertion fails, so
        // later tests never find store2 stuck waiting for approval.
        try {
            // cash, from the products toolbar
            MainActivity main = openMain("store2", "secret456");
            View toolbarButton = main.findViewById(R.id.subscribe_button_products);
            AppTestSupport.waitUntil(() -> toolbarButton.getVisibility() == View.VISIBLE);
            toolbarButton.performClick();
            SubscribeToPackageActivity subscribe = AppTestSupport.follow(main, SubscribeToPackageActivity.class);
            Button confirm = subscribe.findViewById(R.id.subscribe_button);
            // Confirming before a payment type is chosen only raises a toast, and the screen stays
            // open.
            confirm.performClick();
            assertEquals(subscribe.getString(R.string.select_payment_type), ShadowToast.getTextOfLatestToast());
            // clickRow taps the parent of the label, the row that owns the click handler.
            clickRow(subscribe, R.string.cash);
            AppTestSupport.screenshot(subscribe, "subscribe");
            confirm.performClick();
            AppTestSupport.waitUntil(subscribe::isFinishing);
            assertEquals(subscribe.getString(R.string.subscribe_successfully), ShadowToast.getTextOfLatestToast());
            MainActivity after = AppTestSupport.follow(subscribe, MainActivity.class);
            // packageState asks check-package with the session's token, so the flag comes from the
            // server, not from the screen.
            assertTrue(packageState(after).get("is_Waiting").getAsBoolean());

            // a store waiting for approval is told so
            View againButton = after.findViewById(R.id.subscribe_button_products);
            AppTestSupport.waitUntil(() -> againButton.getVisibility() == View.VISIBLE);
            againButton.performClick();
            assertEquals(after.getString(R.string.waiting_request), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(after).getNextStartedActivity());
            // Clearing the flag here lets the profile's button open the subscribe screen again for
            // the bank path.
            setOnServer(2, "is_waiting", false);

            // bank transfer, from the profile
            Fragment profile = openProfile(after);
            View profileButton = profile.getView().findViewById(R.id.subscribe_button);
            AppTestSupport.waitUntil(() -> profileButton.getVisibility() == View.VISIBLE);
            profileButton.performClick();
            SubscribeToPackageActivity subscribe2 = AppTestSupport.follow(after, SubscribeToPackageActivity.class);
            clickRow(subscribe2, R.string.bank);
            subscribe2.findViewById(R.id.subscribe_button).performClick();
            BankActivity bank = AppTestSupport.follow(subscribe2, BankActivity.class);
            // Sending a bank transfer without a picture is refused with a toast, before anything
            // reaches the server.
            bank.findViewById(R.id.subscribe_button).performClick();
            assertEquals(bank.getString(R.string.attach_image), ShadowToast.getTextOfLatestToast());
            // The camera photo is attached first. The final send below succeeds only if the two
            // failed gallery picks that follow leave this photo in place.
            takePhoto(bank, bank.findViewById(R.id.container));
            // pictures that can't be read, for want of a cursor or of a file: the user is told
            pickFromGallery(bank, bank.findViewById(R.id.container), Uri.parse("content://documents.example/picture/1"));
            assertEquals(bank.getString(R.string.image_not_read), ShadowToast.getTextOfLatestToast());
            // The toast is cleared so the next assertion cannot pass on the toast from the
            // previous pick.
            ShadowToast.reset();
            // This MediaStore row has a name but no file was ever written for it. The cursor
            // exists, yet the picture still can't be read.
            ContentValues gone = new ContentValues();
            gone.put(MediaStore.Images.Media.DISPLAY_NAME, "gone.png");
            pickFromGallery(bank, bank.findViewById(R.id.container), bank.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gone));
            assertEquals(bank.getString(R.string.image_not_read), ShadowToast.getTextOfLatestToast());
            AppTestSupport.screenshot(bank, "bank");
            bank.findViewById(R.id.subscribe_button).performClick();
            AppTestSupport.waitUntil(bank::isFinishing);
            assertEquals(bank.getString(R.string.subscribe_successfully), ShadowToast.getTextOfLatestToast());
            MainActivity last = AppTestSupport.follow(bank, MainActivity.class);
            assertTrue(packageState(last).get("is_Waiting").getAsBoolean());
        } finally {
            // Runs on both success and failure, so store2 leaves this test not waiting.
            setOnServer(2, "is_waiting", false);
        }

        // a store not activated yet is told to wait for activation, from either button
        JsonObject fresh = AppTestSupport.register();
        MainActivity main = openMain(fresh.getAsJsonObject("data").get("username").getAsString(), "pass1234");
        View toolbarButton = main.findViewById(R.id.subscribe_button_products);
        AppTestSupport.waitUntil(() -> toolbarButton.getVisibility() == View.VISIBLE);
        toolbarButton.performClick();
        assertEquals(main.getString(R.string.wait_activation), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        View profileButton = openProfile(main).getView().findViewById(R.id.subscribe_button);
        AppTestSupport.waitUntil(() -> profileButton.getVisibility() == View.VISIBLE);
        profileButton.performClick();
        assertEquals(main.getString(R.string.wait_activation), ShadowToast.getTextOfLatestToast());
        // Only a toast follows, and no screen is started from either button.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void accountSettingsEditsNamePhoneAndLogo() throws Exception {
        // A freshly registered store is used, so the edits here never touch the stores that other
        // tests share.
        JsonObject store = AppTestSupport.register();
        String username = store.getAsJsonObject("data").get("username").getAsString();
        MainActivity main = openMain(username, "pass1234");
        Fragment settings = openSettings(main);
        AppTestSupport.screenshot(main, "account-settings");

        // store name: required, unchanged closes, a new one is saved
        EditDataActivity edit = openEdit(main, settings, R.id.edit_store_name);
        // fields lists edit boxes in layout order, and this screen has a single one.
        EditText field = fields(edit).get(0);
        assertEquals(store.getAsJsonObject("data").get("name").getAsString(), field.getText().toString());
        AppTestSupport.screenshot(edit, "edit-data");
        // A name made only of a space is refused as required, so the check looks past blanks.
        field.setText(" ");
        clickText(edit, R.string.save);
        assertEquals(edit.getString(R.string.field_required), String.valueOf(field.getError()));
        // Saving the unchanged name closes the screen at once. isFinishing is asserted with no
        // wait, which shows that no server call is made.
        field.setText(store.getAsJsonObject("data").get("name").getAsString());
        clickText(edit, R.string.save);
        assertTrue(edit.isFinishing());
        edit = openEdit(main, settings, R.id.edit_store_name);
        fields(edit).get(0).setText("Harbour Lights");
        clickText(edit, R.string.save);
        AppTestSupport.waitUntil(edit::isFinishing);
        // The new name is checked both in the session and on the server through a fresh login.
        assertEquals("Harbour Lights", LoginSession.getUserData(main).getName());
        assertEquals("Harbour Lights", AppTestSupport.login(username, "pass1234").getAsJsonObject("data").get("name").getAsString());

        // phone: through the code screen before it is saved
        String phone = "5" + String.format("%08d", System.nanoTime() % 100000000);
        edit = openEdit(main, settings, R.id.edit_phone_number);
        fields(edit).get(0).setText(phone);
        clickText(edit, R.string.save);
        // The code screen opens only after the server has answered, so the test waits for any
        // started activity before looking at it.
        AppTestSupport.waitUntil(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        // The code screen is opened for a result, and the request code asserted below is the one
        // the edit screen checks when the result comes back.
        ShadowActivity.IntentForResult asked = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(CodeActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(2323, asked.requestCode);
        CodeActivity code = Robolectric.buildActivity(CodeActivity.class, asked.intent).setup().get();
        List<EditText> digits = fields(code);
        // The code sent arrives in the intent's "data" bundle. One digit goes into each of the
        // four boxes, in order.
        String sent = asked.intent.getBundleExtra("data").getString("code");
        for (int i = 0; i < 4; i++) digits.get(i).setText(sent.substring(i, i + 1));
        clickText(code, R.string.confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
        // Confirming the code does not yet save the phone. The session still holds the old number
        // until the edit screen gets the result.
        assertNotEquals(phone, LoginSession.getUserData(main).getPhone());
        // The activities were built separately, so the result has to be handed back to the edit
        // screen by hand. This is the step that finally saves the number.
        shadowOf(edit).receiveResult(asked.intent, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
        AppTestSupport.waitUntil(edit::isFinishing);
        // The new phone has reached the server, as a fresh login reads it back.
        assertEquals(phone, AppTestSupport.login(username, "pass1234").getAsJsonObject("data").get("phone").getAsString());

        // the settings show the saved values when they come back
        mainController.pause().resume();
        TextView nameShown = settings.getView().findViewById(R.id.store_name);
        AppTestSupport.waitUntil(() -> "Harbour Lights".equals(nameShown.getText().toString()));
        assertEquals("Harbour Lights", ((TextView) settings.getView().findViewById(R.id.store_name)).getText().toString());
        // The settings show the phone with a leading 0 added, so "523456789" appears as
        // "0523456789".
        assertEquals("0" + phone, ((TextView) settings.getView().findViewById(R.id.phone_number)).getText().toString());

        // logo: from the camera, then from the gallery
        View photo = ((ViewGroup) settings.getView().findViewById(R.id.store_image).getParent()).getChildAt(1);
        takePhoto(main, photo);
        // The upload finishes in the background, and the new logo is then stored in the session.
        AppTestSupport.waitUntil(() -> LoginSession.getUserData(main).getLogo() != null);
        String cameraLogo = LoginSession.getUserData(main).getLogo();
        assertEquals(cameraLogo, AppTestSupport.login(username, "pass1234").getAsJsonObject("data").get("logo").getAsString());
        ImageView shown = settings.getView().findViewById(R.id.store_image);
        // The camera picture is written in a color whose blue part is 200, so blue above 150 at a
        // sample pixel shows that the camera image is the one displayed.
        AppTestSupport.waitUntilTicking(() -> shown.getDrawable() instanceof BitmapDrawable
                && Color.blue(((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(10, 10)) > 150);
        // a picture that the gallery can't hand over: the user is told, and the logo stays
        pickFromGallery(main, photo, Uri.parse("content://documents.example/picture/1"));
        assertEquals(main.getString(R.string.image_not_read), ShadowToast.getTextOfLatestToast());
        assertEquals(cameraLogo, LoginSession.getUserData(main).getLogo());
        // The gallery picture is mostly red (200, 40, 40). The red check below tells it apart from
        // the blue camera image.
        pickFromGallery(main, photo, Color.rgb(200, 40, 40));
        AppTestSupport.waitUntil(() -> !cameraLogo.equals(LoginSession.getUserData(main).getLogo()));
        AppTestSupport.waitUntilTicking(() -> shown.getDrawable() instanceof BitmapDrawable
                && Color.red(((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(10, 10)) > 150);
        AppTestSupport.screenshot(main, "account-settings-logo");
    }

    @Test
    public void passwordIsCheckedThenSaved() {
        JsonObject store = AppTestSupport.register();
        String username = store.getAsJsonObject("data").get("username").getAsString();
        MainActivity main = openMain(username, "pass1234");
        Fragment settings = openSettings(main);
        // The password entry is found by its text, since the test reaches it through what the user
        // sees.
        ArrayList<View> found = new ArrayList<>();
        settings.getView().findViewsWithText(found, main.getString(R.string.edit_password), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        EditPasswordActivity edit = AppTestSupport.follow(main, EditPasswordActivity.class);
        List<EditText> f = fields(edit);
        // Saving with all three boxes empty marks each one as required.
        clickText(edit, R.string.save);
        for (EditText e : f) assertEquals(edit.getString(R.string.field_required), String.valueOf(e.getError()));
        f.get(0).setText("wrong-one");
        f.get(1).setText("newpass1");
        f.get(2).setText("newpass2");
        // A wrong old password together with two different new ones: the local mismatch check
        // wins, so the old box shows no error and nothing is sent to the server.
        clickText(edit, R.string.save);
        assertNull(f.get(0).getError());
        assertEquals(edit.getString(R.string.password_not_match), String.valueOf(f.get(1).getError()));
        assertEquals(edit.getString(R.string.password_not_match), String.valueOf(f.get(2).getError()));
        // With the new passwords matching, the request goes out. The server's refusal of the old
        // password appears on the first box, and the screen stays open.
        f.get(2).setText("newpass1");
        clickText(edit, R.string.save);
        AppTestSupport.waitUntil(() -> f.get(0).getError() != null);
        assertEquals("The old password is wrong.", f.get(0).getError().toString());
        AppTestSupport.screenshot(edit, "edit-password");
        assertFalse(edit.isFinishing());
        // With the right old password the save succeeds. The proof is a login with the new
        // password that returns a token.
        f.get(0).setText("pass1234");
        clickText(edit, R.string.save);
        AppTestSupport.waitUntil(edit::isFinishing);
        assertEquals(edit.getString(R.string.updated_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(AppTestSupport.login(username, "newpass1").has("token"));
    }

    @Test
    @Config(shadows = AppTestSupport.TwoLanguageGeocoder.class)
    public void locationFromSearchAndFromDeviceIsSaved() {
        JsonObject store = AppTestSupport.register();
        String username = store.getAsJsonObject("data").get("username").getAsString();
        MainActivity main = openMain(username, "pass1234");
        Fragment settings = openSettings(main);
        settings.getView().findViewById(R.id.edit_location_on_map).performClick();
        EditLocationMapActivity map = AppTestSupport.follow(main, EditLocationMapActivity.class);
        PlaceAutocompleteFragment search = (PlaceAutocompleteFragment) map.getFragmentManager().findFragmentById(R.id.place_autocomplete_fragment);
        // A search result is faked by handing the fragment a place that supplies only these
        // coordinates.
        search.selectPlace(() -> new LatLng(21.5, 39.25));
        AppTestSupport.screenshot(map, "edit-location");
        clickText(map, R.string.confirm);
        AppTestSupport.waitUntil(map::isFinishing);
        JsonObject saved = AppTestSupport.login(username, "pass1234").getAsJsonObject("data");
        assertEquals(21.5, saved.get("latitude").getAsDouble(), 1e-9);
        assertEquals(39.25, saved.get("longitude").getAsDouble(), 1e-9);
        // 21.5 and 39.25 appear as "21.50, 39.25" in both address languages. The Arabic form comes
        // from the same shadow.
        assertEquals("King Road 21.50, 39.25", saved.get("address_en").getAsString());
        assertEquals("\u0637\u0631\u064a\u0642 \u0627\u0644\u0645\u0644\u0643 21.50, 39.25", saved.get("address_ar").getAsString());
        assertEquals("King Road 21.50, 39.25", LoginSession.getUserData(main).getAddress_en());

        // the device location
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(26.25);
        here.setLongitude(50.5);
        // The device's last known GPS position is set, and the my-location card uses it as the
        // chosen place.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        settings.getView().findViewById(R.id.edit_location_on_map).performClick();
        EditLocationMapActivity map2 = AppTestSupport.follow(main, EditLocationMapActivity.class);
        map2.findViewById(R.id.my_location_card).performClick();
        clickText(map2, R.string.confirm);
        AppTestSupport.waitUntil(map2::isFinishing);
        saved = AppTestSupport.login(username, "pass1234").getAsJsonObject("data");
        assertEquals(26.25, saved.get("latitude").getAsDouble(), 1e-9);
        // The server's latitude and the session's longitude and address are checked together,
        // which covers both ends of the save.
        assertEquals(50.5, LoginSession.getUserData(main).getLongitude(), 1e-9);
        assertEquals("King Road 26.25, 50.50", LoginSession.getUserData(main).getAddress_en());
    }

    @Test
    public void languageSwitchRestartsInArabicAndBack() throws Exception {
        // Switching language changes the JVM's default Locale, so it is put back in finally to
        // keep it from leaking into later tests.
        Locale before = Locale.getDefault();
        try {
            MainActivity main = openMain("store1", "secret123");
            Fragment profile = openProfile(main);
            profile.getView().findViewById(R.id.language_text).performClick();
            // The language dialog is shown through a fragment transaction, so the main looper is
            // run before it is looked up by its "lang" tag.
            ShadowLooper.idleMainLooper();
            EditLanguageFragment dialog = (EditLanguageFragment) main.getSupportFragmentManager().findFragmentByTag("lang");
            ((View) dialog.getView().findViewById(R.id.arabic).getParent()).performClick();
            // Picking a different language restarts the app through the splash screen. restart
            // follows it to the new main screen.
            MainActivity arabic = restart(main);
            // After the restart, the products string resolves to its Arabic text and the toolbar
            // shows it.
            assertEquals("\u0627\u0644\u0645\u0646\u062a\u062c\u0627\u062a", arabic.getString(R.string.products));
            assertEquals(arabic.getString(R.string.products), ((TextView) arabic.findViewById(R.id.toolbar_title)).getText().toString());
            // The whole window is laid out right to left under Arabic.
            assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getWindow().getDecorView().getLayoutDirection());
            // getMethod returns the client it used, and its header map must carry lang "ar". The
            // handlers are empty because the answer itself is not checked.
            assertEquals("ar", headers(APIModel.getMethod(arabic, "information?about=true", new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] h, String body) {
                }

                @Override
                public void onFailure(int statusCode, Header[] h, String body, Throwable error) {
                }
            })).get("lang"));
            Fragment arabicProfile = openProfile(arabic);
            AppTestSupport.screenshot(arabic, "profile-arabic");

            // The same dialog, used from the Arabic profile, brings the app back to English and
            // left-to-right.
            arabicProfile.getView().findViewById(R.id.language_text).performClick();
            ShadowLooper.idleMainLooper();
            EditLanguageFragment back = (EditLanguageFragment) arabic.getSupportFragmentManager().findFragmentByTag("lang");
            ((View) back.getView().findViewById(R.id.english).getParent()).performClick();
            MainActivity english = restart(arabic);
            assertEquals("Products", ((TextView) english.findViewById(R.id.toolbar_title)).getText().toString());
            assertEquals(View.LAYOUT_DIRECTION_LTR, english.getWindow().getDecorView().getLayoutDirection());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void reviewsArePaged() throws Exception {
        // A fresh store is used, so the list holds exactly the twelve reviews added here.
        JsonObject store = AppTestSupport.register();
        int id = store.getAsJsonObject("data").get("id").getAsInt();
        // Ratings cycle through 1 + i % 5: i=1 gives 2, i=4 gives 5 and i=5 gives 1, so every
        // rating from 1 to 5 is used.
        for (int i = 1; i <= 12; i++) addReview(id, 1 + i % 5, "Review number " + i);
        MainActivity main = openMain(store.getAsJsonObject("data").get("username").getAsString(), "pass1234");
        openProfile(main).getView().findViewById(R.id.my_reviews_text).performClick();
        AppTestSupport.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.REVIEWS_FRAGMENT_TAG) != null
                && main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.REVIEWS_FRAGMENT_TAG).getView() != null);
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.REVIEWS_FRAGMENT_TAG).getView().findViewById(R.id.list);
        // The first page holds ten reviews, newest first, so the top row is review 12.
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        AppTestSupport.waitUntilTicking(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.image)).getDrawable() != null);
        AppTestSupport.screenshot(main, "reviews");
        assertEquals("Review number 12", ((TextView) list.getChildAt(0).findViewById(R.id.comment)).getText().toString());
        // Scrolling to the last row of the first page makes the list fetch the next page, which
        // brings the count to twelve.
        list.scrollToPosition(9);
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        // An always-true condition, so this call is used only for the work it runs before it
        // returns.
        AppTestSupport.waitUntil(() -> true);
        View lastRow = list.getLayoutManager().findViewByPosition(11);
        assertEquals("Review number 1", ((TextView) lastRow.findViewById(R.id.comment)).getText().toString());
        // Every row on screen must show 12 minus its adapter position. For example, position 0
        // shows 12 and position 11 shows 1, which proves the pages were joined in order.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals("Review number " + (12 - list.getChildAdapterPosition(row)),
                    ((TextView) row.findViewById(R.id.comment)).getText().toString());
        }
    }

    @Test
    public void contactUsShowsServerWaysAndSendsMessages() throws Exception {
        MainActivity main = openMain("store1", "secret123");
        openProfile(main).getView().findViewById(R.id.contact_us_text).performClick();
        AppTestSupport.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.CONTACT_US_FRAGMENT_TAG) != null
                && main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.CONTACT_US_FRAGMENT_TAG).getView() != null);
        View contact = main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.CONTACT_US_FRAGMENT_TAG).getView();
        RecyclerView phones = contact.findViewById(R.id.listPhone);
        RecyclerView emails = contact.findViewById(R.id.listEmail);
        // The phone and email lists are filled from the server, which gives two of each.
        AppTestSupport.waitUntil(() -> phones.getChildCount() == 2 && emails.getChildCount() == 2);
        AppTestSupport.screenshot(main, "contact-us");
        assertEquals("0509998877", ((TextView) phones.getChildAt(1)).getText().toString());

        phones.getChildAt(1).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        // Tapping a phone opens the dialer with that number and does not place a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0509998877", dial.getDataString());
        emails.getChildAt(0).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());
        // The messaging-app buttons sit in the sixth child of the suggestion button's parent.
        // Child 1 and child 0 are used below, so the lookup depends on that layout order.
        ViewGroup apps = (ViewGroup) ((ViewGroup) contact.findViewById(R.id.send_suggestion).getParent()).getChildAt(5);
        apps.getChildAt(1).performClick();
        Intent whatsapp = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        // The number is sent in international form: the leading 0 is dropped and the 966 country
        // code is added in front, with an empty text.
        assertEquals("https://api.whatsapp.com/send?phone=+966509998877&text=", whatsapp.getDataString());
        apps.getChildAt(0).performClick();
        assertEquals("https://t.me/example_store_support", shadowOf(main).getNextStartedActivity().getDataString());

        // Type 1 is sent from the report button and type 2 from the suggestion button. The server
        // keeps the type as a string.
        for (int type = 1; type <= 2; type++) {
            contact.findViewById(type == 1 ? R.id.send_report : R.id.send_suggestion).performClick();
            MessageActivity message = AppTestSupport.follow(main, MessageActivity.class);
            List<EditText> f = fields(message);
            f.get(0).setText("Nora");
            f.get(1).setText("nora@example.com");
            f.get(2).setText(type == 1 ? "The app froze." : "Add dark mode.");
            clickText(message, R.string.send);
            AppTestSupport.waitUntil(message::isFinishing);
            assertEquals(message.getString(R.string.sent_successfully), ShadowToast.getTextOfLatestToast());
            // lastContactMessage reads the newest message the server stored, so each pass of the
            // loop checks its own message.
            java.util.Map<?, ?> sent = lastContactMessage();
            assertEquals(String.valueOf(type), sent.get("type"));
            assertEquals(type == 1 ? "The app froze." : "Add dark mode.", sent.get("description"));
        }
    }

    @Test
    public void aboutAndPolicyShowServerTexts() {
        MainActivity main = openMain("store1", "secret123");
        openProfile(main).getView().findViewById(R.id.about_app_text).performClick();
        AppTestSupport.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.ABOUT_FRAGMENT_TAG) != null
                && main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.ABOUT_FRAGMENT_TAG).getView() != null);
        TextView about = main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.ABOUT_FRAGMENT_TAG).getView().findViewById(R.id.text);
        // The about text comes from the server, so the test waits for its opening words.
        AppTestSupport.waitUntil(() -> about.getText().toString().startsWith("This app lets store owners"));
        AppTestSupport.screenshot(main, "about");
        // Back returns from the about page to the profile, which must still be under its tag with
        // a view.
        main.onBackPressed();
        Fragment profile = main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.PROFILE_FRAGMENT_TAG);
        AppTestSupport.waitUntil(() -> profile.getView() != null);
        profile.getView().findViewById(R.id.usage_policy_text).performClick();
        AppTestSupport.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.USAGE_POLICY_FRAGMENT_TAG) != null
                && main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.USAGE_POLICY_FRAGMENT_TAG).getView() != null);
        TextView policy = main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.USAGE_POLICY_FRAGMENT_TAG).getView().findViewById(R.id.text);
        AppTestSupport.waitUntil(() -> policy.getText().toString().startsWith("Stores list only goods"));
        // The toolbar title follows the page that is open.
        assertEquals(main.getString(R.string.usage_policy), ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
    }
    //endregion

    //region Rules
    @Test
    public void editDataChecksItsFieldsAndShowsServerRefusals() {
        JsonObject store = AppTestSupport.register();
        MainActivity main = openMain(store.getAsJsonObject("data").get("username").getAsString(), "pass1234");
        Fragment settings = openSettings(main);
        // Each row holds a field and the error expected for it. 0 means the local checks pass and
        // the server refuses the value instead. typed and refused are lined up with these rows by
        // index.
        int[][] cases = {
                // field, error shown before or by the server
                {R.id.edit_about_store, R.string.field_required}, {R.id.edit_user_name, 0},
                {R.id.edit_email_address, R.string.invalid_email}, {R.id.edit_email_address, 0},
                {R.id.edit_phone_number, R.string.invalid_mobile}, {R.id.edit_phone_number, 0}};
        String[] typed = {"  ", "store1", "nora@", "store2@example.com", "0512345678", "598765432"};
        String[] refused = {null, "This username is already taken.", null, "This email is already used by another store.",
                null, "This phone number is already used by another store."};
        for (int i = 0; i < cases.length; i++) {
            EditDataActivity edit = openEdit(main, settings, cases[i][0]);
            EditText field = fields(edit).get(0);
            field.setText(typed[i]);
            clickText(edit, R.string.save);
            // A server message always wins over the local one, so getString is never called with
            // 0. Row 1, for example, expects "This username is already taken."
            String expected = refused[i] != null ? refused[i] : edit.getString(cases[i][1]);
            AppTestSupport.waitUntil(() -> field.getError() != null);
            // The typed value is the assertion message, so a failure names the case that broke.
            assertEquals(typed[i], expected, field.getError().toString());
            assertFalse(edit.isFinishing());
            // Even a refused phone must not open the code screen.
            assertNull(shadowOf(edit).getNextStartedActivity());
        }
        // an unchanged email closes at once; the session keeps its values
        EditDataActivity edit = openEdit(main, settings, R.id.edit_email_address);
        clickText(edit, R.string.save);
        assertTrue(edit.isFinishing());
        assertEquals(store.getAsJsonObject("data").get("email").getAsString(), LoginSession.getUserData(main).getEmail());
        assertEquals(store.getAsJsonObject("data").get("username").getAsString(), LoginSession.getUserData(main).getUsername());

        // a token the server no longer knows: the session is cleared, as on every other screen
        EditDataActivity signedOut = openEdit(main, settings, R.id.edit_store_name);
        // The session token is swapped for one the server does not know. Saving must then sign the
        // user out with the shared message.
        LoginSession.setTokenData(main, "unknown-token", "2100-01-01 00:00:00");
        fields(signedOut).get(0).setText("Harbour Lights");
        clickText(signedOut, R.string.save);
        AppTestSupport.waitUntil(() -> !LoginSession.isLoggedIn(signedOut));
        assertEquals("Please sign in again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codeScreenRefusesAWrongCodeAndPhoneStaysUnsaved() {
        JsonObject store = AppTestSupport.register();
        String username = store.getAsJsonObject("data").get("username").getAsString();
        MainActivity main = openMain(username, "pass1234");
        EditDataActivity edit = openEdit(main, openSettings(main), R.id.edit_phone_number);
        // A new nine-digit number, made the same way as in the account-settings test.
        fields(edit).get(0).setText("5" + String.format("%08d", System.nanoTime() % 100000000));
        clickText(edit, R.string.save);
        AppTestSupport.waitUntil(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult asked = shadowOf(edit).getNextStartedActivityForResult();
        CodeActivity code = Robolectric.buildActivity(CodeActivity.class, asked.intent).setup().get();
        String sent = asked.intent.getBundleExtra("data").getString("code");
        // The wrong code is the sent one plus one, wrapped to four digits. For example, "0412"
        // gives "0413" and "9999" gives "0000", so it always differs from the real code.
        String wrong = String.format("%04d", (Integer.parseInt(sent) + 1) % 10000);
        List<EditText> digits = fields(code);
        for (int i = 0; i < 4; i++) digits.get(i).setText(wrong.substring(i, i + 1));
        clickText(code, R.string.confirm);
        // A wrong code only shows a toast, and the code screen stays open.
        assertEquals(code.getString(R.string.invalid_code), ShadowToast.getTextOfLatestToast());
        assertFalse(code.isFinishing());
        code.onBackPressed();
        // Backing out of the code screen gives a cancelled result with no data. The edit screen
        // stays open and the server keeps the old phone.
        shadowOf(edit).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertFalse(edit.isFinishing());
        assertEquals(store.getAsJsonObject("data").get("phone").getAsString(),
                AppTestSupport.login(username, "pass1234").getAsJsonObject("data").get("phone").getAsString());
    }

    @Test
    public void messageNeedsNameEmailAndText() throws Exception {
        MainActivity main = openMain("store1", "secret123");
        // The view model is built directly with a listener that ignores the results. Only
        // sendMessage(2), which opens the message screen, is used.
        ContactUsViewModel contact = new ContactUsViewModel(main, (phones, emails) -> { });
        contact.sendMessage(2);
        MessageActivity message = AppTestSupport.follow(main, MessageActivity.class);
        AppTestSupport.screenshot(message, "message");
        // The server's list of contact messages is counted first, so the test can show at the end
        // that nothing was sent.
        int before = ((List<?>) field(field(StoreServer.start(), "api"), "contactMessages")).size();
        List<EditText> f = fields(message);
        clickText(message, R.string.send);
        for (EditText e : f) assertEquals(message.getString(R.string.field_required), String.valueOf(e.getError()));
        f.get(0).setText("Nora");
        // This email has no @, so only the email box is marked. The name box, which is filled in,
        // shows no error.
        f.get(1).setText("nora.example.com");
        f.get(2).setText("Hello");
        clickText(message, R.string.send);
        assertNull(f.get(0).getError());
        assertEquals(message.getString(R.string.invalid_email), String.valueOf(f.get(1).getError()));
        AppTestSupport.waitUntil(() -> true);
        assertFalse(message.isFinishing());
        // The unchanged count proves the rejected form never reached the server.
        assertEquals(before, ((List<?>) field(field(StoreServer.start(), "api"), "contactMessages")).size());
    }

    @Test
    @Config(shadows = AppTestSupport.TwoLanguageGeocoder.class)
    public void locationAsksPermissionOnceAndUnchangedJustCloses() {
        JsonObject store = AppTestSupport.register();
        MainActivity main = openMain(store.getAsJsonObject("data").get("username").getAsString(), "pass1234");
        Fragment settings = openSettings(main);
        settings.getView().findViewById(R.id.edit_location_on_map).performClick();
        EditLocationMapActivity map = AppTestSupport.follow(main, EditLocationMapActivity.class);
        // Confirming without choosing a place closes the map at once.
        clickText(map, R.string.confirm);
        assertTrue(map.isFinishing());

        settings.getView().findViewById(R.id.edit_location_on_map).performClick();
        EditLocationMapActivity asking = AppTestSupport.follow(main, EditLocationMapActivity.class);
        // Without the location permission, the card asks for it with the request code asserted
        // below.
        asking.findViewById(R.id.my_location_card).performClick();
        assertEquals(6518, shadowOf(asking).getLastRequestedPermission().requestCode);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(24.5);
        here.setLongitude(46.75);
        // The position is given only through the network provider here, and the screen still picks
        // it up.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission result is delivered by hand. 0 is PackageManager.PERMISSION_GRANTED.
        asking.onRequestPermissionsResult(6518, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        clickText(asking, R.string.confirm);
        AppTestSupport.waitUntil(asking::isFinishing);
        assertEquals(24.5, LoginSession.getUserData(main).getLatitude(), 1e-9);
        assertEquals("King Road 24.50, 46.75", LoginSession.getUserData(main).getAddress_en());
    }

    @Test
    public void subscribeButtonOnlyOnProductsAndSameLanguageKeepsTheApp() {
        MainActivity main = openMain("store1", "secret123");
        View toolbarButton = main.findViewById(R.id.subscribe_button_products);
        AppTestSupport.waitUntil(() -> toolbarButton.getVisibility() == View.VISIBLE);
        Fragment profile = openProfile(main);
        // The toolbar subscribe button belongs to the products page only, and opening the profile
        // hides it.
        assertEquals(View.GONE, toolbarButton.getVisibility());
        // coming back to the profile (check-package asked again) keeps it hidden there
        mainController.pause().resume();
        AppTestSupport.waitUntil(() -> true);
        assertEquals(View.GONE, toolbarButton.getVisibility());

        profile.getView().findViewById(R.id.language_text).performClick();
        ShadowLooper.idleMainLooper();
        EditLanguageFragment dialog = (EditLanguageFragment) main.getSupportFragmentManager().findFragmentByTag("lang");
        ((View) dialog.getView().findViewById(R.id.english).getParent()).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("lang"));
    }

    @Test
    public void storeWithoutReviewsShowsTheEmptyState() {
        JsonObject store = AppTestSupport.register();
        MainActivity main = openMain(store.getAsJsonObject("data").get("username").getAsString(), "pass1234");
        openProfile(main).getView().findViewById(R.id.my_reviews_text).performClick();
        AppTestSupport.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.REVIEWS_FRAGMENT_TAG) != null
                && main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.REVIEWS_FRAGMENT_TAG).getView() != null);
        // The binding is read straight from the fragment's view, so the empty-state flag of its
        // view model can be checked.
        FragmentReviewsBinding reviews = DataBindingUtil.findBinding(
                main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.REVIEWS_FRAGMENT_TAG).getView());
        // With no reviews the list is hidden, the empty flag is set, and the adapter holds
        // nothing.
        AppTestSupport.waitUntil(() -> reviews.list.getVisibility() == View.GONE);
        assertTrue(reviews.getReviewsVM().reviewsEmptyObservable.get());
        assertEquals(0, reviews.list.getAdapter().getItemCount());
    }
    //endregion

    //region Helpers
    /** Follows the splash that a language choice restarts to the main screen. */
    private static MainActivity restart(Activity from) {
        // The splash is expected to be the activity started by the screen that was left.
        SplashActivity splash = AppTestSupport.follow(from, SplashActivity.class);
        // The main looper is moved on two seconds, so the splash's delayed step runs and starts
        // the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        MainActivity main = AppTestSupport.follow(splash, MainActivity.class);
        // An always-true wait, used only to let the new main screen's startup work run before it
        // is returned.
        AppTestSupport.waitUntil(() -> true);
        return main;
    }

    private static java.util.Map<String, String> headers(AsyncHttpClient client) {
        // Reads the client's private header map by reflection. The returned map is the client's
        // own, not a copy.
        return ReflectionHelpers.getField(client, "clientHeaderMap");
    }

    /** A client's review of a store, put straight into the server (no call adds one). */
    @SuppressWarnings("unchecked")
    private static void addReview(int storeId, int rate, String comment) throws Exception {
        // Builds a review with the server's private Review class through its no-argument
        // constructor, since no server call adds reviews.
        Class<?> type = Class.forName("storeserver.Api$Review");
        java.lang.reflect.Constructor<?> make = type.getDeclaredConstructor();
        make.setAccessible(true);
        Object review = make.newInstance();
        // The int fields are given as strings and parsed. Every review comes from client id 501.
        for (String[] f : new String[][]{{"store_id", "" + storeId}, {"client_id", "501"}, {"rate", "" + rate}}) {
            Field field = type.getDeclaredField(f[0]);
            field.setAccessible(true);
            field.setInt(review, Integer.parseInt(f[1]));
        }
        Field text = type.getDeclaredField("comment");
        text.setAccessible(true);
        text.set(review, comment);
        Object api = field(StoreServer.start(), "api");
        // The add holds the api object's monitor, so it is serialized with any code that
        // synchronizes on that object.
        synchronized (api) {
            ((List<Object>) field(api, "reviews")).add(review);
        }
    }

    private static java.util.Map<?, ?> lastContactMessage() throws Exception {
        // Assumes at least one message was stored. An empty list makes get(-1) throw.
        List<?> sent = (List<?>) field(field(StoreServer.start(), "api"), "contactMessages");
        return (java.util.Map<?, ?>) sent.get(sent.size() - 1);
    }

    private Fragment openSettings(MainActivity main) {
        // The settings page is opened from the profile each time, so a call to this also changes
        // the tab to the profile.
        openProfile(main).getView().findViewById(R.id.account_settings).performClick();
        AppTestSupport.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.ACCOUNT_FRAGMENT_TAG) != null
                && main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.ACCOUNT_FRAGMENT_TAG).getView() != null);
        return main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.ACCOUNT_FRAGMENT_TAG);
    }

    private static EditDataActivity openEdit(MainActivity main, Fragment settings, int editId) {
        // Each settings entry opens the same edit screen. The clicked id decides which value it
        // edits.
        settings.getView().findViewById(editId).performClick();
        return AppTestSupport.follow(main, EditDataActivity.class);
    }


    /**
     * Walks the window's view tree depth first, so the boxes come back in layout order and index 0
     * is the first box on screen.
     */
    static List<EditText> fields(Activity activity) {
        List<EditText> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<EditText> found) {
        // A view can be collected and also searched, though EditText has no children in practice.
        if (view instanceof EditText) found.add((EditText) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
    }

    /** Clicks the view that shows the given text. */
    static void clickText(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches parts of a text without regard to case, so a label such as
        // "Save changes" would also match "Save".
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        // Keeps only exact matches, ignoring case. If none is left, get(0) throws and the test
        // fails there.
        found.removeIf(v -> !((TextView) v).getText().toString().equalsIgnoreCase(activity.getString(text)));
        found.get(0).performClick();
        // Runs the main looper so whatever the click posted is done before the caller checks the
        // result.
        ShadowLooper.idleMainLooper();
    }

    /** Plays the gallery for a picture picker opened by clicking the view: a MediaStore image. */
    private static void pickFromGallery(Activity activity, View opener, int color) throws Exception {
        // A new MediaStore row is made for each pick. The image file is written at the path the
        // app itself resolves from the Uri.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.png");
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        // Camera.getPath gives the file path the app will read. Writing the image there makes the
        // pick readable.
        AppTestSupport.writeImage(Camera.getPath(activity, uri), color);
        pickFromGallery(activity, opener, uri);
    }

    /** Plays the gallery for a picture picker opened by clicking the view, handing back the Uri. */
    private static void pickFromGallery(Activity activity, View opener, Uri uri) {
        opener.performClick();
        ShadowLooper.idleMainLooper();
        // The picker is the latest dialog shown. Its second choice, at index 1, is the gallery.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The gallery is started for a result with request code 100, and the picked Uri comes back
        // as the result's data.
        assertEquals(100, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the row of the screen that holds the given label. */
    private static void clickRow(Activity activity, int label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(label), View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Plays the camera for a picture picker opened by clicking the view. */
    static void takePhoto(Activity activity, View opener) throws Exception {
        // Granting camera and storage permissions first keeps the picker from stopping to ask for
        // them.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        opener.performClick();
        ShadowLooper.idleMainLooper();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The first choice, at index 0, is the camera, which must start an image-capture intent.
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera result carries no data. The app reads the file at Camera.fileUri, so the
        // image is written there before the result is returned.
        AppTestSupport.writeImage(Camera.getPath(activity, Camera.fileUri), Color.rgb(30, 120, 200));
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
    }

    private static JsonObject packageState(Activity activity) {
        // Asks the server directly with the session token, so the answer does not depend on what
        // the screen shows.
        return AppTestSupport.call("GET", "check-package", null, LoginSession.getAccessToken(activity)).getAsJsonObject("data");
    }

    /** Sets a field of a store on the server, which has no call for it. */
    private static void setOnServer(int storeId, String name, Object value) throws Exception {
        // Stores are looked up by id in the server's map. An unknown id gives null, and getClass
        // then throws.
        Object api = field(StoreServer.start(), "api");
        Object store = ((java.util.Map<?, ?>) field(api, "stores")).get(storeId);
        Field flag = store.getClass().getDeclaredField(name);
        flag.setAccessible(true);
        // Field.set unboxes the value for primitive fields. A null value works only for fields
        // that take objects, such as end_date.
        flag.set(store, value);
    }

    /**
     * Holds the controller of the last main screen built by openMain, so a test can pause and
     * resume it.
     */
    private ActivityController<MainActivity> mainController;

    private MainActivity openMain(String username, String password) {
        // A plain activity supplies the context the fresh login's session is saved through, before
        // MainActivity starts and reads it.
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        AppTestSupport.keepSession(start, AppTestSupport.login(username, password));
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        // An always-true wait, used only to let the main screen's startup work run before the test
        // goes on.
        AppTestSupport.waitUntil(() -> true);
        // Clears what the main screen started while opening, so getNextStartedActivity later sees
        // only what the test caused.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static Fragment openProfile(MainActivity main) {
        // Clicks the store tab and waits until the profile fragment is attached under its tag and
        // has a view.
        main.findViewById(R.id.store).performClick();
        AppTestSupport.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.PROFILE_FRAGMENT_TAG) != null
                && main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.PROFILE_FRAGMENT_TAG).getView() != null);
        return main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.PROFILE_FRAGMENT_TAG);
    }

    //endregion
}
