/*
 * Runs the first step of password recovery, collecting an email through EnterEmailViewModel. It
 * receives the verification screen's result under request code 2323, the same code the view model
 * launches that screen with.
 */
package galrevio.haretna.store.ProjectFeatures.Authentication.ForgetPassword;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeActivity;
import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.ActivityEnterEmailBinding;

public class EnterEmailActivity extends AppCompatActivity {
    private ActivityEnterEmailBinding activityEnterEmailBinding;
    private EnterEmailViewModel enterEmailViewModel;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityEnterEmailBinding = DataBindingUtil.setContentView(this, R.layout.activity_enter_email);
        enterEmailViewModel = new EnterEmailViewModel(this);
        activityEnterEmailBinding.setEevm(enterEmailViewModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK means the code matched, so the flow moves on to choosing a new password.
        // Result code 2 means a new code was sent, so the verification screen opens again with the
        // email and that code under the same request code.
        if (requestCode == 2323) {
            if (resultCode == RESULT_OK) {
                String email = data.getStringExtra("email");
                enterEmailViewModel.setStep(email);
            }else if (resultCode == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("email", data.getStringExtra("email"));
                bundle.putString("code", data.getStringExtra("code"));
                Intent intent = new Intent(this, CodeActivity.class);
                intent.putExtra("data", bundle);
                startActivityForResult(intent, 2323);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
