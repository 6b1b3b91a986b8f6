/*
 * Shows the change-password screen by binding its layout to a toolbar with the edit password title
 * and an EditPasswordViewModel that does the form work.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.ActivityEditPasswordBinding;

public class EditPasswordActivity extends AppCompatActivity {

    private ActivityEditPasswordBinding activityEditPasswordBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityEditPasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_password);

        ToolbarViewModel toolbarViewModel = new ToolbarViewModel(this, getString(R.string.edit_password));
        activityEditPasswordBinding.setToolbarViewModel(toolbarViewModel);

        // The view model is held only by the binding, so the form state lasts as long as that
        // binding does.
        EditPasswordViewModel editPasswordViewModel = new EditPasswordViewModel(this);
        activityEditPasswordBinding.setEpvm(editPasswordViewModel);
    }
}
