/*
 * Backs the bank-transfer screen: it shows the bank message, lets the user pick an image and posts
 * it to the subscribe-package endpoint. addImage opens the picker once permissions allow. The
 * activity's result then reaches changePhoto, which scales the image, shows it, clears
 * showCameraObservable and stores it in image as "extension,data". send refuses until image is
 * set, then posts it with type 2 through subscribe. subscribe shows a loading dialog while the
 * request runs and opens the main screen on success.
 */
package galrevio.haretna.store.ProjectFeatures.SubscribeToPackage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.Main.MainActivity;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Dialogs;
import galrevio.haretna.store.Utilities.IntentClass;
import galrevio.haretna.store.Utilities.LoadingDialog;
import galrevio.haretna.store.Utilities.camera.Camera;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class BankViewModel {
    private Activity activity;
    /**
     * Bound fields: the message text, the scaled preview bitmap, and a flag that starts true and
     * is cleared once an image has been stored.
     */
    public ObservableField<String> textObservable = new ObservableField<>();
    private String image;
    public ObservableField<Bitmap> imageObservable=new ObservableField<>();
    public ObservableBoolean showCameraObservable=new ObservableBoolean(true);

    public BankViewModel(Activity activity,String bankMessage) {
        this.activity = activity;
        textObservable.set(bankMessage);
    }
    public void addImage() {
        // From API 23 on, camera and storage access are runtime permissions. The picker opens only
        // when all three are granted; otherwise they are requested together and this call opens
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                Camera.showGallery(activity);
            else
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
        } else Camera.showGallery(activity);
    }
    public void send(){
        // Only changePhoto sets image, after a successful conversion. Null or empty means
        // nothing is attached yet.
        if (image==null||image.isEmpty())
            Toast.makeText(activity, activity.getString(R.string.attach_image), Toast.LENGTH_LONG).show();
        else{
            RequestParams params=new RequestParams();
            params.put("image",image);
            // 2: bank transfer payment
            params.put("type", 2);
            subscribe(params);
        }
    }

    public void changePhoto(boolean fromCamera,Intent data) {
        if (fromCamera) {
            String picturePath = Camera.getPath(activity, Camera.fileUri);
            // The extension is whatever follows the last dot, so "/storage/IMG_1.jpg" gives "jpg";
            // with no dot, lastIndexOf returns -1 and the whole path is used.
            String extension = picturePath.substring(picturePath.lastIndexOf('.') + 1);
            try {
                // The bitmap is forced to 350 by 350 whatever its aspect ratio, with filtering on.
                // If the file cannot be decoded, decodeFile returns null and createScaledBitmap
                // throws, which the catch below reports.
                Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(picturePath), 350, 350, true);
                String imageString = Camera.convert(bitmap);
                // An empty conversion leaves the earlier preview, state and image unchanged.
                if (!imageString.equals("")) {
                    showCameraObservable.set(false);
                    imageObservable.set(bitmap);
                    image = extension + "," + imageString;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, activity.getString(R.string.image_not_read), Toast.LENGTH_LONG).show();
            }
        } else {
            Uri selectedImage = data.getData();
            String[] filePath = {MediaStore.Images.Media.DATA};
            // A provider may give no cursor or no file path, and a file may not decode: the user
            // is told, and the cursor is closed either way.
            try (Cursor cursor = activity.getContentResolver().query(selectedImage, filePath, null, null, null)) {
                cursor.moveToFirst();
                // The path comes from the MediaStore DATA column of the first row; the extension,
                // scaling and storing steps then match the camera branch.
                String picturePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
                String extension = picturePath.substring(picturePath.lastIndexOf('.') + 1);
                Bitmap bitmap=Bitmap.createScaledBitmap(BitmapFactory.decodeFile(picturePath), 350, 350, true);
                String imageString = Camera.convert(bitmap);
                if (!imageString.equals("")) {
                    showCameraObservable.set(false);
                    imageObservable.set(bitmap);
                    image = extension + "," + imageString;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, activity.getString(R.string.image_not_read), Toast.LENGTH_LONG).show();
            }
        }
    }
    public void subscribe(RequestParams params){
        // Each call, a retry included, gets its own dialog, shown when the request starts and
        // dismissed when it finishes, whatever the outcome.
        LoadingDialog loadingDialog = new LoadingDialog();
        APIModel.postMethod(activity, "subscribe-package", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                Dialogs.showLoading(activity, loadingDialog);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Dialogs.dismissLoading(loadingDialog);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // The body is parsed only to check that it is JSON; a non-JSON body skips the
                    // toast and the navigation and leaves the user on this screen.
                    new JSONObject(responseString);
                    Toast.makeText(activity, activity.getString(R.string.subscribe_successfully), Toast.LENGTH_LONG).show();
                    IntentClass.goToActivityAndClear(activity, MainActivity.class, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Failure handling is left to APIModel; if it calls onRefresh, the same params are
                // posted again through a fresh subscribe call.
                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        subscribe(params);
                    }
                });
            }
        });
    }
}
