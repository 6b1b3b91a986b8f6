/*
 * Screen for paying by bank transfer. It binds a toolbar titled with the bank string and, when the
 * launching intent carries a "data" bundle, a BankViewModel built from its bank_message. Camera
 * and gallery results come back to this activity and are handed to that view model, which keeps
 * the picked image.
 */
package galrevio.haretna.store.ProjectFeatures.SubscribeToPackage;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.ActivityBankBinding;
import galrevio.haretna.store.Utilities.camera.Camera;

public class BankActivity extends AppCompatActivity {
    private BankViewModel bankViewModel;
    private ActivityBankBinding activityBankBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityBankBinding= DataBindingUtil.setContentView(this,R.layout.activity_bank);
        ToolbarViewModel tvm=new ToolbarViewModel(this,getString(R.string.bank));
        activityBankBinding.setToolbarViewModel(tvm);
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
             bankViewModel = new BankViewModel(this,bundle.getString("bank_message"));
            activityBankBinding.setBvm(bankViewModel);
        }
    }

    @Override
protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // Both image sources end here. Only a RESULT_OK result is passed on, with a flag telling
    // changePhoto whether to read the camera file or the gallery intent. A cancelled pick for
    // either code is dropped without reaching super.
    if (requestCode == Camera.CAMERA_REQUEST_CODE||requestCode==Camera.GALLERY_REQUEST_CODE) {
        if (resultCode == Activity.RESULT_OK)
            bankViewModel.changePhoto(requestCode==Camera.CAMERA_REQUEST_CODE, data);
    } else super.onActivityResult(requestCode, resultCode, data);
}

}
