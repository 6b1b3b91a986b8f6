/*
 * Holds only String constants and no behaviour. A fragment added under one of these tags is found
 * again by findFragmentByTag with the same constant, so every value must stay distinct: two equal
 * tags would let a lookup return the other screen's fragment.
 */
package galrevio.haretna.store.Utilities;

/**
 * Tags under which MainActivity adds its fragments and finds them again.
 */
public class GlobalVariables {

    //region Fragment Tags
    public static final String PRODUCTS_FRAGMENT_TAG = "products_fragment";
    /**
     * List screens and their details screens get separate tags, so the two fragments can be looked
     * up independently.
     */
    public static final String PRODUCT_DETAILS_FRAGMENT_TAG = "product_details_fragment";
    public static final String INCOMING_ORDER_FRAGMENT_TAG = "incoming_order_fragment";
    public static final String INCOMING_ORDER_DETAILS_FRAGMENT_TAG = "incoming_order_details_fragment";
    public static final String CURRENT_ORDER_FRAGMENT_TAG = "current_order_fragment";
    public static final String CURRENT_ORDER_DETAILS_FRAGMENT_TAG = "current_order_details_fragment";
    public static final String LATEST_ORDER_FRAGMENT_TAG = "latest_order_fragment";
    public static final String LATEST_ORDER_DETAILS_FRAGMENT_TAG = "latest_order_details_fragment";
    public static final String PROFILE_FRAGMENT_TAG = "profile_fragment";
    public static final String ACCOUNT_FRAGMENT_TAG = "account_fragment";
    public static final String CONTACT_US_FRAGMENT_TAG = "contact_us_fragment";
    public static final String ABOUT_FRAGMENT_TAG = "about_fragment";
    public static final String USAGE_POLICY_FRAGMENT_TAG = "usage_policy_fragment";
    public static final String REVIEWS_FRAGMENT_TAG = "reviews_fragment";
    //endregion
}
