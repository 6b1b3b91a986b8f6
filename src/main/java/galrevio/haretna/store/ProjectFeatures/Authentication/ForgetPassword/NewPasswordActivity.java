/*
 * Shows the new-password form for the email verified in the previous step and binds
 * NewPasswordViewModel to the layout. Both password fields align right when the current language
 * is Arabic and left otherwise.
 */
package galrevio.haretna.store.ProjectFeatures.Authentication.ForgetPassword;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;

import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.ConfigurationFile;
import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.ActivityNewPasswordBinding;

public class NewPasswordActivity extends AppCompatActivity {
    private ActivityNewPasswordBinding activityNewPasswordBinding;
    private NewPasswordViewModel newPasswordViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityNewPasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_password);
        if (ConfigurationFile.getCurrentLanguage(this).equals("ar")) {
            activityNewPasswordBinding.passwordEditText.setGravity(Gravity.RIGHT);
            activityNewPasswordBinding.retypePasswordEditText.setGravity(Gravity.RIGHT);
        } else {
            activityNewPasswordBinding.passwordEditText.setGravity(Gravity.LEFT);
            activityNewPasswordBinding.retypePasswordEditText.setGravity(Gravity.LEFT);
        }
        Bundle data = getIntent().getBundleExtra("data");
        // The email comes from the "data" bundle; without that bundle no view model is created or
        // bound.
        if (data != null) {
            newPasswordViewModel = new NewPasswordViewModel(this, data.getString("email"));
            activityNewPasswordBinding.setNpvm(newPasswordViewModel);
        }
    }
}
