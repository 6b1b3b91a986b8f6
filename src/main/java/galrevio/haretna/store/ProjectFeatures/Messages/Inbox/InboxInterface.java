/*
 * Callback through which the view model hands each loaded page back.
 */
package galrevio.haretna.store.ProjectFeatures.Messages.Inbox;

import java.util.ArrayList;

public interface InboxInterface {
    void updateInboxList(ArrayList<InboxModel> inbox,int page);
}
