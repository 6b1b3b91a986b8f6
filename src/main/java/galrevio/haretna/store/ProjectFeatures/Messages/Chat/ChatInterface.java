/*
 * Callbacks through which ChatViewModel hands fetched pages and newly sent messages to the screen.
 */
package galrevio.haretna.store.ProjectFeatures.Messages.Chat;

import java.util.ArrayList;

public interface ChatInterface {
    void updateList(ArrayList<ChatModel> allChat, int page);
    void addToList(ChatModel chatModel);
}
