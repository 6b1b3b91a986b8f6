/*
 * Hosts the mobile-number step of registration, binding an EnterMobileViewModel to the layout and
 * handling what CodeActivity returns. A RESULT_OK result passes the mobile to the view model,
 * which moves on to store registration. A result code of 2 reopens CodeActivity with the mobile
 * and code that came back.
 */
package galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterMobile;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeActivity;
import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.ActivityEnterMobileBinding;

public class EnterMobileActivity extends AppCompatActivity {
    ActivityEnterMobileBinding activityEnterMobileBinding;
    private EnterMobileViewModel enterMobileViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityEnterMobileBinding = DataBindingUtil.setContentView(this, R.layout.activity_enter_mobile);
        enterMobileViewModel = new EnterMobileViewModel(this);
        activityEnterMobileBinding.setEmvm(enterMobileViewModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2323 must match the request code EnterMobileViewModel uses to start CodeActivity. The
        // relaunch below reuses it so the next result lands here too.
        if (requestCode == 2323) {
            if (resultCode == RESULT_OK) {
                String mobile = data.getStringExtra("mobile");
                enterMobileViewModel.setStep(mobile);
            } else if (resultCode == 2) {
                // The bundle is rebuilt under "data" in the same shape that EnterMobileViewModel
                // sends, so CodeActivity reads both launches the same way.
                Bundle bundle = new Bundle();
                bundle.putString("mobile", data.getStringExtra("mobile"));
                bundle.putString("code", data.getStringExtra("code"));
                Intent intent = new Intent(this, CodeActivity.class);
                intent.putExtra("data", bundle);
                startActivityForResult(intent, 2323);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
