/*
 * A dialog with no title bar that inflates the language layout and binds a new
 * EditLanguageViewModel to it as elvm. It then calls init with the host activity and this dialog.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import galrevio.haretna.store.R;
import galrevio.haretna.store.databinding.FragmentEditLanguageBinding;

import java.util.Locale;

public class EditLanguageFragment extends DialogFragment {
    private FragmentEditLanguageBinding fragmentEditLanguageBinding;
    private TextView arabic, english;
    View view;
    String lang = "";
    Locale locale;

    public EditLanguageFragment() {
        locale = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentEditLanguageBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_language, container, false);
        // The title feature has to be requested before the dialog's content is set, and that
        // happens after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        EditLanguageViewModel editLanguageViewModel = new EditLanguageViewModel();
        fragmentEditLanguageBinding.setElvm(editLanguageViewModel);
        editLanguageViewModel.init(getActivity(), this);
        return fragmentEditLanguageBinding.getRoot();
    }
}
