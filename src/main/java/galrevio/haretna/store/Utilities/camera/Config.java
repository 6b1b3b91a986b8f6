package galrevio.haretna.store.Utilities.camera;

/**
 * Holds a slash, so it names two nested folder levels, not a single folder.
 */
public class Config {
    // Directory name to store captured images
    public static final String IMAGE_DIRECTORY_NAME = "Haretna/Store";
}
