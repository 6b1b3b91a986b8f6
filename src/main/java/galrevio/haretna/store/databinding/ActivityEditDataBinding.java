/*
 * Binds the activity_edit_data layout to an EditDataViewModel (edvm) and to a ToolbarViewModel,
 * which is passed on to an included toolbar_back binding. Setters and observable callbacks only OR
 * bits into mDirtyFlags under the object lock and then request a rebind. executeBindings later
 * takes and clears those bits, reads edvm's hint, error, data and type observables, and registers
 * them in slots 0 to 3. It then pushes the results to one EditText, one ImageView and one
 * TextView. Text typed into the EditText flows back into edvm.dataObservable through an inverse
 * listener, and a click on the button calls edvm.save().
 */
package galrevio.haretna.store.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityEditDataBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots match the six views mapped in the constructor (indices 0 to 5). Slot 0, the
        // root LinearLayout, holds the include whose binding lands in slot 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back"},
            new int[] {5},
            new int[] {galrevio.haretna.store.R.layout.toolbar_back});
        // Null because no view here is looked up by id alone; every bound view is found through
        // its binding tag.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final galrevio.haretna.store.databinding.ToolbarBackBinding mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // variables
    @Nullable
    private galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel mToolbarViewModel;
    @Nullable
    private galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit.EditDataViewModel mEdvm;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Runs when the EditText's text changes and copies the current text into edvm.dataObservable.
     * If edvm or its dataObservable is null at that moment, the typed text goes nowhere. It is
     * attached only on the full-refresh pass of executeBindings.
     */
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of edvm.dataObservable.toString()
            //         is edvm.dataObservable.set((String) callbackArg_0)
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // edvm
            galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit.EditDataViewModel edvm = mEdvm;
            // edvm.dataObservable
            android.databinding.ObservableField<java.lang.String> edvmDataObservable = null;
            // edvm.dataObservable != null
            boolean edvmDataObservableJavaLangObjectNull = false;
            // edvm != null
            boolean edvmJavaLangObjectNull = false;



            edvmJavaLangObjectNull = (edvm) != (null);
            if (edvmJavaLangObjectNull) {


                edvmDataObservable = edvm.dataObservable;

                edvmDataObservableJavaLangObjectNull = (edvmDataObservable) != (null);
                if (edvmDataObservableJavaLangObjectNull) {




                    // Setting the observable fires onFieldChange slot 2, which marks 0x4 and
                    // schedules a rebind of the EditText text.
                    edvmDataObservable.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityEditDataBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable registration slots: 0 hint, 1 error, 2 data and 3
        // type, as used by executeBindings and onFieldChange.
        super(bindingComponent, root, 4);
        // Returns the six tagged views and the included binding, indexed as declared in sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView5 = (galrevio.haretna.store.databinding.ToolbarBackBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, so every view receives its initial values and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x40 alone is enough because every view-update mask
                // in executeBindings (0x61, 0x62, 0x64, 0x68, 0x50 and 0x40) contains it, so this
                // one bit forces a complete pass.
                mDirtyFlags = 0x40L;
        }
        // The included toolbar binding keeps its own dirty flags, so it is invalidated separately.
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work to do; otherwise the included toolbar
            // binding is asked next.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns false for any id other than toolbarViewModel and edvm, so the caller can
            // tell that the variable does not belong to this layout.
            if (galrevio.haretna.store.BR.toolbarViewModel == variableId) {
                setToolbarViewModel((galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel) variable);
            }
            else if (galrevio.haretna.store.BR.edvm == variableId) {
                setEdvm((galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit.EditDataViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setToolbarViewModel(@Nullable galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            // Bit 0x10 is read only through mask 0x50, so a new toolbar view model just updates
            // the included binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.toolbarViewModel);
        super.requestRebind();
    }
    @Nullable
    public galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel getToolbarViewModel() {
        return mToolbarViewModel;
    }
    public void setEdvm(@Nullable galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit.EditDataViewModel Edvm) {
        this.mEdvm = Edvm;
        synchronized(this) {
            // Bit 0x20 lies in masks 0x61, 0x62, 0x64 and 0x68, so replacing edvm re-reads and
            // re-registers all four of its observables on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.edvm);
        super.requestRebind();
    }
    @Nullable
    public galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit.EditDataViewModel getEdvm() {
        return mEdvm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot passed to updateRegistration. fieldId BR._all
        // means the whole observable changed, and only that marks the value dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeEdvmHintObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEdvmErrorObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEdvmDataObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEdvmTypeObservable((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEdvmHintObservable(android.databinding.ObservableField<java.lang.String> EdvmHintObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    // Bit 0x1 reaches the hint branch through mask 0x61.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEdvmErrorObservable(android.databinding.ObservableField<java.lang.String> EdvmErrorObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    // Bit 0x2 selects the error branch through mask 0x62.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEdvmDataObservable(android.databinding.ObservableField<java.lang.String> EdvmDataObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    // Bit 0x4 selects the data branch through mask 0x64, which rewrites the
                    // EditText text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEdvmTypeObservable(android.databinding.ObservableInt EdvmTypeObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    // Bit 0x8 selects the type branch through mask 0x68, which recomputes
                    // visibility, minimum lines and input type.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits and causes another pass, rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean edvmTypeObservableInt2Boolean = false;
        boolean edvmTypeObservableInt5Boolean = false;
        boolean edvmTypeObservableInt4Boolean = false;
        java.lang.String edvmHintObservableGet = null;
        android.databinding.ObservableField<java.lang.String> edvmHintObservable = null;
        int edvmTypeObservableInt2BooleanInt4Int1 = 0;
        galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        int edvmTypeObservableInt5BooleanViewVISIBLEViewGONE = 0;
        int edvmTypeObservableInt = 0;
        java.lang.String edvmErrorObservableGet = null;
        android.databinding.ObservableField<java.lang.String> edvmErrorObservable = null;
        int inputType = 0;
        java.lang.String edvmDataObservableGet = null;
        android.databinding.ObservableField<java.lang.String> edvmDataObservable = null;
        galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit.EditDataViewModel edvm = mEdvm;
        android.databinding.ObservableInt edvmTypeObservable = null;

        // Mask 0x6f covers bits 0 to 3, edvm (0x20) and the full refresh (0x40). A toolbar-only
        // change (0x10) skips all view model reads.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                if (edvm != null) {
                    // read edvm.hintObservable
                    edvmHintObservable = edvm.hintObservable;
                }
                // Points slot 0 at whatever hintObservable edvm holds now, possibly null, so that
                // observable's later changes arrive as onFieldChange case 0.
                updateRegistration(0, edvmHintObservable);


                if (edvmHintObservable != null) {
                    // read edvm.hintObservable.get()
                    edvmHintObservableGet = edvmHintObservable.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (edvm != null) {
                    // read edvm.errorObservable
                    edvmErrorObservable = edvm.errorObservable;
                }
                // Slot 1 follows the current errorObservable in the same way.
                updateRegistration(1, edvmErrorObservable);


                if (edvmErrorObservable != null) {
                    // read edvm.errorObservable.get()
                    edvmErrorObservableGet = edvmErrorObservable.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (edvm != null) {
                    // read edvm.dataObservable
                    edvmDataObservable = edvm.dataObservable;
                }
                // Slot 2 follows dataObservable, the same observable the inverse text listener
                // writes into.
                updateRegistration(2, edvmDataObservable);


                if (edvmDataObservable != null) {
                    // read edvm.dataObservable.get()
                    edvmDataObservableGet = edvmDataObservable.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (edvm != null) {
                    // read edvm.typeObservable
                    edvmTypeObservable = edvm.typeObservable;
                }
                // Slot 3 follows typeObservable. When edvm or the observable is null the type
                // stays 0, so none of the comparisons below hold.
                updateRegistration(3, edvmTypeObservable);


                if (edvmTypeObservable != null) {
                    // read edvm.typeObservable.get()
                    edvmTypeObservableInt = edvmTypeObservable.get();
                }


                // read edvm.typeObservable.get() == 2
                edvmTypeObservableInt2Boolean = (edvmTypeObservableInt) == (2);
                // read edvm.typeObservable.get() == 5
                edvmTypeObservableInt5Boolean = (edvmTypeObservableInt) == (5);
                // read edvm.typeObservable.get() == 4
                edvmTypeObservableInt4Boolean = (edvmTypeObservableInt) == (4);
            // These blocks set branch bits (0x80 to 0x4000) only in the local copy, never in
            // mDirtyFlags. Of them, 0x80 (type not 4) is the bit the inputType expression below
            // reads.
            if((dirtyFlags & 0x68L) != 0) {
                if(edvmTypeObservableInt2Boolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x80L) != 0) {
                if(edvmTypeObservableInt5Boolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x68L) != 0) {
                if(edvmTypeObservableInt5Boolean) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Must run before inputType is computed, because that expression takes its phone or
            // person-name branch only when this block has set 0x80.
            if((dirtyFlags & 0x68L) != 0) {
                if(edvmTypeObservableInt4Boolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read edvm.typeObservable.get() == 2 ? 4 : 1
                edvmTypeObservableInt2BooleanInt4Int1 = ((edvmTypeObservableInt2Boolean) ? (4) : (1));
                // read (edvm.typeObservable.get() == 5) ? View.VISIBLE : View.GONE
                edvmTypeObservableInt5BooleanViewVISIBLEViewGONE = ((edvmTypeObservableInt5Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Worked values: type 4 gives TYPE_TEXT_VARIATION_EMAIL_ADDRESS | TYPE_CLASS_TEXT = 33,
        // type 5 gives TYPE_CLASS_PHONE | TYPE_CLASS_TEXT = 3, any other type gives
        // TYPE_TEXT_VARIATION_PERSON_NAME | TYPE_CLASS_TEXT = 97.
        if ((dirtyFlags & 0x68L) != 0) {
                // read ((edvm.typeObservable.get() == 4) ? TYPE_TEXT_VARIATION_EMAIL_ADDRESS : ((edvm.typeObservable.get() == 5) ? TYPE_CLASS_PHONE : TYPE_TEXT_VARIATION_PERSON_NAME)) | TYPE_CLASS_TEXT
                inputType = ((edvmTypeObservableInt4Boolean) ? (android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) : (((dirtyFlags & 0x80L) != 0) ? ((edvmTypeObservableInt5Boolean) ? (android.text.InputType.TYPE_CLASS_PHONE) : (android.text.InputType.TYPE_TEXT_VARIATION_PERSON_NAME)) : (0))) | (android.text.InputType.TYPE_CLASS_TEXT);
        }



        // Mask 0x50 means a new toolbarViewModel or a full refresh.
        if ((dirtyFlags & 0x50L) != 0) {

                this.mboundView5.setToolbarViewModel(toolbarViewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                // Type 5 shows the ImageView and TextView. Any other type, including 0 from a
                // missing edvm, hides them with GONE.
                this.mboundView1.setVisibility(edvmTypeObservableInt5BooleanViewVISIBLEViewGONE);
                this.mboundView2.setVisibility(edvmTypeObservableInt5BooleanViewVISIBLEViewGONE);
                // Type 2 gets four minimum lines; every other type gets one.
                this.mboundView3.setMinLines(edvmTypeObservableInt2BooleanInt4Int1);
            // The input type is applied only when the build SDK level is 3 or higher.
            if (getBuildSdkInt() >= 3) {
                this.mboundView3.setInputType(inputType);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

                this.mboundView3.setHint(edvmHintObservableGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, edvmDataObservableGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                // Passing null, as happens when edvm or its errorObservable is missing, clears any
                // error shown on the EditText.
                this.mboundView3.setError(edvmErrorObservableGet);
        }
        // Only the full-refresh bit attaches listeners, so they are set once per invalidateAll and
        // not on every data change. The three null callbacks leave only the inverse listener
        // watching the text.
        if ((dirtyFlags & 0x40L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
                this.mboundView4.setOnClickListener(mCallback12);
        }
        // Runs the included toolbar binding's pending work after this binding's own updates.
        executeBindingsOn(mboundView5);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // edvm != null
        boolean edvmJavaLangObjectNull = false;
        // edvm
        galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit.EditDataViewModel edvm = mEdvm;



        // sourceId is not checked because only one click listener (id 1) exists. Without an edvm
        // the click does nothing.
        edvmJavaLangObjectNull = (edvm) != (null);
        if (edvmJavaLangObjectNull) {


            edvm.save();
        }
    }

    @NonNull
    public static ActivityEditDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with the given parent and attach choice, and lets DataBindingUtil build the
        // binding.
        return android.databinding.DataBindingUtil.<ActivityEditDataBinding>inflate(inflater, galrevio.haretna.store.R.layout.activity_edit_data, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditDataBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds directly, which goes through the tag check in bind.
        return bind(inflater.inflate(galrevio.haretna.store.R.layout.activity_edit_data, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEditDataBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditDataBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other view, including one with no tag,
        // raises a RuntimeException instead of returning a binding.
        if (!"layout/activity_edit_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditDataBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): edvm.hintObservable
        flag 1 (0x2L): edvm.errorObservable
        flag 2 (0x4L): edvm.dataObservable
        flag 3 (0x8L): edvm.typeObservable
        flag 4 (0x10L): toolbarViewModel
        flag 5 (0x20L): edvm
        flag 6 (0x40L): null
        flag 7 (0x80L): edvm.typeObservable.get() != 4
        flag 8 (0x100L): edvm.typeObservable.get() == 4
        flag 9 (0x200L): edvm.typeObservable.get() != 5
        flag 10 (0x400L): edvm.typeObservable.get() == 5
        flag 11 (0x800L): edvm.typeObservable.get() != 2
        flag 12 (0x1000L): edvm.typeObservable.get() == 2
        flag 13 (0x2000L): edvm.typeObservable.get() != 5
        flag 14 (0x4000L): edvm.typeObservable.get() == 5
    flag mapping end*/
}
