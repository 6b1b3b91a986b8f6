/*
 * Fills the store account-settings screen from an AccountSettingsViewModel and sends its edit taps
 * back to that model. The model's userObservable is the single observed field. executeBindings
 * reads the current user from it, writes description, email, address_ar, phone, logo, name and
 * username into their views, and renews the observer each time. setAsvm, a change of user and
 * invalidateAll each OR a bit into mDirtyFlags and request a rebind, and any one of them refreshes
 * all seven values together. Eight click listeners, attached only on full invalidation, reach
 * _internalCallbackOnClick, which calls an edit method on whichever model is set at click time.
 */
package galrevio.haretna.store.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import galrevio.haretna.store.ProjectFeatures.Main.Profile.AccountSettings.AccountSettingsViewModel;

/**
 * Dirty bits: 0x1 means the user held by userObservable changed, 0x2 means the view model was
 * replaced, and 0x4 means full invalidation.
 */
public class FragmentAccountSettingsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are views that have an id but no binding expression: the titles, the dividers and the
     * map icon.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This is filled once when the class loads. Each entry maps a view id to its slot in the
        // bindings array: 16 to 34, after the tagged slots 0 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(galrevio.haretna.store.R.id.store_name_title, 16);
        sViewsWithIds.put(galrevio.haretna.store.R.id.divider1, 17);
        sViewsWithIds.put(galrevio.haretna.store.R.id.divider2, 18);
        sViewsWithIds.put(galrevio.haretna.store.R.id.about_store_title, 19);
        sViewsWithIds.put(galrevio.haretna.store.R.id.divider3, 20);
        sViewsWithIds.put(galrevio.haretna.store.R.id.divider4, 21);
        sViewsWithIds.put(galrevio.haretna.store.R.id.location_on_map_title, 22);
        sViewsWithIds.put(galrevio.haretna.store.R.id.location_on_map_icon, 23);
        sViewsWithIds.put(galrevio.haretna.store.R.id.divider5, 24);
        sViewsWithIds.put(galrevio.haretna.store.R.id.divider6, 25);
        sViewsWithIds.put(galrevio.haretna.store.R.id.username_title, 26);
        sViewsWithIds.put(galrevio.haretna.store.R.id.divider7, 27);
        sViewsWithIds.put(galrevio.haretna.store.R.id.divider8, 28);
        sViewsWithIds.put(galrevio.haretna.store.R.id.email_address_title, 29);
        sViewsWithIds.put(galrevio.haretna.store.R.id.divider9, 30);
        sViewsWithIds.put(galrevio.haretna.store.R.id.divider10, 31);
        sViewsWithIds.put(galrevio.haretna.store.R.id.phone_number_title, 32);
        sViewsWithIds.put(galrevio.haretna.store.R.id.divider11, 33);
        sViewsWithIds.put(galrevio.haretna.store.R.id.divider12, 34);
    }
    // views
    @NonNull
    public final galrevio.haretna.store.Utilities.ExpandableTextView aboutStore;
    /**
     * The title and divider fields are only located by id; nothing in this class writes to them.
     */
    @NonNull
    public final android.widget.TextView aboutStoreTitle;
    @NonNull
    public final android.widget.TextView divider1;
    @NonNull
    public final android.widget.TextView divider10;
    @NonNull
    public final android.widget.TextView divider11;
    @NonNull
    public final android.widget.TextView divider12;
    @NonNull
    public final android.widget.TextView divider2;
    @NonNull
    public final android.widget.TextView divider3;
    @NonNull
    public final android.widget.TextView divider4;
    @NonNull
    public final android.widget.TextView divider5;
    @NonNull
    public final android.widget.TextView divider6;
    @NonNull
    public final android.widget.TextView divider7;
    @NonNull
    public final android.widget.TextView divider8;
    @NonNull
    public final android.widget.TextView divider9;
    /**
     * The seven edit views, together with mboundView2, are the click targets; executeBindings
     * attaches their listeners.
     */
    @NonNull
    public final android.widget.TextView editAboutStore;
    @NonNull
    public final android.widget.TextView editEmailAddress;
    @NonNull
    public final android.widget.TextView editLocationOnMap;
    @NonNull
    public final android.widget.TextView editPassword;
    @NonNull
    public final android.widget.TextView editPhoneNumber;
    @NonNull
    public final android.widget.TextView editStoreName;
    @NonNull
    public final android.widget.TextView editUserName;
    @NonNull
    public final android.widget.TextView emailAddress;
    @NonNull
    public final android.widget.TextView emailAddressTitle;
    @NonNull
    public final android.widget.TextView locationOnMap;
    @NonNull
    public final android.widget.ImageView locationOnMapIcon;
    @NonNull
    public final android.widget.TextView locationOnMapTitle;
    /**
     * This is the root scroll view at slot 0. It is kept private and has no data of its own.
     */
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    /**
     * This is the tappable image at slot 2; a click on it calls editPhoto.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.TextView phoneNumber;
    @NonNull
    public final android.widget.TextView phoneNumberTitle;
    /**
     * This view receives the logo through BindingAdapters.loadImage rather than through a text
     * setter.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView storeImage;
    @NonNull
    public final android.widget.TextView storeName;
    @NonNull
    public final android.widget.TextView storeNameTitle;
    @NonNull
    public final android.widget.TextView userName;
    @NonNull
    public final android.widget.TextView usernameTitle;
    // variables
    @Nullable
    private AccountSettingsViewModel mAsvm;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Each mCallback1N listener carries source id N (mCallback14 is 4, mCallback18 is 8), and
     * _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentAccountSettingsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observer slot is reserved, for userObservable at local id 0.
        super(bindingComponent, root, 1);
        // There are 35 slots: tagged views at 0 to 15, plus the 19 id-only views from
        // sViewsWithIds at 16 to 34.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.aboutStore = (galrevio.haretna.store.Utilities.ExpandableTextView) bindings[5];
        this.aboutStore.setTag(null);
        // Id-only views are not passed to setTag(null) here; only the tagged bound views are.
        this.aboutStoreTitle = (android.widget.TextView) bindings[19];
        this.divider1 = (android.widget.TextView) bindings[17];
        this.divider10 = (android.widget.TextView) bindings[31];
        this.divider11 = (android.widget.TextView) bindings[33];
        this.divider12 = (android.widget.TextView) bindings[34];
        this.divider2 = (android.widget.TextView) bindings[18];
        this.divider3 = (android.widget.TextView) bindings[20];
        this.divider4 = (android.widget.TextView) bindings[21];
        this.divider5 = (android.widget.TextView) bindings[24];
        this.divider6 = (android.widget.TextView) bindings[25];
        this.divider7 = (android.widget.TextView) bindings[27];
        this.divider8 = (android.widget.TextView) bindings[28];
        this.divider9 = (android.widget.TextView) bindings[30];
        this.editAboutStore = (android.widget.TextView) bindings[6];
        this.editAboutStore.setTag(null);
        this.editEmailAddress = (android.widget.TextView) bindings[12];
        this.editEmailAddress.setTag(null);
        this.editLocationOnMap = (android.widget.TextView) bindings[8];
        this.editLocationOnMap.setTag(null);
        this.editPassword = (android.widget.TextView) bindings[15];
        this.editPassword.setTag(null);
        this.editPhoneNumber = (android.widget.TextView) bindings[14];
        this.editPhoneNumber.setTag(null);
        this.editStoreName = (android.widget.TextView) bindings[4];
        this.editStoreName.setTag(null);
        this.editUserName = (android.widget.TextView) bindings[10];
        this.editUserName.setTag(null);
        this.emailAddress = (android.widget.TextView) bindings[11];
        this.emailAddress.setTag(null);
        this.emailAddressTitle = (android.widget.TextView) bindings[29];
        this.locationOnMap = (android.widget.TextView) bindings[7];
        this.locationOnMap.setTag(null);
        this.locationOnMapIcon = (android.widget.ImageView) bindings[23];
        this.locationOnMapTitle = (android.widget.TextView) bindings[22];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.phoneNumber = (android.widget.TextView) bindings[13];
        this.phoneNumber.setTag(null);
        this.phoneNumberTitle = (android.widget.TextView) bindings[32];
        this.storeImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.storeImage.setTag(null);
        this.storeName = (android.widget.TextView) bindings[3];
        this.storeName.setTag(null);
        this.storeNameTitle = (android.widget.TextView) bindings[16];
        this.userName = (android.widget.TextView) bindings[9];
        this.userName.setTag(null);
        this.usernameTitle = (android.widget.TextView) bindings[26];
        setRootTag(root);
        // listeners
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The listeners are built before invalidateAll so the first pass can attach them under bit
        // 0x4.
        mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback15 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback18 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback16 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback17 = new android.databinding.generated.callback.OnClickListener(this, 7);
        // This forces the first pass to bind all data and attach every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x4 alone matches both masks in executeBindings,
                // 0x7 and 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the -1 starting value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // asvm is the only variable accepted; any other id returns false and changes nothing.
        if (galrevio.haretna.store.BR.asvm == variableId) {
            // The cast throws ClassCastException for any other type; null passes through and
            // clears the model.
            setAsvm((AccountSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. The next pass unregisters the observer and passes null for the
     * description, email, address, name, username and logo.
     */
    public void setAsvm(@Nullable AccountSettingsViewModel Asvm) {
        this.mAsvm = Asvm;
        synchronized(this) {
            // Bit 0x2 falls within mask 0x7, so the new model's userObservable is read and
            // registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.asvm);
        super.requestRebind();
    }
    @Nullable
    public AccountSettingsViewModel getAsvm() {
        return mAsvm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the userObservable slot; any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeAsvmUserObservable((android.databinding.ObservableField<galrevio.haretna.store.ProjectFeatures.Authentication.UserModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAsvmUserObservable(android.databinding.ObservableField<galrevio.haretna.store.ProjectFeatures.Authentication.UserModel> AsvmUserObservable, int fieldId) {
        // Only BR._all counts, which is how ObservableField.set reports a change. A refresh comes
        // from replacing the user held by the field; changes inside the same UserModel object are
        // not observed by this binding.
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock. A change that arrives during the pass
            // sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String asvmUserObservablePhone = null;
        java.lang.String asvmUserObservableAddressAr = null;
        java.lang.String asvmUserObservableLogo = null;
        java.lang.String asvmUserObservableEmail = null;
        java.lang.String asvmUserObservableDescription = null;
        String phoneString = null;
        galrevio.haretna.store.ProjectFeatures.Authentication.UserModel asvmUserObservableGet = null;
        java.lang.String asvmUserObservableName = null;
        java.lang.String asvmUserObservableUsername = null;
        android.databinding.ObservableField<galrevio.haretna.store.ProjectFeatures.Authentication.UserModel> asvmUserObservable = null;
        // The model is read once, so the pass uses one model even if setAsvm runs meanwhile.
        AccountSettingsViewModel asvm = mAsvm;

        // 0x7 covers all three bits, so any change re-reads the whole chain from the model down to
        // the user's fields.
        if ((dirtyFlags & 0x7L) != 0) {



                if (asvm != null) {
                    // read asvm.userObservable
                    asvmUserObservable = asvm.userObservable;
                }
                // This points slot 0 at the current userObservable, or unregisters it when there
                // is no model, so later set() calls reach onFieldChange.
                updateRegistration(0, asvmUserObservable);


                        if (asvmUserObservable != null) {
                            // read asvm.userObservable.get()
                            asvmUserObservableGet = asvmUserObservable.get();
                        }


                        // With no user, all seven strings stay null.
                        if (asvmUserObservableGet != null) {
                            // read asvm.userObservable.get().phone
                            asvmUserObservablePhone = asvmUserObservableGet.getPhone();
                            // read asvm.userObservable.get().address_ar
                            asvmUserObservableAddressAr = asvmUserObservableGet.getAddress_ar();
                            // read asvm.userObservable.get().logo
                            asvmUserObservableLogo = asvmUserObservableGet.getLogo();
                            // read asvm.userObservable.get().email
                            asvmUserObservableEmail = asvmUserObservableGet.getEmail();
                            // read asvm.userObservable.get().description
                            asvmUserObservableDescription = asvmUserObservableGet.getDescription();
                            // read asvm.userObservable.get().name
                            asvmUserObservableName = asvmUserObservableGet.getName();
                            // read asvm.userObservable.get().username
                            asvmUserObservableUsername = asvmUserObservableGet.getUsername();
                        }


                        // read ("0") + (asvm.userObservable.get().phone)
                        phoneString = ("0") + (asvmUserObservablePhone);
        }

        // The same 0x7 mask applies here, so all seven views are written together even when only
        // one user field differs.
        if ((dirtyFlags & 0x7L) != 0) {

            // aboutStore is an ExpandableTextView, but it is set through the plain TextView
            // adapter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.aboutStore, asvmUserObservableDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailAddress, asvmUserObservableEmail);
            // locationOnMap shows the user's address_ar value as plain text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationOnMap, asvmUserObservableAddressAr);
            // The phone is shown with a leading zero: a stored phone of "123" is displayed as
            // "0123".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, phoneString);
            // The logo string goes to the app's loadImage adapter with a null third argument.
            galrevio.haretna.store.Utilities.BindingAdapters.loadImage(this.storeImage, asvmUserObservableLogo,
                    (java.lang.Integer) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.storeName, asvmUserObservableName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, asvmUserObservableUsername);
        }
        // Listeners are attached only on full invalidation. Each click reads mAsvm at that moment,
        // so replacing the model does not need them reattached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.editAboutStore.setOnClickListener(mCallback13);
            this.editEmailAddress.setOnClickListener(mCallback16);
            this.editLocationOnMap.setOnClickListener(mCallback14);
            this.editPassword.setOnClickListener(mCallback18);
            this.editPhoneNumber.setOnClickListener(mCallback17);
            this.editStoreName.setOnClickListener(mCallback12);
            this.editUserName.setOnClickListener(mCallback15);
            this.mboundView2.setOnClickListener(mCallback11);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1, the image at slot 2, asks the model to edit the photo.
            case 1: {
                // asvm
                AccountSettingsViewModel asvm = mAsvm;
                // asvm != null
                boolean asvmJavaLangObjectNull = false;



                asvmJavaLangObjectNull = (asvm) != (null);
                if (asvmJavaLangObjectNull) {




                    asvm.editPhoto();
                }
                break;
            }
            // Source 2, editStoreName, calls editData(1). The editData codes follow the source
            // order: 1 store name, 2 about store, 3 user name, 4 email, 5 phone.
            case 2: {
                // asvm != null
                boolean asvmJavaLangObjectNull = false;
                // asvm
                AccountSettingsViewModel asvm = mAsvm;



                asvmJavaLangObjectNull = (asvm) != (null);
                if (asvmJavaLangObjectNull) {




                    asvm.editData(1);
                }
                break;
            }
            // Source 3, editAboutStore, calls editData(2).
            case 3: {
                // asvm
                AccountSettingsViewModel asvm = mAsvm;
                // asvm != null
                boolean asvmJavaLangObjectNull = false;



                asvmJavaLangObjectNull = (asvm) != (null);
                if (asvmJavaLangObjectNull) {




                    asvm.editData(2);
                }
                break;
            }
            // Source 4, editLocationOnMap, makes a separate editLocation call instead of passing
            // an editData code.
            case 4: {
                // asvm
                AccountSettingsViewModel asvm = mAsvm;
                // asvm != null
                boolean asvmJavaLangObjectNull = false;



                asvmJavaLangObjectNull = (asvm) != (null);
                if (asvmJavaLangObjectNull) {




                    asvm.editLocation();
                }
                break;
            }
            // Source 5, editUserName, calls editData(3).
            case 5: {
                // asvm
                AccountSettingsViewModel asvm = mAsvm;
                // asvm != null
                boolean asvmJavaLangObjectNull = false;



                asvmJavaLangObjectNull = (asvm) != (null);
                if (asvmJavaLangObjectNull) {




                    asvm.editData(3);
                }
                break;
            }
            // Source 6, editEmailAddress, calls editData(4).
            case 6: {
                // asvm
                AccountSettingsViewModel asvm = mAsvm;
                // asvm != null
                boolean asvmJavaLangObjectNull = false;



                asvmJavaLangObjectNull = (asvm) != (null);
                if (asvmJavaLangObjectNull) {




                    asvm.editData(4);
                }
                break;
            }
            // Source 7, editPhoneNumber, calls editData(5).
            case 7: {
                // asvm
                AccountSettingsViewModel asvm = mAsvm;
                // asvm != null
                boolean asvmJavaLangObjectNull = false;



                asvmJavaLangObjectNull = (asvm) != (null);
                if (asvmJavaLangObjectNull) {




                    asvm.editData(5);
                }
                break;
            }
            // Source 8, editPassword, calls the model's editPassword instead of passing an
            // editData code.
            case 8: {
                // asvm != null
                boolean asvmJavaLangObjectNull = false;
                // asvm
                AccountSettingsViewModel asvm = mAsvm;



                asvmJavaLangObjectNull = (asvm) != (null);
                if (asvmJavaLangObjectNull) {




                    asvm.editPassword();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentAccountSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAccountSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout by id and returns the binding for its root.
        return android.databinding.DataBindingUtil.<FragmentAccountSettingsBinding>inflate(inflater, galrevio.haretna.store.R.layout.fragment_account_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAccountSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAccountSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // This inflates with no parent and without attaching, then checks and binds the new root.
        return bind(inflater.inflate(galrevio.haretna.store.R.layout.fragment_account_settings, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentAccountSettingsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAccountSettingsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, or one with no tag, fails, and
        // the message includes the tag that was found.
        if (!"layout/fragment_account_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAccountSettingsBinding(bindingComponent, view);
    }
}
