/*
 * Shows the report or suggestion form. It reads the type from the "data" bundle of the starting
 * intent, titles the toolbar from it, and binds a message view model that sends the form.
 */
package galrevio.haretna.store.ProjectFeatures.Main.ContactUs;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.ActivityMessageBinding;

public class MessageActivity extends AppCompatActivity {
    private ActivityMessageBinding activityMessageBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityMessageBinding = DataBindingUtil.setContentView(this, R.layout.activity_message);
        Bundle bundle = getIntent().getBundleExtra("data");
        // Without the bundle, neither the toolbar nor the form view model is bound.
        if (bundle != null) {
            int type = bundle.getInt("type");
            ToolbarViewModel toolbarViewModel = new ToolbarViewModel(this,
                    getString(type == 1 ? R.string.send_report : R.string.send_suggestion));
            activityMessageBinding.setToolbarViewModel(toolbarViewModel);

            MessageViewModel messageViewModel = new MessageViewModel(this, type);
            activityMessageBinding.setMvm(messageViewModel);
        }
    }
}
