/*
 * Hosts the account settings screen. It inflates the data-bound layout, creates an
 * AccountSettingsViewModel for the host activity and binds it as asvm. onResume then refreshes the
 * view model's user, so edits made on other screens show on return. changePhoto passes
 * image-picker results on to the view model.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Profile.AccountSettings;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.FragmentAccountSettingsBinding;

public class AccountSettingsFragment extends Fragment {
    private FragmentAccountSettingsBinding fragmentAccountSettingsBinding;
    private AccountSettingsViewModel accountSettingsViewModel;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentAccountSettingsBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_account_settings,container,false);
        accountSettingsViewModel = new AccountSettingsViewModel(getActivity());
        fragmentAccountSettingsBinding.setAsvm(accountSettingsViewModel);
        return fragmentAccountSettingsBinding.getRoot();
    }

    /**
     * Call this only after onCreateView, because the view model is created there and the field is
     * null before that.
     */
    public void changePhoto(boolean fromCamera,Intent data){
        accountSettingsViewModel.changePhoto(fromCamera,data);
    }

    @Override
    public void onResume() {
        super.onResume();
        accountSettingsViewModel.onResume();
    }
}
