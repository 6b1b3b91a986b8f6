/*
 * Row view model for one inbox entry. The constructor fixes the shown date and picks the Cairo
 * Regular font for read entries and Cairo SemiBold for unread ones. openChat starts ChatActivity
 * for the other party of the conversation.
 */
package galrevio.haretna.store.ProjectFeatures.Messages.Inbox;

import android.app.Activity;
import android.databinding.ObservableField;
import android.graphics.Typeface;
import android.os.Bundle;

import galrevio.haretna.store.ProjectFeatures.Authentication.SharedPreferences.LoginSession;
import galrevio.haretna.store.ProjectFeatures.Messages.Chat.ChatActivity;
import galrevio.haretna.store.Utilities.IntentClass;
import galrevio.haretna.store.Utilities.Utilities;

public class InboxItemViewModel {
    private Activity activity;
    public ObservableField<InboxModel> inboxObservable = new ObservableField<>();
    public ObservableField<String> dateObservable = new ObservableField<>();
    public ObservableField<Typeface> fontObservable = new ObservableField<>();

    public InboxItemViewModel(Activity activity, InboxModel inboxModel) {
        this.activity = activity;
        inboxObservable.set(inboxModel);
        dateObservable.set(Utilities.formatTimestampToDate(inboxModel.date));
        fontObservable.set(inboxModel.is_read ?
                Typeface.createFromAsset(activity.getAssets(),"font/Cairo-Regular.ttf") :
                Typeface.createFromAsset(activity.getAssets(),"font/Cairo-SemiBold.ttf"));
    }


    public void openChat() {

        Bundle extras = new Bundle();
                // The chat partner is the other party: if the logged-in user sent the message, use
                // the receiver, otherwise use the sender. Example: user id "7", sender_id 7,
                // receiver_id 12 gives id 12.
                extras.putInt("id", inboxObservable.get().sender_id == Integer.valueOf(LoginSession.getUserData(activity).getId()) ?
                inboxObservable.get().receiver_id : inboxObservable.get().sender_id);
        // user_name is passed as "name", not sender_name.
        extras.putString("name" , inboxObservable.get().user_name);
        // The order id goes as a string from getOrderId; isClosed is passed along for the chat
        // screen.
        extras.putString("orderId", inboxObservable.get().getOrderId());
        extras.putBoolean("isClosed",inboxObservable.get().isClosed);
        IntentClass.goToActivity(activity, ChatActivity.class, extras);

    }
}
