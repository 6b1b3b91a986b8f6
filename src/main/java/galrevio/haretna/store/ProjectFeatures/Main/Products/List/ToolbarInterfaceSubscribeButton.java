/*
 * Callback contract for a single subscribe-press event.
 */
package galrevio.haretna.store.ProjectFeatures.Main.Products.List;

public interface ToolbarInterfaceSubscribeButton {
    void onSubscribePressed();
}
