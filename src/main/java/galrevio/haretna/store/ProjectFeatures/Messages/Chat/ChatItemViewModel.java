/*
 * Turns one ChatModel into observable values for a chat row: the message itself, its formatted
 * date, whether the user sent it, and whether it is an image.
 */
package galrevio.haretna.store.ProjectFeatures.Messages.Chat;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import galrevio.haretna.store.Utilities.Utilities;

public class ChatItemViewModel {
    public ObservableField<ChatModel> chatMessageObservable = new ObservableField<>();
    public ObservableField<String> chatMessageDateObservable = new ObservableField<>();
    public ObservableBoolean mineObservable = new ObservableBoolean(true);
    public ObservableBoolean isImageObservable = new ObservableBoolean(true);

    public ChatItemViewModel(ChatModel chatModel, boolean isMine) {
        chatMessageObservable.set(chatModel);
        chatMessageDateObservable.set(Utilities.formatTimestampToDate(chatModel.date));
        mineObservable.set(isMine);
        // A message with no text is treated as an image, whatever the image field holds.
        isImageObservable.set(chatModel.message == null);
    }
}
