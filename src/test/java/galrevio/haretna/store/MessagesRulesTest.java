/*
 * Checks the push, inbox and chat rules of the store app under Robolectric: each test signs in,
 * then calls MyFirebaseMessagingService directly or drives the inbox and chat screens, and asserts
 * on the notifications, started intents, badge, lists and server state that result. Pushes are
 * built by MessagesJobsTest.push from key-value pairs, and chats are opened with
 * MessagesJobsTest.chatWith. tapOf cancels every notification before delivering a push, so the one
 * it reads at index zero is always that push's own. One service instance is created per test and
 * receives every push of that test.
 */
package galrevio.haretna.store;

import static galrevio.haretna.store.MessagesJobsTest.chatWith;
import static galrevio.haretna.store.MessagesJobsTest.push;
import static galrevio.haretna.store.MessagesJobsTest.row;
import static galrevio.haretna.store.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.LoginSession;
import galrevio.haretna.store.ProjectFeatures.Main.MainActivity;
import galrevio.haretna.store.ProjectFeatures.Main.Orders.IncomingOrders.IncomingOrdersFragment;
import galrevio.haretna.store.ProjectFeatures.Messages.Chat.ChatActivity;
import galrevio.haretna.store.ProjectFeatures.Messages.Chat.ChatModel;
import galrevio.haretna.store.ProjectFeatures.Messages.Inbox.InboxActivity;
import galrevio.haretna.store.ProjectFeatures.More.MyFirebaseMessagingService;
import galrevio.haretna.store.ProjectFeatures.More.SplashActivity;
import galrevio.haretna.store.Utilities.GlobalVariables;
import galrevio.haretna.store.databinding.FragmentIncomingOrdersBinding;
import galrevio.haretna.store.databinding.FragmentProductDetailsBinding;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

/** The rules, branches and error paths that the messages jobs rest on. */
@RunWith(AppTestRunner.class)
public class MessagesRulesTest {

    /**
     * The Robolectric application, used to reach the notification manager, send broadcasts and
     * count registered receivers.
     */
    private Application app;
    /**
     * Created in signIn after the session exists; its onMessageReceived and onNewToken are called
     * directly, with no Firebase delivery in between.
     */
    private MyFirebaseMessagingService service;

    @Before
    public void signIn() {
        // The test server is prepared before anything signs in or loads.
        AppTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        // A bare Activity is only created, never started, to give signIn a context for saving the
        // session.
        AppTestSupport.signIn(Robolectric.buildActivity(Activity.class).create().get());
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    @Test
    public void eachPushTypeOpensItsScreenWithTheIdOfItsOwnKey() {
        // An order push carries both order_id 1002 and id 9; the tap must carry 1002, so a new
        // order takes its id from its own key and not from id.
        Intent order = tapOf(push("type", "0", "order_id", "1002", "id", "9", "body_en", "New order", "body_ar", "\u0637\u0644\u0628"));
        // in English unless the saved language is Arabic
        assertEquals("New order", shadowOf(latest().getAllNotifications().get(0)).getContentText().toString());
        // A new order opens the main screen, and fragmentId 6 is the screen this test expects for
        // it.
        assertEquals(MainActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(6, order.getBundleExtra("data").getInt("fragmentId"));
        assertEquals(1002, order.getBundleExtra("data").getBundle("extra").getInt("id"));
        // no type at all counts as a new order
        assertEquals(6, tapOf(push("order_id", "1003")).getBundleExtra("data").getInt("fragmentId"));

        // A product push also carries order_id 1002, yet the extra id must be 3, the product_id.
        Intent product = tapOf(push("type", "15", "product_id", "3", "order_id", "1002"));
        assertEquals(2, product.getBundleExtra("data").getInt("fragmentId"));
        assertEquals(3, product.getBundleExtra("data").getBundle("extra").getInt("id"));

        // A type 19 push opens the inbox rather than the main screen.
        assertEquals(InboxActivity.class.getName(), tapOf(push("type", "19", "id", "4")).getComponent().getClassName());

        // Type 35 carries fragmentId 3, and building MainActivity from that very intent must show
        // IncomingOrdersFragment under its tag, so the id is acted on and not just passed along.
        Intent incoming = tapOf(push("type", "35"));
        assertEquals(3, incoming.getBundleExtra("data").getInt("fragmentId"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, incoming).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.INCOMING_ORDER_FRAGMENT_TAG) instanceof IncomingOrdersFragment);

        // A type 7 push starts at the splash screen.
        assertEquals(SplashActivity.class.getName(), tapOf(push("type", "7", "id", "4")).getComponent().getClassName());
    }

    @Test
    public void pushesReachTheMainScreenOnlyWhileItIsInFront() {
        // setup runs create, start and resume, so the main screen is in front and listening for
        // pushes.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TextView badge = controller.get().findViewById(R.id.notification_count_text);
        // The first load sets the badge from the server; pending keeps that count so every later
        // check is relative to it.
        AppTestSupport.waitUntil(() -> !"0".equals(badge.getText().toString()));
        int pending = Integer.parseInt(badge.getText().toString());

        // A new order while in front adds exactly one to the badge without another server load.
        service.onMessageReceived(push("type", "0", "order_id", "1001"));
        AppTestSupport.waitUntil(() -> String.valueOf(pending + 1).equals(badge.getText().toString()));
        // 25 reloads the main screen: the badge counts the server's pending orders again
        service.onMessageReceived(push("type", "25", "id", "1"));
        AppTestSupport.waitUntil(() -> String.valueOf(pending).equals(badge.getText().toString()));

        // another screen in front: the notification only
        controller.pause().stop();
        // After stop the push must only notify; the badge must keep its count.
        service.onMessageReceived(push("type", "0", "order_id", "1001"));
        // A condition that holds at once, used to let queued work run before the badge is read, so
        // a late change would be caught.
        AppTestSupport.waitUntil(() -> true);
        assertEquals(String.valueOf(pending), badge.getText().toString());
        assertFalse(latest().getAllNotifications().isEmpty());

        // in front again, then a pause that is no stop, as under a permission dialog: one receiver
        controller.start().resume().pause().resume();
        // Pause and resume without a stop must leave exactly one receiver; two would apply each
        // push twice, counting a new order as two.
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent("galrevio.haretna.store.ProjectFeatures.Main")).size());
    }

    @Test
    public void pushesRefreshTheScreenThatIsShown() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView products = main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.PRODUCTS_FRAGMENT_TAG)
                .getView().findViewById(R.id.products_recycler);
        // The first page holds 10 products.
        AppTestSupport.waitUntil(() -> products.getAdapter().getItemCount() == 10);
        // the second page, then a product push: the list starts again from the first
        products.scrollToPosition(9);
        AppTestSupport.waitUntil(() -> true);
        products.scrollBy(0, 3000);
        AppTestSupport.waitUntil(() -> products.getAdapter().getItemCount() > 10);
        // the rows left near the end may ask for the second page again at once, so the replacement
        // by the first page is caught as it happens
        boolean[] restarted = {false};
        // onChanged may fire several times, and paging may grow the list again afterwards, so the
        // flag is ORed and stays true once the count was back at 10.
        products.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                restarted[0] |= products.getAdapter().getItemCount() == 10;
            }
        });
        // A product push must throw away the loaded pages and load the first page again.
        service.onMessageReceived(push("type", "15", "product_id", "1"));
        AppTestSupport.waitUntil(() -> restarted[0]);

        // the open product is loaded again
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppTestSupport.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.PRODUCT_DETAILS_FRAGMENT_TAG) != null
                && main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.PRODUCT_DETAILS_FRAGMENT_TAG).isResumed());
        Fragment details = main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.PRODUCT_DETAILS_FRAGMENT_TAG);
        FragmentProductDetailsBinding shown = DataBindingUtil.getBinding(details.getView());
        AppTestSupport.waitUntil(() -> !text(details.getView(), R.id.product_name).isEmpty());
        // A marker price that only a reload can overwrite.
        shown.getPdvm().currentPriceObservable.set("stale");
        service.onMessageReceived(push("type", "15", "product_id", "1"));
        // The second product push must reload the open details and replace the marker.
        AppTestSupport.waitUntil(() -> !"stale".equals(shown.getPdvm().currentPriceObservable.get()));

        // incoming orders are fetched again on a new order
        main.findViewById(R.id.notifications).performClick();
        AppTestSupport.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.INCOMING_ORDER_FRAGMENT_TAG) != null);
        FragmentIncomingOrdersBinding incoming = DataBindingUtil.getBinding(
                main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.INCOMING_ORDER_FRAGMENT_TAG).getView());
        // Waits out the first load so the callback below only sees the refresh caused by the push.
        AppTestSupport.waitUntil(() -> !incoming.getIovm().isRefreshingObservable.get());
        boolean[] refreshed = {false};
        // Records whether refreshing ever turned true; a quick refresh could be over before the
        // wait below looks.
        incoming.getIovm().isRefreshingObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                refreshed[0] |= incoming.getIovm().isRefreshingObservable.get();
            }
        });
        service.onMessageReceived(push("type", "0", "order_id", "1001"));
        // Both a started refresh and its end are needed, so a push that never refetched fails
        // here.
        AppTestSupport.waitUntil(() -> refreshed[0] && !incoming.getIovm().isRefreshingObservable.get());
    }

    @Test
    public void aTapOnAConversationTheStoreSpokeLastOpensTheOtherParty() {
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        RecyclerView list = inbox.findViewById(R.id.inbox_recycler);
        // Rows come from the server, so the test waits until the named row is bound.
        AppTestSupport.waitUntil(() -> row(list, "Adam Fares") != null);
        row(list, "Adam Fares").performClick();
        // Even though the store sent the last message, the chat must open with the other party's
        // id, 502, and its name, not the store's own.
        Bundle opened = shadowOf(inbox).getNextStartedActivity().getBundleExtra("data");
        assertEquals(502, opened.getInt("id"));
        assertEquals("Adam Fares", opened.getString("name"));
        assertEquals("0", opened.getString("orderId"));
        assertFalse(opened.getBoolean("isClosed"));
    }

    @Test
    public void aMessageReachesAnOpenChatOnceAfterAPause() {
        // Chat with party 601 on order 1005, still open.
        ChatActivity chat = chatWith(601, "Tariq Mansour", "1005", false);
        RecyclerView messages = chat.findViewById(R.id.chat_recycler);
        // The three messages the server holds for this chat.
        AppTestSupport.waitUntil(() -> messages.getAdapter().getItemCount() == 3);
        // a pause that is no stop, as under a permission dialog
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(chat);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(chat);
        // Sender 601 is the party of the open chat, so the message belongs in this list.
        ChatModel message = new Gson().fromJson("{\"id\": 900, \"sender_id\": 601, \"receiver_id\": 1, \"message\": \"On my way.\"}", ChatModel.class);
        app.sendBroadcast(new Intent("galrevio.haretna.store.ProjectFeatures.Messages.Chat").putExtra("item", message));
        // Waits for any growth, then demands exactly 4: a receiver registered twice would add the
        // message twice and give 5.
        AppTestSupport.waitUntil(() -> messages.getAdapter().getItemCount() > 3);
        assertEquals(4, messages.getAdapter().getItemCount());
    }

    @Test
    public void aChatOfAClosedOrderCannotBeWrittenTo() {
        ChatActivity chat = chatWith(601, "Tariq Mansour", "1010", true);
        // Order 1010 is passed as closed, so the whole input area is GONE, not just disabled.
        assertEquals(View.GONE, chat.findViewById(R.id.input_container).getVisibility());
    }

    @Test
    public void deletingStopsAtCancelAndAtAConversationThatIsGone() {
        // Chat with party 503 and order "0", which the server treats as having no conversation.
        ChatActivity chat = chatWith(503, "Lina Kareem", "0", false);
        chat.findViewById(R.id.more_icon).performClick();
        // The confirmation shown by the more icon; cancelling it must close the dialog and leave
        // the chat running.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.waitUntil(() -> !confirm.isShowing());
        assertFalse(chat.isFinishing());

        // no conversation with this client: the server's answer, and the chat stays
        chat.findViewById(R.id.more_icon).performClick();
        // Confirming sends the delete; the server's refusal text is shown as a toast and the chat
        // is not finished.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No such conversation.", ShadowToast.getTextOfLatestToast());
        assertFalse(chat.isFinishing());
    }

    @Test
    public void aNewPushTokenWhileSignedOutIsNotPosted() throws Exception {
        // The session is read before clearData wipes it, since the server's token record is looked
        // up under this session.
        String session = LoginSession.getAccessToken(app);
        LoginSession.clearData(app);
        // Signed out, the new token must not be sent to the server.
        service.onNewToken(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken());
        // Gives a background post time to reach the server if one were sent, so the null below is
        // not just a race.
        Thread.sleep(500);
        AppTestSupport.waitUntil(() -> true);
        assertNull(AppTestSupport.server().deviceToken(session));
    }

    //region Helpers
    /** Delivers the push and answers the intent that a tap on its notification starts. */
    private Intent tapOf(RemoteMessage message) {
        // each notification is numbered by the time it came
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // With every notification cancelled just before, this push's notification is the only one,
        // at index zero.
        service.onMessageReceived(message);
        // The saved intent of the notification's PendingIntent is what a tap would start.
        return shadowOf(latest().getAllNotifications().get(0).contentIntent).getSavedIntent();
    }

    private ShadowNotificationManager latest() {
        // Read anew each call from the application's notification manager.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }
    //endregion
}
