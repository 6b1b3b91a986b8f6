/*
 * Hosts the store step of registration: it inflates the bound layout, builds a
 * RegisterStoreViewModel from the "data" bundle of the starting intent and binds it, then routes
 * activity results back into that view model. Image picks go to changePhoto, and a map result's
 * latitude, longitude and two addresses go to setStoreLocation; any other request code is passed
 * to the superclass.
 */
package galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterStore;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.ActivityRegisterStoreBinding;
import galrevio.haretna.store.Utilities.camera.Camera;

public class RegisterStoreActivity extends AppCompatActivity {
    //VIEW MODEL
    private RegisterStoreViewModel registerStoreViewModel;
    //DATA BINDING
    private ActivityRegisterStoreBinding activityRegisterStoreBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRegisterStoreBinding = DataBindingUtil.setContentView(this, R.layout.activity_register_store);
        // The view model is created and bound only when the intent carries a "data" bundle;
        // without it the layout has no view model.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            registerStoreViewModel = new RegisterStoreViewModel(this, bundle);
            activityRegisterStoreBinding.setRsvm(registerStoreViewModel);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Both request codes deliver a picked image. Only the camera one is treated as a camera
        // capture; the gallery one is treated as a gallery pick.
        switch (requestCode) {
            case Camera.CAMERA_REQUEST_CODE:
            case Camera.GALLERY_REQUEST_CODE:
                if (resultCode == RESULT_OK)
                    registerStoreViewModel.changePhoto(requestCode == Camera.CAMERA_REQUEST_CODE, data);
                break;
            // Result of the map screen opened by RegisterStoreViewModel.specifyLocation; it is
            // used only on RESULT_OK with non-null extras.
            case RegisterStoreViewModel.SELECT_LOCATION_ON_MAP_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        registerStoreViewModel.setStoreLocation(extras.getDouble("latitude"), extras.getDouble("longitude"), extras.getString("address_ar"), extras.getString("address_en"));
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
