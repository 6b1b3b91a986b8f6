/*
 * Callback through which a row reports a click with its item position.
 */
package galrevio.haretna.store.ProjectFeatures.ColorSize;

public interface ColorSizeInterface {
    void clickItem(int index);
}
