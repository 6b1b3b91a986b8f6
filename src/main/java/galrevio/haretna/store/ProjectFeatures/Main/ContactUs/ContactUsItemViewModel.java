/*
 * Holds one contact value for a row; on tap it dials the value when type is 1 and otherwise passes
 * it to the email intent helper.
 */
package galrevio.haretna.store.ProjectFeatures.Main.ContactUs;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.databinding.ObservableField;

import galrevio.haretna.store.Utilities.IntentClass;

public class ContactUsItemViewModel extends ViewModel {

    public ObservableField<String> valueObservable = new ObservableField<>();
    Activity activity;
    private int type;

    public ContactUsItemViewModel(int type, String value, Activity activity) {
        this.type = type;
        this.activity = activity;
        valueObservable.set(value);
    }

    public void onItemClick() {
        // Any type other than 1, not only 2, is treated as an email address.
        if (type == 1)
            IntentClass.goTodialPhoneNumber(activity, valueObservable.get());
        else
            IntentClass.goToEmail(activity, valueObservable.get(), "");
    }
}
