/*
 * Binds the new-password screen to a view model held in mNpvm. The constructor picks the five
 * views out of the inflated hierarchy, setNpvm stores the model and marks it dirty, and
 * executeBindings copies the model's text and error fields onto the two EditTexts. Typed text
 * flows back through two inverse listeners that write into the model's observable fields, and taps
 * on the back icon and the button reach back() and register() by id through
 * _internalCallbackOnClick. The long bit mask mDirtyFlags, read and written only inside blocks
 * synchronized on this, records which of six sources changed, so each rebind touches only the
 * affected views.
 */
package galrevio.haretna.store.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implements the click Listener so that the two click listeners built in the constructor can call
 * back into this object, each with its own source id.
 */
public class ActivityNewPasswordBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both stay null and are passed to mapBindings in the constructor, so no included layouts
        // or extra id-only views are collected there.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final android.widget.EditText passwordEditText;
    @NonNull
    public final android.widget.EditText retypePasswordEditText;
    @NonNull
    private final android.support.v4.widget.NestedScrollView rootScrollView;
    @NonNull
    private final android.widget.Button registerButton;
    // variables
    @Nullable
    private galrevio.haretna.store.ProjectFeatures.Authentication.ForgetPassword.NewPasswordViewModel mNpvm;
    // listeners
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener passwordEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of npvm.newPasswordObservable
            //         is npvm.newPasswordObservable.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            // localize variables for thread safety
            // npvm
            galrevio.haretna.store.ProjectFeatures.Authentication.ForgetPassword.NewPasswordViewModel npvm = mNpvm;
            // npvm.newPasswordObservable != null
            boolean npvmNewPasswordObservableJavaLangObjectNull = false;
            // npvm != null
            boolean npvmJavaLangObjectNull = false;
            // npvm.newPasswordObservable
            android.databinding.ObservableField<java.lang.String> npvmNewPasswordObservable = null;


            // The typed text reaches the model only when both npvm and its newPasswordObservable
            // are non-null; if either is null the edit is dropped and the model keeps its old
            // value.
            npvmJavaLangObjectNull = (npvm) != (null);
            if (npvmJavaLangObjectNull) {


                npvmNewPasswordObservable = npvm.newPasswordObservable;

                npvmNewPasswordObservableJavaLangObjectNull = (npvmNewPasswordObservable) != (null);
                if (npvmNewPasswordObservableJavaLangObjectNull) {




                    // Setting the field notifies the registration in slot 3, which sets bit 0x8
                    // and schedules a rebind that hands this same string back to setText on
                    // passwordEditText.
                    npvmNewPasswordObservable.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the listener above for the retype field, writing into repeatPasswordObservable,
     * which is watched through slot 2 and bit 0x4.
     */
    private android.databinding.InverseBindingListener retypePasswordEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of npvm.repeatPasswordObservable
            //         is npvm.repeatPasswordObservable.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(retypePasswordEditText);
            // localize variables for thread safety
            // npvm
            galrevio.haretna.store.ProjectFeatures.Authentication.ForgetPassword.NewPasswordViewModel npvm = mNpvm;
            // npvm.repeatPasswordObservable
            android.databinding.ObservableField<java.lang.String> npvmRepeatPasswordObservable = null;
            // npvm.repeatPasswordObservable != null
            boolean npvmRepeatPasswordObservableJavaLangObjectNull = false;
            // npvm != null
            boolean npvmJavaLangObjectNull = false;


            npvmJavaLangObjectNull = (npvm) != (null);
            if (npvmJavaLangObjectNull) {


                npvmRepeatPasswordObservable = npvm.repeatPasswordObservable;

                npvmRepeatPasswordObservableJavaLangObjectNull = (npvmRepeatPasswordObservable) != (null);
                if (npvmRepeatPasswordObservableJavaLangObjectNull) {



                    npvmRepeatPasswordObservable.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Listeners for views
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener registerClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x20
     * before any binding runs. The bit meanings are listed in the flag mapping near the end of the
     * class.
     */
    private long mDirtyFlags = -1L;

    public ActivityNewPasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable registration slots, matching the local field ids 0 to
        // 3 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // The array has five entries, and indices 0 to 4 are read below as scroll view, back icon,
        // password field, retype field and button.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.backIcon = (android.widget.ImageView) bindings[1];
        // Each view's tag is cleared once it has been picked out of the array, while the root
        // instead gets its tag through setRootTag.
        this.backIcon.setTag(null);
        this.rootScrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.registerButton = (android.widget.Button) bindings[4];
        this.registerButton.setTag(null);
        this.passwordEditText = (android.widget.EditText) bindings[2];
        this.passwordEditText.setTag(null);
        this.retypePasswordEditText = (android.widget.EditText) bindings[3];
        this.retypePasswordEditText.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        registerClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Every group mask in executeBindings (0x31, 0x32, 0x34, 0x38) contains 0x20, so the first
        // pass reads all four fields and also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending bits, but nothing is lost because
                // 0x20 alone passes every test in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the moment any change is marked until executeBindings takes the mask
            // and resets it to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id is the same one that setNpvm passes to notifyPropertyChanged; any other id is
        // left unset and reported as false.
        if (galrevio.haretna.store.BR.npvm == variableId) {
            setNpvm((galrevio.haretna.store.ProjectFeatures.Authentication.ForgetPassword.NewPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in all four group masks, so a new model makes every field be re-read and
     * re-registered. With a null model each observable stays null, its registration is dropped,
     * and both fields get null text and a null error.
     */
    public void setNpvm(@Nullable galrevio.haretna.store.ProjectFeatures.Authentication.ForgetPassword.NewPasswordViewModel Npvm) {
        this.mNpvm = Npvm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Lets anything observing this binding learn that the npvm variable itself was replaced.
        notifyPropertyChanged(galrevio.haretna.store.BR.npvm);
        super.requestRebind();
    }
    @Nullable
    public galrevio.haretna.store.ProjectFeatures.Authentication.ForgetPassword.NewPasswordViewModel getNpvm() {
        return mNpvm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slot numbers passed to updateRegistration in executeBindings,
        // and an unknown slot returns false with nothing marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeNpvmRepeatPasswordErrorObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNpvmNewPasswordErrorObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNpvmRepeatPasswordObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeNpvmNewPasswordObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 maps to bit 0x1, the repeat-password error.
     */
    private boolean onChangeNpvmRepeatPasswordErrorObservable(android.databinding.ObservableField<java.lang.String> NpvmRepeatPasswordErrorObservable, int fieldId) {
        // Only fieldId BR._all marks the view dirty; any other property id returns false and
        // causes no rebind.
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the method above, for slot 1 and bit 0x2.
     */
    private boolean onChangeNpvmNewPasswordErrorObservable(android.databinding.ObservableField<java.lang.String> NpvmNewPasswordErrorObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for slot 2 and bit 0x4.
     */
    private boolean onChangeNpvmRepeatPasswordObservable(android.databinding.ObservableField<java.lang.String> NpvmRepeatPasswordObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for slot 3 and bit 0x8.
     */
    private boolean onChangeNpvmNewPasswordObservable(android.databinding.ObservableField<java.lang.String> NpvmNewPasswordObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // npvm.repeatPasswordErrorObservable
        android.databinding.ObservableField<java.lang.String> npvmRepeatPasswordErrorObservable = null;
        // npvm.newPasswordErrorObservable
        android.databinding.ObservableField<java.lang.String> npvmNewPasswordErrorObservable = null;
        // npvm
        galrevio.haretna.store.ProjectFeatures.Authentication.ForgetPassword.NewPasswordViewModel npvm = mNpvm;
        java.lang.String npvmNewPasswordObservableGet = null;
        java.lang.String npvmRepeatPasswordErrorObservableGet = null;
        java.lang.String npvmNewPasswordErrorObservableGet = null;
        // npvm.newPasswordObservable
        android.databinding.ObservableField<java.lang.String> npvmNewPasswordObservable = null;
        // npvm.repeatPasswordObservable
        android.databinding.ObservableField<java.lang.String> npvmRepeatPasswordObservable = null;
        java.lang.String npvmRepeatPasswordObservableGet = null;

        // 0x3f covers all six bits. Each inner block runs when its own field bit, the npvm bit or
        // the initial bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: with dirtyFlags 0x8, the tests 0x31, 0x32 and 0x34 each give 0 and only
            // 0x38 matches, so just newPasswordObservable is read and only passwordEditText's text
            // is updated.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (npvm != null) {
                        // read npvm.repeatPasswordErrorObservable
                        npvmRepeatPasswordErrorObservable = npvm.repeatPasswordErrorObservable;
                    }
                    // Moves slot 0's listener to the current observable; passing null unregisters
                    // it, so a replaced model's old field is no longer watched.
                    updateRegistration(0, npvmRepeatPasswordErrorObservable);


                    // When the observable is null the read value stays null, and the later
                    // setError call clears any error shown.
                    if (npvmRepeatPasswordErrorObservable != null) {
                        // read npvm.repeatPasswordErrorObservable.get()
                        npvmRepeatPasswordErrorObservableGet = npvmRepeatPasswordErrorObservable.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (npvm != null) {
                        // read npvm.newPasswordErrorObservable
                        npvmNewPasswordErrorObservable = npvm.newPasswordErrorObservable;
                    }
                    updateRegistration(1, npvmNewPasswordErrorObservable);


                    if (npvmNewPasswordErrorObservable != null) {
                        // read npvm.newPasswordErrorObservable.get()
                        npvmNewPasswordErrorObservableGet = npvmNewPasswordErrorObservable.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (npvm != null) {
                        // read npvm.repeatPasswordObservable
                        npvmRepeatPasswordObservable = npvm.repeatPasswordObservable;
                    }
                    updateRegistration(2, npvmRepeatPasswordObservable);


                    if (npvmRepeatPasswordObservable != null) {
                        // read npvm.repeatPasswordObservable.get()
                        npvmRepeatPasswordObservableGet = npvmRepeatPasswordObservable.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (npvm != null) {
                        // read npvm.newPasswordObservable
                        npvmNewPasswordObservable = npvm.newPasswordObservable;
                    }
                    updateRegistration(3, npvmNewPasswordObservable);


                    if (npvmNewPasswordObservable != null) {
                        // read npvm.newPasswordObservable.get()
                        npvmNewPasswordObservableGet = npvmNewPasswordObservable.get();
                    }
            }
        }
        // Listeners are attached only on the initial pass; later rebinds leave them in place.
        if ((dirtyFlags & 0x20L) != 0) {

            this.backIcon.setOnClickListener(backClickListener);
            this.registerButton.setOnClickListener(registerClickListener);
            // The inverse listener is passed in the after-change position with the other three
            // callbacks null, so each edit pushes the field's text into the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.retypePasswordEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, retypePasswordEditTextandroidTextAttrChanged);
        }
        // Uses the same mask as the read block for this field, so the value set here is the one
        // just read, or null when no model or field is present.
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, npvmNewPasswordObservableGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null value clears the error indicator on the field.
            this.passwordEditText.setError(npvmNewPasswordErrorObservableGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.retypePasswordEditText, npvmRepeatPasswordObservableGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.retypePasswordEditText.setError(npvmRepeatPasswordErrorObservableGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // npvm
        galrevio.haretna.store.ProjectFeatures.Authentication.ForgetPassword.NewPasswordViewModel npvm = mNpvm;
        // npvm != null
        boolean npvmJavaLangObjectNull = false;



        // 1 comes from backClickListener and 2 from registerClickListener; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {

                // When no model is set the tap is ignored instead of failing.
                npvmJavaLangObjectNull = (npvm) != (null);
                if (npvmJavaLangObjectNull) {




                    npvm.back();
                }
                break;
            }
            case 2: {

                npvmJavaLangObjectNull = (npvm) != (null);
                if (npvmJavaLangObjectNull) {




                    npvm.register();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): npvm.repeatPasswordErrorObservable
        flag 1 (0x2L): npvm.newPasswordErrorObservable
        flag 2 (0x4L): npvm.repeatPasswordObservable
        flag 3 (0x8L): npvm.newPasswordObservable
        flag 4 (0x10L): npvm
        flag 5 (0x20L): initial binding
    flag mapping end*/

    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, and the remaining work is done by the four-argument overload
        // below.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil so the layout is matched to this binding class and
        // optionally attached to root.
        return (ActivityNewPasswordBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, galrevio.haretna.store.R.layout.activity_new_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check applies here as well.
        return bind(inflater.inflate(galrevio.haretna.store.R.layout.activity_new_password, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNewPasswordBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewPasswordBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including a null tag, and
        // reports the tag it actually found in the exception.
        if (!"layout/activity_new_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewPasswordBinding(bindingComponent, view);
    }
}
