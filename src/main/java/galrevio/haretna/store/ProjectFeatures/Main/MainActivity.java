/*
 * MainActivity shows the store's screens one at a time in a single container and keeps the toolbar
 * and the four bottom icons in step with whichever screen is visible. pushFragment maps a numeric
 * screen id to a fragment and a tag, and decides whether it joins the back stack. The back stack
 * listener or pushFragment itself then calls editLayout with that tag. The tag held in
 * selectedFragmentTag is shared state: the broadcast receiver, the toolbar callbacks and the
 * membership check all read it to act only on the visible screen. The receiver is built in
 * onCreate, registered in onStart and unregistered in onStop, while onResume re-runs the
 * membership check and reloads the main view model.
 */
package galrevio.haretna.store.ProjectFeatures.Main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import galrevio.haretna.store.API.APIModel;
import galrevio.haretna.store.ProjectFeatures.Main.About_UsagePolicy.About_UsagePolicyFragment;
import galrevio.haretna.store.ProjectFeatures.Main.ContactUs.ContactUsFragment;
import galrevio.haretna.store.ProjectFeatures.Main.Orders.CurrentOrders.CurrentOrdersFragment;
import galrevio.haretna.store.ProjectFeatures.Main.Orders.Details.OrderDetailsFragment;
import galrevio.haretna.store.ProjectFeatures.Main.Orders.IncomingOrders.IncomingOrdersFragment;
import galrevio.haretna.store.ProjectFeatures.Main.Orders.LatestOrders.LatestOrdersFragment;
import galrevio.haretna.store.ProjectFeatures.Main.Products.Details.ProductDetailsFragment;
import galrevio.haretna.store.ProjectFeatures.Main.Products.List.ProductsFragment;
import galrevio.haretna.store.ProjectFeatures.Main.Products.List.ToolbarInterfaceSubscribeButton;
import galrevio.haretna.store.ProjectFeatures.Main.Profile.AccountSettings.AccountSettingsFragment;
import galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit.EditLanguageFragment;
import galrevio.haretna.store.ProjectFeatures.Main.Profile.View.ProfileDataFragment;
import galrevio.haretna.store.ProjectFeatures.Messages.Inbox.InboxActivity;
import galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarInterface;
import galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel;
import galrevio.haretna.store.ProjectFeatures.Reviews.ReviewsFragment;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.GlobalVariables;
import galrevio.haretna.store.Utilities.IntentClass;
import galrevio.haretna.store.Utilities.Utilities;
import galrevio.haretna.store.Utilities.camera.Camera;
import galrevio.haretna.store.databinding.ActivityMainBinding;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity implements the two toolbar interfaces, and their callbacks otherIconClick and
 * onSubscribePressed act on the visible screen, which they look up by its tag.
 */
public class MainActivity extends AppCompatActivity implements ToolbarInterface,ToolbarInterfaceSubscribeButton {
    private FragmentManager fragmentManager;
    private ActivityMainBinding activityMainBinding;
    private ToolbarViewModel toolbarViewModel;
    private Activity activity;
    /**
     * Tag of the screen treated as visible. It is written by pushFragment, editLayout and the back
     * stack listener, and read by the receiver, otherIconClick and checkPackage.
     */
    private String selectedFragmentTag;
    private Animation rotateAnimation;
    private MainViewModel mainViewModel;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Title for the product details toolbar, taken from the top fragment's "title" argument. It
     * becomes null when the arguments lack that key, because Bundle.getString returns null for a
     * missing key.
     */
    private String currentTitle = "";
    /**
     * Starts true, so the products toolbar shows the spacer and not the subscribe button until
     * checkPackage reports that the user is not a member.
     */
    private boolean isSubscribed = true;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout and makes it the content view; the toolbar model and the icon views
        // used by editLayout all come from this binding.
        activityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        toolbarViewModel = new ToolbarViewModel(this,"",this,this);
        activityMainBinding.setToolbarViewModel(toolbarViewModel);
        activity = this;
        fragmentManager = getSupportFragmentManager();
        // One animation instance is shared by all bottom icons and is played when a main tab
        // becomes selected.
        rotateAnimation = AnimationUtils.loadAnimation(this,R.anim.rotate360);

        // Runs after every back stack change, that is, a committed transaction added to the back
        // stack or any pop. It treats the last fragment in the manager as the visible one and
        // retitles the screen from it.
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                selectedFragmentTag = fragmentManager.getFragments().get(fragmentManager.getFragments().size()-1).getTag();
                Log.e("backstack fragmentTag",selectedFragmentTag);
                Bundle extra = fragmentManager.getFragments().get(fragmentManager.getFragments().size()-1).getArguments();
                // Reset first so a title from the previous screen does not carry over when the new
                // top fragment has no arguments.
                currentTitle = "";
                if (extra != null){
                    currentTitle = extra.getString("title");
                }
                // Passing the tag here also stores it in selectedFragmentTag, because editLayout
                // writes the field.
                editLayout(selectedFragmentTag);
            }
        });

        // 1 = products list
        pushFragment(1, null);

        // A launching intent may name a second screen to open over the product list. For example,
        // fragmentId 2 with an extra holding a title pushes product details; its tag is not a main
        // tab and differs from the products tag, so it goes on the back stack and back returns to
        // the list.
        Bundle data = getIntent().getBundleExtra("data");
        if (data != null && data.containsKey("fragmentId")){
            pushFragment(data.getInt("fragmentId"),data.getBundle("extra"));
        }


        // Created after the first screens are pushed but before onResume, which calls
        // mainViewModel.onResume; the receiver and the notification counters also read it.
        mainViewModel = new MainViewModel(this);
        activityMainBinding.setMvm(mainViewModel);

        // Built once here but registered in onStart and unregistered in onStop. Type 25 reloads
        // the main view model, type 0 bumps the notification count, and types 0 and 15 refresh a
        // list or detail screen only if it is the visible one. Other types are ignored.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Bundle.getInt returns 0 for a missing key, so a broadcast that has extras but no
                // "type" is handled like type 0.
                Bundle intentBundle = intent.getExtras();
                if (intentBundle != null) {
                    int type = intentBundle.getInt("type");

                    switch (type) {
                        case 25:{
                            mainViewModel.onResume();
                            break;
                        }
                        case 0:{
                            incrementNotiCount();
                            // The list is refreshed only when it is the visible screen. The lookup
                            // by tag and the instanceof check stop a cast on any other fragment.
                            if (selectedFragmentTag.equals(GlobalVariables.INCOMING_ORDER_FRAGMENT_TAG)) {
                                Fragment fragment = fragmentManager.findFragmentByTag(selectedFragmentTag);
                                if (fragment != null && fragment instanceof IncomingOrdersFragment) {
                                    ((IncomingOrdersFragment) fragment).refresh();
                                }
                            }
                            break;
                        }
                        case 15:{
                            // Type 15 refreshes whichever product screen is visible, list or
                            // details; on any other screen it does nothing.
                            if (selectedFragmentTag.equals(GlobalVariables.PRODUCTS_FRAGMENT_TAG)) {
                                Fragment fragment = fragmentManager.findFragmentByTag(selectedFragmentTag);
                                if (fragment != null && fragment instanceof ProductsFragment) {
                                    ((ProductsFragment) fragment).refresh();
                                }
                            }
                            else if (selectedFragmentTag.equals(GlobalVariables.PRODUCT_DETAILS_FRAGMENT_TAG)) {
                                Fragment fragment = fragmentManager.findFragmentByTag(selectedFragmentTag);
                                if (fragment != null && fragment instanceof ProductDetailsFragment) {
                                    ((ProductDetailsFragment) fragment).refresh();
                                }
                            }
                            break;
                        }
                    }
                }
            }
        };
    }

    /**
     * The language picker is shown as a dialog with tag "lang" and does not go through
     * pushFragment, so neither the back stack nor selectedFragmentTag changes.
     */
    public void showLangDialog() {
        EditLanguageFragment dialog = new EditLanguageFragment();
        dialog.show(getSupportFragmentManager(), "lang");
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before any pop so it does not stay open over the screen
        // underneath.
        Utilities.hideKeyboard(activity);
        int numFragment = fragmentManager.getBackStackEntryCount();
        if (numFragment > 0) {
            // The pop runs synchronously and fires the back stack listener, which retitles the
            // toolbar for the screen now on top. With an empty back stack, as on a main tab, the
            // default back behaviour of the activity runs instead.
            fragmentManager.popBackStackImmediate();
        }
        else {
            super.onBackPressed();
        }
    }

    /**
     * Ids map as follows: 1 products, 2 product details, 3 to 5 the incoming, current and latest
     * order lists, 6 to 8 their order details, 9 profile, 10 account settings, 11 contact us, 12
     * about, 13 usage policy, 14 reviews. Only ids 2, 6, 7, 8, 12 and 13 receive the extra bundle
     * as arguments.
     */
    public void pushFragment(int fragmentId, Bundle extra) {
        String fragmentTag = "";
        Fragment fragment = null;
        // The transaction is begun before the pops in case 1. Those pops run at once, while this
        // transaction is committed only at the end.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (fragmentId) {
            case 1: {
                fragmentTag = GlobalVariables.PRODUCTS_FRAGMENT_TAG;
                fragment = new ProductsFragment();
                // The count is taken once, so the loop pops exactly that many entries. For
                // example, three stacked screens give three immediate pops, each of which fires
                // the back stack listener.
                int count = fragmentManager.getBackStackEntryCount();
                for (int i = 0; i<count; i++){
                    fragmentManager.popBackStackImmediate();
                }
                break;
            }
            case 2: {
                fragmentTag = GlobalVariables.PRODUCT_DETAILS_FRAGMENT_TAG;
                fragment = new ProductDetailsFragment();
                fragment.setArguments(extra);
                break;
            }

            case 9: {
                fragmentTag = GlobalVariables.PROFILE_FRAGMENT_TAG;
                fragment = new ProfileDataFragment();
                break;
            }
            case 10: {
                fragmentTag = GlobalVariables.ACCOUNT_FRAGMENT_TAG;
                fragment = new AccountSettingsFragment();
                break;
            }
            case 11: {
                fragmentTag = GlobalVariables.CONTACT_US_FRAGMENT_TAG;
                fragment = new ContactUsFragment();
                break;
            }
            case 12: {
                fragmentTag = GlobalVariables.ABOUT_FRAGMENT_TAG;
                fragment = new About_UsagePolicyFragment();
                // Ids 12 and 13 use the same fragment class. Only the tag differs, and editLayout
                // picks the title from it.
                fragment.setArguments(extra);
                break;
            }
            case 13: {
                fragmentTag = GlobalVariables.USAGE_POLICY_FRAGMENT_TAG;
                fragment = new About_UsagePolicyFragment();
                fragment.setArguments(extra);
                break;
            }
            // Ids 6, 7 and 8 share one details fragment. The tag decides which bottom icon
            // editLayout fills: notifications, receipt or store.
            case 6: {
                fragmentTag = GlobalVariables.INCOMING_ORDER_DETAILS_FRAGMENT_TAG;
                fragment = new OrderDetailsFragment();
                fragment.setArguments(extra);
                break;
            }
            case 7: {
                fragmentTag = GlobalVariables.CURRENT_ORDER_DETAILS_FRAGMENT_TAG;
                fragment = new OrderDetailsFragment();
                fragment.setArguments(extra);
                break;
            }
            case 8: {
                fragmentTag = GlobalVariables.LATEST_ORDER_DETAILS_FRAGMENT_TAG;
                fragment = new OrderDetailsFragment();
                fragment.setArguments(extra);
                break;
            }
            case 3: {
                fragmentTag = GlobalVariables.INCOMING_ORDER_FRAGMENT_TAG;
                fragment = new IncomingOrdersFragment();
                break;
            }
            case 4: {
                fragmentTag = GlobalVariables.CURRENT_ORDER_FRAGMENT_TAG;
                fragment = new CurrentOrdersFragment();
                break;
            }
            case 5: {
                fragmentTag = GlobalVariables.LATEST_ORDER_FRAGMENT_TAG;
                fragment = new LatestOrdersFragment();
                break;
            }
            case 14: {
                fragmentTag = GlobalVariables.REVIEWS_FRAGMENT_TAG;
                fragment = new ReviewsFragment();
                break;
            }
            // An unknown id only prints a stack trace and returns, so the begun transaction is
            // never committed and the visible screen and tag stay as they were.
            default: {
                try {
                    throw new Exception("Invalid fragment id :: " + fragmentId);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }

        // main tabs and re-selection of the current screen are not kept on the back stack
        if (!fragmentTag.equals(GlobalVariables.PRODUCTS_FRAGMENT_TAG) && !fragmentTag.equals(GlobalVariables.INCOMING_ORDER_FRAGMENT_TAG) && !fragmentTag.equals(GlobalVariables.CURRENT_ORDER_FRAGMENT_TAG) && !fragmentTag.equals(GlobalVariables.PROFILE_FRAGMENT_TAG) && !fragmentTag.equals(selectedFragmentTag)){
            // The tag is also used as the back stack entry name.
            fragmentTransaction.addToBackStack(fragmentTag);
        }
        else {
            // A main tab is a root like the products list: the screens stacked before it go, so
            // back does not bring them over it. Each immediate pop also runs the back stack
            // listener.
            if (!fragmentTag.equals(selectedFragmentTag))
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // Main tabs and re-selections add nothing to the back stack, so the back stack
            // listener does not fire for them; the toolbar and bottom icons are updated here
            // instead. Stacked screens get their layout from the listener once the commit runs.
            editLayout(fragmentTag);
        }
        // Set before the commit, which runs later. For stacked screens the back stack listener
        // then sets it again from the fragment actually on top.
        selectedFragmentTag = fragmentTag;


        // The fragment is added under its tag so findFragmentByTag lookups in the receiver, the
        // toolbar callbacks and onActivityResult can find it.
        fragmentTransaction.replace(R.id.container, fragment, fragmentTag)
                .commit();


    }

    /**
     * All four bottom icons are first reset to their outline drawables, then the branch for the
     * tag sets the toolbar flags and title and fills one icon. Main tabs also spin their icon. An
     * unmatched tag leaves all icons outlined and the toolbar as it was.
     */
    public void editLayout(String selectedFragmentTag) {
        this.selectedFragmentTag = selectedFragmentTag;
        activityMainBinding.store.setImageResource(R.drawable.ic_store_linear);
        activityMainBinding.receipt.setImageResource(R.drawable.ic_receipt_linear);
        activityMainBinding.notifications.setImageResource(R.drawable.ic_notifications_linear);
        activityMainBinding.products.setImageResource(R.drawable.ic_list_linear_grey);


        // On products, the subscribe button or the spacer is chosen from isSubscribed, which
        // checkPackage can change later while this screen stays visible.
        if (selectedFragmentTag.equals(GlobalVariables.PRODUCTS_FRAGMENT_TAG)){
            toolbarViewModel.showBackObservable.set(false);
            Log.e("isSubscribed",isSubscribed+" ?");
            if (isSubscribed) {
                toolbarViewModel.showSpaceObservable.set(true);
                toolbarViewModel.showSubscribeButtonObservable.set(false);
            }
            else {
                toolbarViewModel.showSpaceObservable.set(false);
                toolbarViewModel.showSubscribeButtonObservable.set(true);
            }
            toolbarViewModel.showMoreObservable.set(true);
            // The message drawable id doubles as the action key: otherIconClick opens the inbox
            // when it sees this value.
            toolbarViewModel.showMoreIconObservable.set(R.drawable.ic_message_white);
            toolbarViewModel.titleObservable.set(getString(R.string.products));

            activityMainBinding.products.setImageResource(R.drawable.ic_list_filled_primary);
            activityMainBinding.products.startAnimation(rotateAnimation);
        }
        else if (selectedFragmentTag.equals(GlobalVariables.PRODUCT_DETAILS_FRAGMENT_TAG)){
            toolbarViewModel.showBackObservable.set(true);
            toolbarViewModel.showSpaceObservable.set(false);
            toolbarViewModel.showSubscribeButtonObservable.set(false);
            toolbarViewModel.showMoreObservable.set(true);
            // The more-vert drawable makes otherIconClick forward the tap to the product details
            // fragment.
            toolbarViewModel.showMoreIconObservable.set(R.drawable.ic_more_vert_white);
            // The title comes from the fragment's "title" argument, read by the back stack
            // listener into currentTitle.
            toolbarViewModel.titleObservable.set(currentTitle);

            activityMainBinding.products.setImageResource(R.drawable.ic_list_filled_primary);
        }
        else if (selectedFragmentTag.equals(GlobalVariables.INCOMING_ORDER_FRAGMENT_TAG)){
            toolbarViewModel.showBackObservable.set(false);
            toolbarViewModel.showSpaceObservable.set(true);
            toolbarViewModel.showSubscribeButtonObservable.set(false);
            toolbarViewModel.showMoreObservable.set(true);
            toolbarViewModel.showMoreIconObservable.set(R.drawable.ic_message_white);
            toolbarViewModel.titleObservable.set(activity.getString(R.string.incoming_orders));

            activityMainBinding.notifications.setImageResource(R.drawable.ic_notifications_filled);
            activityMainBinding.notifications.startAnimation(rotateAnimation);
        }
        else if (selectedFragmentTag.equals(GlobalVariables.INCOMING_ORDER_DETAILS_FRAGMENT_TAG)){
            toolbarViewModel.showBackObservable.set(true);
            toolbarViewModel.showSpaceObservable.set(false);
            toolbarViewModel.showSubscribeButtonObservable.set(false);
            // Detail screens hide the extra icon but leave showMoreIconObservable at its last
            // value; otherIconClick still switches on that value.
            toolbarViewModel.showMoreObservable.set(false);
            toolbarViewModel.titleObservable.set(activity.getString(R.string.order_details));

            activityMainBinding.notifications.setImageResource(R.drawable.ic_notifications_filled);
        }
        else if (selectedFragmentTag.equals(GlobalVariables.CURRENT_ORDER_FRAGMENT_TAG)){
            toolbarViewModel.showBackObservable.set(false);
            toolbarViewModel.showSpaceObservable.set(true);
            toolbarViewModel.showSubscribeButtonObservable.set(false);
            toolbarViewModel.showMoreObservable.set(true);
            toolbarViewModel.showMoreIconObservable.set(R.drawable.ic_message_white);
            toolbarViewModel.titleObservable.set(activity.getString(R.string.current_orders));

            activityMainBinding.receipt.setImageResource(R.drawable.ic_receipt_filled);
            activityMainBinding.receipt.startAnimation(rotateAnimation);
        }
        else if (selectedFragmentTag.equals(GlobalVariables.CURRENT_ORDER_DETAILS_FRAGMENT_TAG)){
            toolbarViewModel.showBackObservable.set(true);
            toolbarViewModel.showSpaceObservable.set(false);
            toolbarViewModel.showSubscribeButtonObservable.set(false);
            toolbarViewModel.showMoreObservable.set(false);
            toolbarViewModel.titleObservable.set(activity.getString(R.string.order_details));

            activityMainBinding.receipt.setImageResource(R.drawable.ic_receipt_filled);
        }
        else if (selectedFragmentTag.equals(GlobalVariables.PROFILE_FRAGMENT_TAG)){
            toolbarViewModel.showBackObservable.set(false);
            toolbarViewModel.showSpaceObservable.set(true);
            toolbarViewModel.showSubscribeButtonObservable.set(false);
            toolbarViewModel.showMoreObservable.set(true);
            toolbarViewModel.showMoreIconObservable.set(R.drawable.ic_message_white);
            toolbarViewModel.titleObservable.set(activity.getString(R.string.profile_data));

            activityMainBinding.store.setImageResource(R.drawable.ic_store_filled);
            activityMainBinding.store.startAnimation(rotateAnimation);
        }
        else if (selectedFragmentTag.equals(GlobalVariables.ACCOUNT_FRAGMENT_TAG)){
            toolbarViewModel.showBackObservable.set(true);
            toolbarViewModel.showSpaceObservable.set(false);
            toolbarViewModel.showSubscribeButtonObservable.set(false);
            toolbarViewModel.showMoreObservable.set(false);
            toolbarViewModel.titleObservable.set(activity.getString(R.string.account_settings));

            activityMainBinding.store.setImageResource(R.drawable.ic_store_filled);
        }
        else if (selectedFragmentTag.equals(GlobalVariables.LATEST_ORDER_FRAGMENT_TAG)){
            // Latest orders is a stacked screen with a back arrow and lights the store icon, not
            // an icon of its own.
            toolbarViewModel.showBackObservable.set(true);
            toolbarViewModel.showSpaceObservable.set(false);
            toolbarViewModel.showSubscribeButtonObservable.set(false);
            toolbarViewModel.showMoreObservable.set(false);
            toolbarViewModel.titleObservable.set(activity.getString(R.string.latest_orders));

            activityMainBinding.store.setImageResource(R.drawable.ic_store_filled);
        }
        else if (selectedFragmentTag.equals(GlobalVariables.LATEST_ORDER_DETAILS_FRAGMENT_TAG)){
            toolbarViewModel.showBackObservable.set(true);
            toolbarViewModel.showSpaceObservable.set(false);
            toolbarViewModel.showSubscribeButtonObservable.set(false);
            toolbarViewModel.showMoreObservable.set(false);
            toolbarViewModel.titleObservable.set(activity.getString(R.string.order_details));

            activityMainBinding.store.setImageResource(R.drawable.ic_store_filled);
        }
        else if (selectedFragmentTag.equals(GlobalVariables.REVIEWS_FRAGMENT_TAG)){
            toolbarViewModel.showBackObservable.set(true);
            toolbarViewModel.showSpaceObservable.set(false);
            toolbarViewModel.showSubscribeButtonObservable.set(false);
            toolbarViewModel.showMoreObservable.set(false);
            toolbarViewModel.titleObservable.set(activity.getString(R.string.Reviews));

            activityMainBinding.store.setImageResource(R.drawable.ic_store_filled);
        }
        else if (selectedFragmentTag.equals(GlobalVariables.CONTACT_US_FRAGMENT_TAG)){
            toolbarViewModel.showBackObservable.set(true);
            toolbarViewModel.showSpaceObservable.set(false);
            toolbarViewModel.showSubscribeButtonObservable.set(false);
            toolbarViewModel.showMoreObservable.set(false);
            toolbarViewModel.titleObservable.set(activity.getString(R.string.contact_us));

            activityMainBinding.store.setImageResource(R.drawable.ic_store_filled);
        }
        else if (selectedFragmentTag.equals(GlobalVariables.ABOUT_FRAGMENT_TAG)){
            toolbarViewModel.showBackObservable.set(true);
            toolbarViewModel.showSpaceObservable.set(false);
            toolbarViewModel.showSubscribeButtonObservable.set(false);
            toolbarViewModel.showMoreObservable.set(false);
            toolbarViewModel.titleObservable.set(activity.getString(R.string.about_app));

            activityMainBinding.store.setImageResource(R.drawable.ic_store_filled);
        }
        else if (selectedFragmentTag.equals(GlobalVariables.USAGE_POLICY_FRAGMENT_TAG)){
            toolbarViewModel.showBackObservable.set(true);
            toolbarViewModel.showSpaceObservable.set(false);
            toolbarViewModel.showSubscribeButtonObservable.set(false);
            toolbarViewModel.showMoreObservable.set(false);
            toolbarViewModel.titleObservable.set(activity.getString(R.string.usage_policy));

            activityMainBinding.store.setImageResource(R.drawable.ic_store_filled);
        }

    }

    @Override
    public void otherIconClick() {
        // The action depends on which drawable the visible screen set: the message icon opens the
        // inbox activity, and the more-vert icon passes the toolbar's more_icon view to the
        // product details fragment.
        switch (toolbarViewModel.showMoreIconObservable.get()) {
            case R.drawable.ic_message_white: {
                IntentClass.goToActivity(activity, InboxActivity.class, null);
                break;
            }
            case R.drawable.ic_more_vert_white: {
                // The forward happens only while product details is the selected screen; otherwise
                // the tap does nothing.
                if (selectedFragmentTag.equals(GlobalVariables.PRODUCT_DETAILS_FRAGMENT_TAG)) {
                    Fragment fragment = fragmentManager.findFragmentByTag(GlobalVariables.PRODUCT_DETAILS_FRAGMENT_TAG);
                    ((ProductDetailsFragment) fragment).moreClick(activityMainBinding.getRoot().findViewById(R.id.more_icon));
                }
                break;
            }
        }
    }

    public void incrementNotiCount() {
        // The count is held as a string in the view model, so it is parsed, raised by one and
        // written back; for example "4" becomes "5".
        int count = Integer.valueOf(mainViewModel.notificationCountObservable.get());
        count++;
        mainViewModel.refreshNotiCount(String.valueOf(count));
    }

    public void decrementNotiCount() {
        int count = Integer.valueOf(mainViewModel.notificationCountObservable.get());
        // The count never goes below zero: "0" stays "0", while "3" becomes "2".
        if (count > 0) {
            count--;
        }
        mainViewModel.refreshNotiCount(String.valueOf(count));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results are forwarded to account settings only if that screen is
        // still attached. The first argument is true only for the camera.
        if ((requestCode == Camera.CAMERA_REQUEST_CODE || requestCode == Camera.GALLERY_REQUEST_CODE)
                && resultCode == Activity.RESULT_OK){
            // The fragment is found by its tag even when another screen is on top, as long as the
            // manager still holds it.
            Fragment fragment = fragmentManager.findFragmentByTag(GlobalVariables.ACCOUNT_FRAGMENT_TAG);
            if (fragment != null && fragment instanceof AccountSettingsFragment) {
                ((AccountSettingsFragment)fragment).changePhoto(requestCode == Camera.CAMERA_REQUEST_CODE, data);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered for the app's own action once a start, as it is unregistered once a stop.
        registerReceiver(broadcastReceiver, new IntentFilter("galrevio.haretna.store.ProjectFeatures.Main"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Membership is checked again on every resume.
        checkPackage();
        // Assigned on every resume, so the static field refers to the last activity that came to
        // the front.
        Utilities.activity = this;

        // Same reload that a type 25 broadcast triggers.
        mainViewModel.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The receiver is built in onCreate, so by now it is always set; each stop unregisters the
        // registration made by the matching start.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public void onSubscribePressed() {
        // The subscribe button is shown only on the products toolbar, so the products fragment is
        // looked up by its tag and told about the tap.
        Fragment fragment = fragmentManager.findFragmentByTag(GlobalVariables.PRODUCTS_FRAGMENT_TAG);
        ((ProductsFragment)fragment).subscribeButtonClicked();
    }

    /**
     * Sends a GET to "check-package". On failure, APIModel.handleFailure receives a listener whose
     * refresh calls checkPackage again with a fresh request. On success, data.is_package_member is
     * stored in isSubscribed. If the JSON is malformed or lacks that field, the exception is
     * printed and isSubscribed keeps its previous value.
     */
    private void checkPackage(){
        APIModel.getMethod(activity, "check-package", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                APIModel.handleFailure(activity, statusCode, responseString, new APIModel.RefreshTokenListener() {
                    @Override
                    public void onRefresh() {
                        checkPackage();
                    }
                });
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Stored even when another screen is visible, so editLayout uses the newest
                    // value the next time the products tab is shown.
                    isSubscribed = data.getBoolean("is_package_member");
                    Log.e("isSubscribed",isSubscribed+" service");
                    // Only the products toolbar has the subscribe button; other screens keep theirs.
                    if (!GlobalVariables.PRODUCTS_FRAGMENT_TAG.equals(selectedFragmentTag)) return;
                    if (isSubscribed) {
                        toolbarViewModel.showSpaceObservable.set(true);
                        toolbarViewModel.showSubscribeButtonObservable.set(false);
                    }
                    else {
                        toolbarViewModel.showSpaceObservable.set(false);
                        toolbarViewModel.showSubscribeButtonObservable.set(true);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
