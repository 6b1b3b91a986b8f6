/*
 * Holds an error reply from the server: per-field messages under errors, an empty data object and
 * a general message.
 */
package galrevio.haretna.store.ProjectFeatures.Authentication;

public class ErrorsModel {

    public ErrorsBean errors;
    public DataBean data;
    public String message;

    public static class ErrorsBean {

        public String email;
        public String mobile;
        public String username;
        public String name;
    }

    public static class DataBean {
    }
}
