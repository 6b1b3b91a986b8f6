/*
 * Shows the login screen, aligns both input fields to suit the stored language, and hands every
 * action to a LoginViewModel bound into the layout.
 */
package galrevio.haretna.store.ProjectFeatures.Authentication.Login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;

import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.ConfigurationFile;
import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.ActivityLoginBinding;

public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginBinding activityLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        /////////////////////////// Check Current Language ///////////////////////////
        String currentLanguage = ConfigurationFile.getCurrentLanguage(LoginActivity.this);
        // Only "ar" gives right-aligned text; any other value falls back to left alignment.
        // Calling equals here needs getCurrentLanguage to return a non-null string.
        if (currentLanguage.equals("ar")) {
            activityLoginBinding.usernameEditText.setGravity(Gravity.RIGHT);
            activityLoginBinding.passwordEditText.setGravity(Gravity.RIGHT);
        } else {
            activityLoginBinding.usernameEditText.setGravity(Gravity.LEFT);
            activityLoginBinding.passwordEditText.setGravity(Gravity.LEFT);
        }
        // The view model keeps this activity for strings, keyboard hiding, toasts and starting the
        // next screens.
        activityLoginBinding.setLvm(new LoginViewModel(LoginActivity.this));
    }


}
