/*
 * Edits one profile field, chosen by the int type in the "data" bundle extra. The type sets the
 * toolbar title and the EditDataViewModel that is bound. For phone changes the screen also gets
 * the verification result from CodeActivity under request code 2323. It then either saves the
 * confirmed number or opens CodeActivity again with a new code.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeActivity;
import galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.Utilities;
import galrevio.haretna.store.databinding.ActivityEditDataBinding;

import com.loopj.android.http.RequestParams;

public class EditDataActivity extends AppCompatActivity {
    private ActivityEditDataBinding activityEditDataBinding;
    private EditDataViewModel editDataViewModel;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityEditDataBinding= DataBindingUtil.setContentView(this,R.layout.activity_edit_data);
        activity=this;
        // Without the bundle, neither the toolbar nor the view model is bound, and
        // editDataViewModel stays null.
        Bundle bundle=getIntent().getBundleExtra("data");
        if (bundle!=null){
            String title=null;
            int type=bundle.getInt("type");
            // Types 1 to 5 map to store name, description, username, email and phone. Any other
            // value leaves the title null.
            switch (type){
                case 1:title=getString(R.string.edit_store_name);
                    break;
                case 2:title=getString(R.string.edit_about_store_def);
                    break;
                case 3:title=getString(R.string.edit_user_name);
                    break;
                case 4:title=getString(R.string.edit_email_address);
                    break;
                case 5:title=getString(R.string.edit_phone_number);
                    break;
            }
            ToolbarViewModel toolbarViewModel=new ToolbarViewModel(this, title);
            activityEditDataBinding.setToolbarViewModel(toolbarViewModel);
            editDataViewModel=new EditDataViewModel(this,type);
            activityEditDataBinding.setEdvm(editDataViewModel);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2323 is the request code that EditDataViewModel.sendSms uses when it starts CodeActivity
        // from this activity, so the code result lands here.
        if (requestCode == 2323) {
            if (resultCode==RESULT_OK){
                // The number is taken from CodeActivity's result, not from the input field, and is
                // saved with fresh device params.
                String mobile=data.getStringExtra("mobile");
                RequestParams params=new RequestParams();
                params.put("phone",mobile);
                params.put("device_id", Utilities.getDeviceId(activity));
                params.put("device_type", APIModel.device_type);
                editDataViewModel.save(params,mobile);
            }else if (resultCode==2){
                Bundle bundle=new Bundle();
                bundle.putString("mobile",data.getStringExtra("mobile"));
                bundle.putString("code",data.getStringExtra("code"));
                Intent codeIntent = new Intent(this, CodeActivity.class);
                codeIntent.putExtra("data", bundle);
                startActivityForResult(codeIntent, 2323);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
