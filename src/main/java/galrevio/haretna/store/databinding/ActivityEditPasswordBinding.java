/*
 * Binds the edit-password screen's three EditText fields and its save button to an
 * EditPasswordViewModel, and hands a ToolbarViewModel on to an included toolbar binding. Setting
 * either view model, or a change in any of the six observed ObservableFields, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * refreshes only the views whose bits are set. Typed text flows the other way through three
 * InverseBindingListener fields, each of which copies a field's text into the matching view-model
 * observable. A click on the save button reaches _internalCallbackOnClick, which calls save() on
 * the current view model.
 */
package galrevio.haretna.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit.EditPasswordViewModel;
import galrevio.haretna.store.R;

public class ActivityEditPasswordBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The root view in slot 0 includes the toolbar_back layout, and its binding goes into slot
        // 5 of the six-slot array that mapBindings fills. That is why the constructor casts
        // bindings[5] to ToolbarBackBinding.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"toolbar_back"}, new int[] {5}, new int[] {R.layout.toolbar_back});
        // No id-only views are looked up, so every view this class holds comes from the tagged
        // slots 0 to 5.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Binding of the included toolbar. invalidateAll, hasPendingBindings and executeBindings each
     * pass their work on to it.
     */
    @Nullable
    private final ToolbarBackBinding mboundView0Binding;
    @NonNull
    private final EditText oldPasswordView;
    @NonNull
    private final EditText newPasswordView;
    @NonNull
    private final EditText repeatPasswordView;
    @NonNull
    private final Button saveButton;
    // variables
    @Nullable
    private galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit.EditPasswordViewModel mEpvm;
    /**
     * Passed to the toolbar binding in executeBindings only when bit 0x40 or bit 0x100 is set.
     */
    @Nullable
    private galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel mToolbarViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // Inverse Binding Event Handlers
    private InverseBindingListener oldPasswordPasswordView__androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the old-password text changes, once setTextWatcher has wired it in a full
        // rebind, and copies the current text into epvm.oldPasswordObservable. With no view model
        // or a null observable, the typed text is not stored anywhere but the view.
        @Override
        public void onChange() {
            // Inverse of epvm.oldPasswordObservable.get()
            //         is epvm.oldPasswordObservable.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(oldPasswordView);
            // localize variables for thread safety
            ObservableField<java.lang.String> epvmOldPasswordObservable = null;
            EditPasswordViewModel epvm = mEpvm;

            if (epvm != null) {
                epvmOldPasswordObservable = epvm.oldPasswordObservable;
                if (epvmOldPasswordObservable != null) {
                    // Setting the observable comes back to this binding as onFieldChange case 1,
                    // which marks 0x2. executeBindings then writes the same text back to the view.
                    epvmOldPasswordObservable.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener newPasswordPasswordView__androidTextAttrChanged = new InverseBindingListener() {
        // Follows the same pattern as the old-password listener but feeds
        // epvm.newPasswordObservable, whose change returns as local field 3 and flag 0x8.
        @Override
        public void onChange() {
            // Inverse of epvm.newPasswordObservable.get()
            //         is epvm.newPasswordObservable.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(newPasswordView);
            // localize variables for thread safety
            ObservableField<java.lang.String> epvmNewPasswordObservable = null;
            EditPasswordViewModel epvm = mEpvm;

            if (epvm != null) {
                epvmNewPasswordObservable = epvm.newPasswordObservable;
                if (epvmNewPasswordObservable != null) {
                    epvmNewPasswordObservable.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener repeatPasswordPasswordView__androidTextAttrChanged = new InverseBindingListener() {
        // Follows the same pattern for the repeat field: the text goes into
        // epvm.repeatPasswordObservable, which returns as local field 5 and flag 0x20.
        @Override
        public void onChange() {
            // Inverse of epvm.repeatPasswordObservable.get()
            //         is epvm.repeatPasswordObservable.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(repeatPasswordView);
            // localize variables for thread safety
            ObservableField<java.lang.String> epvmRepeatPasswordObservable = null;
            EditPasswordViewModel epvm = mEpvm;

            if (epvm != null) {
                epvmRepeatPasswordObservable = epvm.repeatPasswordObservable;
                if (epvmRepeatPasswordObservable != null) {
                    epvmRepeatPasswordObservable.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * The 6 passed to super is the number of local field ids (0 to 5) that updateRegistration and
     * onFieldChange share. The 6 passed to mapBindings is the number of view slots.
     */
    public ActivityEditPasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each setTag(null) clears the marker tag that the view carried in the layout, once
        // mapBindings has used it to place the view in its slot.
        this.mboundView0.setTag(null);
        this.mboundView0Binding = (galrevio.haretna.store.databinding.ToolbarBackBinding) bindings[5];
        setContainedBinding(this.mboundView0Binding);
        this.saveButton = (android.widget.Button) bindings[4];
        this.saveButton.setTag(null);
        this.oldPasswordView = (android.widget.EditText) bindings[1];
        this.oldPasswordView.setTag(null);
        this.newPasswordView = (android.widget.EditText) bindings[2];
        this.newPasswordView.setTag(null);
        this.repeatPasswordView = (android.widget.EditText) bindings[3];
        this.repeatPasswordView.setTag(null);
        // Stores this binding on the root view, so that a later lookup from the root returns this
        // object.
        setRootTag(root);
        // listeners
        this.mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x100, so the first
        // executeBindings does a full pass, because 0x100 lies inside every mask that
        // executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this bit attaches the text watchers and the click listener. Setting it
                // alone re-reads every observable and the toolbar model.
                mDirtyFlags = 0x100L;
        }
        // The included toolbar is invalidated too, so it refreshes in the same pass.
        mboundView0Binding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the toolbar binding also counts, even when this binding's own flags
        // are clear.
        if (mboundView0Binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids must match the ones passed to notifyPropertyChanged in setToolbarViewModel
        // and setEpvm. An unknown id returns false, so the caller knows this layout does not hold
        // that variable.
        if (galrevio.haretna.store.BR.toolbarViewModel == variableId) {
            // A variable of the wrong type fails this cast with a ClassCastException, while null
            // is accepted and stored.
            setToolbarViewModel((galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel) variable);
        }
        else if (galrevio.haretna.store.BR.epvm == variableId) {
            setEpvm((galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit.EditPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x40, which executeBindings tests with mask 0x140 to pass the model to the
     * toolbar. The bit is outside the 0x1bf block, so setting only this reads no password fields.
     */
    public void setToolbarViewModel(@Nullable galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.toolbarViewModel);
        super.requestRebind();
    }
    @Nullable
    public galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel getToolbarViewModel() {
        return mToolbarViewModel;
    }

    /**
     * Marks bit 0x80, which lies in every epvm mask from 0x181 to 0x1a0. A new view model
     * therefore re-reads all six observables and moves each registration from the old model's
     * fields to the new model's.
     */
    public void setEpvm(@Nullable galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit.EditPasswordViewModel Epvm) {
        this.mEpvm = Epvm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.epvm);
        super.requestRebind();
    }
    @Nullable
    public galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit.EditPasswordViewModel getEpvm() {
        return mEpvm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the first argument of each updateRegistration call in
        // executeBindings. Ids 0 and 1 are the old-password error and text, 2 and 3 the
        // new-password pair, and 4 and 5 the repeat pair. A true result tells the base class that
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeEpvmOldPasswordErrorObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEpvmOldPasswordObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEpvmNewPasswordErrorObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEpvmNewPasswordObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeEpvmRepeatPasswordErrorObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeEpvmRepeatPasswordObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // No id outside 0 to 5 is registered by this class, so false here means no rebind.
        return false;
    }
    private boolean onChangeEpvmOldPasswordErrorObservable(android.databinding.ObservableField<java.lang.String> EpvmOldPasswordErrorObservable, int fieldId) {
        // Only a notification with field id BR._all, meaning the whole value changed, marks the
        // flag. Other ids are ignored. The five handlers below follow the same rule.
        if (fieldId != galrevio.haretna.store.BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeEpvmOldPasswordObservable(android.databinding.ObservableField<java.lang.String> EpvmOldPasswordObservable, int fieldId) {
        if (fieldId != galrevio.haretna.store.BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeEpvmNewPasswordErrorObservable(android.databinding.ObservableField<java.lang.String> EpvmNewPasswordErrorObservable, int fieldId) {
        if (fieldId != galrevio.haretna.store.BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeEpvmNewPasswordObservable(android.databinding.ObservableField<java.lang.String> EpvmNewPasswordObservable, int fieldId) {
        if (fieldId != galrevio.haretna.store.BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeEpvmRepeatPasswordErrorObservable(android.databinding.ObservableField<java.lang.String> EpvmRepeatPasswordErrorObservable, int fieldId) {
        if (fieldId != galrevio.haretna.store.BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeEpvmRepeatPasswordObservable(android.databinding.ObservableField<java.lang.String> EpvmRepeatPasswordObservable, int fieldId) {
        if (fieldId != galrevio.haretna.store.BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change arriving during this pass
        // sets fresh bits and is handled by the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> epvmOldPasswordErrorObservable = null;
        ObservableField<java.lang.String> epvmOldPasswordObservable = null;
        ObservableField<java.lang.String> epvmNewPasswordErrorObservable = null;
        ObservableField<java.lang.String> epvmNewPasswordObservable = null;
        ObservableField<java.lang.String> epvmRepeatPasswordErrorObservable = null;
        ObservableField<java.lang.String> epvmRepeatPasswordObservable = null;
        java.lang.String epvmOldPasswordErrorObservableGet = null;
        java.lang.String epvmOldPasswordObservableGet = null;
        // Both view models are read once at the start, so the whole pass works from one pair of
        // objects.
        galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        java.lang.String epvmNewPasswordErrorObservableGet = null;
        galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit.EditPasswordViewModel epvm = mEpvm;
        java.lang.String epvmNewPasswordObservableGet = null;
        java.lang.String epvmRepeatPasswordErrorObservableGet = null;
        java.lang.String epvmRepeatPasswordObservableGet = null;

        // 0x1bf is every bit except 0x40, so a change to the toolbar model alone skips every read
        // of epvm.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Each inner block tests flag 0x100, flag 0x80 and its own field bit. For example, if
            // only the old-password text changed, dirtyFlags is 0x2. Then 0x2 & 0x182 is non-zero,
            // so the text is re-read, while 0x2 & 0x181 is zero, so the error is left alone.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (epvm != null) {
                        // read epvm.oldPasswordErrorObservable
                        epvmOldPasswordErrorObservable = epvm.oldPasswordErrorObservable;
                    }
                    // This runs even when the observable is null, so after a null view model the
                    // slot stops listening to the previous model's field. The error string also
                    // stays null.
                    updateRegistration(0, epvmOldPasswordErrorObservable);

                    if (epvmOldPasswordErrorObservable != null) {
                        // read epvm.oldPasswordErrorObservable.get()
                        epvmOldPasswordErrorObservableGet = epvmOldPasswordErrorObservable.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (epvm != null) {
                        // read epvm.oldPasswordObservable
                        epvmOldPasswordObservable = epvm.oldPasswordObservable;
                    }
                    updateRegistration(1, epvmOldPasswordObservable);

                    if (epvmOldPasswordObservable != null) {
                        // read epvm.oldPasswordObservable.get()
                        epvmOldPasswordObservableGet = epvmOldPasswordObservable.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (epvm != null) {
                        // read epvm.newPasswordErrorObservable
                        epvmNewPasswordErrorObservable = epvm.newPasswordErrorObservable;
                    }
                    updateRegistration(2, epvmNewPasswordErrorObservable);

                    if (epvmNewPasswordErrorObservable != null) {
                        // read epvm.newPasswordErrorObservable.get()
                        epvmNewPasswordErrorObservableGet = epvmNewPasswordErrorObservable.get();
                    }
            }
            // 0x188 is the new-password text bit 0x8 from onFieldChange case 3, plus the
            // view-model and full-rebind bits.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (epvm != null) {
                        // read epvm.newPasswordObservable
                        epvmNewPasswordObservable = epvm.newPasswordObservable;
                    }
                    updateRegistration(3, epvmNewPasswordObservable);

                    if (epvmNewPasswordObservable != null) {
                        // read epvm.newPasswordObservable.get()
                        epvmNewPasswordObservableGet = epvmNewPasswordObservable.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (epvm != null) {
                        // read epvm.repeatPasswordErrorObservable
                        epvmRepeatPasswordErrorObservable = epvm.repeatPasswordErrorObservable;
                    }
                    updateRegistration(4, epvmRepeatPasswordErrorObservable);

                    if (epvmRepeatPasswordErrorObservable != null) {
                        // read epvm.repeatPasswordErrorObservable.get()
                        epvmRepeatPasswordErrorObservableGet = epvmRepeatPasswordErrorObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (epvm != null) {
                        // read epvm.repeatPasswordObservable
                        epvmRepeatPasswordObservable = epvm.repeatPasswordObservable;
                    }
                    updateRegistration(5, epvmRepeatPasswordObservable);

                    if (epvmRepeatPasswordObservable != null) {
                        // read epvm.repeatPasswordObservable.get()
                        epvmRepeatPasswordObservableGet = epvmRepeatPasswordObservable.get();
                    }
            }
        }
        // 0x140 is the toolbar model bit plus the full-rebind bit.
        if ((dirtyFlags & 0x140L) != 0) {

            this.mboundView0Binding.setToolbarViewModel(toolbarViewModel);
        }
        // The text is written only when bit 0x2, the view-model bit or the full bit is set, so a
        // change to the error alone does not rewrite the text.
        if ((dirtyFlags & 0x182L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.oldPasswordView, epvmOldPasswordObservableGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // A null error string clears any error shown on the field, so a null view model also
            // removes the errors.
            this.oldPasswordView.setError(epvmOldPasswordErrorObservableGet);
        }
        // Listeners are attached only on a full rebind, because each listener reads mEpvm when its
        // event happens rather than holding a copy from this pass.
        if ((dirtyFlags & 0x100L) != 0) {

            // The last argument is the inverse listener, so every text change in the field is
            // pushed back to the view model. The before, on and after hooks are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPasswordView, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldPasswordPasswordView__androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordView, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordPasswordView__androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.repeatPasswordView, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, repeatPasswordPasswordView__androidTextAttrChanged);
            this.saveButton.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordView, epvmNewPasswordObservableGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.newPasswordView.setError(epvmNewPasswordErrorObservableGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.repeatPasswordView, epvmRepeatPasswordObservableGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.repeatPasswordView.setError(epvmRepeatPasswordErrorObservableGet);
        }
        // Runs the toolbar binding's pending work now, after this pass has handed it any new
        // ToolbarViewModel.
        executeBindingsOn(mboundView0Binding);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // epvm != null
        boolean epvmJavaLangObjectNull = false;
        // epvm
        galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit.EditPasswordViewModel epvm = mEpvm;



        // sourceId is not checked because mCallback14 is the only click callback, so every call
        // here is a save click. A click with no view model set does nothing.
        epvmJavaLangObjectNull = (epvm) != (null);
        if (epvmJavaLangObjectNull) {


            epvm.save();
        }
    }

    @NonNull
    public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the activity_edit_password layout, builds this class for it and
        // can attach it to root.
        return (ActivityEditPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_edit_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check there still
        // applies.
        return bind(inflater.inflate(R.layout.activity_edit_password, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEditPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of activity_edit_password carries this tag. Any other view is rejected before
        // the constructor casts its children.
        if (!"layout/activity_edit_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditPasswordBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): epvm.oldPasswordErrorObservable
        flag 1 (0x2L): epvm.oldPasswordObservable
        flag 2 (0x4L): epvm.newPasswordErrorObservable
        flag 3 (0x8L): epvm.newPasswordObservable
        flag 4 (0x10L): epvm.repeatPasswordErrorObservable
        flag 5 (0x20L): epvm.repeatPasswordObservable
        flag 6 (0x40L): toolbarViewModel
        flag 7 (0x80L): epvm
        flag 8 (0x100L): null
    flag mapping end*/
}
