/*
 * Drives the language dialog. init must run first: it stores the activity and dialog that
 * selectLang uses, and it marks the saved language by ticking Arabic and colouring the chosen
 * option in the primary colour and the other in grey. selectLang always closes the dialog and only
 * saves and restarts when the language really changes.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;

import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.ConfigurationFile;
import galrevio.haretna.store.ProjectFeatures.More.SplashActivity;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.IntentClass;

/**
 * The language dialog: marks the saved language, and on a new choice saves it and restarts the
 * app from the splash so every screen loads in that language.
 */
public class EditLanguageViewModel {

    /**
     * True when the saved language is "ar"; any other value counts as English.
     */
    public ObservableBoolean selectArabic = new ObservableBoolean(false);
    public ObservableField<Integer> arabicTextColorObservable = new ObservableField<>();
    public ObservableField<Integer> englishTextColorObservable = new ObservableField<>();

    private Activity activity;
    private DialogFragment dialog;

    public void init(Activity activity, DialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
        boolean arabic = ConfigurationFile.getCurrentLanguage(activity).equals("ar");
        int selected = ContextCompat.getColor(activity, R.color.colorPrimary);
        int other = ContextCompat.getColor(activity, R.color.colorGreyText);
        selectArabic.set(arabic);
        arabicTextColorObservable.set(arabic ? selected : other);
        // For example, with "en" saved, English gets colorPrimary and Arabic colorGreyText.
        englishTextColorObservable.set(arabic ? other : selected);
    }

    public void selectLang(String lang) {
        // Closed first, so the dialog is gone both when the language changes and when it stays the
        // same.
        dialog.dismiss();
        // Picking the current language again does nothing more, which avoids a needless restart.
        if (!lang.equals(ConfigurationFile.getCurrentLanguage(activity))) {
            ConfigurationFile.setCurrentLanguage(activity, lang);
            // Runs after the language is saved and applied, so the splash and every later screen
            // load in it.
            IntentClass.goToActivityAndClear(activity, SplashActivity.class, null);
        }
    }
}
