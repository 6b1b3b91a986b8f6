/*
 * Inflates the about/usage-policy screen and, when arguments are present, builds its view model
 * from the "type" argument and binds it to the layout.
 */
package galrevio.haretna.store.ProjectFeatures.Main.About_UsagePolicy;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.FragmentAboutUsagePolicyBinding;

public class About_UsagePolicyFragment extends Fragment {

    private FragmentAboutUsagePolicyBinding fragmentAboutUsagePolicyBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentAboutUsagePolicyBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_about__usage_policy, container, false);
        Bundle extras = getArguments();
        // Without arguments no view model is created, so the binding variable stays unset and no
        // request is made. The type picks the fetched text: 1 for about, any other value for the
        // policy.
        if (extras != null) {
            int type = getArguments().getInt("type");

            About_UsagePolicyViewModel about_usagePolicyViewModel = new About_UsagePolicyViewModel(getActivity(), type);
            fragmentAboutUsagePolicyBinding.setAupvm(about_usagePolicyViewModel);
        }

        return fragmentAboutUsagePolicyBinding.getRoot();
    }


}
