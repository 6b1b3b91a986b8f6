/*
 * Binds the register-user screen to a RegisterUserViewModel. Four EditTexts show the view model's
 * username, email, password and confirm-password ObservableFields, and setError shows its four
 * matching error fields. An image and a button send clicks to onBackPressed and register. Each
 * change sets a bit in mDirtyFlags: one bit per observable field (0x1 to 0x80), 0x100 for a new
 * view model and 0x200 for a full rebind. executeBindings takes and clears those bits, rereads
 * only the affected fields and writes them into the views, while typed text flows back through the
 * four InverseBindingListener fields.
 */
package galrevio.haretna.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterUser.RegisterUserViewModel;

/**
 * Implementing OnClickListener.Listener lets mCallback1 and mCallback2 route their clicks into
 * _internalCallbackOnClick, tagged with the source id each was built with.
 */
public class ActivityRegisterUserBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both tables are null, so mapBindings fills the bindings array only from the views the
        // layout tags for binding.
        sIncludes = null;
        sViewsWithIds = null;

    }

    /**
     * Public and non-null, taken from bindings[5]; its text is two-way bound to
     * confirmPasswordObservable and its error to confirmPasswordErrorObservable.
     */
    @NonNull
    public final EditText confirmPasswordEditText;

    @NonNull
    public final EditText emailEditText;

    /**
     * Root of the layout, bindings[0]; bind checks its tag before construction.
     */
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;

    /**
     * bindings[1]; its click listener, mCallback1, calls onBackPressed on the view model.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;

    /**
     * bindings[6]; its click listener, mCallback2, calls register on the view model.
     */
    @NonNull
    private final android.widget.Button mboundView6;

    @NonNull
    public final EditText passwordEditText;

    @NonNull
    public final EditText usernameEditText;
    /**
     * Writes the current confirm-password text into ruvm.confirmPasswordObservable. The text is
     * dropped when no view model is set or its field is null. Setting the field reaches
     * onChangeRuvmConfirmPasswordObservable, which marks bit 0x8, so the next pass writes the
     * field's value back into this same EditText.
     */
    private InverseBindingListener confirmPasswordEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ruvm.confirmPasswordObservable.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(confirmPasswordEditText);
            // ruvm
            RegisterUserViewModel ruvm = mRuvm;
            // ruvm.confirmPasswordObservable != null
            boolean ruvmConfirmPasswordObservableJavaLangObjectNull = false;
            // ruvm != null
            boolean ruvmJavaLangObjectNull = false;

            // mRuvm is read once into a local, so a setRuvm on another thread can't swap the view
            // model between the null check and the set call.
            ruvmJavaLangObjectNull = (ruvm) != (null);
            if (ruvmJavaLangObjectNull) {
                // ruvm.confirmPasswordObservable
                android.databinding.ObservableField<String> ruvmConfirmPasswordObservable = ruvm.confirmPasswordObservable;

                ruvmConfirmPasswordObservableJavaLangObjectNull = (ruvmConfirmPasswordObservable) != (null);
                if (ruvmConfirmPasswordObservableJavaLangObjectNull) {


                    ruvmConfirmPasswordObservable.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the confirm-password listener, for the email EditText into
     * ruvm.emailObservable; the resulting change marks bit 0x80.
     */
    private InverseBindingListener emailEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ruvm.emailObservable.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailEditText);
            // ruvm
            RegisterUserViewModel ruvm = mRuvm;
            // ruvm.emailObservable != null
            boolean ruvmEmailObservableJavaLangObjectNull = false;
            // ruvm != null
            boolean ruvmJavaLangObjectNull = false;

            ruvmJavaLangObjectNull = (ruvm) != (null);
            if (ruvmJavaLangObjectNull) {
                // ruvm.emailObservable
                android.databinding.ObservableField<String> ruvmEmailObservable = ruvm.emailObservable;

                ruvmEmailObservableJavaLangObjectNull = (ruvmEmailObservable) != (null);
                if (ruvmEmailObservableJavaLangObjectNull) {


                    ruvmEmailObservable.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the password EditText text into ruvm.passwordObservable; the resulting change marks
     * bit 0x1.
     */
    private InverseBindingListener passwordEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ruvm.passwordObservable.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEditText);
            // ruvm
            RegisterUserViewModel ruvm = mRuvm;
            // ruvm.passwordObservable != null
            boolean ruvmPasswordObservableJavaLangObjectNull = false;
            // ruvm != null
            boolean ruvmJavaLangObjectNull = false;

            ruvmJavaLangObjectNull = (ruvm) != (null);
            if (ruvmJavaLangObjectNull) {
                // ruvm.passwordObservable
                android.databinding.ObservableField<String> ruvmPasswordObservable = ruvm.passwordObservable;

                ruvmPasswordObservableJavaLangObjectNull = (ruvmPasswordObservable) != (null);
                if (ruvmPasswordObservableJavaLangObjectNull) {


                    ruvmPasswordObservable.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the username EditText text into ruvm.usernameObservable; the resulting change marks
     * bit 0x20.
     */
    private InverseBindingListener usernameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ruvm.usernameObservable.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(usernameEditText);
            // ruvm
            RegisterUserViewModel ruvm = mRuvm;
            // ruvm.usernameObservable != null
            boolean ruvmUsernameObservableJavaLangObjectNull = false;
            // ruvm != null
            boolean ruvmJavaLangObjectNull = false;

            ruvmJavaLangObjectNull = (ruvm) != (null);
            if (ruvmJavaLangObjectNull) {
                // ruvm.usernameObservable
                android.databinding.ObservableField<String> ruvmUsernameObservable = ruvm.usernameObservable;

                ruvmUsernameObservableJavaLangObjectNull = (ruvmUsernameObservable) != (null);
                if (ruvmUsernameObservableJavaLangObjectNull) {


                    ruvmUsernameObservable.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Built with source id 2 and attached to mboundView6, so its clicks take the register branch
     * of _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Built with source id 1 and attached to mboundView1, so its clicks take the onBackPressed
     * branch.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x200 before
     * any pass runs. The bit meanings are listed in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private RegisterUserViewModel mRuvm;

    public ActivityRegisterUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the count of observable fields tracked here; they use local ids 0 to 7 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 8);
        // 7 is the number of bound views, filling bindings[0] to bindings[6].
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.confirmPasswordEditText = (EditText) bindings[5];
        // Clears the binding tag that mapBindings used to locate the view; each view below gets
        // the same treatment.
        this.confirmPasswordEditText.setTag(null);
        this.emailEditText = (EditText) bindings[3];
        this.emailEditText.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.passwordEditText = (EditText) bindings[4];
        this.passwordEditText.setTag(null);
        this.usernameEditText = (EditText) bindings[2];
        this.usernameEditText.setTag(null);
        // Attaches this binding to the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full pass, which reads every field and attaches the text watchers
        // and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 is part of every mask tested in executeBindings, so
            // it alone makes the pass reread all eight fields and reattach the listeners.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a change not yet written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the ruvm variable id is accepted; any other id returns false and changes nothing. A
        // value that is not a RegisterUserViewModel makes the cast throw.
        if (galrevio.haretna.store.BR.ruvm == variableId) {
            setRuvm((RegisterUserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRuvm(@Nullable RegisterUserViewModel Ruvm) {
        // A null view model is allowed. The next pass then drops all eight field registrations and
        // writes null text and errors to the views.
        this.mRuvm = Ruvm;
        synchronized (this) {
            // ORs in 0x100, which each field mask contains, so every field is reread from the new
            // view model. The 0x200 listener block is not rerun, because the listeners read mRuvm
            // at call time.
            mDirtyFlags |= 0x100L;
        }
        // Uses the same id that setVariable accepts.
        notifyPropertyChanged(galrevio.haretna.store.BR.ruvm);
        super.requestRebind();
    }

    @Nullable
    public RegisterUserViewModel getRuvm() {
        return mRuvm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration. Id n maps to dirty bit 1 shifted
        // left by n; for example, id 3 is confirmPasswordObservable and bit 0x8. Unknown ids
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeRuvmPasswordObservable((android.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeRuvmUsernameErrorObservable((android.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeRuvmPasswordErrorObservable((android.databinding.ObservableField<String>) object, fieldId);
            case 3:
                return onChangeRuvmConfirmPasswordObservable((android.databinding.ObservableField<String>) object, fieldId);
            case 4:
                return onChangeRuvmConfirmPasswordErrorObservable((android.databinding.ObservableField<String>) object, fieldId);
            case 5:
                return onChangeRuvmUsernameObservable((android.databinding.ObservableField<String>) object, fieldId);
            case 6:
                return onChangeRuvmEmailErrorObservable((android.databinding.ObservableField<String>) object, fieldId);
            case 7:
                return onChangeRuvmEmailObservable((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRuvmPasswordObservable(android.databinding.ObservableField<String> RuvmPasswordObservable, int fieldId) {
        // Only field id BR._all, the id ObservableField reports when its value is set, marks bit
        // 0x1. Other ids return false and leave the flags unchanged. The seven handlers below
        // follow the same rule with their own bit.
        if (fieldId == galrevio.haretna.store.BR._all) {
            // The lock is shared with executeBindings, which reads and clears the flags. ORing
            // keeps bits set by other changes; a true result lets the caller schedule a rebind.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRuvmUsernameErrorObservable(android.databinding.ObservableField<String> RuvmUsernameErrorObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRuvmPasswordErrorObservable(android.databinding.ObservableField<String> RuvmPasswordErrorObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRuvmConfirmPasswordObservable(android.databinding.ObservableField<String> RuvmConfirmPasswordObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRuvmConfirmPasswordErrorObservable(android.databinding.ObservableField<String> RuvmConfirmPasswordErrorObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRuvmUsernameObservable(android.databinding.ObservableField<String> RuvmUsernameObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRuvmEmailErrorObservable(android.databinding.ObservableField<String> RuvmEmailErrorObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRuvmEmailObservable(android.databinding.ObservableField<String> RuvmEmailObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Local copy of the flags; every branch below tests this snapshot, not the field.
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change arriving during this pass
        // sets fresh bits and leads to another pass, instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read ruvm.passwordObservable.get()
        String ruvmPasswordObservableGet = null;
        // read ruvm.usernameErrorObservable.get()
        String ruvmUsernameErrorObservableGet = null;
        // read ruvm.passwordErrorObservable.get()
        String ruvmPasswordErrorObservableGet = null;
        // read ruvm
        RegisterUserViewModel ruvm = mRuvm;
        // read ruvm.confirmPasswordObservable.get()
        String ruvmConfirmPasswordObservableGet = null;
        // read ruvm.confirmPasswordErrorObservable.get()
        String ruvmConfirmPasswordErrorObservableGet = null;
        // read ruvm.usernameObservable.get()
        String ruvmUsernameObservableGet = null;
        // read ruvm.emailErrorObservable.get()
        String ruvmEmailErrorObservableGet = null;
        // read ruvm.emailObservable.get()
        String ruvmEmailObservableGet = null;

        // 0x3ff covers all ten bits, so this block runs whenever anything is pending.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is the password bit 0x1 plus 0x100 and 0x200. For example, setRuvm leaves
            // 0x100, and 0x100 & 0x301 is nonzero, so the field is reread. A password edit alone
            // leaves 0x1, which runs only this block and the password-text update further down.
            if ((dirtyFlags & 0x301L) != 0) {

                    // read ruvm.passwordObservable
                    android.databinding.ObservableField<String> ruvmPasswordObservable = null;
                    if (ruvm != null) {
                        // read ruvm.passwordObservable
                        ruvmPasswordObservable = ruvm.passwordObservable;
                    }


                    // Points local id 0 at the current field object. When the view model changes
                    // or is null, this drops the listener on the old field, so the old field no
                    // longer marks bit 0x1.
                    updateRegistration(0, ruvmPasswordObservable);


                    // A null field leaves the value null, and that null is what goes into the
                    // view.
                    if (ruvmPasswordObservable != null) {
                        // read ruvm.passwordObservable.get()
                        ruvmPasswordObservableGet = ruvmPasswordObservable.get();
                    }
            }
            // Mask 0x302: username error bit 0x2 plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0x302L) != 0) {

                    // read ruvm.usernameErrorObservable
                    android.databinding.ObservableField<String> ruvmUsernameErrorObservable = null;
                    if (ruvm != null) {
                        // read ruvm.usernameErrorObservable
                        ruvmUsernameErrorObservable = ruvm.usernameErrorObservable;
                    }


                    updateRegistration(1, ruvmUsernameErrorObservable);


                    if (ruvmUsernameErrorObservable != null) {
                        // read ruvm.usernameErrorObservable.get()
                        ruvmUsernameErrorObservableGet = ruvmUsernameErrorObservable.get();
                    }
            }
            // Mask 0x304: password error bit 0x4.
            if ((dirtyFlags & 0x304L) != 0) {

                    // read ruvm.passwordErrorObservable
                    android.databinding.ObservableField<String> ruvmPasswordErrorObservable = null;
                    if (ruvm != null) {
                        // read ruvm.passwordErrorObservable
                        ruvmPasswordErrorObservable = ruvm.passwordErrorObservable;
                    }


                    updateRegistration(2, ruvmPasswordErrorObservable);


                    if (ruvmPasswordErrorObservable != null) {
                        // read ruvm.passwordErrorObservable.get()
                        ruvmPasswordErrorObservableGet = ruvmPasswordErrorObservable.get();
                    }
            }
            // Mask 0x308: confirm-password text bit 0x8.
            if ((dirtyFlags & 0x308L) != 0) {

                    // read ruvm.confirmPasswordObservable
                    android.databinding.ObservableField<String> ruvmConfirmPasswordObservable = null;
                    if (ruvm != null) {
                        // read ruvm.confirmPasswordObservable
                        ruvmConfirmPasswordObservable = ruvm.confirmPasswordObservable;
                    }


                    updateRegistration(3, ruvmConfirmPasswordObservable);


                    if (ruvmConfirmPasswordObservable != null) {
                        // read ruvm.confirmPasswordObservable.get()
                        ruvmConfirmPasswordObservableGet = ruvmConfirmPasswordObservable.get();
                    }
            }
            // Mask 0x310: confirm-password error bit 0x10.
            if ((dirtyFlags & 0x310L) != 0) {

                    // read ruvm.confirmPasswordErrorObservable
                    android.databinding.ObservableField<String> ruvmConfirmPasswordErrorObservable = null;
                    if (ruvm != null) {
                        // read ruvm.confirmPasswordErrorObservable
                        ruvmConfirmPasswordErrorObservable = ruvm.confirmPasswordErrorObservable;
                    }


                    updateRegistration(4, ruvmConfirmPasswordErrorObservable);


                    if (ruvmConfirmPasswordErrorObservable != null) {
                        // read ruvm.confirmPasswordErrorObservable.get()
                        ruvmConfirmPasswordErrorObservableGet = ruvmConfirmPasswordErrorObservable.get();
                    }
            }
            // Mask 0x320: username text bit 0x20.
            if ((dirtyFlags & 0x320L) != 0) {

                    // read ruvm.usernameObservable
                    android.databinding.ObservableField<String> ruvmUsernameObservable = null;
                    if (ruvm != null) {
                        // read ruvm.usernameObservable
                        ruvmUsernameObservable = ruvm.usernameObservable;
                    }


                    updateRegistration(5, ruvmUsernameObservable);


                    if (ruvmUsernameObservable != null) {
                        // read ruvm.usernameObservable.get()
                        ruvmUsernameObservableGet = ruvmUsernameObservable.get();
                    }
            }
            // Mask 0x340: email error bit 0x40.
            if ((dirtyFlags & 0x340L) != 0) {

                    // read ruvm.emailErrorObservable
                    android.databinding.ObservableField<String> ruvmEmailErrorObservable = null;
                    if (ruvm != null) {
                        // read ruvm.emailErrorObservable
                        ruvmEmailErrorObservable = ruvm.emailErrorObservable;
                    }


                    updateRegistration(6, ruvmEmailErrorObservable);


                    if (ruvmEmailErrorObservable != null) {
                        // read ruvm.emailErrorObservable.get()
                        ruvmEmailErrorObservableGet = ruvmEmailErrorObservable.get();
                    }
            }
            // Mask 0x380: email text bit 0x80.
            if ((dirtyFlags & 0x380L) != 0) {

                    // read ruvm.emailObservable
                    android.databinding.ObservableField<String> ruvmEmailObservable = null;
                    if (ruvm != null) {
                        // read ruvm.emailObservable
                        ruvmEmailObservable = ruvm.emailObservable;
                    }


                    updateRegistration(7, ruvmEmailObservable);


                    if (ruvmEmailObservable != null) {
                        // read ruvm.emailObservable.get()
                        ruvmEmailObservableGet = ruvmEmailObservable.get();
                    }
            }
        }
        // Each view update reuses the exact mask of the read that filled its value. The value is
        // therefore freshly read whenever the update runs, and a view is never overwritten with
        // the null initial value of a skipped read.
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.confirmPasswordEditText, ruvmConfirmPasswordObservableGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // A null error string clears any error shown on the EditText.
            this.confirmPasswordEditText.setError(ruvmConfirmPasswordErrorObservableGet);
        }
        // Only a full rebind sets 0x200, so the text watchers and click listeners are attached
        // once per invalidateAll, not on every field change.
        if ((dirtyFlags & 0x200L) != 0) {

            // Only the inverse listener is passed, so each edit of the text calls
            // confirmPasswordEditTextandroidTextAttrChanged.onChange and nothing else.
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, confirmPasswordEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, emailEditTextandroidTextAttrChanged);
            // Connects the image and the button to the callbacks whose source ids pick the
            // branches in _internalCallbackOnClick.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.usernameEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, usernameEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.emailEditText, ruvmEmailObservableGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.emailEditText.setError(ruvmEmailErrorObservableGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.passwordEditText, ruvmPasswordObservableGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.passwordEditText.setError(ruvmPasswordErrorObservableGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.usernameEditText, ruvmUsernameObservableGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.usernameEditText.setError(ruvmUsernameErrorObservableGet);
        }
    }

    @NonNull
    public static ActivityRegisterUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below inflates through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_register_user into root, attaching it only when
        // attachToRoot is true, and returns the binding for it.
        return DataBindingUtil.<ActivityRegisterUserBinding>inflate(inflater, galrevio.haretna.store.R.layout.activity_register_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, via the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check still applies.
        return bind(inflater.inflate(galrevio.haretna.store.R.layout.activity_register_user, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegisterUserBinding bind(@NonNull View view) {
        // Uses the default binding component; the tag check is in the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag the layout gives it. An untagged view gives null, which
        // fails the equals check, so the exception message ends in "null".
        if (!"layout/activity_register_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the child views and schedules the first full pass.
        return new ActivityRegisterUserBinding(bindingComponent, view);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the second constructor argument of mCallback1 or mCallback2; any other id
        // falls through and does nothing.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // ruvm
                RegisterUserViewModel ruvm = mRuvm;
                // ruvm != null
                boolean ruvmJavaLangObjectNull = false;

                // A click made while no view model is set is ignored.
                ruvmJavaLangObjectNull = (ruvm) != (null);
                if (ruvmJavaLangObjectNull) {



                    // Reached from mboundView6, through mCallback2.
                    ruvm.register();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // ruvm
                RegisterUserViewModel ruvm = mRuvm;
                // ruvm != null
                boolean ruvmJavaLangObjectNull = false;

                // Same null guard for the back action.
                ruvmJavaLangObjectNull = (ruvm) != (null);
                if (ruvmJavaLangObjectNull) {



                    // Reached from mboundView1, through mCallback1.
                    ruvm.onBackPressed();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): ruvm.passwordObservable
        flag 1 (0x2L): ruvm.usernameErrorObservable
        flag 2 (0x4L): ruvm.passwordErrorObservable
        flag 3 (0x8L): ruvm.confirmPasswordObservable
        flag 4 (0x10L): ruvm.confirmPasswordErrorObservable
        flag 5 (0x20L): ruvm.usernameObservable
        flag 6 (0x40L): ruvm.emailErrorObservable
        flag 7 (0x80L): ruvm.emailObservable
        flag 8 (0x100L): ruvm
        flag 9 (0x200L): null
    flag mapping end*/
}
