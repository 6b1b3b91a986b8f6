/*
 * Shows the profile screen: it inflates the layout, binds a new ProfileDataViewModel to it and
 * asks that view model to reload each time the fragment resumes.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Profile.View;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.FragmentProfileDataBinding;

public class ProfileDataFragment extends Fragment {

    private FragmentProfileDataBinding fragmentProfileDataBinding;
    private ProfileDataViewModel profileDataViewModel;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentProfileDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_data, container, false);

        // A new view model is made each time the view is created, and the binding and onResume
        // both use it.
        profileDataViewModel = new ProfileDataViewModel(getActivity());
        fragmentProfileDataBinding.setPdvm(profileDataViewModel);

        return fragmentProfileDataBinding.getRoot();
    }

    /**
     * onResume runs after onCreateView, so the view model already exists when it is called here.
     */
    @Override
    public void onResume() {
        super.onResume();
        profileDataViewModel.onResume();
    }
}
