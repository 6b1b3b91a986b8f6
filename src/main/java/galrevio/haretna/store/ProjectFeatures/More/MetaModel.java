/*
 * Holds the paging details that Gson reads from a list's "meta" object. Keys absent from the JSON
 * leave their field at 0.
 */
package galrevio.haretna.store.ProjectFeatures.More;

/**
 * The "meta" object of every paged list, filled by Gson by field name.
 */
public class MetaModel {
    private int current_page;
    private int last_page;
    private int per_page;
    /**
     * The item count across all pages; MainViewModel shows it on the pending-orders badge.
     */
    private int total;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }
}
