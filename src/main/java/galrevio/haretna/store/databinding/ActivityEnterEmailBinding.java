/*
 * Binds the forgotten-password email screen to an EnterEmailViewModel. The email EditText shows
 * and updates the model's text and error observables, and clicks on the back icon and the continue
 * button call back() and continueForget(). setEevm, or a change in either observed field, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * refreshes only what they cover. Text typed by the user returns to the model through
 * emailTextAttrChanged.
 */
package galrevio.haretna.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galrevio.haretna.store.R;

public class ActivityEnterEmailBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts and no id-only views, so all four views come from the
        // tagged slots 0 to 3 that mapBindings returns.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    private final android.support.v4.widget.NestedScrollView scrollView;
    // variables
    @Nullable
    private galrevio.haretna.store.ProjectFeatures.Authentication.ForgetPassword.EnterEmailViewModel mEevm;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener emailTextAttrChanged = new android.databinding.InverseBindingListener() {
        // setTextWatcher wires this to emailView on a full rebind. It copies the text into
        // eevm.emailObservable, which returns through onFieldChange case 0 as flag 0x1. With no
        // view model or no observable, the text is not stored.
        @Override
        public void onChange() {
            // Inverse of eevm.emailObservable.get()
            //         is eevm.emailObservable.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailView);
            // localize variables for thread safety
            // eevm.emailObservable
            android.databinding.ObservableField<java.lang.String> eevmEmailObservable = null;
            // eevm != null
            boolean eevmJavaLangObjectNull = false;
            // eevm
            galrevio.haretna.store.ProjectFeatures.Authentication.ForgetPassword.EnterEmailViewModel eevm = mEevm;



            eevmJavaLangObjectNull = (eevm) != (null);
            if (eevmJavaLangObjectNull) {


                eevmEmailObservable = eevm.emailObservable;
                if (eevmEmailObservable != null) {

                    eevmEmailObservable.set((java.lang.String) ((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityEnterEmailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 2 is the number of local field ids, one for each observable. The 4 passed to
        // mapBindings is the number of view slots.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.backIcon = (android.widget.ImageView) bindings[1];
        // Clearing each tag removes the layout marker that mapBindings used to place the view in
        // its slot.
        this.backIcon.setTag(null);
        this.continueButton = (android.widget.Button) bindings[3];
        this.continueButton.setTag(null);
        this.emailView = (android.widget.EditText) bindings[2];
        this.emailView.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x8, which lies inside every
        // mask that executeBindings tests, so the first pass is a full one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 attaches the click listeners and the text watcher.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id must match the one passed to notifyPropertyChanged in setEevm. Any other id
        // returns false.
        if (galrevio.haretna.store.BR.eevm == variableId) {
            setEevm((galrevio.haretna.store.ProjectFeatures.Authentication.ForgetPassword.EnterEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEevm(@Nullable galrevio.haretna.store.ProjectFeatures.Authentication.ForgetPassword.EnterEmailViewModel Eevm) {
        this.mEevm = Eevm;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model re-reads the text and the error
            // and moves both registrations to its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.eevm);
        super.requestRebind();
    }
    @Nullable
    public galrevio.haretna.store.ProjectFeatures.Authentication.ForgetPassword.EnterEmailViewModel getEevm() {
        return mEevm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match updateRegistration in executeBindings: 0 is the email text and 1 is
        // the error. Any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEevmEmailObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEevmEmailErrorObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEevmEmailObservable(android.databinding.ObservableField<java.lang.String> EevmEmailObservable, int fieldId) {
        // Only field id BR._all, meaning the whole value changed, marks the flag. The error
        // handler below uses the same rule.
        if (fieldId != galrevio.haretna.store.BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeEevmEmailErrorObservable(android.databinding.ObservableField<java.lang.String> EevmEmailErrorObservable, int fieldId) {
        if (fieldId != galrevio.haretna.store.BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change that lands mid-pass set
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> eevmEmailObservable = null;
        galrevio.haretna.store.ProjectFeatures.Authentication.ForgetPassword.EnterEmailViewModel eevm = mEevm;
        java.lang.String eevmEmailErrorObservableGet = null;
        java.lang.String eevmEmailObservableGet = null;
        android.databinding.ObservableField<java.lang.String> eevmEmailErrorObservable = null;

        // 0xf is every bit, so any pending flag enters this block.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the full-rebind, view-model and text bits. For example, if only the error
            // changed, dirtyFlags is 0x2. Then 0x2 & 0xd is zero, so the text is not touched,
            // while 0x2 & 0xe lets the error be re-read and shown.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (eevm != null) {
                        // read eevm.emailObservable
                        eevmEmailObservable = eevm.emailObservable;
                    }
                    // This runs even when the observable is null, so clearing the view model also
                    // stops listening to the old model's email field.
                    updateRegistration(0, eevmEmailObservable);


                    if (eevmEmailObservable != null) {
                        // read eevm.emailObservable.get()
                        eevmEmailObservableGet = eevmEmailObservable.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (eevm != null) {
                        // read eevm.emailErrorObservable
                        eevmEmailErrorObservable = eevm.emailErrorObservable;
                    }
                    updateRegistration(1, eevmEmailErrorObservable);


                    if (eevmEmailErrorObservable != null) {
                        // read eevm.emailErrorObservable.get()
                        eevmEmailErrorObservableGet = eevmEmailErrorObservable.get();
                    }
            }
        }
        // The listeners are attached only on a full rebind, because each one reads mEevm when its
        // event happens.
        if ((dirtyFlags & 0x8L) != 0) {

            this.backIcon.setOnClickListener(mCallback11);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailView, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailTextAttrChanged);
            this.continueButton.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailView, eevmEmailObservableGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null error string clears the field's error, and that includes the case where no
            // view model is set.
            this.emailView.setError(eevmEmailErrorObservableGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The cases follow the ids given to mCallback11 and mCallback12. A click with no view
        // model set does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // eevm != null
                boolean eevmJavaLangObjectNull = false;
                // eevm
                galrevio.haretna.store.ProjectFeatures.Authentication.ForgetPassword.EnterEmailViewModel eevm = mEevm;



                eevmJavaLangObjectNull = (eevm) != (null);
                if (eevmJavaLangObjectNull) {


                    eevm.continueForget();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // eevm != null
                boolean eevmJavaLangObjectNull = false;
                // eevm
                galrevio.haretna.store.ProjectFeatures.Authentication.ForgetPassword.EnterEmailViewModel eevm = mEevm;



                eevmJavaLangObjectNull = (eevm) != (null);
                if (eevmJavaLangObjectNull) {


                    eevm.back();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityEnterEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEnterEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the activity_enter_email layout, builds this class for it and
        // can attach it to root.
        return (ActivityEnterEmailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_enter_email, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEnterEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then passes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_enter_email, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEnterEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEnterEmailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_enter_email carries this tag. Any other view is rejected
        // before its children are cast.
        if (!"layout/activity_enter_email_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEnterEmailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eevm.emailObservable
        flag 1 (0x2L): eevm.emailErrorObservable
        flag 2 (0x4L): eevm
        flag 3 (0x8L): null
    flag mapping end*/
    @NonNull
    private final android.widget.Button continueButton;
    /**
     * Assigned from slot 2 in the constructor, and read by emailTextAttrChanged and by
     * executeBindings for both the text and the error.
     */
    @NonNull
    private final android.widget.EditText emailView;
}
