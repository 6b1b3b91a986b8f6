/*
 * Backs the account settings screen. It exposes the signed-in user as an observable for the
 * layout, opens the edit screens and uploads a new profile photo. The user is read from
 * LoginSession on every onResume. A successful upload writes the server's updated user back to
 * LoginSession and to the observable, so the two stay in step. A photo change starts with
 * editPhoto, which asks for permissions or opens the gallery. The host then passes the chosen
 * image to changePhoto, which scales it, encodes it and sends it through save.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Profile.AccountSettings;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.LoginSession;
import galrevio.haretna.store.ProjectFeatures.Authentication.UserModel;
import galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit.EditDataActivity;
import galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit.EditLocationMapActivity;
import galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit.EditPasswordActivity;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Dialogs;
import galrevio.haretna.store.Utilities.IntentClass;
import galrevio.haretna.store.Utilities.LoadingDialog;
import galrevio.haretna.store.Utilities.Utilities;
import galrevio.haretna.store.Utilities.camera.Camera;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountSettingsViewModel {
    private Activity activity;
    private UserModel userModel;
    /**
     * The layout binds to this field. It is null until the first onResume and is set again after
     * each successful upload.
     */
    public ObservableField<UserModel> userObservable=new ObservableField<>();

    public AccountSettingsViewModel(Activity activity) {
        this.activity = activity;
    }

    public void onResume(){
        // Reloading here, and not only once, picks up values that EditDataActivity or the other
        // edit screens stored while this screen was hidden.
        userModel= LoginSession.getUserData(activity);
        userObservable.set(userModel);
    }

    /**
     * type picks the field that EditDataActivity edits: 1 store name, 2 description, 3 username, 4
     * email, 5 phone. Any other value leaves its title unset.
     */
    public void editData(int type){
        Bundle data=new Bundle();
        data.putInt("type",type);
        IntentClass.goToActivity(activity,EditDataActivity.class,data);
    }

    public void editPhoto(){
        // Runtime permissions exist only from API 23 (M). Below that they are granted at install,
        // so the gallery opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    ||ActivityCompat.checkSelfPermission(activity,Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // If any of the three permissions is missing, all three are requested under
                // request code 3 and the gallery is not opened here. The result arrives in the
                // host activity's permission callback under that code.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        3);
            }else {
                Camera.showGallery(activity);
            }
        } else {
            Camera.showGallery(activity);
        }
    }

    public void editLocation(){
        IntentClass.goToActivity(activity, EditLocationMapActivity.class,null);
    }

    public void editPassword(){
        IntentClass.goToActivity(activity, EditPasswordActivity.class,null);
    }

    /**
     * fromCamera picks the source: the captured file at Camera.fileUri, or the gallery content Uri
     * in data, which must then be non-null. Both branches do the same work and upload through
     * save.
     */
    public void changePhoto(boolean fromCamera,Intent data){
        if (fromCamera) {
            String comFilePath = Camera.getPath(activity,Camera.fileUri);
            String file_extn = comFilePath.substring(comFilePath.lastIndexOf('.') + 1);
            try {
                Bitmap bmp = BitmapFactory.decodeFile(comFilePath);
                // The image is stretched to exactly 350 by 350 pixels, whatever its aspect ratio.
                // decodeFile returns null for a file it cannot read, which makes this call throw
                // and shows the image_not_read toast.
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(bmp, 350, 350, true);
                String encodedImage = Camera.convert(resizedBitmap);
                if (!encodedImage.equals("")) {
                    RequestParams params=new RequestParams();
                    // The logo value is the text after the path's last dot, a comma, then the
                    // encoded image. For example, /storage/pic.png gives "png,<encoded>". An empty
                    // encoding skips the upload without any message.
                    params.put("logo", file_extn + "," + encodedImage);
                    save(params);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, activity.getString(R.string.image_not_read), Toast.LENGTH_LONG).show();
            }
        } else {
            // DATA is the MediaStore column that holds the file-system path of the picked image.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // The file path is read from the DATA column of the first row of the query result. A
            // provider may give no cursor or no path, and a file may not decode: the user is told,
            // and the cursor is closed either way.
            try (Cursor cursor = activity.getContentResolver().query(data.getData(), filePathColumn, null, null, null)) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String imgDecodableString = cursor.getString(columnIndex);
                String file_extn = imgDecodableString.substring(imgDecodableString.lastIndexOf(".") + 1);
                Bitmap bmp = BitmapFactory.decodeFile(imgDecodableString);
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(bmp, 350, 350, true);
                String encodedImage = Camera.convert(resizedBitmap);
                if (!encodedImage.equals("")) {
                    RequestParams params=new RequestParams();
                    params.put("logo", file_extn + "," + encodedImage);
                    save(params);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, activity.getString(R.string.image_not_read), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Adds the device fields to params and sends them through APIModel.patchMethod to update. Each
     * call makes a new LoadingDialog, shown on start and dismissed on finish, so a retry gets its
     * own dialog.
     */
    private void save(RequestParams params){
        final LoadingDialog loadingDialog=new LoadingDialog();
        params.put("device_id", Utilities.getDeviceId(activity));
        params.put("device_type", APIModel.device_type);
        APIModel.patchMethod(activity, "update", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                Dialogs.showLoading(activity,loadingDialog);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                // Failures go to APIModel.handleFailure. If it refreshes the token, save runs
                // again with the same params.
                APIModel.handleFailure(activity, statusCode, response, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        save(params);
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The toast is shown before "data" is read. It therefore appears even when
                    // parsing then fails, and in that case the stored user stays as it was.
                    Toast.makeText(activity, activity.getString(R.string.updated_successfully), Toast.LENGTH_SHORT).show();
                    Type type = new TypeToken<UserModel>() {
                    }.getType();
                    userModel = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), type);
                    LoginSession.setUserData(activity, userModel);
                    userObservable.set(userModel);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Dialogs.dismissLoading(loadingDialog);
            }
        });
    }
}
