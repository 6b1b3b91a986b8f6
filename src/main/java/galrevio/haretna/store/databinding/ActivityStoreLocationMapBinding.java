/*
 * Keeps the store-location-map screen in step with its two view models through a dirty-flag
 * bitmask. Setters and observable callbacks OR bits into mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes and clears the bits, then, mask by mask, sets the
 * address layout's visibility and text from slmvm.addressObservable, attaches the two click
 * listeners and hands the toolbar view model to the included toolbar binding. Clicks come back
 * through _internalCallbackOnClick, which routes source ids 1 and 2 to slmvm.mylocation and
 * slmvm.confirm. Instances come only from the inflate and bind factories, which accept only a root
 * carrying this layout's tag.
 */
package galrevio.haretna.store.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the store-location-map layout to a StoreLocationMapViewModel (slmvm) and a
 * ToolbarViewModel.
 */
public class ActivityStoreLocationMapBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Static tables built once and shared by every instance; mapBindings reads them to place the
     * include and the id-only view.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 to 4 are tagged views, 5 is the included toolbar, and 6 is the id-only
        // card.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        // Slot 0, the root, contains the toolbar_back include, whose binding lands in slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back"},
            new int[] {5},
            new int[] {galrevio.haretna.store.R.layout.toolbar_back});
        // address_input_card has an id but no binding marker tag, so it is looked up by id into
        // slot 6, after the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(galrevio.haretna.store.R.id.address_input_card, 6);
    }
    // views
    @Nullable
    public final galrevio.haretna.store.databinding.ToolbarBackBinding toolbar;
    /**
     * Views with an id are public fields for the activity. Views without one stay private as
     * mboundViewN and are touched only by this binding.
     */
    @NonNull
    public final android.support.v7.widget.CardView addressInputCard;
    @NonNull
    public final android.widget.LinearLayout addressLayout;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.CardView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // variables
    @Nullable
    private galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterLocation.StoreLocationMapViewModel mSlmvm;
    /**
     * Both variables start null: the address then shows as visible with null text, the toolbar
     * receives null and clicks do nothing.
     */
    @Nullable
    private galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel mToolbarViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityStoreLocationMapBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots are reserved: 0 for slmvm.addressObservable and 1 for the included
        // toolbar binding.
        super(bindingComponent, root, 2);
        // mapBindings walks the root and fills the array using the binding tags, the include table
        // and the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // This view is found by id, not by tag, so unlike the others its tag is left untouched.
        this.addressInputCard = (android.support.v7.widget.CardView) bindings[6];
        this.addressLayout = (android.widget.LinearLayout) bindings[2];
        this.addressLayout.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        // The included binding was already created by mapBindings; setContainedBinding registers
        // this binding as its container.
        this.toolbar = (galrevio.haretna.store.databinding.ToolbarBackBinding) bindings[5];
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view, where DataBindingUtil looks it up for that view.
        setRootTag(root);
        // listeners
        mCallback55 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback56 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings fills all views and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x10 alone selects every group in
                // executeBindings, including attaching the click listeners.
                mDirtyFlags = 0x10L;
        }
        // The included toolbar has its own dirty flags and must be invalidated on its own.
        toolbar.invalidateAll();
        // requestRebind schedules executeBindings instead of running it, so several invalidations
        // before the next frame give a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work pending here or in the toolbar both count, since executing this binding also
            // executes the toolbar's.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // A value of the wrong type for its id throws ClassCastException on the cast.
            if (galrevio.haretna.store.BR.slmvm == variableId) {
                setSlmvm((galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterLocation.StoreLocationMapViewModel) variable);
            }
            else if (galrevio.haretna.store.BR.toolbarViewModel == variableId) {
                setToolbarViewModel((galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel) variable);
            }
            else {
                // Returns false for an id this layout does not declare.
                variableSet = false;
            }
        return variableSet;
    }

    public void setSlmvm(@Nullable galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterLocation.StoreLocationMapViewModel Slmvm) {
        // The field is stored before the flag is set, so the next executeBindings reads the new
        // view model.
        this.mSlmvm = Slmvm;
        synchronized(this) {
            // Bit 0x4 falls within mask 0x15, so replacing slmvm re-reads the address and
            // re-registers on the new observable.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding that the slmvm property changed, separately from
        // refreshing its views.
        notifyPropertyChanged(galrevio.haretna.store.BR.slmvm);
        super.requestRebind();
    }
    @Nullable
    public galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterLocation.StoreLocationMapViewModel getSlmvm() {
        return mSlmvm;
    }
    public void setToolbarViewModel(@Nullable galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            // Bit 0x8 falls only in mask 0x18, so a new toolbar view model reaches the toolbar
            // without touching the address views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.toolbarViewModel);
        super.requestRebind();
    }
    @Nullable
    public galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel getToolbarViewModel() {
        return mToolbarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSlmvmAddressObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((galrevio.haretna.store.databinding.ToolbarBackBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId BR._all means the whole observable changed, and only that marks the address dirty.
     */
    private boolean onChangeSlmvmAddressObservable(android.databinding.ObservableField<java.lang.String> SlmvmAddressObservable, int fieldId) {
        // Returning true makes the base class request a rebind; other field ids change nothing
        // here.
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(galrevio.haretna.store.databinding.ToolbarBackBinding Toolbar, int fieldId) {
        // The same rule applies to the included toolbar. Bit 0x2 is in none of the masks below,
        // since executeBindingsOn runs the toolbar's own pending work on every pass.
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during this pass
        // schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int slmvmAddressObservableEmptyBooleanViewGONEViewVISIBLE = 0;
        // Variables are read into locals once, so one pass works on one snapshot even if a setter
        // runs meanwhile.
        galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterLocation.StoreLocationMapViewModel slmvm = mSlmvm;
        boolean slmvmAddressObservableEmpty = false;
        galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        java.lang.String slmvmAddressObservableGet = null;
        android.databinding.ObservableField<java.lang.String> slmvmAddressObservable = null;

        // 0x15 means the address changed, slmvm was replaced, or a full rebind.
        if ((dirtyFlags & 0x15L) != 0) {


                // With a null slmvm the observable stays null, which unregisters slot 0 below.
                if (slmvm != null) {
                    // read slmvm.addressObservable
                    slmvmAddressObservable = slmvm.addressObservable;
                }
                // Moves the observer to the current observable, or drops it when that is null, so
                // changes to an old slmvm's address stop reaching this binding.
                updateRegistration(0, slmvmAddressObservable);


                if (slmvmAddressObservable != null) {
                    // read slmvm.addressObservable.get()
                    slmvmAddressObservableGet = slmvmAddressObservable.get();
                }


                // A null address skips isEmpty, leaving empty false. For example, null keeps
                // addressLayout VISIBLE with null text, while "" hides it.
                if (slmvmAddressObservableGet != null) {
                    // read slmvm.addressObservable.get().isEmpty()
                    slmvmAddressObservableEmpty = slmvmAddressObservableGet.isEmpty();
                }
            // Bits 0x20 and 0x40 record, in the local copy only, which side of the ternary was
            // taken, matching flags 5 and 6.
            if((dirtyFlags & 0x15L) != 0) {
                if(slmvmAddressObservableEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (slmvm.addressObservable.empty) ? View.GONE : View.VISIBLE
                slmvmAddressObservableEmptyBooleanViewGONEViewVISIBLE = ((slmvmAddressObservableEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }



        if ((dirtyFlags & 0x15L) != 0) {

                // Any non-empty address shows the layout with that text; "" hides it.
                this.addressLayout.setVisibility(slmvmAddressObservableEmptyBooleanViewGONEViewVISIBLE);
                // Goes through the binding adapter, which leaves the view alone when the new text
                // equals the one shown.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, slmvmAddressObservableGet);
        }
        // Runs only on a full rebind, so each click listener is attached once.
        if ((dirtyFlags & 0x10L) != 0) {

                // The card triggers source 1 and the button source 2 in _internalCallbackOnClick.
                this.mboundView1.setOnClickListener(mCallback55);
                this.mboundView4.setOnClickListener(mCallback56);
        }
        // 0x18 means a new toolbarViewModel or a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {

                // This only marks the toolbar dirty; executeBindingsOn below applies it.
                this.toolbar.setToolbarViewModel(toolbarViewModel);
        }
        // Runs the toolbar's pending bindings in the same pass, after the view model push above.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source 1 is the listener on mboundView1. It is ignored while slmvm is null.
            case 1: {
                // slmvm != null
                boolean slmvmJavaLangObjectNull = false;
                // slmvm
                galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterLocation.StoreLocationMapViewModel slmvm = mSlmvm;


                // mSlmvm is read at click time, so the view model set last is the one called.
                slmvmJavaLangObjectNull = (slmvm) != (null);
                if (slmvmJavaLangObjectNull) {


                    slmvm.mylocation();
                }
                break;
            }
            // Source 2 is the listener on mboundView4. It is ignored while slmvm is null.
            case 2: {
                // slmvm != null
                boolean slmvmJavaLangObjectNull = false;
                // slmvm
                galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterLocation.StoreLocationMapViewModel slmvm = mSlmvm;


                slmvmJavaLangObjectNull = (slmvm) != (null);
                if (slmvmJavaLangObjectNull) {


                    slmvm.confirm();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityStoreLocationMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default-component overloads delegate to those that take an explicit
        // DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStoreLocationMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate uses root and attachToRoot, unlike the parentless inflation
        // further down.
        return android.databinding.DataBindingUtil.<ActivityStoreLocationMapBinding>inflate(inflater, galrevio.haretna.store.R.layout.activity_store_location_map, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityStoreLocationMapBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStoreLocationMapBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout params are not resolved against any
        // container.
        return bind(inflater.inflate(galrevio.haretna.store.R.layout.activity_store_location_map, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityStoreLocationMapBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStoreLocationMapBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying the activity_store_location_map layout tag is accepted. Any other
        // view throws.
        if (!"layout/activity_store_location_map_0".equals(view.getTag())) {
            // The constructor clears the root's tag, so binding the same view a second time
            // through this method throws here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStoreLocationMapBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): slmvm.addressObservable
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): slmvm
        flag 3 (0x8L): toolbarViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): !slmvm.addressObservable.empty
        flag 6 (0x40L): slmvm.addressObservable.empty
    flag mapping end*/
}
