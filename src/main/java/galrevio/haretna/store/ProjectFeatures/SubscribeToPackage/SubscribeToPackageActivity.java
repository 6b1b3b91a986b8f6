/*
 * Screen for choosing how to pay for a package. It binds a toolbar titled with the subscribe
 * string and, when the intent carries a "data" bundle, a SubscribeToPackageViewModel built from
 * its package_price and bank_message. Without that bundle no view model is bound.
 */
package galrevio.haretna.store.ProjectFeatures.SubscribeToPackage;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.ActivitySubscribeToPackageBinding;

public class SubscribeToPackageActivity extends AppCompatActivity {
    private ActivitySubscribeToPackageBinding activitySubscribeToPackageBinding;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitySubscribeToPackageBinding= DataBindingUtil.setContentView(this,R.layout.activity_subscribe_to_package);
        // Kept so the toolbar and view model receive this activity as their Activity.
        activity=this;
        ToolbarViewModel tvm=new ToolbarViewModel(activity,activity.getString(R.string.subscribe_in_app));
        activitySubscribeToPackageBinding.setToolbarViewModel(tvm);
        Bundle bundle=getIntent().getBundleExtra("data");
        if (bundle!=null){
            SubscribeToPackageViewModel stpvm=new SubscribeToPackageViewModel(activity,
                    bundle.getString("package_price"),bundle.getString("bank_message"));
            activitySubscribeToPackageBinding.setStpvm(stpvm);
        }
    }
}
