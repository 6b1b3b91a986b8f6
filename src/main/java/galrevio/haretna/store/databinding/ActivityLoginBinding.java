/*
 * Keeps the login layout's views and a LoginViewModel (lvm) in step in both directions. Setting
 * lvm, or a change notified by lvm or by one of its four observable string fields, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, re-reads
 * only the fields whose bits are set, listens to the current ones, and writes their text and error
 * strings into the username and password EditTexts. Typing goes the other way: a text watcher on
 * each EditText calls an InverseBindingListener that stores the text in the matching field of lvm.
 * Three click listeners go through _internalCallbackOnClick, by source id, to login,
 * forgetPassword or createNewAccount on whatever lvm is set at that moment, and instances come
 * from the static inflate and bind methods, which require the root view to carry this layout's
 * tag.
 */
package galrevio.haretna.store.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implementing Listener lets the OnClickListener objects made in the constructor call back into
 * _internalCallbackOnClick, each with its own source id.
 */
public class ActivityLoginBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings gets no included layouts and no views to find by id alone.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout createNewAccount;
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    /**
     * mboundView3 is the button wired to lvm.login and mboundView4 the text wired to
     * lvm.forgetPassword, through callback ids 1 and 2.
     */
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.EditText passwordEditText;
    @NonNull
    public final android.widget.EditText usernameEditText;
    // variables
    @Nullable
    private galrevio.haretna.store.ProjectFeatures.Authentication.Login.LoginViewModel mLvm;
    /**
     * The three click listeners carry the source ids that _internalCallbackOnClick switches on: 64
     * has 1 (login), 65 has 2 (forgetPassword), 66 has 3 (createNewAccount).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    // listeners
    private InverseBindingListener passwordEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher on passwordEditText after each edit; if lvm or its
        // passwordObservable is null, the typed text is dropped and nothing else happens.
        @Override
        public void onChange() {
            // pushes the edited text back into lvm.passwordObservable
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            // localize variables for thread safety
            // lvm.passwordObservable
            android.databinding.ObservableField<java.lang.String> lvmPasswordObservable = null;
            // lvm != null
            boolean lvmJavaLangObjectNull = false;
            // lvm.passwordObservable != null
            boolean lvmPasswordObservableJavaLangObjectNull = false;
            // lvm
            galrevio.haretna.store.ProjectFeatures.Authentication.Login.LoginViewModel lvm = mLvm;

            lvmJavaLangObjectNull = (lvm) != (null);
            if (lvmJavaLangObjectNull) {
                // lvm.passwordObservable
                lvmPasswordObservable = lvm.passwordObservable;

                lvmPasswordObservableJavaLangObjectNull = (lvmPasswordObservable) != (null);
                if (lvmPasswordObservableJavaLangObjectNull) {
                    // set notifies the field's listeners. Slot 3 is registered on it, so
                    // onChangeLvmPasswordObservable sets bit 0x8 and the next pass calls setText
                    // with the same text; TextViewBindingAdapter skips that when nothing changed,
                    // so the round trip ends there.
                    lvmPasswordObservable.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    /**
     * Same path as the password listener, for usernameEditText, lvm.usernameObservable, slot 4 and
     * bit 0x10.
     */
    private InverseBindingListener usernameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the edited text back into lvm.usernameObservable
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(usernameEditText);
            // localize variables for thread safety
            // lvm.usernameObservable
            android.databinding.ObservableField<java.lang.String> lvmUsernameObservable = null;
            // lvm != null
            boolean lvmJavaLangObjectNull = false;
            // lvm.usernameObservable != null
            boolean lvmUsernameObservableJavaLangObjectNull = false;
            // lvm
            galrevio.haretna.store.ProjectFeatures.Authentication.Login.LoginViewModel lvm = mLvm;

            lvmJavaLangObjectNull = (lvm) != (null);
            if (lvmJavaLangObjectNull) {
                // lvm.usernameObservable
                lvmUsernameObservable = lvm.usernameObservable;

                lvmUsernameObservableJavaLangObjectNull = (lvmUsernameObservable) != (null);
                if (lvmUsernameObservableJavaLangObjectNull) {
                    lvmUsernameObservable.set((java.lang.String) callbackArg_0);
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 5 passed up is the number of observable slots, matching local ids 0 to 4 in
     * updateRegistration and onFieldChange; mapBindings returns the 6 bound views indexed 0 to 5,
     * with the NestedScrollView at 0.
     */
    public ActivityLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.createNewAccount = (android.widget.LinearLayout) bindings[5];
        // Each view's tag is cleared once it has been mapped; setRootTag below then marks the root
        // as belonging to this binding.
        this.createNewAccount.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.passwordEditText = (android.widget.EditText) bindings[2];
        this.passwordEditText.setTag(null);
        this.usernameEditText = (android.widget.EditText) bindings[1];
        this.usernameEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback64 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback66 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones start value of mDirtyFlags with 0x20 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone forces a full pass, because every mask tested in executeBindings
                // includes it, e.g. 0x23 for the password error and 0x20 itself for the listeners.
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules the pass instead of binding now, so several changes in a row are
        // merged into one executeBindings.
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
        // The id is the one this binding reports for lvm through notifyPropertyChanged. Any other
        // id returns false.
        if (galrevio.haretna.store.BR.lvm == variableId) {
            setLvm((galrevio.haretna.store.ProjectFeatures.Authentication.Login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLvm(@Nullable galrevio.haretna.store.ProjectFeatures.Authentication.Login.LoginViewModel Lvm) {
        // Drops the listener on the previous lvm and listens to the new one when it is not null,
        // so only the current object can mark slot 0 dirty.
        updateRegistration(0, Lvm);
        this.mLvm = Lvm;
        synchronized(this) {
            // Bit 0x1 is in every field mask of executeBindings, so a new lvm re-reads all four
            // strings and re-registers slots 1 to 4; a null Lvm sets null text and no error on
            // both EditTexts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.lvm);
        super.requestRebind();
    }
    @Nullable
    public galrevio.haretna.store.ProjectFeatures.Authentication.Login.LoginViewModel getLvm() {
        return mLvm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each slot id given to updateRegistration back to its field: 0 lvm, 1 password
        // error, 2 username error, 3 password, 4 username; true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLvm((galrevio.haretna.store.ProjectFeatures.Authentication.Login.LoginViewModel) object, fieldId);
            case 1 :
                return onChangeLvmPasswordErrorObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLvmUsernameErrorObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLvmPasswordObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLvmUsernameObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLvm(galrevio.haretna.store.ProjectFeatures.Authentication.Login.LoginViewModel Lvm, int fieldId) {
        // Only a whole-object notification (field id BR._all) marks the binding dirty. A change
        // reported for a single property id returns false and triggers nothing.
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each field slot sets its own bit, 0x2 here and 0x4, 0x8 and 0x10 below, matching the masks
     * that re-read that field in executeBindings.
     */
    private boolean onChangeLvmPasswordErrorObservable(android.databinding.ObservableField<java.lang.String> LvmPasswordErrorObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLvmUsernameErrorObservable(android.databinding.ObservableField<java.lang.String> LvmUsernameErrorObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLvmPasswordObservable(android.databinding.ObservableField<java.lang.String> LvmPasswordObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLvmUsernameObservable(android.databinding.ObservableField<java.lang.String> LvmUsernameObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and zeroed under the lock before any view work, so a change notified
        // during this pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lvmPasswordErrorObservableGet = null;
        java.lang.String lvmUsernameErrorObservableGet = null;
        java.lang.String lvmPasswordObservableGet = null;
        java.lang.String lvmUsernameObservableGet = null;
        // lvm
        galrevio.haretna.store.ProjectFeatures.Authentication.Login.LoginViewModel lvm = mLvm;
        // lvm.passwordErrorObservable
        android.databinding.ObservableField<java.lang.String> lvmPasswordErrorObservable = null;
        // lvm.usernameErrorObservable
        android.databinding.ObservableField<java.lang.String> lvmUsernameErrorObservable = null;
        // lvm.passwordObservable
        android.databinding.ObservableField<java.lang.String> lvmPasswordObservable = null;
        // lvm.usernameObservable
        android.databinding.ObservableField<java.lang.String> lvmUsernameObservable = null;

        if ((dirtyFlags & 0x3fL) != 0) {


                // With lvm null the four locals stay null, so the blocks below release slots 1 to
                // 4 and the EditTexts get null text and no error.
                if (lvm != null) {
                    // read lvm.passwordErrorObservable
                    lvmPasswordErrorObservable = lvm.passwordErrorObservable;
                    // read lvm.usernameErrorObservable
                    lvmUsernameErrorObservable = lvm.usernameErrorObservable;
                    // read lvm.passwordObservable
                    lvmPasswordObservable = lvm.passwordObservable;
                    // read lvm.usernameObservable
                    lvmUsernameObservable = lvm.usernameObservable;
                }


                // 0x23 = 0x20 | 0x2 | 0x1, so the password error is re-read on a full pass, a
                // change of that field or a new lvm. The other masks follow the same scheme with
                // 0x4, 0x8 and 0x10; e.g. typing a password sets only 0x8, so only the 0x29 read
                // and the password setText run.
                if ((dirtyFlags & 0x23L) != 0) {
                        // Moves slot 1 to the error field of the current lvm, releasing any
                        // earlier one, so a replaced field no longer triggers rebinds.
                        updateRegistration(1, lvmPasswordErrorObservable);

                        if (lvmPasswordErrorObservable != null) {
                            // read lvm.passwordErrorObservable.get()
                            lvmPasswordErrorObservableGet = lvmPasswordErrorObservable.get();
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                        updateRegistration(2, lvmUsernameErrorObservable);

                        if (lvmUsernameErrorObservable != null) {
                            // read lvm.usernameErrorObservable.get()
                            lvmUsernameErrorObservableGet = lvmUsernameErrorObservable.get();
                        }
                }
                if ((dirtyFlags & 0x29L) != 0) {
                        updateRegistration(3, lvmPasswordObservable);

                        if (lvmPasswordObservable != null) {
                            // read lvm.passwordObservable.get()
                            lvmPasswordObservableGet = lvmPasswordObservable.get();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                        updateRegistration(4, lvmUsernameObservable);

                        if (lvmUsernameObservable != null) {
                            // read lvm.usernameObservable.get()
                            lvmUsernameObservableGet = lvmUsernameObservable.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners and text watchers are attached only on a 0x20 pass; they look up mLvm when
            // they fire, so a new lvm needs no rewiring.
            this.createNewAccount.setOnClickListener(mCallback66);
            this.mboundView3.setOnClickListener(mCallback64);
            this.mboundView4.setOnClickListener(mCallback65);
            // Only the inverse listener is given; the before, on and after hooks are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, lvmPasswordObservableGet);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // setError with null removes any shown error, which is what a null error field or a
            // null lvm produces.
            this.passwordEditText.setError(lvmPasswordErrorObservableGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameEditText, lvmUsernameObservableGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.usernameEditText.setError(lvmUsernameErrorObservableGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // lvm
        galrevio.haretna.store.ProjectFeatures.Authentication.Login.LoginViewModel lvm = mLvm;
        // lvm != null
        boolean lvmJavaLangObjectNull = false;

        // mLvm is read at click time, so a click before setLvm, or after it is set to null, does
        // nothing.
        switch(sourceId) {
            case 1: {
                // lvm
                lvm = mLvm;
                // lvm != null
                lvmJavaLangObjectNull = (lvm) != (null);
                if (lvmJavaLangObjectNull) {
                    lvm.login();
                }
                break;
            }
            case 2: {
                // lvm
                lvm = mLvm;
                // lvm != null
                lvmJavaLangObjectNull = (lvm) != (null);
                if (lvmJavaLangObjectNull) {
                    lvm.forgetPassword();
                }
                break;
            }
            case 3: {
                // lvm
                lvm = mLvm;
                // lvm != null
                lvmJavaLangObjectNull = (lvm) != (null);
                if (lvmJavaLangObjectNull) {
                    lvm.createNewAccount();
                }
                break;
            }
        }
    }
    /**
     * Inflates activity_login through DataBindingUtil, supplying the default binding component.
     */
    public static @NonNull ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityLoginBinding>inflate(inflater, galrevio.haretna.store.R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    public static @NonNull ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_login with no parent and unattached, then checks and binds its root
     * through bind.
     */
    public static @NonNull ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(galrevio.haretna.store.R.layout.activity_login, null, false), bindingComponent);
    }
    public static @NonNull ActivityLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull ActivityLoginBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_login_0; any other tag, or none, throws
        // instead of binding the wrong layout.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): lvm
        flag 1 (0x2L): lvm.passwordErrorObservable
        flag 2 (0x4L): lvm.usernameErrorObservable
        flag 3 (0x8L): lvm.passwordObservable
        flag 4 (0x10L): lvm.usernameObservable
        flag 5 (0x20L): null
    flag mapping end*/
}
