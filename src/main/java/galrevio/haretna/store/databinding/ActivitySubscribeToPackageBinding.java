/*
 * Connects the subscribe-to-package screen's views to two view models. The price text and two
 * check-mark images follow observables of the package view model. Taps on the cash row, the bank
 * row and the subscribe button call back into that model. Setters and observable callbacks only
 * set bits in mDirtyFlags and ask for a rebind; executeBindings later takes and clears those bits
 * under the lock and updates only the views whose bits are set. The included toolbar has its own
 * binding, which receives the toolbar view model and is invalidated and executed together with
 * this one.
 */
package galrevio.haretna.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel;
import galrevio.haretna.store.ProjectFeatures.SubscribeToPackage.SubscribeToPackageViewModel;
import galrevio.haretna.store.R;

/**
 * Binding for the activity_subscribe_to_package layout. Dirty bits: 0x1 selected type, 0x2 price,
 * 0x4 toolbar model, 0x8 stpvm, 0x10 full rebind.
 */
public class ActivitySubscribeToPackageBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The table covers 8 tagged views: index 7 is the toolbar_back include placed inside the
        // root at index 0, so mapBindings creates a ToolbarBackBinding for it rather than a plain
        // view.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"toolbar_back"}, new int[]{7}, new int[]{R.layout.toolbar_back});
        // Null because every bound view is reached through its binding tag rather than through an
        // id.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    public final Button subscribeButton;
    @Nullable
    private final ToolbarBackBinding toolbarBack;
    @Nullable
    private ToolbarViewModel mToolbarViewModel;
    @Nullable
    private SubscribeToPackageViewModel mStpvm;
    @Nullable
    private final View.OnClickListener cashCallback;
    @Nullable
    private final View.OnClickListener bankCallback;
    @Nullable
    private final View.OnClickListener subscribeCallback;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x10; zero means
     * nothing is waiting to be bound.
     */
    private long mDirtyFlags = -1L;

    public ActivitySubscribeToPackageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots this binding watches: slot 0 for the selected
        // type and slot 1 for the price, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.toolbarBack = (ToolbarBackBinding) bindings[7];
        // Registers the include with this binding so it is driven from here; executeBindings runs
        // it after this binding's own views.
        setContainedBinding(this.toolbarBack);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the view is found its binding tag is no longer needed, so it is cleared; the same
        // is done for every mapped view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.subscribeButton = (Button) bindings[6];
        this.subscribeButton.setTag(null);
        setRootTag(root);
        // listeners
        this.cashCallback = new OnClickListener(this, 1);
        this.bankCallback = new OnClickListener(this, 2);
        this.subscribeCallback = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only the full-rebind bit is enough, because every mask tested in
            // executeBindings includes 0x10, so all views, listeners and the toolbar model are
            // rebound.
            mDirtyFlags = 0x10L;
        }
        // The include keeps its own dirty state, so it must be invalidated separately to be
        // redrawn too.
        toolbarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because this binding is what
        // executes it.
        if (toolbarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id the layout does not declare, so the caller knows the variable
        // was ignored.
        boolean variableSet = true;
        if (galrevio.haretna.store.BR.toolbarViewModel == variableId) {
            setToolbarViewModel((ToolbarViewModel) variable);
        } else if (galrevio.haretna.store.BR.stpvm == variableId) {
            setStpvm((SubscribeToPackageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only marks the 0x4 bit; the toolbar binding gets the new model at the next executeBindings,
     * which passes it on only when 0x4 or 0x10 is set.
     */
    public void setToolbarViewModel(@Nullable ToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.toolbarViewModel);
        super.requestRebind();
    }

    @Nullable
    public ToolbarViewModel getToolbarViewModel() {
        return mToolbarViewModel;
    }

    /**
     * Marking 0x8 makes executeBindings reread both observables of the new model, move the two
     * registrations onto them, and redo the price text and both visibilities; a null model leaves
     * an empty price and both images GONE.
     */
    public void setStpvm(@Nullable SubscribeToPackageViewModel Stpvm) {
        this.mStpvm = Stpvm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.stpvm);
        super.requestRebind();
    }

    @Nullable
    public SubscribeToPackageViewModel getStpvm() {
        return mStpvm;
    }

    @NonNull
    public static ActivitySubscribeToPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubscribeToPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySubscribeToPackageBinding>inflate(inflater, R.layout.activity_subscribe_to_package, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySubscribeToPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Unlike the overloads above, this inflates without a parent and goes through bind, which
     * checks the root's tag.
     */
    @NonNull
    public static ActivitySubscribeToPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_subscribe_to_package, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySubscribeToPackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubscribeToPackageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; a view from another layout, or one already bound
        // whose tag was cleared, ends in a RuntimeException rather than a wrong cast.
        if (!"layout/activity_subscribe_to_package_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySubscribeToPackageBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots passed to updateRegistration: 0 for
        // selectedTypeObservable and 1 for priceObservable; any other id reports no change.
        switch (localFieldId) {
            case 0 /* stpvm.selectedTypeObservable */ :
                return onChangeStpvmSelectedTypeObservable((ObservableInt) object, fieldId);
            case 1 /* stpvm.priceObservable */ :
                return onChangeStpvmPriceObservable((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStpvmSelectedTypeObservable(ObservableInt stpvmSelectedTypeObservable, int fieldId) {
        // A change to the observable's value arrives with BR._all, so only that id marks the views
        // dirty; returning true asks the caller to schedule a rebind.
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStpvmPriceObservable(ObservableField<String> stpvmPriceObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change arriving during binding
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        final SubscribeToPackageViewModel stpvm = mStpvm;
        String stpvmPriceObservableGet = null;
        int stpvmSelectedTypeCashVISIBLEGONE = 0;
        int stpvmSelectedTypeBankVISIBLEGONE = 0;

        // 0x1b is the union of the two masks below, so the model is read only when the selected
        // type, the price, the package model or a full rebind is dirty.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // Registering on each pass keeps slot 0 pointing at the current model's
                // observable, so its changes come back through onFieldChange.
                ObservableInt stpvmSelectedTypeObservable = (stpvm != null) ? stpvm.selectedTypeObservable : null;
                updateRegistration(0, stpvmSelectedTypeObservable);
                int stpvmSelectedTypeObservableGet = (stpvmSelectedTypeObservable != null) ? stpvmSelectedTypeObservable.get() : 0;
                // Type 1 shows the cash check-mark and type 2 the bank one; 0, a missing model or
                // any other value hides both. For example, selected type 2 gives cash GONE and
                // bank VISIBLE.
                stpvmSelectedTypeCashVISIBLEGONE = (stpvmSelectedTypeObservableGet == 1) ? View.VISIBLE : View.GONE;
                stpvmSelectedTypeBankVISIBLEGONE = (stpvmSelectedTypeObservableGet == 2) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> stpvmPriceObservable = (stpvm != null) ? stpvm.priceObservable : null;
                updateRegistration(1, stpvmPriceObservable);
                // A missing price field leaves the text null, so the price view is left empty.
                if (stpvmPriceObservable != null) {
                    stpvmPriceObservableGet = stpvmPriceObservable.get();
                }
            }
        }
        // Uses the same mask as the read above, so the text is written only when the price was
        // recomputed. For example, when only the selected type changed (0x1), 0x1 & 0x1a is 0 and
        // the text is left alone, while 0x1 & 0x19 updates the images.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, stpvmPriceObservableGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView3.setVisibility(stpvmSelectedTypeCashVISIBLEGONE);
            this.mboundView5.setVisibility(stpvmSelectedTypeBankVISIBLEGONE);
        }
        // The listeners are fixed objects, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView2.setOnClickListener(cashCallback);
            this.mboundView4.setOnClickListener(bankCallback);
            this.subscribeButton.setOnClickListener(subscribeCallback);
        }
        // 0x14 covers a new toolbar model or a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
            toolbarBack.setToolbarViewModel(toolbarViewModel);
        }
        // Always runs the include's pending bindings, even when nothing here was dirty.
        executeBindingsOn(toolbarBack);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        SubscribeToPackageViewModel stpvm = mStpvm;
        // Taps made before a package model is set are ignored.
        if (stpvm == null) {
            return;
        }
        switch(sourceId) {
            // Source ids follow the listeners made in the constructor: the cash row selects type
            // 1, the bank row type 2, and the button calls subscribe.
            case 1: {
                stpvm.selectType(1);
                break;
            }
            case 2: {
                stpvm.selectType(2);
                break;
            }
            case 3: {
                stpvm.subscribe();
                break;
            }
        }
    }
}
