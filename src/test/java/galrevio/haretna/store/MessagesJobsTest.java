/*
 * End-to-end tests of messaging under Robolectric against the stub server, each starting signed in
 * as the seed store. They drive the real screens, read rows and chat items back through their
 * views and bindings, and use the shared helpers to wait on the main looper for network answers.
 * Several tests add conversations or messages on the server, which keeps its state across tests,
 * and remove them again through delete_conversation. The push tests hand crafted RemoteMessage
 * objects straight to the messaging service, then check the notification it posts and the token it
 * sends.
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
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.ConfigurationFile;
import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.LoginSession;
import galrevio.haretna.store.ProjectFeatures.Main.MainActivity;
import galrevio.haretna.store.ProjectFeatures.Messages.Chat.ChatActivity;
import galrevio.haretna.store.ProjectFeatures.Messages.Chat.ChatItemViewModel;
import galrevio.haretna.store.ProjectFeatures.Messages.Inbox.InboxActivity;
import galrevio.haretna.store.ProjectFeatures.Messages.Inbox.InboxModel;
import galrevio.haretna.store.ProjectFeatures.Messages.Inbox.InboxViewModel;
import galrevio.haretna.store.ProjectFeatures.More.MyFirebaseMessagingService;
import galrevio.haretna.store.Utilities.GlobalVariables;
import galrevio.haretna.store.Utilities.camera.Camera;
import galrevio.haretna.store.databinding.ItemChatBinding;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The messages jobs, signed in as the seed store: inbox, chat, push messages, push token. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagesJobsTest {

    /**
     * The Robolectric application, used for permissions, saved settings and system services.
     */
    private Application app;

    @Before
    public void signIn() {
        // Starts the server before any screen talks to it.
        AppTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        // A bare activity is enough context for keepSession to store the session the screens will
        // use.
        AppTestSupport.signIn(Robolectric.buildActivity(Activity.class).create().get());
    }

    @Test
    public void inboxShowsTheLastMessagesAndOpensTheChatWithThatParty() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The more icon on the main screen starts the inbox; follow checks that and builds the
        // inbox with the same intent.
        main.findViewById(R.id.more_icon).performClick();
        InboxActivity inbox = AppTestSupport.follow(main, InboxActivity.class);
        RecyclerView list = inbox.findViewById(R.id.inbox_recycler);
        // Rows appear only once the inbox answer has been handled, and both parties must be laid
        // out before the checks run.
        AppTestSupport.waitUntil(() -> row(list, "Tariq Mansour") != null && row(list, "Nora Salem") != null);
        // Then every visible row's picture must have been drawn, which needs the clock to advance.
        AppTestSupport.waitUntilTicking(() -> {
            for (int i = 0; i < list.getChildCount(); i++)
                if (((ImageView) list.getChildAt(i).findViewById(R.id.image)).getDrawable() == null) return false;
            return true;
        });
        // the client's unread message in the heavier font, the store's own last reply in the regular
        View nora = row(list, "Nora Salem");
        View adam = row(list, "Adam Fares");
        assertEquals("Great, I will order the blue one today.", text(nora, R.id.message));
        assertEquals("Yes, we are open until ten.", text(adam, R.id.message));
        // A heavier font marks the unread row, where the client wrote last, against the row where
        // the store replied last.
        assertTrue(weight(nora) > weight(adam));
        AppTestSupport.screenshot(inbox, "inbox");

        // the delegate's conversation about order 1005
        int unread = weight(row(list, "Tariq Mansour"));
        row(list, "Tariq Mansour").performClick();
        Intent open = shadowOf(inbox).getNextStartedActivity();
        // The inbox passes the party's id and the order id in a "data" bundle, with the same keys
        // that chatWith builds.
        assertEquals(601, open.getBundleExtra("data").getInt("id"));
        assertEquals("1005", open.getBundleExtra("data").getString("orderId"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        RecyclerView messages = chat.findViewById(R.id.chat_recycler);
        // The chat loads the conversation's three messages.
        AppTestSupport.waitUntil(() -> messages.getAdapter().getItemCount() == 3);
        assertEquals("Tariq Mansour", ((TextView) chat.findViewById(R.id.toolbar_title)).getText().toString());
        // Position 0 holds the newest message: here the client's picture, not one of the store's
        // own.
        ChatItemViewModel newest = item(messages, 0);
        assertNotNull(newest.chatMessageObservable.get().image);
        assertFalse(newest.mineObservable.get());
        assertTrue(item(messages, 1).mineObservable.get());

        // read now: a pull on the inbox shows it in the regular font
        AppTestSupport.refresh(inbox.findViewById(R.id.refresh_layout));
        AppTestSupport.waitUntil(() -> row(list, "Tariq Mansour") != null && weight(row(list, "Tariq Mansour")) < unread);
        assertFalse(((SwipeRefreshLayout) inbox.findViewById(R.id.refresh_layout)).isRefreshing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPullWhileAnOlderPageLoadsStartsAgainFromTheFirstPage() throws Exception {
        // eight more conversations, about orders: the inbox has a second page
        String token = LoginSession.getAccessToken(app);
        // Pairs of receiver id and order id; each send_msg starts a conversation, so the inbox
        // grows past its first page of ten rows.
        int[][] talks = {{501, 1001}, {502, 1002}, {503, 1003}, {504, 1004}, {502, 1007}, {501, 1006}, {504, 1008}, {502, 1011}};
        for (int[] talk : talks)
            AppTestSupport.post("send_msg", "receiver_id=" + talk[0] + "&order_id=" + talk[1] + "&message=About+order+" + talk[1], token);
        try {
            InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
            RecyclerView list = inbox.findViewById(R.id.inbox_recycler);
            // The activity's private list that backs the adapter, read directly so its first entry
            // can be compared after the pull.
            List<InboxModel> shown = (List<InboxModel>) AppTestSupport.field(inbox, "allInbox");
            AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 10);
            // The top message of the first page, which must be back in place after the pull.
            String first = shown.get(0).message;
            // the scroll asks for the older page, and the pull comes before its answer is handled
            list.scrollBy(0, 5000);
            Thread.sleep(500);
            AppTestSupport.refresh(inbox.findViewById(R.id.refresh_layout));
            InboxViewModel model = (InboxViewModel) AppTestSupport.field(inbox, "inboxViewModel");
            // Passes only if the pull ends with exactly the first page: ten rows with the same top
            // message, nothing from the older page appended.
            AppTestSupport.waitUntil(() -> !model.isRefreshingObservable.get() && shown.size() == 10
                    && first.equals(shown.get(0).message));
        } finally {
            for (int[] talk : talks)
                AppTestSupport.post("delete_conversation", "order_id=" + talk[1] + "&target_id=" + talk[0], token);
        }
    }

    @Test
    public void chatSendsTextAndPicturesPagesBackAndDeletesTheConversation() throws Exception {
        // the chat with a client the store has not written to yet, as an order's details open it
        ChatActivity chat = chatWith(504, "Sami Youssef", "0", false);
        RecyclerView messages = chat.findViewById(R.id.chat_recycler);
        EditText input = chat.findViewById(R.id.message_input);

        // Blank input: pressing send clears the field but sends nothing, so the list stays empty.
        // The sleep lets any request that might have gone out come back first.
        input.setText("   ");
        chat.findViewById(R.id.send_button).performClick();
        Thread.sleep(300);
        AppTestSupport.waitUntil(() -> input.getText().length() == 0);
        assertEquals(0, messages.getAdapter().getItemCount());

        // Each message is awaited before the next is typed, so the count rises by one per send and
        // the order on the server is fixed.
        for (int i = 1; i <= 11; i++) {
            input.setText("Message " + i);
            chat.findViewById(R.id.send_button).performClick();
            int count = i;
            AppTestSupport.waitUntil(() -> messages.getAdapter().getItemCount() == count);
        }
        // Newest first: the last text sent is at position 0 and is marked as the store's own.
        assertEquals("Message 11", item(messages, 0).chatMessageObservable.get().message);
        assertTrue(item(messages, 0).mineObservable.get());

        // The camera and gallery choices need these permissions to be granted first.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the camera writes its photo where the media store row says
        Intent camera = pick(chat, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The app put the camera's target in Camera.fileUri; the picture is written to that row's
        // file path before the result arrives, as a real camera would do.
        AppTestSupport.writeImage(Camera.getPath(chat, Camera.fileUri), Color.RED);
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);
        AppTestSupport.waitUntil(() -> messages.getAdapter().getItemCount() == 12);
        assertTrue(item(messages, 0).isImageObservable.get());

        sendFromGallery(chat, "shelf.png", Color.BLUE);
        AppTestSupport.waitUntil(() -> messages.getAdapter().getItemCount() == 13);
        assertTrue(item(messages, 0).isImageObservable.get());
        // The store's own picture is the second child of the my_message view, and waiting with the
        // clock ticking lets its load finish.
        AppTestSupport.waitUntilTicking(() -> {
            View mine = messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.my_message);
            return ((ImageView) ((ViewGroup) mine).getChildAt(1)).getDrawable() != null;
        });
        AppTestSupport.screenshot(chat, "chat");
        chat.finish();

        // back through the inbox: the newest page first, the older one on scrolling
        ActivityController<InboxActivity> inboxController = Robolectric.buildActivity(InboxActivity.class).setup();
        RecyclerView list = inboxController.get().findViewById(R.id.inbox_recycler);
        AppTestSupport.waitUntil(() -> row(list, "Sami Youssef") != null);
        row(list, "Sami Youssef").performClick();
        ChatActivity again = AppTestSupport.follow(inboxController.get(), ChatActivity.class);
        RecyclerView page = again.findViewById(R.id.chat_recycler);
        // A reopened chat loads only ten of the thirteen messages.
        AppTestSupport.waitUntil(() -> page.getAdapter().getItemCount() == 10);
        // Scrolling to the last loaded row, idling, then pushing further down asks for the older
        // page.
        page.scrollToPosition(9);
        AppTestSupport.waitUntil(() -> true);
        page.scrollBy(0, 5000);
        AppTestSupport.waitUntil(() -> page.getAdapter().getItemCount() == 13);
        // The oldest message ends up at the bottom, at position 12.
        assertEquals("Message 1", item(page, 12).chatMessageObservable.get().message);

        // delete, confirmed: the chat closes and the inbox no longer lists it
        again.findViewById(R.id.more_icon).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(again.getString(R.string.r_u_sure_to_delete), shadowOf(confirm).getMessage().toString());
        // Confirming sends the delete; when the server answers, the chat finishes and shows the
        // deleted toast.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitUntil(again::isFinishing);
        assertEquals(again.getString(R.string.chat_deleted), ShadowToast.getTextOfLatestToast());
        // Pausing and then resuming makes the inbox load again, as returning to it would.
        inboxController.pause().resume();
        InboxViewModel model = (InboxViewModel) AppTestSupport.field(inboxController.get(), "inboxViewModel");
        // Waits for the reload and layout to settle and for a row known to remain, so a missing
        // row cannot come from an inbox not yet filled.
        AppTestSupport.waitUntil(() -> !model.isRefreshingObservable.get() && !list.isLayoutRequested()
                && row(list, "Nora Salem") != null);
        assertNull(row(list, "Sami Youssef"));
    }

    @Test
    public void aPictureSentInAnOrdersChatStaysInThatChat() throws Exception {
        // the delegate's chat about order 1009, as its details open it
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A different party and order from the test above, so this chat starts empty.
        ChatActivity chat = chatWith(602, "Hadi Nasser", "1009", false);
        RecyclerView sent = chat.findViewById(R.id.chat_recycler);
        // a picture that the gallery can't hand over: the user is told, and nothing is sent
        shadowOf(chat).receiveResult(pick(chat, 1), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://documents.example/picture/1")));
        assertEquals(chat.getString(R.string.image_not_read), ShadowToast.getTextOfLatestToast());
        sendFromGallery(chat, "box.png", Color.GREEN);
        AppTestSupport.waitUntil(() -> sent.getAdapter().getItemCount() == 1);
        chat.finish();

        // Reopening the same party and order must load the one picture sent, which shows that it
        // was stored under this order's chat.
        RecyclerView again = chatWith(602, "Hadi Nasser", "1009", false).findViewById(R.id.chat_recycler);
        AppTestSupport.waitUntil(() -> again.getAdapter().getItemCount() == 1);
        assertTrue(item(again, 0).isImageObservable.get());
        // Removes the conversation so the server's state matches the seed again.
        AppTestSupport.post("delete_conversation", "order_id=1009&target_id=602", LoginSession.getAccessToken(app));
    }

    @Test
    public void pushShowsANotificationInTheSavedLanguageThatOpensItsScreen() {
        // The saved language, not the device locale, picks which body text the notification shows.
        ConfigurationFile.setCurrentLanguage(app, "ar");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Type 15 with a product_id is a push about a product; both an English and an Arabic body
        // are given, so the choice between them can be checked.
        service.onMessageReceived(push("type", "15", "product_id", "2", "title", "Haretna",
                "body_en", "A client asked about your dress", "body_ar", "\u0633\u0623\u0644 \u0639\u0645\u064a\u0644 \u0639\u0646 \u0641\u0633\u062a\u0627\u0646\u0643"));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Haretna", shadowOf(shown.get(0)).getContentTitle().toString());
        // The expected text is the body_ar value given above.
        assertEquals("\u0633\u0623\u0644 \u0639\u0645\u064a\u0644 \u0639\u0646 \u0641\u0633\u062a\u0627\u0646\u0643", shadowOf(shown.get(0)).getContentText().toString());

        // the tap: the product's details, loaded by the id that the push names
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // MainActivity must have read the push extras and added the product details fragment under
        // its tag.
        Fragment details = main.getSupportFragmentManager().findFragmentByTag(GlobalVariables.PRODUCT_DETAILS_FRAGMENT_TAG);
        assertNotNull(details);
        // The product name fills in once the details for the pushed id have arrived.
        AppTestSupport.waitUntil(() -> !text(details.getView(), R.id.product_name).isEmpty());
        AppTestSupport.screenshot(main, "push-product");
    }

    @Test
    public void aNewPushTokenIsPostedToTheServerWhileSignedIn() {
        String session = LoginSession.getAccessToken(app);
        // The token that the Firebase instance id reports.
        String pushToken = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken(pushToken);
        // Passes once the server records this token for the signed-in session.
        AppTestSupport.waitUntil(() -> pushToken.equals(AppTestSupport.server().deviceToken(session)));
    }

    //region Helpers
    /** A row of the inbox by the other party's name, or null. */
    static View row(RecyclerView list, String name) {
        // Only rows currently laid out are searched, so a party scrolled out of view also gives
        // null.
        for (int i = 0; i < list.getChildCount(); i++)
            if (name.equals(text(list.getChildAt(i), R.id.name))) return list.getChildAt(i);
        return null;
    }

    /** The weight of the font of an inbox row's message. */
    static int weight(View row) {
        // Reads the weight of the typeface set on the row's message text.
        return ((TextView) row.findViewById(R.id.message)).getTypeface().getWeight();
    }

    static ChatItemViewModel item(RecyclerView messages, int position) {
        // Scrolls first because a holder exists only for a laid-out position; the wait covers the
        // layout pass.
        messages.scrollToPosition(position);
        AppTestSupport.waitUntil(() -> messages.findViewHolderForAdapterPosition(position) != null);
        ItemChatBinding binding = DataBindingUtil.getBinding(messages.findViewHolderForAdapterPosition(position).itemView);
        // The chat item view model bound to that row through its data binding.
        return binding.getCivm();
    }


    /** Opens the chat with this party, with the bundle that order details and the inbox hand on. */
    static ChatActivity chatWith(int id, String name, String orderId, boolean closed) {
        // The bundle under "data" carries id, name, orderId and isClosed, the keys the chat reads.
        Bundle party = new Bundle();
        party.putInt("id", id);
        party.putString("name", name);
        party.putString("orderId", orderId);
        party.putBoolean("isClosed", closed);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("data", party)).setup().get();
        // With an always-true condition this only idles the main looper once, so the chat's first
        // load can be requested.
        AppTestSupport.waitUntil(() -> true);
        return chat;
    }

    /** The gallery hands back a media store row of a picture already on the device. */
    private static void sendFromGallery(ChatActivity chat, String name, int color) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Inserting a row gives a content address; the picture is then written where the media
        // store says that row's file lives.
        Uri picture = chat.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        AppTestSupport.writeImage(Camera.getPath(chat, picture), color);
        Intent gallery = pick(chat, 1);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery result carries the row's address as its data.
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** Taps the upload icon, then camera (0) or gallery (1); returns the intent started for a result. */
    private static Intent pick(ChatActivity chat, int choice) {
        chat.findViewById(R.id.upload_button).performClick();
        // The upload icon opens a support AlertDialog whose list holds the choices.
        ListView choices = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks by position: 0 is the camera and 1 the gallery.
        choices.performItemClick(null, choice, choice);
        AppTestSupport.waitUntil(() -> true);
        // Fails if the choice did not start an activity for a result.
        return shadowOf(chat).getNextStartedActivityForResult().intent;
    }

    static RemoteMessage push(String... pairs) {
        Map<String, String> data = new HashMap<>();
        // Arguments are key and value pairs; an odd count leaves the last key without a value and
        // throws.
        for (int i = 0; i < pairs.length; i += 2) data.put(pairs[i], pairs[i + 1]);
        // The message id comes from the data's hash, so equal data gives equal ids.
        return new RemoteMessage.Builder("store@push").setMessageId("m" + data.hashCode()).setData(data).build();
    }
    //endregion
}
