/*
 * Drives the order screens of MainActivity the way a user does, against the test server, with
 * native graphics at a fixed 360x720dp screen: clicks on the bottom bar, on rows and on visible
 * texts, then waits for fragments, lists and the badge to settle. start resets the orders, signs
 * in before setup so the first loads use the session, and waits for a badge of 3, the seed's
 * incoming orders; restore resets them again so status changes don't carry into the next test. The
 * tests rest on the seed counts, 3 incoming, 6 current and 3 latest, and on the ones that each
 * step moves between lists. The helpers at the end find a fragment that is really shown, a row by
 * position or order number, and a view by its exact text or its nearest clickable parent.
 */
package galrevio.haretna.store;

import static galrevio.haretna.store.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.LoginSession;
import galrevio.haretna.store.ProjectFeatures.Main.MainActivity;
import galrevio.haretna.store.ProjectFeatures.Messages.Chat.ChatActivity;
import galrevio.haretna.store.ProjectFeatures.Messages.Inbox.InboxActivity;
import galrevio.haretna.store.Utilities.GlobalVariables;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The order jobs, each from its start on the main screen: the bottom bar, incoming, current and
 * latest orders, and an order's details. Orders go back to their seed statuses around each test.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class OrderJobsTest {

    /**
     * The activity under test, built once per test in start.
     */
    private MainActivity main;

    @Before
    public void start() {
        AppTestSupport.server();
        AppTestSupport.resetOrders();
        // The activity is only constructed here, so sign-in happens before setup runs its
        // lifecycle and its first loads go out signed in.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        AppTestSupport.signIn(controller.get());
        main = controller.setup().get();
        // Tests count from this badge; a test starting before the first load ended would see other
        // numbers.
        AppTestSupport.waitUntil(() -> "3".equals(text(main, R.id.notification_count_text)));
    }

    @After
    public void restore() {
        // Puts statuses back after tests that accept, reject or hand over orders.
        AppTestSupport.resetOrders();
    }

    @Test
    public void bottomBarOpensEachTabAndBackReturnsToIt() {
        // With 3 incoming orders the badge is shown.
        assertEquals(View.VISIBLE, main.findViewById(R.id.notification_count_text).getVisibility());

        // Each tab checks its title, filled icon, hidden back arrow and shown more icon, and
        // returns its fragment.
        tab(R.id.receipt, GlobalVariables.CURRENT_ORDER_FRAGMENT_TAG, R.string.current_orders, R.drawable.ic_receipt_filled);
        tab(R.id.store, GlobalVariables.PROFILE_FRAGMENT_TAG, R.string.profile_data, R.drawable.ic_store_filled);
        tab(R.id.products, GlobalVariables.PRODUCTS_FRAGMENT_TAG, R.string.products, R.drawable.ic_list_filled_primary);
        RecyclerView incoming = tab(R.id.notifications, GlobalVariables.INCOMING_ORDER_FRAGMENT_TAG, R.string.incoming_orders,
                R.drawable.ic_notifications_filled).getView().findViewById(R.id.orders_recycler);
        AppTestSupport.screenshot(main, "orders-main-incoming");

        // The more icon on the main screen opens the inbox.
        main.findViewById(R.id.more_icon).performClick();
        assertEquals(InboxActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        AppTestSupport.waitUntil(() -> incoming.getAdapter().getItemCount() == 3);
        // Opening details stacks them: the back arrow appears and the title becomes the details
        // title.
        click(row(incoming, 0), R.id.show_details_text_view);
        AppTestSupport.waitUntil(() -> shown(GlobalVariables.INCOMING_ORDER_DETAILS_FRAGMENT_TAG) != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.back_image).getVisibility());
        assertEquals(main.getString(R.string.order_details), text(main, R.id.toolbar_title));

        // Back returns to the incoming tab, with its title and filled icon restored and the back
        // arrow hidden again.
        main.findViewById(R.id.back_image).performClick();
        AppTestSupport.waitUntil(() -> shown(GlobalVariables.INCOMING_ORDER_FRAGMENT_TAG) != null);
        assertEquals(main.getString(R.string.incoming_orders), text(main, R.id.toolbar_title));
        assertEquals(R.drawable.ic_notifications_filled, icon(R.id.notifications));
        assertEquals(View.GONE, main.findViewById(R.id.back_image).getVisibility());

        // a tab from stacked details: the details are gone, and back leaves the app from the tab
        click(row(incoming, 0), R.id.show_details_text_view);
        AppTestSupport.waitUntil(() -> shown(GlobalVariables.INCOMING_ORDER_DETAILS_FRAGMENT_TAG) != null);
        // Switching tab from stacked details drops them, so a single back press finishes the
        // activity instead of revealing the details.
        tab(R.id.store, GlobalVariables.PROFILE_FRAGMENT_TAG, R.string.profile_data, R.drawable.ic_store_filled);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void incomingOrdersAreAcceptedAndRejectedUntilNoneIsLeft() {
        RecyclerView list = openList(R.id.notifications, GlobalVariables.INCOMING_ORDER_FRAGMENT_TAG, 3);
        // The server lists 1003 first, so row 0 is 1003.
        assertEquals("1003", text(row(list, 0), R.id.number_text_view));

        // Accepting takes one off the badge at once and shows a confirmation dialog, while the row
        // stays until OK is pressed.
        clickText(row(list, 0), main.getString(R.string.accept));
        AppTestSupport.waitUntil(() -> "2".equals(text(main, R.id.notification_count_text)));
        Dialog confirmed = ShadowDialog.getLatestDialog();
        assertTrue(confirmed.isShowing());
        assertEquals(3, list.getAdapter().getItemCount());
        confirmed.findViewById(R.id.ok_text_view).performClick();
        // OK removes the accepted row, and 1002 moves up to row 0.
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("1002", text(row(list, 0), R.id.number_text_view));

        // Rejecting removes the row without a dialog, and the badge follows the count.
        clickText(row(list, 0), main.getString(R.string.reject));
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("1", text(main, R.id.notification_count_text));
        clickText(row(list, 0), main.getString(R.string.reject));
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 0);

        // At zero the badge is INVISIBLE, not GONE, and the list shows its no-orders text.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.notification_count_text).getVisibility());
        View empty = find(shown(GlobalVariables.INCOMING_ORDER_FRAGMENT_TAG).getView(), main.getString(R.string.no_orders));
        assertEquals(View.VISIBLE, empty.getVisibility());
        AppTestSupport.screenshot(main, "orders-incoming-empty");
    }

    @Test
    public void anAnsweredOrderLeavesItsOwnRowWhenTheListReloadsMeanwhile() throws Exception {
        RecyclerView list = openList(R.id.notifications, GlobalVariables.INCOMING_ORDER_FRAGMENT_TAG, 3);
        // a reload answered before the rejection is: the answer finds 1003 in the new rows
        View reject = clickable(row(list, "1003"), main.getString(R.string.reject));
        // The reject button is taken from the row before the reload; the sleeps let the reload
        // answer first, so the click must still remove 1003 and not whatever row now sits in that
        // place.
        AppTestSupport.refresh(list);
        Thread.sleep(300);
        reject.performClick();
        Thread.sleep(300);
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("1002", text(row(list, 0), R.id.number_text_view));

        // an accepted order's dialog, and a push that reloads the rows under it: OK takes no other row
        clickText(row(list, 0), main.getString(R.string.accept));
        // Accepting 1002 leaves a badge of 1 and opens the dialog.
        AppTestSupport.waitUntil(() -> "1".equals(text(main, R.id.notification_count_text)));
        Dialog confirmed = ShadowDialog.getLatestDialog();
        // A new-order broadcast, as a push sends, reloads the list while the dialog is open; 1002
        // is already accepted on the server, so one row comes back.
        main.sendBroadcast(new Intent("galrevio.haretna.store.ProjectFeatures.Main").putExtra("type", 0));
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // OK after the reload must not remove 1001, the only row left.
        confirmed.findViewById(R.id.ok_text_view).performClick();
        // A condition that holds at once, used to let queued work run before the count is read.
        AppTestSupport.waitUntil(() -> true);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("1001", text(row(list, 0), R.id.number_text_view));

        // the same on current orders: 1004 is shown ready in its new row
        RecyclerView current = openList(R.id.receipt, GlobalVariables.CURRENT_ORDER_FRAGMENT_TAG, 7);
        // The same stale-button case: the click lands after a reload, and 1004's new row must show
        // Ready.
        View ready = clickable(row(current, "1004"), "Mark as ready");
        AppTestSupport.refresh(current);
        Thread.sleep(300);
        ready.performClick();
        Thread.sleep(300);
        AppTestSupport.waitUntil(() -> text(row(current, "1004"), R.id.status_text_view).endsWith(" : Ready"));
    }

    @Test
    public void currentOrdersMoveOnOneStepAtATime() {
        RecyclerView list = openList(R.id.receipt, GlobalVariables.CURRENT_ORDER_FRAGMENT_TAG, 6);
        // 1004 starts as Accepted.
        assertTrue(text(row(list, "1004"), R.id.status_text_view).endsWith(" : Accepted"));
        AppTestSupport.screenshot(main, "orders-current");

        // Marking ready changes the status in its row; the order stays current, so the count stays
        // 6.
        clickText(row(list, "1004"), "Mark as ready");
        AppTestSupport.waitUntil(() -> text(row(list, "1004"), R.id.status_text_view).endsWith(" : Ready"));
        assertEquals(6, list.getAdapter().getItemCount());

        // a delivery order that no delegate has taken only says so
        clickText(row(list, "1004"), "Hand to the delegate");
        // Only a toast: no request is made and the list keeps its 6 rows.
        assertEquals(main.getString(R.string.sorry_no_delegate_yet), ShadowToast.getTextOfLatestToast());
        assertEquals(6, list.getAdapter().getItemCount());

        // Handing an order over, to the delegate or to the client, takes it out of the current
        // list.
        clickText(row(list, "1005"), "Hand to the delegate");
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 5);
        clickText(row(list, "1008"), "Hand to the client");
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 4);

        RecyclerView latest = openLatest();
        // The two orders handed over above join the 3 seed orders in the latest list, giving 5.
        AppTestSupport.waitUntil(() -> latest.getAdapter().getItemCount() == 5);
    }

    @Test
    public void latestOrdersShowTheStoreRatingOfEach() {
        RecyclerView list = openLatest();
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(main.getString(R.string.latest_orders), text(main, R.id.toolbar_title));
        // Expected ratings by position; the third order has none, read as 0.
        float[] ratings = {5, 4, 0};
        for (int i = 0; i < 3; i++) {
            // The bar's rating field is read through ReflectionHelpers and compared with delta 0,
            // so only an exact value passes.
            assertEquals(ratings[i], (float) ReflectionHelpers.getField(row(list, i).findViewById(R.id.star_bar_delegate), "rating"), 0);
        }
        AppTestSupport.screenshot(main, "orders-latest");

        // Back from latest orders returns to the profile tab, whose icon is filled again.
        main.findViewById(R.id.back_image).performClick();
        AppTestSupport.waitUntil(() -> shown(GlobalVariables.PROFILE_FRAGMENT_TAG) != null);
        assertEquals(R.drawable.ic_store_filled, icon(R.id.store));
    }

    @Test
    public void orderDetailsFromEachListShowTheOrderAndActOnIt() {
        // from incoming: accept here, then reject another, which returns to the list
        RecyclerView incoming = openList(R.id.notifications, GlobalVariables.INCOMING_ORDER_FRAGMENT_TAG, 3);
        click(row(incoming, "1001"), R.id.show_details_text_view);
        // details waits until the order's products are loaded, not just until the fragment is
        // shown.
        View details = details(GlobalVariables.INCOMING_ORDER_DETAILS_FRAGMENT_TAG);
        // The date shows the order-date label, then " : ", then day/month/year and the time.
        assertEquals(main.getString(R.string.order_date) + " : 10/6/2024 09:15", text(details, R.id.date_text_view));
        assertNotNull(find(details, "Nora Salem"));
        RecyclerView products = details.findViewById(R.id.items_recycler);
        assertEquals(2, products.getAdapter().getItemCount());
        // Colour and size joined by " , ".
        assertEquals("Blue , M", text(row(products, 0), R.id.color_size_text_view));
        AppTestSupport.screenshot(main, "orders-details-incoming");
        // Confirm in details accepts like the row's button: the badge drops to 2 and, after OK,
        // the confirm button is no longer shown.
        clickText(details, main.getString(R.string.confirm));
        AppTestSupport.waitUntil(() -> "2".equals(text(main, R.id.notification_count_text)));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_text_view).performClick();
        AppTestSupport.waitUntil(() -> !find(details, main.getString(R.string.confirm)).isShown());

        main.onBackPressed();
        // Back shows the list reloaded without 1001.
        AppTestSupport.waitUntil(() -> incoming.getAdapter().getItemCount() == 2);
        click(row(incoming, 0), R.id.show_details_text_view);
        View rejected = details(GlobalVariables.INCOMING_ORDER_DETAILS_FRAGMENT_TAG);
        // Cancel in details rejects the order and goes back to the list, leaving one incoming
        // order and a badge of 1.
        clickText(rejected, main.getString(R.string.cancel));
        AppTestSupport.waitUntil(() -> shown(GlobalVariables.INCOMING_ORDER_FRAGMENT_TAG) != null);
        AppTestSupport.waitUntil(() -> incoming.getAdapter().getItemCount() == 1);
        assertEquals("1", text(main, R.id.notification_count_text));

        // from current: 1009 has a delegate; message buttons, advance, pull to refresh
        RecyclerView current = openList(R.id.receipt, GlobalVariables.CURRENT_ORDER_FRAGMENT_TAG, 7);
        assertNotNull(row(current, "1001"));
        click(row(current, "1009"), R.id.show_details_text_view);
        View order = details(GlobalVariables.CURRENT_ORDER_DETAILS_FRAGMENT_TAG);
        // The client chat carries the client's id 501 and order "0"; chat() also checks that
        // ChatActivity was the next started activity.
        order.findViewById(R.id.send_message_client_layout).performClick();
        Bundle chat = chat();
        assertEquals(501, chat.getInt("id"));
        assertEquals("0", chat.getString("orderId"));
        // Once ready, the delegate's message button is shown, and its chat carries delegate 602
        // and order 1009.
        clickText(order, "Mark as ready");
        AppTestSupport.waitUntil(() -> order.findViewById(R.id.send_message_delegate_layout).isShown());
        assertNotNull(find(order, "Hadi Nasser"));
        AppTestSupport.screenshot(main, "orders-details-current");
        order.findViewById(R.id.send_message_delegate_layout).performClick();
        chat = chat();
        assertEquals(602, chat.getInt("id"));
        assertEquals("1009", chat.getString("orderId"));
        // handed over on another device: a pull shows it
        AppTestSupport.post("updatestatus", "order_id=1009&status=3", LoginSession.getAccessToken(main));
        // AppTestSupport.refresh is given the items list inside the details to pull from there.
        AppTestSupport.refresh(order.findViewById(R.id.items_recycler));
        // A handed-over order no longer shows its status controls.
        AppTestSupport.waitUntil(() -> !order.findViewById(R.id.order_status_title).isShown());
        // The details root is the SwipeRefreshLayout itself; its spinner must stop after the pull.
        assertFalse(((SwipeRefreshLayout) order).isRefreshing());
        main.findViewById(R.id.back_image).performClick();
        // Back shows the current list reloaded without 1009, leaving 6.
        AppTestSupport.waitUntil(() -> current.getAdapter().getItemCount() == 6);
        assertEquals(main.getString(R.string.current_orders), text(main, R.id.toolbar_title));
        assertEquals(R.drawable.ic_receipt_filled, icon(R.id.receipt));

        // from latest: 1010's ratings and comments
        RecyclerView latest = openLatest();
        // Four latest orders: the seed's three plus 1009.
        AppTestSupport.waitUntil(() -> latest.getAdapter().getItemCount() == 4);
        click(row(latest, "1010"), R.id.show_details_text_view);
        View rated = details(GlobalVariables.LATEST_ORDER_DETAILS_FRAGMENT_TAG);
        // The delegate rating of 1010 is 5.
        assertEquals(5f, (float) ReflectionHelpers.getField(rated.findViewById(R.id.star_bar_delegate), "rating"), 0);
        RecyclerView ratedProducts = rated.findViewById(R.id.items_recycler);
        assertEquals("Great fabric and a perfect fit.", text(row(ratedProducts, 0), R.id.comment));
        // The second product's rating is 4.
        assertEquals(4f, (float) ReflectionHelpers.getField(row(ratedProducts, 1).findViewById(R.id.star_bar), "rating"), 0);
        // a rating without a comment: "No comment" in place of the comment, without its label
        assertEquals(main.getString(R.string.no_comment), text(row(ratedProducts, 1), R.id.comment));
        // The no-comment text is shown in the comment view itself, while the LinComment block with
        // its label is GONE.
        assertTrue(row(ratedProducts, 1).findViewById(R.id.comment).isShown());
        assertEquals(View.GONE, row(ratedProducts, 1).findViewById(R.id.LinComment).getVisibility());
        AppTestSupport.screenshot(main, "orders-details-latest");
    }

    // --- error paths and bounds the jobs rest on ---

    @Test
    public void anOrderMovedOnElsewhereIsRefusedAndAPullShowsTheServersList() {
        RecyclerView list = openList(R.id.notifications, GlobalVariables.INCOMING_ORDER_FRAGMENT_TAG, 3);
        // The server accepts 1003 behind the app's back, so the list now shows an order the server
        // has moved on.
        AppTestSupport.post("updatestatus", "order_id=1003&status=1", LoginSession.getAccessToken(main));

        // The refusal text comes from the server and names the current status and the status asked
        // for; row count and badge stay as they were.
        clickText(row(list, "1003"), main.getString(R.string.reject));
        AppTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("An order that is \"Accepted\" can't move to status 8.", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("3", text(main, R.id.notification_count_text));

        // A pull fetches the server's list, which no longer has 1003.
        AppTestSupport.refresh(list);
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        RecyclerView current = openList(R.id.receipt, GlobalVariables.CURRENT_ORDER_FRAGMENT_TAG, 7);
        // 1003 now sits among the current orders, seven in all.
        assertNotNull(row(current, "1003"));
    }

    @Test
    public void theBadgeNeverGoesBelowZeroAndShowsAgainOnAPush() {
        // Four decrements against a badge of 3: the last must leave it at 0, not -1.
        main.decrementNotiCount();
        main.decrementNotiCount();
        main.decrementNotiCount();
        main.decrementNotiCount();
        AppTestSupport.waitUntil(() -> "0".equals(text(main, R.id.notification_count_text)));
        // At zero the badge is hidden.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.notification_count_text).getVisibility());

        // A new-order broadcast brings the badge back to 1 and makes it visible.
        main.sendBroadcast(new Intent("galrevio.haretna.store.ProjectFeatures.Main").putExtra("type", 0));
        AppTestSupport.waitUntil(() -> "1".equals(text(main, R.id.notification_count_text)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.notification_count_text).getVisibility());
    }

    // --- the user's hands and eyes on the main screen ---

    private Fragment tab(int button, String tag, int title, int filledIcon) {
        main.findViewById(button).performClick();
        AppTestSupport.waitUntil(() -> shown(tag) != null);
        assertEquals(main.getString(title), text(main, R.id.toolbar_title));
        assertEquals(filledIcon, icon(button));
        assertEquals(View.GONE, main.findViewById(R.id.back_image).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.more_icon).getVisibility());
        return shown(tag);
    }

    /**
     * Opens the tab and waits until its list holds exactly rows items, so later row positions
     * refer to a settled list.
     */
    private RecyclerView openList(int button, String tag, int rows) {
        main.findViewById(button).performClick();
        AppTestSupport.waitUntil(() -> shown(tag) != null);
        RecyclerView list = shown(tag).getView().findViewById(R.id.orders_recycler);
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /**
     * Latest orders have no tab of their own; they open from a text in the profile tab.
     */
    private RecyclerView openLatest() {
        main.findViewById(R.id.store).performClick();
        AppTestSupport.waitUntil(() -> shown(GlobalVariables.PROFILE_FRAGMENT_TAG) != null);
        shown(GlobalVariables.PROFILE_FRAGMENT_TAG).getView().findViewById(R.id.latest_orders_text).performClick();
        AppTestSupport.waitUntil(() -> shown(GlobalVariables.LATEST_ORDER_FRAGMENT_TAG) != null);
        return shown(GlobalVariables.LATEST_ORDER_FRAGMENT_TAG).getView().findViewById(R.id.orders_recycler);
    }

    /**
     * Returns the details view once its products list has at least one row, which shows the order
     * has loaded.
     */
    private View details(String tag) {
        AppTestSupport.waitUntil(() -> shown(tag) != null);
        View view = shown(tag).getView();
        AppTestSupport.waitUntil(() -> ((RecyclerView) view.findViewById(R.id.items_recycler)).getAdapter().getItemCount() > 0);
        return view;
    }

    private Bundle chat() {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees the
        // next chat that was started.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getBundleExtra("data");
    }

    /** The fragment under the tag when it is the one in the container, else null. */
    private Fragment shown(String tag) {
        // A fragment kept under its tag while hidden or replaced fails these checks; only a
        // resumed one whose view sits directly in the container counts.
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isResumed() && fragment.getView() != null
                && fragment.getView().getParent() == main.findViewById(R.id.container) ? fragment : null;
    }

    private int icon(int id) {
        // Compares by the resource id the shown drawable was created from, which tells the filled
        // icon from the outline one.
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The row of the order with the number. */
    private static View row(RecyclerView list, String number) {
        // Walks the adapter positions, binding each row through the position overload, and matches
        // the order number text exactly; no match fails the test.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (number.equals(text(row, R.id.number_text_view))) return row;
        }
        throw new AssertionError("no order " + number);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first makes Robolectric lay out and bind a row that was off screen, so the
        // view holder lookup below finds it.
        list.scrollToPosition(position);
        // the layout and the rows' bindings run on the next frames
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    /** Clicks the view showing the text, or the nearest clickable view around it. */
    private static void clickText(View root, String text) {
        // The click goes to the view clickable returns, so a plain label inside a clickable row or
        // button still works.
        clickable(root, text).performClick();
    }

    /** The view showing the text, or the nearest clickable view around it. */
    private static View clickable(View root, String text) {
        // assertNotNull uses the missing text as its message.
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.isClickable()) view = (View) view.getParent();
        return view;
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * the given one; a partial match does not count.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
