/*
 * Maps between layout resource ids, the string tags their root views carry, and the objects that
 * bind data to those views, for the Android data binding library's `DataBinderMapper` contract.
 * `getDataBinder` takes a layout id and an inflated root view, checks the view's tag against that
 * layout's expected tag, and builds the matching binding class. `getLayoutId` goes the other way,
 * from a tag string to a layout id. `convertBrIdToString` turns a numeric binding-variable id into
 * its name through the nested `InnerBrLookup` table. No instance state is kept, so the methods can
 * be called in any order and on any instance.
 */
package android.databinding;

import android.view.View;

/**
 * Each lookup is a fixed switch over known layouts or tags, so adding a bindable layout means
 * adding a case to both `getDataBinder` and `getLayoutId`, with the same tag string in each, or
 * the two directions stop agreeing.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing is initialised here because every method reads only its arguments and static tables.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for one root view, given a layout id and an optional `DataBindingComponent`
   * that is passed on untouched to the binding constructor. Every known layout follows the same
   * three steps: read the tag, reject a missing tag, then accept only that layout's exact tag
   * string. Ids with no case fall out of the switch and yield null rather than an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Switching on the id picks the single tag string the view must carry, so a view is never
    // tested against another layout's tag.
    switch(layoutId) {
      // Worked case: for `toolbar_back` and a root view whose tag is the string
      // "layout/toolbar_back_0", the null test passes, the equals test passes, and a
      // `ToolbarBackBinding` wrapping that view is returned.
      case galrevio.haretna.store.R.layout.toolbar_back: {
        // The tag is read once into a local so the null check, the comparison and the error
        // message all see the same value.
        final Object tag = view.getTag();
        // The null check comes first so a view with no tag fails with its own message instead of
        // reaching the mismatch message below, which would then print "null".
        if(tag == null) throw new RuntimeException("view must have a tag");
        // `equals` is called on the literal, not on the tag, so a tag of any other type simply
        // compares false and leads to the mismatch exception instead of a `ClassCastException`.
        if ("layout/toolbar_back_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ToolbarBackBinding(component, view);
        }
        // Reached when the view has a tag that is not this layout's tag, for example the tag of a
        // different layout. The received tag is included in the message so the wrong view can be
        // identified.
        throw new IllegalArgumentException("The tag for toolbar_back is invalid. Received: " + tag);
      }
      // The braces around each case give it its own scope, which is what lets every case declare a
      // local named `tag` without clashing with the others.
      case galrevio.haretna.store.R.layout.activity_add_product: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/activity_add_product_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ActivityAddProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_product is invalid. Received: " + tag);
      }
      // Worked mismatch: a view tagged "layout/activity_chat_0" passed with the `activity_bank` id
      // fails the equals test here and throws "The tag for activity_bank is invalid. Received:
      // layout/activity_chat_0", even though that tag is valid for `activity_chat`.
      case galrevio.haretna.store.R.layout.activity_bank: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/activity_bank_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ActivityBankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.activity_chat: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/activity_chat_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ActivityChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.activity_code: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/activity_code_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ActivityCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_code is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.activity_edit_data: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/activity_edit_data_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ActivityEditDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_data is invalid. Received: " + tag);
      }
      // `activity_edit_location_map` and `activity_store_location_map` below are separate layouts
      // with separate tags and binding classes, so a view from one is rejected by the other's
      // case.
      case galrevio.haretna.store.R.layout.activity_edit_location_map: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/activity_edit_location_map_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ActivityEditLocationMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_location_map is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.activity_edit_password: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/activity_edit_password_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ActivityEditPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_password is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.activity_enter_email: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/activity_enter_email_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ActivityEnterEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enter_email is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.activity_enter_mobile: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/activity_enter_mobile_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ActivityEnterMobileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enter_mobile is invalid. Received: " + tag);
      }
      // Here the binding class name, `ForgetPassViewModelBinding`, does not follow the layout name
      // as in the other cases. The tag still follows the layout name, so only the constructed
      // class differs.
      case galrevio.haretna.store.R.layout.activity_forget_password: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/activity_forget_password_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ForgetPassViewModelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.activity_inbox: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/activity_inbox_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ActivityInboxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inbox is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.activity_login: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/activity_login_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ActivityLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // The same tag rule holds for the main activity layout. Because the id decides which tag is
      // expected, passing this id with a view inflated from any other layout throws rather than
      // producing a binding of the wrong type.
      case galrevio.haretna.store.R.layout.activity_main: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/activity_main_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ActivityMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.activity_message: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/activity_message_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ActivityMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.activity_new_password: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/activity_new_password_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ActivityNewPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_password is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.activity_register_store: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/activity_register_store_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ActivityRegisterStoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_store is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.activity_register_user: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/activity_register_user_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ActivityRegisterUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_user is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.activity_store_location_map: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/activity_store_location_map_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ActivityStoreLocationMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_location_map is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.activity_subscribe_to_package: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/activity_subscribe_to_package_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ActivitySubscribeToPackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscribe_to_package is invalid. Received: " + tag);
      }
      // The layout name and tag both keep the double underscore, while the binding class drops it.
      // The tag must match character for character, so "layout/fragment_about_usage_policy_0" with
      // one underscore would be rejected.
      case galrevio.haretna.store.R.layout.fragment_about__usage_policy: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/fragment_about__usage_policy_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.FragmentAboutUsagePolicyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about__usage_policy is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.fragment_account_settings: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/fragment_account_settings_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.FragmentAccountSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_settings is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.fragment_contact_us: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/fragment_contact_us_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.FragmentContactUsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.fragment_current_orders: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/fragment_current_orders_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.FragmentCurrentOrdersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_current_orders is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.fragment_edit_language: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/fragment_edit_language_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.FragmentEditLanguageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_language is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.fragment_incoming_orders: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/fragment_incoming_orders_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.FragmentIncomingOrdersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_incoming_orders is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.fragment_latest_orders: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/fragment_latest_orders_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.FragmentLatestOrdersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_latest_orders is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.fragment_order_details: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/fragment_order_details_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.FragmentOrderDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.fragment_product_details: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/fragment_product_details_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.FragmentProductDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_details is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.fragment_products: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/fragment_products_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.FragmentProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_products is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.fragment_profile_data: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/fragment_profile_data_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.FragmentProfileDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_data is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.fragment_reviews: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/fragment_reviews_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.FragmentReviewsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reviews is invalid. Received: " + tag);
      }
      // Item layouts use the same rule as activity and fragment layouts. The tag is read through
      // `View.getTag`, so any code that replaces the root view's tag with `View.setTag` before
      // this call makes the view fail here.
      case galrevio.haretna.store.R.layout.item_chat: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/item_chat_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ItemChatBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.item_color_size: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/item_color_size_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ItemColorSizeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_color_size is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.item_contact_info: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/item_contact_info_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ItemContactInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_info is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.item_current_order: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/item_current_order_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ItemCurrentOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_current_order is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.item_inbox: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/item_inbox_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ItemInboxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inbox is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.item_incoming_order: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/item_incoming_order_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ItemIncomingOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_incoming_order is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.item_latest_order: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/item_latest_order_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ItemLatestOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_latest_order is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.item_product: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/item_product_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ItemProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.item_rating: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/item_rating_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ItemRatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rating is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.item_requested_products: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/item_requested_products_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ItemRequestedProductsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_requested_products is invalid. Received: " + tag);
      }
      // The "_0" suffix is added after the layout's own "_2", giving
      // "item_requested_products_2_0". This keeps it distinct from "item_requested_products_0" in
      // the case above, so each of the two similar layouts accepts only its own view.
      case galrevio.haretna.store.R.layout.item_requested_products_2: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/item_requested_products_2_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ItemRequestedProducts2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_requested_products_2 is invalid. Received: " + tag);
      }
      case galrevio.haretna.store.R.layout.item_section: {
        final Object tag = view.getTag();
        if(tag == null) throw new RuntimeException("view must have a tag");
        if ("layout/item_section_0".equals(tag)) {
          return new galrevio.haretna.store.databinding.ItemSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section is invalid. Received: " + tag);
      }
    }
    // An id with no case returns null without reading the view's tag at all, so an unknown layout
    // is never mistaken for a bad tag.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its layout id. It accepts the same tag strings that
   * `getDataBinder` checks, so the id returned for a tag leads back to the case that accepts a
   * view carrying that tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a null `String` throws `NullPointerException` in Java, so the null tag has to be
    // turned into 0 before the switch is reached.
    if (tag == null) {
      return 0;
    }
    // A string switch compares by `hashCode` and then `equals`, so the order of the cases does not
    // affect the result. Cases may be added anywhere, but each string may appear only once.
    switch(tag) {
      // Worked case: the tag "layout/fragment_edit_language_0" returns the
      // `fragment_edit_language` id. Passing that id and the same view to `getDataBinder` then
      // builds `FragmentEditLanguageBinding`.
      case "layout/fragment_edit_language_0": {
        return galrevio.haretna.store.R.layout.fragment_edit_language;
      }
      case "layout/item_inbox_0": {
        return galrevio.haretna.store.R.layout.item_inbox;
      }
      case "layout/fragment_order_details_0": {
        return galrevio.haretna.store.R.layout.fragment_order_details;
      }
      case "layout/item_latest_order_0": {
        return galrevio.haretna.store.R.layout.item_latest_order;
      }
      case "layout/activity_enter_email_0": {
        return galrevio.haretna.store.R.layout.activity_enter_email;
      }
      case "layout/item_chat_0": {
        return galrevio.haretna.store.R.layout.item_chat;
      }
      case "layout/item_color_size_0": {
        return galrevio.haretna.store.R.layout.item_color_size;
      }
      case "layout/item_product_0": {
        return galrevio.haretna.store.R.layout.item_product;
      }
      case "layout/activity_register_user_0": {
        return galrevio.haretna.store.R.layout.activity_register_user;
      }
      case "layout/fragment_products_0": {
        return galrevio.haretna.store.R.layout.fragment_products;
      }
      case "layout/activity_new_password_0": {
        return galrevio.haretna.store.R.layout.activity_new_password;
      }
      case "layout/item_section_0": {
        return galrevio.haretna.store.R.layout.item_section;
      }
      case "layout/activity_store_location_map_0": {
        return galrevio.haretna.store.R.layout.activity_store_location_map;
      }
      case "layout/fragment_latest_orders_0": {
        return galrevio.haretna.store.R.layout.fragment_latest_orders;
      }
      case "layout/fragment_reviews_0": {
        return galrevio.haretna.store.R.layout.fragment_reviews;
      }
      case "layout/fragment_product_details_0": {
        return galrevio.haretna.store.R.layout.fragment_product_details;
      }
      case "layout/activity_enter_mobile_0": {
        return galrevio.haretna.store.R.layout.activity_enter_mobile;
      }
      case "layout/activity_login_0": {
        return galrevio.haretna.store.R.layout.activity_login;
      }
      case "layout/fragment_account_settings_0": {
        return galrevio.haretna.store.R.layout.fragment_account_settings;
      }
      case "layout/activity_message_0": {
        return galrevio.haretna.store.R.layout.activity_message;
      }
      case "layout/item_rating_0": {
        return galrevio.haretna.store.R.layout.item_rating;
      }
      case "layout/item_requested_products_0": {
        return galrevio.haretna.store.R.layout.item_requested_products;
      }
      case "layout/item_incoming_order_0": {
        return galrevio.haretna.store.R.layout.item_incoming_order;
      }
      // This string differs from "layout/item_requested_products_0" three cases above only by the
      // "_2" part, and it maps to its own layout id.
      case "layout/item_requested_products_2_0": {
        return galrevio.haretna.store.R.layout.item_requested_products_2;
      }
      case "layout/activity_bank_0": {
        return galrevio.haretna.store.R.layout.activity_bank;
      }
      case "layout/activity_chat_0": {
        return galrevio.haretna.store.R.layout.activity_chat;
      }
      case "layout/activity_code_0": {
        return galrevio.haretna.store.R.layout.activity_code;
      }
      // The double underscore must be kept here too so that this tag matches the one that
      // `getDataBinder` expects for the same layout.
      case "layout/fragment_about__usage_policy_0": {
        return galrevio.haretna.store.R.layout.fragment_about__usage_policy;
      }
      case "layout/activity_edit_location_map_0": {
        return galrevio.haretna.store.R.layout.activity_edit_location_map;
      }
      case "layout/activity_add_product_0": {
        return galrevio.haretna.store.R.layout.activity_add_product;
      }
      // The tag maps to the `activity_forget_password` layout id. `getDataBinder` then turns that
      // id into `ForgetPassViewModelBinding`, so going from tag to id to binding still ends at
      // that class.
      case "layout/activity_forget_password_0": {
        return galrevio.haretna.store.R.layout.activity_forget_password;
      }
      case "layout/activity_main_0": {
        return galrevio.haretna.store.R.layout.activity_main;
      }
      case "layout/fragment_profile_data_0": {
        return galrevio.haretna.store.R.layout.fragment_profile_data;
      }
      case "layout/activity_edit_password_0": {
        return galrevio.haretna.store.R.layout.activity_edit_password;
      }
      case "layout/activity_register_store_0": {
        return galrevio.haretna.store.R.layout.activity_register_store;
      }
      case "layout/fragment_incoming_orders_0": {
        return galrevio.haretna.store.R.layout.fragment_incoming_orders;
      }
      case "layout/activity_subscribe_to_package_0": {
        return galrevio.haretna.store.R.layout.activity_subscribe_to_package;
      }
      case "layout/toolbar_back_0": {
        return galrevio.haretna.store.R.layout.toolbar_back;
      }
      case "layout/fragment_contact_us_0": {
        return galrevio.haretna.store.R.layout.fragment_contact_us;
      }
      case "layout/activity_inbox_0": {
        return galrevio.haretna.store.R.layout.activity_inbox;
      }
      case "layout/fragment_current_orders_0": {
        return galrevio.haretna.store.R.layout.fragment_current_orders;
      }
      case "layout/item_contact_info_0": {
        return galrevio.haretna.store.R.layout.item_contact_info;
      }
      case "layout/item_current_order_0": {
        return galrevio.haretna.store.R.layout.item_current_order;
      }
      case "layout/activity_edit_data_0": {
        return galrevio.haretna.store.R.layout.activity_edit_data;
      }
    }
    // An unknown tag, like a null one, gives 0. In Android, 0 is never a valid resource id, so
    // callers can treat it as "no layout".
    return 0;
  }

  /**
   * Turns a numeric binding-variable id into its name by using the id as an index into
   * `InnerBrLookup.sKeys`.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Both ends are checked so that no out-of-range id can throw `ArrayIndexOutOfBoundsException`.
    // With 37 names in the table, ids 0 to 36 are valid. For example, -1 and 37 both return null.
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Worked values: id 0 gives "_all", id 19 gives "item", and id 36 gives "toolbarViewModel".
    // The answer depends only on where a name sits in the array.
    return InnerBrLookup.sKeys[localId];
  }

  /**
   * The overload that takes several root views has no cases. It returns null for every layout id
   * and never touches `component` or `views`.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Do nothing
    return null;
  }

  /**
   * The names sit in a nested static class, so the JVM loads and fills the array only when
   * `convertBrIdToString` first reads it. Calls to the other methods never build this table.
   */
  private static class InnerBrLookup {
    /**
     * Position is the id, so inserting, removing or reordering a name shifts every id after it.
     * The names are in ascending string order, with "_all" first because '_' sorts before
     * lowercase letters. Mixed-case names such as "reviewsVM" and "toolbarViewModel" are returned
     * exactly as written here.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"apvm"
      ,"asvm"
      ,"aupvm"
      ,"bvm"
      ,"civm"
      ,"coivm"
      ,"csivm"
      ,"cuvm"
      ,"cvm"
      ,"edvm"
      ,"eevm"
      ,"elmvm"
      ,"elvm"
      ,"emvm"
      ,"epvm"
      ,"iivm"
      ,"ioivm"
      ,"iovm"
      ,"item"
      ,"ivm"
      ,"loivm"
      ,"lovm"
      ,"lvm"
      ,"mvm"
      ,"npvm"
      ,"odvm"
      ,"pdvm"
      ,"pivm"
      ,"pvm"
      ,"reviewsVM"
      ,"rpivm"
      ,"rsvm"
      ,"ruvm"
      ,"slmvm"
      ,"stpvm"
      ,"toolbarViewModel"};
  }
}
