/*
 * Shows a splash screen whose image enters with the from_top animation. After two seconds it opens
 * MainActivity when a login session exists, or LoginActivity otherwise, through
 * IntentClass.goToActivityAndClear. The pending jump is held in a Handler so that onDestroy can
 * cancel it.
 */
package galrevio.haretna.store.ProjectFeatures.More;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import galrevio.haretna.store.ProjectFeatures.Authentication.Login.LoginActivity;
import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.ConfigurationFile;
import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.LoginSession;
import galrevio.haretna.store.ProjectFeatures.Main.MainActivity;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.IntentClass;

public class SplashActivity extends AppCompatActivity {

    //region Variables
    private ImageView image;
    private Activity activity;
    /**
     * Created during construction on the main thread, so the posted runnable runs on the main
     * looper.
     */
    private Handler handler = new Handler();
    //endregion

    //region Life Cycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        activity = SplashActivity.this;

        // Writes back the language that is already stored, so it is applied again each time the
        // splash starts.
        ConfigurationFile.setCurrentLanguage(this, ConfigurationFile.getCurrentLanguage(this));

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.from_top);
        image = findViewById(R.id.image);
        // setAnimation only attaches the animation; it plays when the view is next drawn.
        image.setAnimation(animation);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The session is checked when the delay ends, not when the activity is created.
                if (LoginSession.isLoggedIn(activity)) {
                    IntentClass.goToActivityAndClear(SplashActivity.this, MainActivity.class, null);
                } else {
                    IntentClass.goToActivityAndClear(SplashActivity.this, LoginActivity.class, null);
                }
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Left before the delay ends: the next screen is not opened.
        handler.removeCallbacksAndMessages(null);
    }

    //endregion

}
