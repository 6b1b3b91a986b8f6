/*
 * Hosts the four-box verification-code screen, with the "data" bundle choosing the mode. A
 * "mobile" key gives type 1, an "email" key gives type 2, and neither leaves an empty value with
 * type 0. Together with the expected "code" and the "edit" flag, these build the CodeViewModel
 * that drives the layout. The view model calls requestFocus as each box changes, and onDestroy
 * stops its countdown so ticks no longer reach a finished screen.
 */
package galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;

import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.ActivityCodeBinding;

public class CodeActivity extends AppCompatActivity {
    private ActivityCodeBinding activityCodeBinding;
    private CodeViewModel codeViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityCodeBinding = DataBindingUtil.setContentView(this, R.layout.activity_code);
        // Without a "data" bundle no view model is created or bound, so onDestroy has no timer to
        // stop.
        Bundle data = getIntent().getBundleExtra("data");
        if (data != null) {
            String value = "";
            int type = 0;
            if (data.containsKey("mobile")) {
                value = data.getString("mobile");
                type = 1;
            } else if (data.containsKey("email")) {
                value = data.getString("email");
                type = 2;
            }
            codeViewModel = new CodeViewModel(this, value, data.getString("code"), type, data.getBoolean("edit"));
            activityCodeBinding.setCvm(codeViewModel);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (codeViewModel != null) codeViewModel.stopTimer();
    }

    /**
     * Moves focus forward once box index holds a character: boxes 1 to 3 step to the next box, and
     * box 4 closes the soft keyboard instead. An empty box, as after deleting its digit, leaves
     * focus where it is, and any other index does nothing.
     */
    public void requestFocus(int index) {
        switch (index) {
            case 1:
                if (!activityCodeBinding.firstEditText.getText().toString().isEmpty()) {
                    activityCodeBinding.secondEditText.requestFocus();
                }
                break;
            case 2:
                if (!activityCodeBinding.secondEditText.getText().toString().isEmpty()) {
                    activityCodeBinding.thirdEditText.requestFocus();
                }
                break;
            case 3:
                if (!activityCodeBinding.thirdEditText.getText().toString().isEmpty()) {
                    activityCodeBinding.fourthEditText.requestFocus();
                }
                break;
            case 4:
                if (!activityCodeBinding.fourthEditText.getText().toString().isEmpty()) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(activityCodeBinding.fourthEditText.getWindowToken(), 0);
                }
                break;
        }
    }
}
