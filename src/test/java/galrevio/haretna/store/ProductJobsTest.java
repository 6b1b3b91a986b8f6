/*
 * Drives the store app's product screens under Robolectric against the test server. Each test
 * signs in, opens the main screen through main() and acts as a user through taps on lists, popup
 * menus and dialogs. It checks both what the screen shows and the server's copy, read through
 * direct calls. Products a test adds carry a System.nanoTime suffix and are deleted at its end,
 * and tests that change seed data put it back in finally blocks, so the seeded first page stays as
 * the other tests expect. Form fields are found by child index, so the FORM constants must follow
 * the add layout's order.
 */
package galrevio.haretna.store;

import static galrevio.haretna.store.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import galrevio.haretna.store.ProjectFeatures.AddProduct.AddProductActivity;
import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.LoginSession;
import galrevio.haretna.store.ProjectFeatures.Main.MainActivity;
import galrevio.haretna.store.ProjectFeatures.Main.Products.List.ProductsFragment;
import galrevio.haretna.store.ProjectFeatures.Sections.SectionModel;
import galrevio.haretna.store.Utilities.GlobalVariables;
import galrevio.haretna.store.Utilities.camera.Camera;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The product jobs from their start: the list, details, add, edit and delete. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductJobsTest {

    // The add form's rows, in the order of activity_add_product.
    private static final int FORM_PICTURE = 0, FORM_NAME = 1, FORM_MAIN = 2, FORM_SUB = 3, FORM_PRICE = 4,
            FORM_SALE = 5, FORM_SALE_PRICE = 6, FORM_COLORS = 7, FORM_SIZES = 8, FORM_DESCRIPTION = 9, FORM_SAVE = 10;

    /**
     * Runs before every test; the same call also returns the object whose section data one test
     * alters by reflection.
     */
    @Before
    public void startServer() {
        AppTestSupport.server();
    }

    @Test
    public void listShowsFirstPageThenSecondOnScroll() {
        MainActivity main = main().get();
        RecyclerView list = list(main);
        // The first page alone is ten rows.
        assertEquals(10, list.getAdapter().getItemCount());
        AppTestSupport.screenshot(main, "products-list");

        // Scrolling to position 9, the last row of the first page, is what asks for the second
        // page. The wait ends once more than ten rows are in.
        list.scrollToPosition(9);
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 10);
        // The total comes from the meta of the server's own first page, read with the signed-in
        // store's token.
        int total = AppTestSupport.call("GET", "products?page=1", null, token(main)).getAsJsonObject("meta").get("total").getAsInt();
        // At most two pages are loaded: a total of 14 expects 14 rows, a total of 25 expects 20.
        assertEquals(Math.min(total, 20), list.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "h720dp")
    public void detailsShowServerCopyWithNameInToolbar() {
        MainActivity main = main().get();
        RecyclerView list = list(main);
        int row = rowOf(list, "Wool Winter Jacket");
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The wait is on the colour value because the details fill from the server's copy after
        // the fragment resumes. The values asserted next are that copy's.
        AppTestSupport.waitUntil(() -> details(main) != null && details(main).isResumed()
                && "Black - Brown".equals(text(details(main).getView(), R.id.color_value)));
        // The toolbar shows the product's name while its details are open.
        assertEquals("Wool Winter Jacket", text(main, R.id.toolbar_title));
        assertEquals("M - L - XL", text(details(main).getView(), R.id.size_value));
        assertEquals("480 SAR", text(details(main).getView(), R.id.current_price));
        AppTestSupport.screenshot(main, "product-details");
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void addProductFromTheAddCardAppearsInTheList() throws Exception {
        // The controller is kept so the main screen can be paused and stopped while the add screen
        // runs, and restarted later as the user coming back.
        ActivityController<MainActivity> controller = main();
        MainActivity main = controller.get();
        main.findViewById(R.id.add_product_card).performClick();
        AddProductActivity add = AppTestSupport.follow(main, AddProductActivity.class);
        // Pausing and stopping main mirrors it going behind the add screen. Its restart below is
        // what the list's reload is checked against.
        controller.pause().stop();
        // The nanoTime suffix keeps the name unique, so rowOf and deleteOwn match only this run's
        // product.
        String name = "Job Shirt " + System.nanoTime();
        takePhoto(add);
        fill(add, name, "200", "150", "A shirt made by the add job.");
        pick(add, FORM_MAIN, "Clothes");
        pick(add, FORM_SUB, "Shirts");
        toggle(add, FORM_COLORS, "Blue", "Red", "White");
        toggle(add, FORM_SIZES, "M");
        // Colours read in a fixed order, not the order they were tapped: tapping Blue, Red and
        // White gives "Red - White - Blue".
        assertEquals("Red - White - Blue", ((TextView) field(add, FORM_COLORS)).getText().toString());
        field(add, FORM_SALE).jumpDrawablesToCurrentState(); // the tick's animation does not run here
        AppTestSupport.screenshot(add, "product-add");
        field(add, FORM_SAVE).performClick();
        AppTestSupport.waitUntil(add::isFinishing);
        // The save ends with the add screen finishing and its success message as the latest toast.
        assertEquals(add.getString(R.string.product_added_success), ShadowToast.getTextOfLatestToast());

        // Coming back to main reloads the list. The new product is expected at row 0 because the
        // first page lists the newest first.
        controller.restart().resume();
        RecyclerView list = list(main);
        AppTestSupport.waitUntil(() -> rowOf(list, name) == 0);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // With a sale price of 150 on a price of 200, the row shows 150 as current and 200 as the
        // old price, struck through.
        assertEquals("150 SAR", text(row, R.id.product_current_price));
        TextView old = row.findViewById(R.id.product_old_price);
        assertEquals("200 SAR", old.getText().toString());
        assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        ImageView picture = row.findViewById(R.id.product_image);
        // The picture arrives after the row is bound, so the check waits for a drawable.
        AppTestSupport.waitUntilTicking(() -> picture.getDrawable() != null);
        AppTestSupport.screenshot(main, "product-added");
        // Cleanup, so the seeded first page stays as the other tests expect it.
        deleteOwn(token(main), name);
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void editFromTheListMenuSavesAndShowsInListAndDetails() {
        // This activity is never set up; it serves only as the Context for signing in and reading
        // the token.
        MainActivity probe = Robolectric.buildActivity(MainActivity.class).get();
        AppTestSupport.signIn(probe);
        String name = "Job Dress " + System.nanoTime();
        // The product is added straight on the server, as another device would, so the list's
        // first load already has it at row 0.
        addOwn(token(probe), name, "msection_id=1&ssection_id=12&colors=[3,2]&sizes=[5]&price=300&price_sale=250");
        ActivityController<MainActivity> controller = main();
        MainActivity main = controller.get();
        RecyclerView list = list(main);
        assertEquals(0, rowOf(list, name));
        // The row's more button opens a popup menu, and chooseFromMenu taps its Edit item.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.more_button).performClick();
        chooseFromMenu(main, R.string.edit);
        AddProductActivity edit = AppTestSupport.follow(main, AddProductActivity.class);
        controller.pause().stop();
        // The colour field fills only after the form has loaded the product, so waiting on it
        // means the fields checked next are in place.
        AppTestSupport.waitUntil(() -> "Black - White".equals(((TextView) field(edit, FORM_COLORS)).getText().toString()));
        assertEquals(name, ((EditText) field(edit, FORM_NAME)).getText().toString());
        assertEquals("Clothes", ((TextView) field(edit, FORM_MAIN)).getText().toString());
        assertEquals("Dresses", ((TextView) field(edit, FORM_SUB)).getText().toString());
        assertEquals("300", ((EditText) field(edit, FORM_PRICE)).getText().toString());
        assertTrue(((CheckBox) field(edit, FORM_SALE)).isChecked());
        assertEquals("250", ((EditText) field(edit, FORM_SALE_PRICE)).getText().toString());
        assertEquals("XXL", ((TextView) field(edit, FORM_SIZES)).getText().toString());
        // In edit mode the save button reads Edit instead of its add text.
        assertEquals(edit.getString(R.string.edit), ((TextView) field(edit, FORM_SAVE)).getText().toString());
        field(edit, FORM_SALE).jumpDrawablesToCurrentState(); // the tick's animation does not run here
        AppTestSupport.screenshot(edit, "product-edit");

        String renamed = name + " v2";
        ((EditText) field(edit, FORM_NAME)).setText(renamed);
        ((EditText) field(edit, FORM_PRICE)).setText("320");
        field(edit, FORM_SAVE).performClick();
        AppTestSupport.waitUntil(edit::isFinishing);
        assertEquals(edit.getString(R.string.product_edited_success), ShadowToast.getTextOfLatestToast());

        // Restarting main reloads the list with the renamed product at row 0.
        controller.restart().resume();
        AppTestSupport.waitUntil(() -> rowOf(list, renamed) == 0);
        // The product keeps its sale price of 250, so the edited price of 320 shows as the struck
        // old price.
        assertEquals("320 SAR", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.product_old_price));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppTestSupport.waitUntil(() -> details(main) != null && details(main).isResumed());
        assertEquals(renamed, text(main, R.id.toolbar_title));
        assertEquals(renamed, text(details(main).getView(), R.id.product_name));
        assertEquals("320 SAR", text(details(main).getView(), R.id.product_old_price));

        // The details screen's own menu also opens the edit form. The wait below shows that the
        // form reads the product as last saved.
        main.findViewById(R.id.more_icon).performClick();
        chooseFromMenu(main, R.string.edit);
        AddProductActivity again = AppTestSupport.follow(main, AddProductActivity.class);
        AppTestSupport.waitUntil(() -> renamed.equals(((EditText) field(again, FORM_NAME)).getText().toString()));
        deleteOwn(token(main), renamed);
    }

    @Test
    public void deleteFromTheListMenuAndFromDetails() {
        MainActivity probe = Robolectric.buildActivity(MainActivity.class).get();
        AppTestSupport.signIn(probe);
        String token = token(probe);
        String first = "Job Bag " + System.nanoTime();
        // Two products are added in turn. The second is newer, so it sits at row 0 and the first
        // at row 1.
        int firstId = addOwn(token, first, "msection_id=4&ssection_id=41&price=90&price_sale=0");
        String second = "Job Watch " + System.nanoTime();
        int secondId = addOwn(token, second, "msection_id=4&ssection_id=42&price=95&price_sale=0");
        MainActivity main = main().get();
        RecyclerView list = list(main);
        assertEquals(0, rowOf(list, second));
        assertEquals(1, rowOf(list, first));
        // The row count is taken before any deletion, so the check can see exactly one row go.
        int rows = list.getAdapter().getItemCount();

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.more_button).performClick();
        chooseFromMenu(main, R.string.delete);
        // Deleting from the list menu removes the row in place, without the details screen.
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == rows - 1);
        assertEquals(-1, rowOf(list, first));
        // A 404 for the product's id shows that the server no longer has it.
        assertEquals(404, AppTestSupport.status("products?product_id=" + firstId, token));

        // The position is looked up again because the rows shifted after the first deletion.
        list.findViewHolderForAdapterPosition(rowOf(list, second)).itemView.performClick();
        AppTestSupport.waitUntil(() -> details(main) != null && details(main).isResumed());
        main.findViewById(R.id.more_icon).performClick();
        chooseFromMenu(main, R.string.delete);
        // Deleting from details removes the details fragment, and the toolbar goes back to the
        // products title.
        AppTestSupport.waitUntil(() -> details(main) == null);
        assertEquals(main.getString(R.string.products), text(main, R.id.toolbar_title));
        assertEquals(404, AppTestSupport.status("products?product_id=" + secondId, token));
        // The list must drop the product and still hold the other seed rows.
        AppTestSupport.waitUntil(() -> rowOf(list(main), second) == -1 && list(main).getAdapter().getItemCount() > 0);
    }

    // Rules, branches and error paths the jobs rest on.

    @Test
    public void listBranchesStoreNotActivatedAndStoreWithoutProducts() throws Exception {
        // A newly registered store becomes the session; the checks below rest on that store not
        // being activated.
        MainActivity probe = Robolectric.buildActivity(MainActivity.class).get();
        AppTestSupport.keepSession(probe, AppTestSupport.register());
        MainActivity waiting = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Half a second of main-looper time lets the first load answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(waiting.getString(R.string.user_not_activated), ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(waiting).getAdapter().getItemCount());
        // An unactivated store gets a toast and no rows, but the empty-store title stays hidden.
        assertEquals(View.GONE, waiting.findViewById(R.id.empty_title).getVisibility());
        // Resetting the toasts makes the next check prove the add card's own toast.
        ShadowToast.reset();
        waiting.findViewById(R.id.add_product_card).performClick();
        assertEquals(waiting.getString(R.string.user_not_activated), ShadowToast.getTextOfLatestToast());
        // The add card starts no activity for an unactivated store.
        assertEquals(null, shadowOf(waiting).getNextStartedActivity());

        // The session switches to the second seed store for the empty-list branch.
        AppTestSupport.keepSession(probe, AppTestSupport.login("store2", "secret456"));
        String token = token(probe);
        JsonArray own = AppTestSupport.call("GET", "products?page=1", null, token).getAsJsonArray("data");
        // Every product on the first page except index 0 is deleted on the server, so the screen
        // below opens with exactly one row.
        for (int i = 1; i < own.size(); i++) {
            AppTestSupport.call("DELETE", "products/" + own.get(i).getAsJsonObject().get("id").getAsInt(), null, token);
        }
        try {
            // the last product deleted from its details: the list comes back empty
            MainActivity empty = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The single row is the product kept at index 0.
            AppTestSupport.waitUntil(() -> list(empty).getAdapter().getItemCount() == 1);
            list(empty).findViewHolderForAdapterPosition(0).itemView.performClick();
            AppTestSupport.waitUntil(() -> details(empty) != null && details(empty).isResumed());
            empty.findViewById(R.id.more_icon).performClick();
            chooseFromMenu(empty, R.string.delete);
            // Once the last product is gone, both the empty title and the empty message show.
            AppTestSupport.waitUntil(() -> empty.findViewById(R.id.empty_title).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_message).getVisibility());
            assertEquals(0, list(empty).getAdapter().getItemCount());
            AppTestSupport.screenshot(empty, "products-empty");
        } finally {
            // Every product of that page is restored, including the one deleted through the
            // screen. The loop runs from last to first, so the newest-first list shows them in
            // their old order, though with new ids.
            for (int i = own.size() - 1; i >= 0; i--) {
                restore(token, own.get(i).getAsJsonObject());
            }
        }
    }

    @Test
    @Config(qualifiers = "h720dp")
    public void detailsOfAProductWithoutColoursOnSale() {
        MainActivity probe = Robolectric.buildActivity(MainActivity.class).get();
        AppTestSupport.signIn(probe);
        String name = "Job Wallet " + System.nanoTime();
        // No colours or sizes are sent, and both prices carry trailing zeros.
        addOwn(token(probe), name, "msection_id=4&ssection_id=41&price=500.00&price_sale=449.50");
        MainActivity main = main().get();
        RecyclerView list = list(main);
        list.findViewHolderForAdapterPosition(rowOf(list, name)).itemView.performClick();
        AppTestSupport.waitUntil(() -> details(main) != null && details(main).isResumed());
        View details = details(main).getView();
        // 449.50 reads as 449.5 and 500.00 as 500: trailing zeros are dropped.
        assertEquals("449.5 SAR", text(details, R.id.current_price));
        TextView old = details.findViewById(R.id.product_old_price);
        assertEquals("500 SAR", old.getText().toString());
        assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The section line joins the main and sub-section names with " - ".
        assertEquals("Accessories - Bags", text(details, R.id.section_text));
        // A product without colours and sizes hides both their labels and their values.
        for (int id : new int[]{R.id.color_label, R.id.color_value, R.id.size_label, R.id.size_value}) {
            assertEquals(View.GONE, details.findViewById(id).getVisibility());
        }
        deleteOwn(token(main), name);
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void addFormRulesThenServerErrorThenGalleryPictureSaves() throws Exception {
        MainActivity main = main().get();
        main.findViewById(R.id.add_product_card).performClick();
        AddProductActivity add = AppTestSupport.follow(main, AddProductActivity.class);
        String required = add.getString(R.string.field_required);

        // The sub-section field refuses to open before a main section is picked, and toasts
        // instead.
        field(add, FORM_SUB).performClick();
        assertEquals(add.getString(R.string.must_specify_main_section), ShadowToast.getTextOfLatestToast());
        // Saving an empty form toasts about the missing picture and marks each required field.
        // frame() lets the error bindings write.
        field(add, FORM_SAVE).performClick();
        frame();
        assertEquals(add.getString(R.string.must_upload_product_image), ShadowToast.getTextOfLatestToast());
        for (int index : new int[]{FORM_NAME, FORM_MAIN, FORM_SUB, FORM_PRICE, FORM_DESCRIPTION}) {
            assertEquals(required, String.valueOf(((TextView) field(add, index)).getError()));
        }

        pick(add, FORM_MAIN, "Clothes");
        // Picking Clothes shows the colours field.
        assertEquals(View.VISIBLE, field(add, FORM_COLORS).getVisibility());
        pick(add, FORM_SUB, "Jackets");
        toggle(add, FORM_COLORS, "Red");
        // Changing the main section clears the sub-section, and Perfumes hides the colours field.
        pick(add, FORM_MAIN, "Perfumes");
        assertEquals("", ((TextView) field(add, FORM_SUB)).getText().toString());
        assertEquals(View.GONE, field(add, FORM_COLORS).getVisibility());
        pick(add, FORM_SUB, "For women");
        pick(add, FORM_MAIN, "Shoes");
        // Moving to Shoes leaves the colours empty, so the Red chosen under Clothes does not carry
        // over.
        assertEquals("", ((TextView) field(add, FORM_COLORS)).getText().toString());
        pick(add, FORM_SUB, "Boots");
        // Tapping Black twice selects it and then unselects it, so no colour is left.
        toggle(add, FORM_COLORS, "Black", "Black");
        toggle(add, FORM_SIZES, "42", "40");
        // Sizes read in order, not in tap order: tapping 42 and then 40 gives "40 - 42".
        assertEquals("40 - 42", ((TextView) field(add, FORM_SIZES)).getText().toString());
        // The empty sale price ticks the sale box and leaves the price blank. The lower-case name
        // is the one the server later refuses as already in use.
        fill(add, "wool winter jacket", "100", "", "Boots for the rules test.");
        // a picture that the gallery can't hand over: the user is told, and none is set
        choosePicture(add, Uri.parse("content://documents.example/picture/1"));
        assertEquals(add.getString(R.string.image_not_read), ShadowToast.getTextOfLatestToast());
        assertNull(((ImageView) add.findViewById(R.id.user_image)).getDrawable());
        // This time the Uri has a MediaStore row and an image written at its path, so the picture
        // is set.
        choosePicture(add);
        assertNotNull(((ImageView) add.findViewById(R.id.user_image)).getDrawable());

        field(add, FORM_SAVE).performClick();
        frame();
        // With no colour picked and a blank sale price, both fail as required.
        assertEquals(required, String.valueOf(((TextView) field(add, FORM_COLORS)).getError()));
        assertEquals(required, String.valueOf(((TextView) field(add, FORM_SALE_PRICE)).getError()));
        ((EditText) field(add, FORM_SALE_PRICE)).setText("100");
        field(add, FORM_SAVE).performClick();
        frame();
        // A sale price of 100 on a price of 100 is not less, so it fails the sale rule.
        assertEquals(add.getString(R.string.price_after_sale_must_be_less_than_price),
                String.valueOf(((TextView) field(add, FORM_SALE_PRICE)).getError()));

        // Brown is picked, and a sale price of 80 under 100 passes the form's rules, so the save
        // reaches the server.
        toggle(add, FORM_COLORS, "Brown");
        ((EditText) field(add, FORM_SALE_PRICE)).setText("80");
        field(add, FORM_SAVE).performClick();
        // The wait skips the required error still on the name field and ends on the server's
        // message.
        AppTestSupport.waitUntil(() -> ((TextView) field(add, FORM_NAME)).getError() != null
                && !required.equals(((TextView) field(add, FORM_NAME)).getError().toString()));
        assertEquals("You already have a product with this name.", ((TextView) field(add, FORM_NAME)).getError().toString());
        // The server's refusal keeps the add screen open.
        assertFalse(add.isFinishing());

        String name = "Job Boots " + System.nanoTime();
        ((EditText) field(add, FORM_NAME)).setText(name);
        JsonObject saved = saveAndReadBack(add);
        assertEquals(name, saved.get("name").getAsString());
        // Only Brown is saved, since Black was tapped off; the sizes keep both picks.
        assertEquals("[{\"id\":6,\"name\":\"Brown\"}]", saved.get("colors").toString());
        assertEquals("[{\"id\":6,\"name\":\"40\"},{\"id\":8,\"name\":\"42\"}]", saved.get("sizes").toString());
        assertEquals("80", saved.get("price_sale").getAsString());
        // The picture was uploaded with the product.
        assertFalse(saved.get("image").isJsonNull());
        deleteOwn(token(add), name);
    }

    @Test
    @Config(qualifiers = "h900dp")
    @SuppressWarnings("unchecked")
    public void aMainSectionWithoutColoursSavesWithItsSizesAlone() throws Exception {
        // Reflection reaches into the test server's section data and takes the colour list of the
        // entry at key 2, held here as shoes.
        Object shoes = ((Map<Integer, ?>) AppTestSupport.field(AppTestSupport.field(AppTestSupport.server(), "api"), "mainSections")).get(2);
        List<Integer> colours = (List<Integer>) AppTestSupport.field(shoes, "colors");
        // A copy is taken before clearing. The list is emptied in place so the server sees the
        // change, and the finally block refills it from the copy for later tests.
        List<Integer> seedColours = new ArrayList<>(colours);
        colours.clear();
        try {
            MainActivity main = main().get();
            main.findViewById(R.id.add_product_card).performClick();
            AddProductActivity add = AppTestSupport.follow(main, AddProductActivity.class);
            pick(add, FORM_MAIN, "Shoes");
            pick(add, FORM_SUB, "Boots");
            toggle(add, FORM_SIZES, "40");
            String name = "Sizes Only " + System.nanoTime();
            // A null sale price leaves the sale box unticked. With the section's colour list
            // empty, no colour is asked for.
            fill(add, name, "60", null, "Boots that come in one colour.");
            choosePicture(add);
            JsonObject saved = saveAndReadBack(add);
            assertEquals(name, saved.get("name").getAsString());
            assertEquals("[{\"id\":6,\"name\":\"40\"}]", saved.get("sizes").toString());
            deleteOwn(token(add), name);
        } finally {
            colours.addAll(seedColours);
        }
    }

    @Test
    public void aDeleteAnsweredAfterAReloadRemovesItsOwnRow() throws Exception {
        MainActivity probe = Robolectric.buildActivity(MainActivity.class).get();
        AppTestSupport.signIn(probe);
        String name = "Job Belt " + System.nanoTime();
        int id = addOwn(token(probe), name, "msection_id=4&ssection_id=41&price=30&price_sale=0");
        MainActivity main = main().get();
        RecyclerView list = list(main);
        int rows = list.getAdapter().getItemCount();
        list.findViewHolderForAdapterPosition(rowOf(list, name)).itemView.findViewById(R.id.more_button).performClick();
        // Idling lets the popup show before its list is read.
        ShadowLooper.idleMainLooper();
        ListView items = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // The popup's second item is Delete, and it is tapped by that position later.
        assertEquals(main.getString(R.string.delete), ((MenuItem) items.getAdapter().getItem(1)).getTitle().toString());
        // a reload answered before the deletion is: the answer finds the product in the new rows
        ((ProductsFragment) main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.PRODUCTS_FRAGMENT_TAG)).refresh();
        // Real time, not only looper time, is given so the reload's work can start before the
        // delete is tapped; the second sleep does the same for the delete.
        Thread.sleep(300);
        items.performItemClick(null, 1, 0);
        Thread.sleep(300);
        // The list must lose exactly this row, not whatever row sat at its old position.
        AppTestSupport.waitUntil(() -> rowOf(list, name) == -1 && list.getAdapter().getItemCount() == rows - 1);
        assertEquals(404, AppTestSupport.status("products?product_id=" + id, token(main)));
    }

    @Test
    public void deleteThatTheServerRefusesLeavesTheRow() {
        MainActivity probe = Robolectric.buildActivity(MainActivity.class).get();
        AppTestSupport.signIn(probe);
        String name = "Job Belt " + System.nanoTime();
        int id = addOwn(token(probe), name, "msection_id=4&ssection_id=41&price=40&price_sale=0");
        MainActivity main = main().get();
        RecyclerView list = list(main);
        assertEquals(0, rowOf(list, name));
        int rows = list.getAdapter().getItemCount();
        // The product is deleted on the server first, so the app's own delete is answered with an
        // error.
        AppTestSupport.call("DELETE", "products/" + id, null, token(probe));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.more_button).performClick();
        chooseFromMenu(main, R.string.delete);
        // The server's message shows as a toast.
        AppTestSupport.waitUntil(() -> "No such product.".equals(ShadowToast.getTextOfLatestToast()));
        // The row count and the row's position are unchanged after the refused delete.
        assertEquals(rows, list.getAdapter().getItemCount());
        assertEquals(0, rowOf(list, name));
    }

    // Helpers: the screens as a user reaches them, and the server as another device sees it.

    /** The seed store signed in, the main screen up and the products' first page shown. */
    private static ActivityController<MainActivity> main() {
        // A separate activity gives signIn a Context. The main screen is built and set up only
        // afterwards, so it starts signed in.
        AppTestSupport.signIn(Robolectric.buildActivity(MainActivity.class).get());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = list(controller.get());
        // Returns only once the first page has rows.
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return controller;
    }

    private static RecyclerView list(MainActivity main) {
        // The fragment is found by its tag. Its view must exist, so this works only while the
        // products fragment is created.
        Fragment products = main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.PRODUCTS_FRAGMENT_TAG);
        return products.getView().findViewById(R.id.products_recycler);
    }

    private static Fragment details(MainActivity main) {
        // Null when the details fragment is not added, which the tests read as the details being
        // closed.
        return main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.PRODUCT_DETAILS_FRAGMENT_TAG);
    }

    /**
     * The adapter position of the row showing this name, or -1. The list is laid out tall enough
     * for a page and its rows' bindings written, as the next frame would.
     */
    private static int rowOf(RecyclerView list, String name) {
        // A 320 by 4000 pixel layout is tall enough for every row of a page to get a holder.
        // Positions without a holder are skipped.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 4000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                // Pending bindings are written so the name text belongs to the holder's current
                // item.
                DataBindingUtil.getBinding(holder.itemView).executePendingBindings();
            }
            if (holder != null && name.equals(text(holder.itemView, R.id.product_name))) {
                return i;
            }
        }
        return -1;
    }

    /** Lets a frame's time pass: bindings write their views on the next frame. */
    private static void frame() {
        // Twenty milliseconds of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }


    /** Puts a product back as it was (another id), its picture fetched from the server. */
    private static void restore(String token, JsonObject product) throws Exception {
        byte[] picture;
        // The product's picture is fetched from its image URL.
        try (InputStream in = new URL(product.get("image").getAsString()).openStream()) {
            picture = in.readAllBytes();
        }
        // The sections and prices are sent as the product had them; the server gives the product a
        // new id.
        String form = "msection_id=" + product.get("msection_id").getAsInt() + "&ssection_id=" + product.get("ssection_id").getAsInt()
                + "&price=" + encode(product.get("price").getAsString()) + "&price_sale=" + encode(product.get("price_sale").getAsString());
        JsonObject answer = AppTestSupport.call("POST", "products", "name=" + encode(product.get("name").getAsString()) + "&" + form
                + "&description=" + encode(product.get("description").getAsString())
                + "&image=" + encode("png," + Base64.getEncoder().encodeToString(picture)), token);
        // If the status is not 200, the answer itself becomes the failure message.
        assertEquals(answer.toString(), 200, answer.get("status").getAsInt());
    }

    /** Adds a product of the signed-in store on the server (as another device would); its id. */
    private static int addOwn(String token, String name, String form) {
        // A 60 by 60 bitmap of one colour, compressed to PNG, serves as the product's picture.
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(255, 152, 0));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        JsonObject answer = AppTestSupport.call("POST", "products", "name=" + encode(name) + "&" + form
                + "&description=Made+by+a+test&image=" + encode("png," + Base64.getEncoder().encodeToString(png.toByteArray())), token);
        assertEquals(answer.toString(), 200, answer.get("status").getAsInt());
        // The new product's id is read from the answer's data.
        return answer.getAsJsonObject("data").get("id").getAsInt();
    }

    /** Saves the add form and, once it closes, answers the store's newest product as the server has it. */
    private static JsonObject saveAndReadBack(Activity add) {
        field(add, FORM_SAVE).performClick();
        AppTestSupport.waitUntil(add::isFinishing);
        // Row 0 of the first page is the newest product, the one just saved.
        return AppTestSupport.call("GET", "products?page=1", null, token(add)).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** Deletes this store's product of this name from the server, so the seed's pages stay as they are. */
    private static void deleteOwn(String token, String name) {
        // Only the first page is searched, so the product must be among the newest. Every product
        // with that name on the page is deleted.
        for (JsonElement product : AppTestSupport.call("GET", "products?page=1", null, token).getAsJsonArray("data")) {
            if (name.equals(product.getAsJsonObject().get("name").getAsString())) {
                AppTestSupport.call("DELETE", "products/" + product.getAsJsonObject().get("id").getAsInt(), null, token);
            }
        }
    }

    private static String encode(String text) {
        try {
            // UTF-8 is always supported, so the catch only turns the checked exception into a test
            // failure.
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the item with this title in the popup menu that is showing. */
    private static void chooseFromMenu(Activity activity, int title) {
        // Idling first lets the popup show.
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = findList(popup.getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (activity.getString(title).equals(((MenuItem) items.getAdapter().getItem(i)).getTitle().toString())) {
                items.performItemClick(null, i, 0);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // If no item has that title, the test fails.
        throw new AssertionError("no menu item " + activity.getString(title));
    }

    private static ListView findList(View view) {
        // The search is depth-first and returns the first ListView found, or null.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View field(Activity add, int index) {
        // The form is the grandparent of the picture view. Its children, by index, are the rows
        // the FORM constants name, so a layout change moves them.
        ViewGroup form = (ViewGroup) add.findViewById(R.id.user_image).getParent().getParent();
        return form.getChildAt(index);
    }

    private static void fill(Activity add, String name, String price, String salePrice, String description) {
        ((EditText) field(add, FORM_NAME)).setText(name);
        ((EditText) field(add, FORM_PRICE)).setText(price);
        // A null sale price leaves the sale box alone. Any other value, even an empty one, ticks
        // the box and fills the sale price after the looper has run the tick.
        if (salePrice != null) {
            field(add, FORM_SALE).performClick();
            ShadowLooper.idleMainLooper();
            ((EditText) field(add, FORM_SALE_PRICE)).setText(salePrice);
        }
        ((EditText) field(add, FORM_DESCRIPTION)).setText(description);
    }

    /** Opens a section field's dialog and taps the row with this name once the rows are there. */
    private static void pick(Activity add, int fieldIndex, String name) {
        field(add, fieldIndex).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView rows = dialog.getListView();
        // The dialog's rows can arrive after it opens, so the tap waits for the named row.
        AppTestSupport.waitUntil(() -> positionOf(rows, name) >= 0);
        rows.performItemClick(null, positionOf(rows, name), 0);
        // The helper ends once the dialog has closed on the pick.
        AppTestSupport.waitUntil(() -> !dialog.isShowing());
    }

    private static int positionOf(ListView rows, String name) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Rows are SectionModel items, matched by name.
            if (name.equals(((SectionModel) rows.getAdapter().getItem(i)).name)) {
                return i;
            }
        }
        return -1;
    }

    /** Opens the colours or sizes dialog, taps the named rows in turn, then Done. */
    private static void toggle(Activity add, int fieldIndex, String... names) {
        field(add, fieldIndex).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.recycler_view);
        for (String name : names) {
            // Each row is looked up among the attached children, waiting for it to appear.
            AppTestSupport.waitUntil(() -> rowView(rows, name) != null);
            rowView(rows, name).performClick();
            ShadowLooper.idleMainLooper();
        }
        // The positive button confirms the picks.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View rowView(RecyclerView rows, String name) {
        // Only rows laid out as children are searched; the result is null when the name is not
        // among them.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.equals(text(row, R.id.title_text_view))) {
                return row;
            }
        }
        return null;
    }

    private static void grantPictures() {
        // The permissions are granted in advance so the picture choice leads straight to the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the picture, chooses the gallery and plays it: a picked image with its MediaStore row. */
    private static void choosePicture(Activity add) throws Exception {
        ContentValues values = new ContentValues();
        // A unique display name gives each call its own MediaStore row.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "picked-" + System.nanoTime() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Gallery");
        Uri picked = add.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // An image is written at the file path that Camera.getPath resolves for the Uri, so the
        // app can read it back.
        AppTestSupport.writeImage(Camera.getPath(add, picked), Color.rgb(121, 85, 72));
        choosePicture(add, picked);
    }

    /** Taps the picture, chooses the gallery and plays it, handing back the given Uri. */
    private static void choosePicture(Activity add, Uri picked) {
        grantPictures();
        // Item 1 of the choice dialog is the gallery.
        field(add, FORM_PICTURE).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult gallery = shadowOf(add).getNextStartedActivityForResult();
        // The gallery is started for a result with request code 100 and ACTION_PICK.
        assertEquals(100, gallery.requestCode);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The result carries the picked Uri as its data.
        shadowOf(add).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowLooper.idleMainLooper();
    }

    /** Taps the picture, chooses the camera and plays it: a JPEG written where it was asked for. */
    private static void takePhoto(Activity add) throws Exception {
        grantPictures();
        field(add, FORM_PICTURE).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the choice dialog is the camera.
        choice.getListView().performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult started = shadowOf(add).getNextStartedActivityForResult();
        // The camera is started for a result with request code 1888 and ACTION_IMAGE_CAPTURE.
        assertEquals(1888, started.requestCode);
        Intent camera = started.intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo is read from Camera.fileUri, so an image is written at that path before the
        // result, which carries no data.
        AppTestSupport.writeImage(Camera.getPath(add, Camera.fileUri), Color.rgb(0, 150, 136));
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
    }

    private static String token(Activity activity) {
        // Returns the access token of the signed-in session.
        return LoginSession.getAccessToken(activity);
    }
}
