/*
 * Keeps the app language in one preference key and applies it to the running app.
 * getCurrentLanguage only reads the preference; setCurrentLanguage writes it and then updates the
 * default Locale and the configuration of two Resources objects. Screens that are already open
 * keep their old texts, so a caller that wants the change everywhere has to restart its screens.
 */
package galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app language ("en" or "ar"), kept in the private "configurationFile" preferences. English
 * until the user picks another.
 */
public class ConfigurationFile {

    private static final String CONFIGURATION_FILE = "configurationFile";
    private static final String LANGUAGE_KEY = "language";
    private static final String DEFAULT_LANGUAGE = "en";

    public static String getCurrentLanguage(Context context) {
        SharedPreferences configurationFile = context.getSharedPreferences(CONFIGURATION_FILE, Context.MODE_PRIVATE);
        // Returns "en" until setCurrentLanguage has been called once.
        return configurationFile.getString(LANGUAGE_KEY, DEFAULT_LANGUAGE);
    }

    /**
     * Saves the language and applies it (locale and layout direction) to the resources of the
     * context and of the application, so every screen opened from now on uses it.
     */
    public static void setCurrentLanguage(Context context, String language) {
        SharedPreferences.Editor editor = context.getSharedPreferences(CONFIGURATION_FILE, Context.MODE_PRIVATE).edit();
        editor.putString(LANGUAGE_KEY, language);
        // apply() writes to disk in the background, but the in-memory value changes at once, so
        // getCurrentLanguage sees the new language straight away.
        editor.apply();

        Locale locale = new Locale(language);
        // Changes the JVM-wide default too, so formatting that uses the default locale follows the
        // choice.
        Locale.setDefault(locale);
        applyLocale(context.getResources(), locale);
        applyLocale(context.getApplicationContext().getResources(), locale);
    }

    @SuppressWarnings("deprecation")
    private static void applyLocale(Resources resources, Locale locale) {
        // Works on a copy, so the live configuration is replaced in one updateConfiguration call
        // rather than changed in place.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // Sets the layout direction from the locale, so "ar" lays screens out right to left and
        // "en" left to right.
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
