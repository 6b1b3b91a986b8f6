/*
 * Checks the app's input rules, price rounding and date formatting against fixed examples, and
 * checks that a product read from JSON comes back unchanged through an Android Parcel.
 */
package galrevio.haretna.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import galrevio.haretna.store.ProjectFeatures.Main.Products.List.ProductModel;
import galrevio.haretna.store.Utilities.Utilities;
import galrevio.haretna.store.Utilities.Validations;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The rules that the forms, prices and dates rest on. */
@RunWith(AppTestRunner.class)
public class RulesTest {

    /**
     * The mobile cases show that a nine-digit number starting with 5 passes, while a leading 0
     * (ten digits) or a leading 4 fails.
     */
    @Test
    public void validationsTellGoodInputFromBad() {
        assertTrue(Validations.isValidEmail("owner@shop.example"));
        assertFalse(Validations.isValidEmail("owner@"));
        assertTrue(Validations.isValidMobile("512345678"));
        assertFalse(Validations.isValidMobile("0512345678"));
        assertFalse(Validations.isValidMobile("412345678"));
        assertTrue(Validations.isMatchPassword("secret1", "secret1"));
        assertFalse(Validations.isMatchPassword("secret1", "secret2"));
    }

    @Test
    public void pricesAreRoundedToTwoDecimalsWithoutTrailingZeros() {
        assertEquals("120", Utilities.roundPrice("120.00"));
        assertEquals("99.5", Utilities.roundPrice("99.50"));
        // "10.455" rounds up to "10.46", and text that is not a number, such as "n/a", is returned
        // as it is.
        assertEquals("10.46", Utilities.roundPrice("10.455"));
        assertEquals("n/a", Utilities.roundPrice("n/a"));
    }

    @Test
    public void datesAreShownDayFirst() throws Exception {
        // Text that is not a date, such as "yesterday", comes back unchanged.
        assertEquals("5/3/2026 14:07", Utilities.formatOrderDate("2026-03-05 14:07:00"));
        assertEquals("yesterday", Utilities.formatOrderDate("yesterday"));
        // The expected time is parsed in the default time zone, and the milliseconds are divided
        // by 1000 because formatTimestampToDate takes seconds.
        long seconds = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).parse("2026-12-01 08:30").getTime() / 1000;
        assertEquals("1/12/2026 08:30", Utilities.formatTimestampToDate(seconds));
    }

    @Test
    public void productSurvivesTheBundle() {
        ProductModel product = new Gson().fromJson("{\"id\":7,\"name\":\"Lamp\",\"price\":\"50\",\"price_sale\":\"0\","
                + "\"msection_id\":2,\"ssection_id\":5,\"section_has_colors_sizes\":true,\"activate\":true,"
                + "\"colors\":[{\"id\":1,\"name\":\"Red\"}],\"sizes\":[{\"id\":3,\"name\":\"L\"}]}", ProductModel.class);
        Parcel parcel = Parcel.obtain();
        product.writeToParcel(parcel, 0);
        // The read position is reset to 0 so that createFromParcel reads from the first byte
        // written.
        parcel.setDataPosition(0);
        ProductModel copy = ProductModel.CREATOR.createFromParcel(parcel);
        // The two objects are compared through their Gson JSON, so the check does not depend on
        // ProductModel defining equals.
        assertEquals(new Gson().toJson(product), new Gson().toJson(copy));
    }
}
