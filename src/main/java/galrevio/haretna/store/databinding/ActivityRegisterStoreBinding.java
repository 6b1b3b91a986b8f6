/*
 * Binds a store-registration layout to a RegisterStoreViewModel. Seven of the model's
 * ObservableField values feed two EditTexts, a CustomTextView and a RoundedImageView, and four
 * click listeners forward taps to model methods. All change tracking goes through the mDirtyFlags
 * bitmask: observable callbacks, setRsvm and invalidateAll set bits under a lock, and
 * executeBindings takes and clears the mask, then refreshes only the views whose bits are set.
 * Text typed into the two EditTexts is written back into the model by inverse binding listeners,
 * so those fields are two-way. Instances come from the static inflate and bind factories, which
 * reject a root view without the expected layout tag.
 */
package galrevio.haretna.store.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterStore.RegisterStoreViewModel;

public class ActivityRegisterStoreBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings finds every bound view by its tag alone, with no
     * included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    /**
     * Each mboundViewN holds bindings[N] from the constructor; index 5 is the public storeImage,
     * so no private field uses that index.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final galrevio.haretna.store.Utilities.CustomTextView mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    /**
     * storeImage is the only view exposed publicly, and it is the target of the logo image binding
     * in executeBindings.
     */
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView storeImage;
    // variables
    @Nullable
    private RegisterStoreViewModel mRsvm;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    /**
     * Each callback pairs this binding with a source id that _internalCallbackOnClick switches on:
     * mCallback33 is 1 (mboundView1), mCallback34 is 2 (mboundView3), mCallback35 is 3
     * (mboundView6) and mCallback36 is 4 (mboundView7).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when mboundView2's text changes and copies the current text into
        // storeNameObservable, making the name field two-way.
        @Override
        public void onChange() {
            // Inverse of rsvm.storeNameObservable.get()
            //         is rsvm.storeNameObservable.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // rsvm
            RegisterStoreViewModel rsvm = mRsvm;
            // rsvm.storeNameObservable != null
            boolean rsvmStoreNameObservableJavaLangObjectNull = false;
            // rsvm.storeNameObservable
            android.databinding.ObservableField<java.lang.String> rsvmStoreNameObservable = null;
            // rsvm != null
            boolean rsvmJavaLangObjectNull = false;



            // If rsvm or its field is null, the typed text is not stored anywhere and stays only
            // in the EditText.
            rsvmJavaLangObjectNull = (rsvm) != (null);
            if (rsvmJavaLangObjectNull) {


                rsvmStoreNameObservable = rsvm.storeNameObservable;

                rsvmStoreNameObservableJavaLangObjectNull = (rsvmStoreNameObservable) != (null);
                if (rsvmStoreNameObservableJavaLangObjectNull) {




                    // Setting the field fires onChangeRsvmStoreNameObservable through registration
                    // slot 0, which sets bit 0x1 and schedules the name setText in
                    // executeBindings.
                    rsvmStoreNameObservable.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same pattern as the name listener, but reads mboundView4 and writes into
        // storeDescriptionObservable, whose slot 2 then sets bit 0x4.
        @Override
        public void onChange() {
            // Inverse of rsvm.storeDescriptionObservable.get()
            //         is rsvm.storeDescriptionObservable.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // rsvm
            RegisterStoreViewModel rsvm = mRsvm;
            // rsvm.storeDescriptionObservable != null
            boolean rsvmStoreDescriptionObservableJavaLangObjectNull = false;
            // rsvm != null
            boolean rsvmJavaLangObjectNull = false;
            // rsvm.storeDescriptionObservable
            android.databinding.ObservableField<java.lang.String> rsvmStoreDescriptionObservable = null;



            rsvmJavaLangObjectNull = (rsvm) != (null);
            if (rsvmJavaLangObjectNull) {


                rsvmStoreDescriptionObservable = rsvm.storeDescriptionObservable;

                rsvmStoreDescriptionObservableJavaLangObjectNull = (rsvmStoreDescriptionObservable) != (null);
                if (rsvmStoreDescriptionObservableJavaLangObjectNull) {




                    // Any string is accepted here, including an empty one; no validation runs
                    // before the model receives it.
                    rsvmStoreDescriptionObservable.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits 0 to 6 mark the seven observable fields, bit 7 (0x80) marks a new rsvm and bit 8
     * (0x100) a full rebind. The all-ones start is replaced in the constructor, because
     * invalidateAll assigns 0x100.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRegisterStoreBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of observable slots, and it matches the registration ids 0 to 6 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 7);
        // Eight tagged views are mapped into indices 0 to 7 of the returned array; the casts below
        // depend on the layout placing each view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Each view's tag is cleared after mapping, so the binding tags are not left on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (galrevio.haretna.store.Utilities.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.storeImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[5];
        this.storeImage.setTag(null);
        // setRootTag ties the root view to this binding so it can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback35 = new OnClickListener(this, 3);
        // Listeners are created once, here, and read mRsvm only when clicked, so they keep working
        // after setRsvm swaps the model.
        mCallback36 = new OnClickListener(this, 4);
        mCallback33 = new OnClickListener(this, 1);
        mCallback34 = new OnClickListener(this, 2);
        // Schedules the first full bind; nothing is drawn from the model until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because every mask tested in
                // executeBindings includes 0x100. Every block therefore runs, for example 0x100 &
                // 0x181 is nonzero.
                mDirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings rather than running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means some view still shows stale data or has not had its listeners
            // attached.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id for rsvm is the same id used in notifyPropertyChanged. Any other id returns false
        // to tell the caller this layout has no such variable.
        if (galrevio.haretna.store.BR.rsvm == variableId) {
            // A null variable is accepted and clears the model; an object of another type makes
            // the cast throw ClassCastException.
            setRsvm((RegisterStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRsvm(@Nullable RegisterStoreViewModel Rsvm) {
        // The field is written before the lock is taken, and only the flag update is synchronized.
        this.mRsvm = Rsvm;
        synchronized(this) {
            // Bit 0x80 is part of every observable mask (0x181, 0x1c0 and so on), so all seven
            // fields are re-read from the new model. The 0x100-only listener block does not rerun.
            mDirtyFlags |= 0x80L;
        }
        // Notifies anyone observing this binding's rsvm property, separately from scheduling the
        // rebind.
        notifyPropertyChanged(galrevio.haretna.store.BR.rsvm);
        super.requestRebind();
    }
    @Nullable
    public RegisterStoreViewModel getRsvm() {
        return mRsvm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, so slot 0 is the name
        // field and slot 6 the logo image. Unknown slots return false, and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeRsvmStoreNameObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRsvmStoreLocationErrorObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRsvmStoreDescriptionObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRsvmStoreNameErrorObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeRsvmStoreLocationObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeRsvmStoreDescriptionErrorObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeRsvmLogoImageObservable((android.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only when fieldId equals BR._all; any other fieldId returns false and sets no bit.
     * The same rule holds for the six handlers below.
     */
    private boolean onChangeRsvmStoreNameObservable(android.databinding.ObservableField<java.lang.String> RsvmStoreNameObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which drives the setError call on mboundView3.
     */
    private boolean onChangeRsvmStoreLocationErrorObservable(android.databinding.ObservableField<java.lang.String> RsvmStoreLocationErrorObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which drives the setText call on mboundView4.
     */
    private boolean onChangeRsvmStoreDescriptionObservable(android.databinding.ObservableField<java.lang.String> RsvmStoreDescriptionObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which drives the setError call on mboundView2.
     */
    private boolean onChangeRsvmStoreNameErrorObservable(android.databinding.ObservableField<java.lang.String> RsvmStoreNameErrorObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which drives the setText call on mboundView3.
     */
    private boolean onChangeRsvmStoreLocationObservable(android.databinding.ObservableField<java.lang.String> RsvmStoreLocationObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, which drives the setError call on mboundView4.
     */
    private boolean onChangeRsvmStoreDescriptionErrorObservable(android.databinding.ObservableField<java.lang.String> RsvmStoreDescriptionErrorObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40, which drives loadImage on storeImage.
     */
    private boolean onChangeRsvmLogoImageObservable(android.databinding.ObservableField<android.graphics.Bitmap> RsvmLogoImageObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A change that arrives while the views are
        // updating sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rsvmStoreNameObservableGet = null;
        java.lang.String rsvmStoreLocationErrorObservableGet = null;
        java.lang.String rsvmStoreDescriptionObservableGet = null;
        java.lang.String rsvmStoreNameErrorObservableGet = null;
        java.lang.String rsvmStoreLocationObservableGet = null;
        java.lang.String rsvmStoreDescriptionErrorObservableGet = null;
        // localize variables for thread safety
        // rsvm.storeNameObservable
        android.databinding.ObservableField<java.lang.String> rsvmStoreNameObservable = null;
        android.graphics.Bitmap rsvmLogoImageObservableGet = null;
        android.databinding.ObservableField<java.lang.String> rsvmStoreLocationErrorObservable = null;
        android.databinding.ObservableField<java.lang.String> rsvmStoreDescriptionObservable = null;
        android.databinding.ObservableField<java.lang.String> rsvmStoreNameErrorObservable = null;
        android.databinding.ObservableField<java.lang.String> rsvmStoreLocationObservable = null;
        android.databinding.ObservableField<java.lang.String> rsvmStoreDescriptionErrorObservable = null;
        android.databinding.ObservableField<android.graphics.Bitmap> rsvmLogoImageObservable = null;
        // rsvm
        RegisterStoreViewModel rsvm = mRsvm;


        // 0x181 is name bit 0x1, rsvm bit 0x80 and full bit 0x100. For example,
        // storeNameObservable.set("x") sets only 0x1, so this block and the matching setText run
        // while the other fields are left alone.
        if ((dirtyFlags & 0x181L) != 0) {

                if (rsvm != null) {
                    // read rsvm.storeNameObservable
                    rsvmStoreNameObservable = rsvm.storeNameObservable;
                }
                // Moves slot 0 to the current field object, or to null when there is no model, so
                // a replaced model's field stops driving this binding.
                updateRegistration(0, rsvmStoreNameObservable);


                // When the model or field is null, the value stays null and the view is given null
                // text.
                if (rsvmStoreNameObservable != null) {
                    // read rsvm.storeNameObservable.get()
                    rsvmStoreNameObservableGet = rsvmStoreNameObservable.get();
                }
        }
        // 0x1c0 combines logo bit 0x40 with the rsvm and full-rebind bits.
        if ((dirtyFlags & 0x1c0L) != 0) {

                if (rsvm != null) {
                    // read rsvm.logoImageObservable
                    rsvmLogoImageObservable = rsvm.logoImageObservable;
                }
                updateRegistration(6, rsvmLogoImageObservable);


                if (rsvmLogoImageObservable != null) {
                    // read rsvm.logoImageObservable.get()
                    rsvmLogoImageObservableGet = rsvmLogoImageObservable.get();
                }
        }
        // 0x182 combines the location-error bit 0x2 with the rsvm and full-rebind bits.
        if ((dirtyFlags & 0x182L) != 0) {

                if (rsvm != null) {
                    // read rsvm.storeLocationErrorObservable
                    rsvmStoreLocationErrorObservable = rsvm.storeLocationErrorObservable;
                }
                updateRegistration(1, rsvmStoreLocationErrorObservable);


                if (rsvmStoreLocationErrorObservable != null) {
                    // read rsvm.storeLocationErrorObservable.get()
                    rsvmStoreLocationErrorObservableGet = rsvmStoreLocationErrorObservable.get();
                }
        }
        // 0x184 combines the description bit 0x4 with the rsvm and full-rebind bits.
        if ((dirtyFlags & 0x184L) != 0) {

                if (rsvm != null) {
                    // read rsvm.storeDescriptionObservable
                    rsvmStoreDescriptionObservable = rsvm.storeDescriptionObservable;
                }
                updateRegistration(2, rsvmStoreDescriptionObservable);


                if (rsvmStoreDescriptionObservable != null) {
                    // read rsvm.storeDescriptionObservable.get()
                    rsvmStoreDescriptionObservableGet = rsvmStoreDescriptionObservable.get();
                }
        }
        // 0x188 combines the name-error bit 0x8 with the rsvm and full-rebind bits.
        if ((dirtyFlags & 0x188L) != 0) {

                if (rsvm != null) {
                    // read rsvm.storeNameErrorObservable
                    rsvmStoreNameErrorObservable = rsvm.storeNameErrorObservable;
                }
                updateRegistration(3, rsvmStoreNameErrorObservable);


                if (rsvmStoreNameErrorObservable != null) {
                    // read rsvm.storeNameErrorObservable.get()
                    rsvmStoreNameErrorObservableGet = rsvmStoreNameErrorObservable.get();
                }
        }
        // 0x190 combines the location bit 0x10 with the rsvm and full-rebind bits.
        if ((dirtyFlags & 0x190L) != 0) {

                if (rsvm != null) {
                    // read rsvm.storeLocationObservable
                    rsvmStoreLocationObservable = rsvm.storeLocationObservable;
                }
                updateRegistration(4, rsvmStoreLocationObservable);


                if (rsvmStoreLocationObservable != null) {
                    // read rsvm.storeLocationObservable.get()
                    rsvmStoreLocationObservableGet = rsvmStoreLocationObservable.get();
                }
        }
        // 0x1a0 combines the description-error bit 0x20 with the rsvm and full-rebind bits.
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (rsvm != null) {
                    // read rsvm.storeDescriptionErrorObservable
                    rsvmStoreDescriptionErrorObservable = rsvm.storeDescriptionErrorObservable;
                }
                updateRegistration(5, rsvmStoreDescriptionErrorObservable);


                if (rsvmStoreDescriptionErrorObservable != null) {
                    // read rsvm.storeDescriptionErrorObservable.get()
                    rsvmStoreDescriptionErrorObservableGet = rsvmStoreDescriptionErrorObservable.get();
                }
        }
        // Runs only on a full rebind. Listeners and text watchers are attached once and are not
        // reattached when the model or a field changes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView1.setOnClickListener(mCallback33);
            // Only the inverse-binding listener is passed; the three other text-watcher callbacks
            // are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback34);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.mboundView6.setOnClickListener(mCallback35);
            this.mboundView7.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Values are read in the first set of blocks and written to views in this second set,
            // so every field read finishes before any view changes.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rsvmStoreNameObservableGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // A null error string clears the error shown on mboundView2.
            this.mboundView2.setError(rsvmStoreNameErrorObservableGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // mboundView3 displays the location text and is also clickable through mCallback34, so
            // it has text and error bindings but no inverse listener.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, rsvmStoreLocationObservableGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The location error is shown on the CustomTextView through the same setError call
            // used for the EditTexts.
            this.mboundView3.setError(rsvmStoreLocationErrorObservableGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Description text from the model replaces the EditText's contents, which also fires
            // the inverse listener path for mboundView4.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, rsvmStoreDescriptionObservableGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mboundView4.setError(rsvmStoreDescriptionErrorObservableGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The Bitmap is passed as read, null included, when there is no model or field.
            galrevio.haretna.store.Utilities.BindingAdapters.loadImage(this.storeImage, rsvmLogoImageObservableGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // rsvm
        RegisterStoreViewModel rsvm = mRsvm;
        // rsvm != null
        boolean rsvmJavaLangObjectNull = false;



        // sourceId is the id given to each OnClickListener in the constructor. With no model set,
        // every click is ignored.
        switch(sourceId) {
            case 3: {
                rsvmJavaLangObjectNull = (rsvm) != (null);
                if (rsvmJavaLangObjectNull) {
                    // Tapping mboundView6 starts an image upload with the fixed argument 1.
                    rsvm.uploadImage(1);
                }
                break;
            }
            case 4: {
                rsvmJavaLangObjectNull = (rsvm) != (null);
                if (rsvmJavaLangObjectNull) {
                    // The button mboundView7 advances the registration through the model.
                    rsvm.continueRegistration();
                }
                break;
            }
            case 1: {
                rsvmJavaLangObjectNull = (rsvm) != (null);
                if (rsvmJavaLangObjectNull) {
                    // Tapping the image view mboundView1 forwards a back action to the model.
                    rsvm.onBackPressed();
                }
                break;
            }
            case 2: {
                rsvmJavaLangObjectNull = (rsvm) != (null);
                if (rsvmJavaLangObjectNull) {
                    // Tapping the location text mboundView3 asks the model to pick a location.
                    rsvm.specifyLocation();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityRegisterStoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterStoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding for it; the cast assumes this
        // layout maps to this class.
        return (ActivityRegisterStoreBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, galrevio.haretna.store.R.layout.activity_register_store, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterStoreBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterStoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(galrevio.haretna.store.R.layout.activity_register_store, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegisterStoreBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterStoreBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other tag, null included, throws a
        // RuntimeException whose message includes the tag it found.
        if (!"layout/activity_register_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterStoreBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): rsvm.storeNameObservable
        flag 1 (0x2L): rsvm.storeLocationErrorObservable
        flag 2 (0x4L): rsvm.storeDescriptionObservable
        flag 3 (0x8L): rsvm.storeNameErrorObservable
        flag 4 (0x10L): rsvm.storeLocationObservable
        flag 5 (0x20L): rsvm.storeDescriptionErrorObservable
        flag 6 (0x40L): rsvm.logoImageObservable
        flag 7 (0x80L): rsvm
        flag 8 (0x100L): null
    flag mapping end*/
}
