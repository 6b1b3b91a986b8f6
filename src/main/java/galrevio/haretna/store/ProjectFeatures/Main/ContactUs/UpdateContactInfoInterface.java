/*
 * Carries fetched phone and email lists from the view model to the fragment.
 */
package galrevio.haretna.store.ProjectFeatures.Main.ContactUs;

import java.util.ArrayList;

public interface UpdateContactInfoInterface {
    void updateList(ArrayList<String> phones, ArrayList<String> emails);
}
