/*
 * Hosts the contact screen. It creates the contact view model, whose request reports phones and
 * emails back through a callback, and shows them in two lists: one for phones and one for emails.
 */
package galrevio.haretna.store.ProjectFeatures.Main.ContactUs;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.FragmentContactUsBinding;

import java.util.ArrayList;

public class ContactUsFragment extends Fragment {
    private FragmentContactUsBinding fragmentContactUsBinding;
    private ContactUsViewModel contactUsViewModel;

    private ContactUsAdapter phoneContactUsAdapter, emailContactUsAdapter;
    /**
     * These lists are shared with the adapters by reference, so they are cleared and refilled in
     * place rather than replaced.
     */
    private ArrayList<String> allPhones = new ArrayList<>();
    private ArrayList<String> allEmails = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentContactUsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_us, container, false);

        // The callback notifies both adapters, which initRecyclerViews creates just after this
        // view model is built.
        contactUsViewModel = new ContactUsViewModel(getActivity(), new UpdateContactInfoInterface() {
            @Override
            public void updateList(ArrayList<String> phones, ArrayList<String> emails) {
                allPhones.clear();
                allPhones.addAll(phones);
                phoneContactUsAdapter.notifyDataSetChanged();

                allEmails.clear();
                allEmails.addAll(emails);
                emailContactUsAdapter.notifyDataSetChanged();
            }
        });
        fragmentContactUsBinding.setCuvm(contactUsViewModel);
        initRecyclerViews();
        return fragmentContactUsBinding.getRoot();
    }

    private void initRecyclerViews() {
        // Type 1 makes a tap on a phone row dial the number; type 2 makes a tap on an email row go
        // to the email helper.
        phoneContactUsAdapter = new ContactUsAdapter(getActivity(), allPhones, 1);
        fragmentContactUsBinding.listPhone.setAdapter(phoneContactUsAdapter);

        emailContactUsAdapter = new ContactUsAdapter(getActivity(), allEmails, 2);
        fragmentContactUsBinding.listEmail.setAdapter(emailContactUsAdapter);
    }

}
