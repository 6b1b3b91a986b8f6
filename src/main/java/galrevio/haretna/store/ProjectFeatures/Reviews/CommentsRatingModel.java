/*
 * Gson-mapped shape of a paged reviews response: links, page metadata and the review rows.
 */
package galrevio.haretna.store.ProjectFeatures.Reviews;

import java.util.List;

public class CommentsRatingModel {

    public LinksBean links;
    public MetaBean meta;
    public List<DataBean> data;

    public static class LinksBean {

        public String first;
        public String last;
        /**
         * prev and next are typed Object so that any JSON value, including null, deserializes.
         */
        public Object prev;
        public Object next;
    }

    public static class MetaBean {

        public int current_page;
        public int from;
        public int last_page;
        public String path;
        public int per_page;
        public int to;
        public int total;
    }

    public static class DataBean {

        public String client_name;
        public String client_image;
        public int rate;
        public String comment;
    }
}
