/*
 * Callback for the toolbar's extra icon, invoked by ToolbarViewModel.more.
 */
package galrevio.haretna.store.ProjectFeatures.More.Toolbar;

public interface ToolbarInterface {
    void otherIconClick();
}
