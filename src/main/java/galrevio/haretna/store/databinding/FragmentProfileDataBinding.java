/*
 * Connects the profile screen's view tree to a ProfileDataViewModel. The constructor turns the
 * inflated layout into typed view fields. setPdvm and the view model's four observables set bits
 * in a shared dirty mask, and each rebind runs executeBindings, which copies and clears that mask
 * under a lock. It then pushes only the affected values into the views: store logo, name,
 * availability, package text, rating and subscribe visibility. Clicks on sixteen views go through
 * numbered callbacks into _internalCallbackOnClick, which calls the matching view model action
 * when a view model is set; the static inflate and bind methods create instances, and bind checks
 * the root tag first.
 */
package galrevio.haretna.store.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import galrevio.haretna.store.ProjectFeatures.Authentication.UserModel;
import galrevio.haretna.store.ProjectFeatures.Main.Profile.View.ProfileDataViewModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.BindingAdapters;

/**
 * Implementing OnClickListener.Listener lets each click listener built in the constructor hand its
 * fixed source id back to _internalCallbackOnClick, so one method serves every clickable view.
 */
public class FragmentProfileDataBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to fill.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no bound expressions to their slots in the bindings array
        // (24, 25 and 26), so mapBindings can still place them; these three are the ones the
        // constructor does not clear tags on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_icon, 24);
        sViewsWithIds.put(R.id.status_title, 25);
        sViewsWithIds.put(R.id.linear, 26);
    }
    // views
    @NonNull
    public final android.widget.ImageView aboutAppIcon;
    @NonNull
    public final android.widget.TextView aboutAppText;
    @NonNull
    public final android.widget.TextView accountSettings;
    @NonNull
    public final android.widget.ImageView contactUsIcon;
    @NonNull
    public final android.widget.TextView contactUsText;
    @NonNull
    public final android.widget.TextView divider1;
    @NonNull
    public final android.widget.ImageView languageIcon;
    @NonNull
    public final android.widget.TextView languageText;
    @NonNull
    public final android.widget.TextView languageValue;
    @NonNull
    public final android.widget.ImageView latestOrdersIcon;
    @NonNull
    public final android.widget.TextView latestOrdersText;
    @NonNull
    public final android.widget.LinearLayout linear;
    @NonNull
    public final android.widget.ImageView logoutIcon;
    @NonNull
    public final android.widget.TextView logoutText;
    /**
     * Root of the layout, at slot 0 of the bindings array; private because nothing outside this
     * class needs it.
     */
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    /**
     * Private unlike its neighbours; its only use is receiving the myReviews click listener during
     * a full rebind.
     */
    @NonNull
    private final android.widget.TextView myReviewsText;
    @NonNull
    public final android.widget.TextView packageText;
    @NonNull
    public final com.eugeneek.smilebar.SmileBar starBarDelegate;
    @NonNull
    public final android.widget.Switch statusSwitch;
    @NonNull
    public final android.widget.TextView statusTitle;
    @NonNull
    public final android.widget.TextView statusValue;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView storeImage;
    @NonNull
    public final android.widget.TextView storeName;
    @NonNull
    public final android.widget.Button subscribeButton;
    @NonNull
    public final android.widget.ImageView usagePolicyIcon;
    @NonNull
    public final android.widget.TextView usagePolicyText;
    @NonNull
    public final android.widget.ImageView userIcon;
    // variables
    @Nullable
    private ProfileDataViewModel mPdvm;
    // listeners
    private OnCheckedChangeListenerImpl mPdvmStatusCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    // dirty flags: 0x1 userObservable, 0x2 isPackageMemberObservable, 0x4 ratingStore,
    // 0x8 packageObservable, 0x10 pdvm, 0x20 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    // click listeners
    @Nullable
    private final android.view.View.OnClickListener logoutIconClickListener;
    /**
     * Each click listener is final and built once in the constructor with its own source id; ids
     * run from 1 to 16 and must match the cases in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener latestOrdersIconClickListener;
    @Nullable
    private final android.view.View.OnClickListener latestOrdersTextClickListener;
    @Nullable
    private final android.view.View.OnClickListener logoutTextClickListener;
    @Nullable
    private final android.view.View.OnClickListener contactUsTextClickListener;
    @Nullable
    private final android.view.View.OnClickListener usagePolicyIconClickListener;
    @Nullable
    private final android.view.View.OnClickListener accountSettingsClickListener;
    @Nullable
    private final android.view.View.OnClickListener subscribeClickListener;
    @Nullable
    private final android.view.View.OnClickListener usagePolicyTextClickListener;
    @Nullable
    private final android.view.View.OnClickListener languageValueClickListener;
    @Nullable
    private final android.view.View.OnClickListener languageTextClickListener;
    @Nullable
    private final android.view.View.OnClickListener aboutAppIconClickListener;
    @Nullable
    private final android.view.View.OnClickListener contactUsIconClickListener;
    @Nullable
    private final android.view.View.OnClickListener aboutAppTextClickListener;
    @Nullable
    private final android.view.View.OnClickListener myReviewsTextClickListener;
    @Nullable
    private final android.view.View.OnClickListener languageIconClickListener;

    /**
     * The 4 passed to super is the number of observable slots this binding watches, matching cases
     * 0 to 3 in onFieldChange and the indexes given to updateRegistration. The constructor ends
     * with invalidateAll, so the first executeBindings pass binds everything.
     */
    public FragmentProfileDataBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        // Fills 27 slots (indexes 0 to 26) from the view tree; bound views are found by their
        // layout tags and the rest through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.aboutAppIcon = (android.widget.ImageView) bindings[18];
        // Clearing the tag removes the marker that mapBindings used to find this view, leaving the
        // view's tag free for other use.
        this.aboutAppIcon.setTag(null);
        this.aboutAppText = (android.widget.TextView) bindings[19];
        this.aboutAppText.setTag(null);
        this.accountSettings = (android.widget.TextView) bindings[3];
        this.accountSettings.setTag(null);
        this.contactUsIcon = (android.widget.ImageView) bindings[16];
        this.contactUsIcon.setTag(null);
        this.contactUsText = (android.widget.TextView) bindings[17];
        this.contactUsText.setTag(null);
        this.divider1 = (android.widget.TextView) bindings[6];
        this.divider1.setTag(null);
        this.languageIcon = (android.widget.ImageView) bindings[13];
        this.languageIcon.setTag(null);
        this.languageText = (android.widget.TextView) bindings[14];
        this.languageText.setTag(null);
        this.languageValue = (android.widget.TextView) bindings[15];
        this.languageValue.setTag(null);
        this.latestOrdersIcon = (android.widget.ImageView) bindings[9];
        this.latestOrdersIcon.setTag(null);
        this.latestOrdersText = (android.widget.TextView) bindings[10];
        this.latestOrdersText.setTag(null);
        // No setTag(null) here because this view was found through sViewsWithIds, not through a
        // binding tag.
        this.linear = (android.widget.LinearLayout) bindings[26];
        this.logoutIcon = (android.widget.ImageView) bindings[22];
        this.logoutIcon.setTag(null);
        this.logoutText = (android.widget.TextView) bindings[23];
        this.logoutText.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.myReviewsText = (android.widget.TextView) bindings[11];
        this.myReviewsText.setTag(null);
        this.packageText = (android.widget.TextView) bindings[4];
        this.packageText.setTag(null);
        this.starBarDelegate = (com.eugeneek.smilebar.SmileBar) bindings[12];
        this.starBarDelegate.setTag(null);
        this.statusSwitch = (android.widget.Switch) bindings[8];
        this.statusSwitch.setTag(null);
        this.statusTitle = (android.widget.TextView) bindings[25];
        this.statusValue = (android.widget.TextView) bindings[7];
        this.statusValue.setTag(null);
        this.storeImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.storeImage.setTag(null);
        this.storeName = (android.widget.TextView) bindings[2];
        this.storeName.setTag(null);
        this.subscribeButton = (android.widget.Button) bindings[5];
        this.subscribeButton.setTag(null);
        this.usagePolicyIcon = (android.widget.ImageView) bindings[20];
        this.usagePolicyIcon.setTag(null);
        this.usagePolicyText = (android.widget.TextView) bindings[21];
        this.usagePolicyText.setTag(null);
        this.userIcon = (android.widget.ImageView) bindings[24];
        // Marks the root so the view tree is linked to this binding object.
        setRootTag(root);
        // listeners
        logoutIconClickListener = new android.databinding.generated.callback.OnClickListener(this, 15);
        latestOrdersIconClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        latestOrdersTextClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        logoutTextClickListener = new android.databinding.generated.callback.OnClickListener(this, 16);
        contactUsTextClickListener = new android.databinding.generated.callback.OnClickListener(this, 10);
        usagePolicyIconClickListener = new android.databinding.generated.callback.OnClickListener(this, 13);
        accountSettingsClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        subscribeClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        usagePolicyTextClickListener = new android.databinding.generated.callback.OnClickListener(this, 14);
        languageValueClickListener = new android.databinding.generated.callback.OnClickListener(this, 8);
        languageTextClickListener = new android.databinding.generated.callback.OnClickListener(this, 7);
        aboutAppIconClickListener = new android.databinding.generated.callback.OnClickListener(this, 11);
        contactUsIconClickListener = new android.databinding.generated.callback.OnClickListener(this, 9);
        aboutAppTextClickListener = new android.databinding.generated.callback.OnClickListener(this, 12);
        myReviewsTextClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        languageIconClickListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        // Replaces the all-ones starting mask with 0x20, which every mask tested in
        // executeBindings includes, so nothing is skipped on the first pass.
        invalidateAll();
    }

    /**
     * Assigns 0x20 rather than OR-ing it in, since 0x20 alone already selects every block; for
     * example the user block tests 0x31, and 0x20 & 0x31 is non-zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reads the mask under the same lock that setters and executeBindings use, so it sees a
     * consistent value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than pdvm so the caller can tell the variable was not taken;
     * a pdvm value of another type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (galrevio.haretna.store.BR.pdvm == variableId) {
            setPdvm((ProfileDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model reference is written before the lock is taken; only the dirty bit 0x10 is set
     * under it.
     */
    public void setPdvm(@Nullable ProfileDataViewModel Pdvm) {
        this.mPdvm = Pdvm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Uses the variable id of pdvm, the same id that setVariable accepts.
        notifyPropertyChanged(galrevio.haretna.store.BR.pdvm);
        // Schedules a pass of executeBindings rather than running it now, so several setter calls
        // can collapse into one pass.
        super.requestRebind();
    }
    @Nullable
    public ProfileDataViewModel getPdvm() {
        return mPdvm;
    }

    /**
     * localFieldId is the index given to updateRegistration in executeBindings: 0 user, 1 package
     * membership, 2 rating, 3 package text. A true return means a dirty bit was set and a rebind
     * is wanted; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePdvmUserObservable((android.databinding.ObservableField<UserModel>) object, fieldId);
            case 1 :
                return onChangePdvmIsPackageMemberObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePdvmRatingStore((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangePdvmPackageObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePdvmUserObservable(android.databinding.ObservableField<UserModel> PdvmUserObservable, int fieldId) {
        // Only a change reported with field id BR._all marks the user dirty; any other field id
        // is ignored.
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the user case, setting bit 0x2 for the membership flag.
     */
    private boolean onChangePdvmIsPackageMemberObservable(android.databinding.ObservableBoolean PdvmIsPackageMemberObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting bit 0x4 for the store rating.
     */
    private boolean onChangePdvmRatingStore(android.databinding.ObservableInt PdvmRatingStore, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting bit 0x8 for the package text.
     */
    private boolean onChangePdvmPackageObservable(android.databinding.ObservableField<java.lang.String> PdvmPackageObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a copy of the mask and zeroes it under the lock, so a change reported while views are
     * being updated sets fresh bits and triggers a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pdvmUserLogo = null;
        android.databinding.ObservableField<UserModel> pdvmUserObservable = null;
        java.lang.String pdvmPackageObservableGet = null;
        java.lang.String statusValueAndroidStringAvailableStatusValueAndroidStringNot_available = null;
        ProfileDataViewModel pdvm = mPdvm;
        boolean pdvmUserIsAvailable = false;
        java.lang.String pdvmUserName = null;
        int dividerAnchorId = 0;
        int subscribeButtonVisibility = 0;
        int pdvmRatingStoreGet = 0;
        android.databinding.ObservableBoolean pdvmIsPackageMemberObservable = null;
        android.databinding.ObservableInt pdvmRatingStore = null;
        android.databinding.ObservableField<java.lang.String> pdvmPackageObservable = null;
        UserModel pdvmUser = null;
        boolean pdvmIsPackageMember = false;
        OnCheckedChangeListenerImpl pdvmStatusCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;

        // 0x31 is the user bit 0x1 plus the pdvm bit 0x10 plus the full-invalidate bit 0x20. A
        // changed user alone (mask 0x1) runs this block but skips the rating block, since 0x1 &
        // 0x34 is 0.
        if ((dirtyFlags & 0x31L) != 0) {


                if (pdvm != null) {
                    // read pdvm.userObservable
                    pdvmUserObservable = pdvm.userObservable;
                }
                // Watches the current observable in slot 0 so later changes to it reach
                // onFieldChange with id 0; it is called even when the observable is null.
                updateRegistration(0, pdvmUserObservable);


                if (pdvmUserObservable != null) {
                    // read pdvm.userObservable.get()
                    pdvmUser = pdvmUserObservable.get();
                }


                // With no view model or no user, logo and name stay null and availability stays
                // false, so the status text falls to the not-available string.
                if (pdvmUser != null) {
                    // read pdvm.userObservable.get().getLogo()
                    pdvmUserLogo = pdvmUser.getLogo();
                    // read pdvm.userObservable.get().getName()
                    pdvmUserName = pdvmUser.getName();
                    // read pdvm.userObservable.get().isIs_available()
                    pdvmUserIsAvailable = pdvmUser.isIs_available();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(pdvmUserIsAvailable) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read pdvm.userObservable.get().isIs_available() ? @string/available : @string/not_available
                statusValueAndroidStringAvailableStatusValueAndroidStringNot_available = ((pdvmUserIsAvailable) ? (statusValue.getResources().getString(R.string.available)) : (statusValue.getResources().getString(R.string.not_available)));
        }
        // Membership picks two values. For a member the divider anchors to the package text and
        // the subscribe button is GONE; for a non-member, including when there is no view model,
        // the anchor is the subscribe button and it is VISIBLE.
        if ((dirtyFlags & 0x32L) != 0) {


                if (pdvm != null) {
                    // read pdvm.isPackageMemberObservable
                    pdvmIsPackageMemberObservable = pdvm.isPackageMemberObservable;
                }
                // Watches the membership flag in slot 1 so its changes set bit 0x2.
                updateRegistration(1, pdvmIsPackageMemberObservable);


                if (pdvmIsPackageMemberObservable != null) {
                    // read pdvm.isPackageMemberObservable.get()
                    pdvmIsPackageMember = pdvmIsPackageMemberObservable.get();
                }
                // read pdvm.isPackageMemberObservable.get() ? @id/package_text : @id/subscribe_button
                dividerAnchorId = pdvmIsPackageMember ? R.id.package_text : R.id.subscribe_button;
            if((dirtyFlags & 0x32L) != 0) {
                if(pdvmIsPackageMember) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
                // read pdvm.isPackageMemberObservable.get() ? View.GONE : View.VISIBLE
                subscribeButtonVisibility = pdvmIsPackageMember ? View.GONE : View.VISIBLE;
        }
        // One listener object is kept and reused across passes, with its view model replaced. When
        // pdvm is null this block is skipped, so the local stays null and the later listener step
        // detaches the switch's listener.
        if (((dirtyFlags & 0x30L) != 0) && (pdvm != null)) {

                if(mPdvmStatusCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                    mPdvmStatusCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                }
                // setValue returns the listener itself here, because pdvm is known to be non-null
                // inside this block.
                pdvmStatusCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = mPdvmStatusCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(pdvm);
        }
        // A missing view model or rating observable leaves the rating at 0.
        if ((dirtyFlags & 0x34L) != 0) {


                if (pdvm != null) {
                    // read pdvm.ratingStore
                    pdvmRatingStore = pdvm.ratingStore;
                }
                // Watches the rating in slot 2 so its changes set bit 0x4.
                updateRegistration(2, pdvmRatingStore);


                if (pdvmRatingStore != null) {
                    // read pdvm.ratingStore.get()
                    pdvmRatingStoreGet = pdvmRatingStore.get();
                }
        }
        // A missing view model or package observable leaves the text null, which the text adapter
        // then applies to packageText.
        if ((dirtyFlags & 0x38L) != 0) {


                if (pdvm != null) {
                    // read pdvm.packageObservable
                    pdvmPackageObservable = pdvm.packageObservable;
                }
                // Watches the package text in slot 3 so its changes set bit 0x8.
                updateRegistration(3, pdvmPackageObservable);


                if (pdvmPackageObservable != null) {
                    // read pdvm.packageObservable.get()
                    pdvmPackageObservableGet = pdvmPackageObservable.get();
                }
        }
        // Click listeners are set only on a full invalidate. They hold this binding, not the view
        // model, and read mPdvm at click time, so a new view model needs no re-attachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.aboutAppIcon.setOnClickListener(aboutAppIconClickListener);
            this.aboutAppText.setOnClickListener(aboutAppTextClickListener);
            this.accountSettings.setOnClickListener(accountSettingsClickListener);
            this.contactUsIcon.setOnClickListener(contactUsIconClickListener);
            this.contactUsText.setOnClickListener(contactUsTextClickListener);
            this.languageIcon.setOnClickListener(languageIconClickListener);
            this.languageText.setOnClickListener(languageTextClickListener);
            this.languageValue.setOnClickListener(languageValueClickListener);
            this.latestOrdersIcon.setOnClickListener(latestOrdersIconClickListener);
            this.latestOrdersText.setOnClickListener(latestOrdersTextClickListener);
            this.logoutIcon.setOnClickListener(logoutIconClickListener);
            this.logoutText.setOnClickListener(logoutTextClickListener);
            this.myReviewsText.setOnClickListener(myReviewsTextClickListener);
            this.subscribeButton.setOnClickListener(subscribeClickListener);
            this.usagePolicyIcon.setOnClickListener(usagePolicyIconClickListener);
            this.usagePolicyText.setOnClickListener(usagePolicyTextClickListener);
        }
        // Applies both membership-derived values: the anchor id goes to the project's topBottomOf
        // adapter for the divider, and the visibility goes to the subscribe button.
        if ((dirtyFlags & 0x32L) != 0) {

            BindingAdapters.topBottomOf(this.divider1, dividerAnchorId);
            this.subscribeButton.setVisibility(subscribeButtonVisibility);
        }
        // Runs on package text changes, a new view model or a full invalidate.
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.packageText, pdvmPackageObservableGet);
        }
        // The rating is passed as an int taken from the observable.
        if ((dirtyFlags & 0x34L) != 0) {

            this.starBarDelegate.setRating(pdvmRatingStoreGet);
        }
        // Sets the switch's checked state here, ahead of the block that replaces its listener. The
        // status string, logo and name come from the same user read earlier; the logo call passes
        // a null Integer as its third argument.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.statusSwitch, pdvmUserIsAvailable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusValue, statusValueAndroidStringAvailableStatusValueAndroidStringNot_available);
            BindingAdapters.loadImage(this.storeImage, pdvmUserLogo, ((java.lang.Integer)null));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.storeName, pdvmUserName);
        }
        // Runs only when the view model changed or on a full invalidate. It passes either the
        // reused listener or null, and no inverse binding listener.
        if ((dirtyFlags & 0x30L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.statusSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)pdvmStatusCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, ((android.databinding.InverseBindingListener)null));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each click listener in the constructor. Several ids share an
        // action: 3 and 4 call latestOrder, 15 and 16 logout, 9 and 10 contactUs, 11 and 12
        // aboutApp, 13 and 14 usagePolicy, and 6, 7 and 8 appLanguage. An id with no case does
        // nothing.
        switch(sourceId) {
            case 15: {
                // Reads mPdvm once into a local, so the null check and the call use the same
                // reference even if setPdvm runs in between; with no view model the click is
                // ignored.
                ProfileDataViewModel pdvm = mPdvm;
                if (pdvm != null) {
                    pdvm.logout();
                }
                break;
            }
            // The latest-orders icon and text (ids 3 and 4) both lead to latestOrder.
            case 3: {
                ProfileDataViewModel pdvm = mPdvm;
                if (pdvm != null) {
                    pdvm.latestOrder();
                }
                break;
            }
            case 4: {
                ProfileDataViewModel pdvm = mPdvm;
                if (pdvm != null) {
                    pdvm.latestOrder();
                }
                break;
            }
            case 16: {
                ProfileDataViewModel pdvm = mPdvm;
                if (pdvm != null) {
                    pdvm.logout();
                }
                break;
            }
            case 10: {
                ProfileDataViewModel pdvm = mPdvm;
                if (pdvm != null) {
                    pdvm.contactUs();
                }
                break;
            }
            case 13: {
                ProfileDataViewModel pdvm = mPdvm;
                if (pdvm != null) {
                    pdvm.usagePolicy();
                }
                break;
            }
            // Id 1 belongs to the account settings text only.
            case 1: {
                ProfileDataViewModel pdvm = mPdvm;
                if (pdvm != null) {
                    pdvm.accountSettings();
                }
                break;
            }
            // Id 2 is the subscribe button, which is shown only while the view model reports no
            // package membership.
            case 2: {
                ProfileDataViewModel pdvm = mPdvm;
                if (pdvm != null) {
                    pdvm.subscribeToPackage();
                }
                break;
            }
            case 14: {
                ProfileDataViewModel pdvm = mPdvm;
                if (pdvm != null) {
                    pdvm.usagePolicy();
                }
                break;
            }
            // The language value, text and icon (ids 8, 7 and 6) all lead to appLanguage.
            case 8: {
                ProfileDataViewModel pdvm = mPdvm;
                if (pdvm != null) {
                    pdvm.appLanguage();
                }
                break;
            }
            case 7: {
                ProfileDataViewModel pdvm = mPdvm;
                if (pdvm != null) {
                    pdvm.appLanguage();
                }
                break;
            }
            case 11: {
                ProfileDataViewModel pdvm = mPdvm;
                if (pdvm != null) {
                    pdvm.aboutApp();
                }
                break;
            }
            case 9: {
                ProfileDataViewModel pdvm = mPdvm;
                if (pdvm != null) {
                    pdvm.contactUs();
                }
                break;
            }
            case 12: {
                ProfileDataViewModel pdvm = mPdvm;
                if (pdvm != null) {
                    pdvm.aboutApp();
                }
                break;
            }
            // Id 5 is the reviews text, the private view field.
            case 5: {
                ProfileDataViewModel pdvm = mPdvm;
                if (pdvm != null) {
                    pdvm.myReviews();
                }
                break;
            }
            case 6: {
                ProfileDataViewModel pdvm = mPdvm;
                if (pdvm != null) {
                    pdvm.appLanguage();
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component; the parent and attach flag go to the layout inflation
     * unchanged.
     */
    @NonNull
    public static FragmentProfileDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProfileDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the profile layout and returns the binding for it, cast to this
        // class.
        return (FragmentProfileDataBinding)android.databinding.DataBindingUtil.inflate(inflater, galrevio.haretna.store.R.layout.fragment_profile_data, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentProfileDataBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind so the root tag is
     * checked.
     */
    @NonNull
    public static FragmentProfileDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(galrevio.haretna.store.R.layout.fragment_profile_data, null, false), bindingComponent);
    }
    /**
     * Binds an existing view using the default binding component.
     */
    @NonNull
    public static FragmentProfileDataBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProfileDataBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout's tag; any other tag, including null, throws a
        // RuntimeException that reports the tag found.
        if (!"layout/fragment_profile_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfileDataBinding(bindingComponent, view);
    }
/**
 * Holds one view model and forwards switch changes to it; executeBindings keeps one instance and
 * swaps its view model through setValue.
 */
public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private ProfileDataViewModel value;
        /**
         * Returns null for a null view model, so the caller ends up passing a null listener to the
         * switch instead of one with nothing to call.
         */
        public OnCheckedChangeListenerImpl setValue(ProfileDataViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Forwards the button and its new checked state; the view model must have been set
            // through setValue before the switch changes.
            this.value.statusCheckedChanged(arg0, arg1);
        }
}
}
