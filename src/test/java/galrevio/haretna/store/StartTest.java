/*
 * Checks where SplashActivity leads: to LoginActivity with no session, and to MainActivity with
 * one, whose products fragment then fills with ten rows. Each test runs the main looper's clock
 * 2000 ms ahead before AppTestSupport.follow takes the started screen, then saves a screenshot of
 * it. NATIVE graphics mode is set for the whole class, so Robolectric draws with real graphics
 * when taking those screenshots.
 */
package galrevio.haretna.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import galrevio.haretna.store.ProjectFeatures.Authentication.Login.LoginActivity;
import galrevio.haretna.store.ProjectFeatures.Main.MainActivity;
import galrevio.haretna.store.ProjectFeatures.More.SplashActivity;
import galrevio.haretna.store.Utilities.GlobalVariables;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** The start: the splash leads to login when signed out, to the products tab when signed in. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Before
    public void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void signedOutSplashLeadsToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the main looper's clock 2000 ms ahead, so tasks the splash posted with delays up
        // to that run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        LoginActivity login = AppTestSupport.follow(splash, LoginActivity.class);
        AppTestSupport.screenshot(login, "start");
    }

    @Test
    public void signedInSplashLeadsToProducts() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The session is stored after setup but before the looper runs, so it exists when the
        // splash's delayed step checks it.
        AppTestSupport.signIn(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        MainActivity main = AppTestSupport.follow(splash, MainActivity.class);
        Fragment products = main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.PRODUCTS_FRAGMENT_TAG);
        assertNotNull(products);
        RecyclerView list = products.getView().findViewById(R.id.products_recycler);
        // The products arrive over HTTP, so the count is polled until the adapter holds at least
        // one row.
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // Exactly ten rows are expected after the first load.
        assertEquals(10, list.getAdapter().getItemCount());
        AppTestSupport.screenshot(main, "start-signed-in");
    }
}
