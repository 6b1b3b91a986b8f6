/*
 * Holds the form state of the store registration step and validates it before handing off to the
 * user step. The activity's layout binds the observable fields, while specifyLocation and
 * uploadImage start other screens whose results the activity feeds back through setStoreLocation
 * and changePhoto. The target image is kept in current_image_to_edit between uploadImage and
 * changePhoto, so those two must run in that order. On success, continueRegistration adds the text
 * fields and location to the incoming bundle and writes the encoded images to the "registerData"
 * preferences, which RegisterUserViewModel reads when it sends the request.
 */
package galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterStore;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterLocation.StoreLocationMapActivity;
import galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterUser.RegisterUserActivity;
import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.ConfigurationFile;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.IntentClass;
import galrevio.haretna.store.Utilities.Utilities;
import galrevio.haretna.store.Utilities.camera.Camera;

public class RegisterStoreViewModel {
    //REQUEST CODES
    public static final int SELECT_LOCATION_ON_MAP_REQUEST_CODE = 991;
    //INPUTS OBSERVABLE
    public ObservableField<String> storeNameObservable = new ObservableField<>();
    public ObservableField<String> storeNameErrorObservable = new ObservableField<>();
    public ObservableField<String> storeDescriptionObservable = new ObservableField<>();
    public ObservableField<String> storeDescriptionErrorObservable = new ObservableField<>();
    /**
     * Displayed address only; continueRegistration checks address_ar and address_en instead.
     */
    public ObservableField<String> storeLocationObservable = new ObservableField<>();
    public ObservableField<String> storeLocationErrorObservable = new ObservableField<>();
    public ObservableField<Bitmap> logoImageObservable = new ObservableField<>();
    public ObservableField<Bitmap> documentImageObservable = new ObservableField<>();
    //PROPERTY
    private double lat = -1, lng = -1;
    private String address_ar = "", address_en = "";
    private Activity activity;
    private Bundle bundle;
    /**
     * Each holds the file extension, a comma, then the string from Camera.convert, e.g.
     * "jpg,<code>"; an empty string means no image was stored.
     */
    private String logo = "", document = "";
    //IMAGE BEING EDITED (1 = LOGO, OTHERWISE DOCUMENT)
    private int current_image_to_edit = 0;

    /**
     * Clears logo and document in the "registerData" preferences, so images left from an earlier
     * attempt are not sent by the user step unless picked again here.
     */
    public RegisterStoreViewModel(Activity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("registerData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("logo", "");
        editor.putString("document", "");
        editor.apply();
    }

    public void onBackPressed() {
        activity.onBackPressed();
    }

    public void specifyLocation() {
        Utilities.hideKeyboard(activity);
        activity.startActivityForResult(new Intent(activity, StoreLocationMapActivity.class), SELECT_LOCATION_ON_MAP_REQUEST_CODE);
    }

    /**
     * Stores which image is being picked before the picker or permission prompt opens, since
     * changePhoto reads it later. On API 23 and above the gallery is shown only when camera, read
     * storage and write storage are all granted; otherwise the three permissions are requested and
     * this call does not open the gallery.
     */
    public void uploadImage(int type) {
        current_image_to_edit = type;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                    && (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    && (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED))
                Camera.showGallery(activity);
            else
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
        } else
            Camera.showGallery(activity);
    }

    public void continueRegistration() {
        Utilities.hideKeyboard(activity);
        // Old error messages are cleared first so only problems found in this attempt are shown.
        storeNameErrorObservable.set(null);
        storeDescriptionErrorObservable.set(null);
        storeLocationErrorObservable.set(null);

        String store_name = storeNameObservable.get();
        String store_description = storeDescriptionObservable.get();
        // Every check runs even after a failure, so all empty fields are flagged at once; name and
        // description count as empty when they hold only whitespace.
        boolean has_error = false;


        //CHECK FOR EMPTY FIELD STORE_NAME
        if (store_name == null || store_name.trim().isEmpty()) {
            storeNameErrorObservable.set(activity.getString(R.string.field_required));
            has_error = true;
        }
        //CHECK FOR EMPTY FIELD STORE_DESCRIPTION
        if (store_description == null || store_description.trim().isEmpty()) {
            storeDescriptionErrorObservable.set(activity.getString(R.string.field_required));
            has_error = true;
        }
        //CHECK FOR EMPTY FIELD STORE_LOCATION
        if (address_ar.isEmpty() && address_en.isEmpty()) {
            storeLocationErrorObservable.set(activity.getString(R.string.field_required));
            has_error = true;
        }

        if (!has_error) {
            //SEND DATA TO NEXT STEP
            bundle.putString("name", store_name);
            bundle.putDouble("latitude", lat);
            bundle.putDouble("longitude", lng);
            bundle.putString("address_ar", address_ar);
            bundle.putString("address_en", address_en);
            bundle.putString("description", store_description);
            SharedPreferences sharedPreferences = activity.getSharedPreferences("registerData", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Images go through preferences rather than the bundle; apply writes to disk
            // asynchronously, but the in-memory preferences already hold the values when the next
            // screen reads them.
            editor.putString("logo", logo);
            editor.putString("document", document);
            editor.apply();
            IntentClass.goToActivity(activity, RegisterUserActivity.class, bundle);
        }
    }

    public void setStoreLocation(double latitude, double longitude, String address_ar, String address_en) {
        this.lat = latitude;
        this.lng = longitude;
        this.address_ar = address_ar;
        this.address_en = address_en;
        String current_language = ConfigurationFile.getCurrentLanguage(activity);
        // With language "ar" the Arabic address is shown; any other language shows the English
        // one. Both addresses are kept either way for the request.
        if (current_language.equals("ar"))
            storeLocationObservable.set(address_ar);
        else
            storeLocationObservable.set(address_en);
    }

    /**
     * Decodes the picked file, stretches it to 350 by 350 pixels regardless of aspect ratio, and
     * stores it in the logo or document slot according to current_image_to_edit (1 means logo).
     * The camera branch reads the file at Camera.fileUri; the gallery branch looks up the file
     * path of the returned content URI.
     */
    public void changePhoto(boolean is_camera, Intent data) {
        String path;
        String ext;
        if (is_camera) {
            path = Camera.getPath(activity, Camera.fileUri);
            // Extension is the text after the last dot: "/x/photo.png" gives "png"; a path with no
            // dot gives the whole path, since lastIndexOf returns -1.
            ext = path.substring(path.lastIndexOf('.') + 1);
            try {
                Bitmap selected_image = BitmapFactory.decodeFile(path);
                Bitmap bMapScaled = Bitmap.createScaledBitmap(selected_image, 350, 350, true);
                String code = Camera.convert(bMapScaled);
                // An empty encoding leaves both slots unchanged, though the target index below is
                // still reset.
                if (!(code.equals(""))) {
                    if (current_image_to_edit == 1) {
                        logoImageObservable.set(bMapScaled);
                        logo = ext + "," + code;
                    } else {
                        documentImageObservable.set(bMapScaled);
                        document = ext + "," + code;
                    }
                }
                // Resetting to 0 makes a later pick default to the document slot unless
                // uploadImage sets 1 again; on an exception this line is skipped and the value
                // stays.
                current_image_to_edit = 0;
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, activity.getString(R.string.image_not_read), Toast.LENGTH_LONG).show();
            }
        } else {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // A provider may give no cursor or no file path, and a file may not decode: the user
            // is told, and the cursor is closed either way.
            try (Cursor cursor = activity.getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null)) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                path = cursor.getString(columnIndex);
                ext = path.substring(path.lastIndexOf('.') + 1);
                Bitmap selected_image = BitmapFactory.decodeFile(path);
                Bitmap bMapScaled = Bitmap.createScaledBitmap(selected_image, 350, 350, true);
                String code = Camera.convert(bMapScaled);
                if (!(code.equals(""))) {
                    if (current_image_to_edit == 1) {
                        logoImageObservable.set(bMapScaled);
                        logo = ext + "," + code;
                    } else {
                        documentImageObservable.set(bMapScaled);
                        document = ext + "," + code;
                    }
                }
                current_image_to_edit = 0;
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, activity.getString(R.string.image_not_read), Toast.LENGTH_LONG).show();
            }

        }
    }
}
