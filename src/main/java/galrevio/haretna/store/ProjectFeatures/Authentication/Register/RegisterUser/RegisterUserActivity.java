/*
 * Shows the account step of registration: it inflates the bound layout, aligns the four inputs by
 * app language, then binds a RegisterUserViewModel built from the "data" bundle passed on by the
 * store step.
 */
package galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterUser;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;

import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.ConfigurationFile;
import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.ActivityRegisterUserBinding;

public class RegisterUserActivity extends AppCompatActivity {
    //DATA BINDING
    private ActivityRegisterUserBinding activityRegisterUserBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRegisterUserBinding = DataBindingUtil.setContentView(this, R.layout.activity_register_user);
        //ALIGN INPUTS BY LANGUAGE
        String currentLanguage = ConfigurationFile.getCurrentLanguage(this);
        // Arabic aligns the username, email and both password fields to the right; any other
        // language aligns them left.
        if (currentLanguage.equals("ar")) {
            activityRegisterUserBinding.usernameEditText.setGravity(Gravity.RIGHT);
            activityRegisterUserBinding.emailEditText.setGravity(Gravity.RIGHT);
            activityRegisterUserBinding.passwordEditText.setGravity(Gravity.RIGHT);
            activityRegisterUserBinding.confirmPasswordEditText.setGravity(Gravity.RIGHT);
        } else {
            activityRegisterUserBinding.usernameEditText.setGravity(Gravity.LEFT);
            activityRegisterUserBinding.emailEditText.setGravity(Gravity.LEFT);
            activityRegisterUserBinding.passwordEditText.setGravity(Gravity.LEFT);
            activityRegisterUserBinding.confirmPasswordEditText.setGravity(Gravity.LEFT);
        }

        Bundle bundle = getIntent().getBundleExtra("data");
        // Without a "data" bundle no view model is bound, so the store details gathered earlier
        // are not available to a request.
        if (bundle != null) {
            RegisterUserViewModel registerUserViewModel = new RegisterUserViewModel(this, bundle);
            activityRegisterUserBinding.setRuvm(registerUserViewModel);
        }
    }
}
