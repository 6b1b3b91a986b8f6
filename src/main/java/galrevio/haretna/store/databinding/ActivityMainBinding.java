/*
 * Keeps the main layout, which embeds a toolbar layout, in step with a MainViewModel (mvm) and a
 * ToolbarViewModel. Setting either variable, or a change notified by mvm.showNotiCount or
 * mvm.notificationCountObservable, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits, shows or hides the notification count and sets
 * its text, passes the toolbar model to the included ToolbarBackBinding and runs that binding's
 * own pass. Six click listeners share _internalCallbackOnClick, which turns their source ids into
 * mvm.clickItem calls with item numbers 1 to 4. Instances come from the static inflate and bind
 * methods, which require the root view to carry this layout's tag.
 */
package galrevio.haretna.store.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implementing Listener lets the six OnClickListener objects call back into
 * _internalCallbackOnClick with their source ids.
 */
public class ActivityMainBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 9 slots; the toolbar_back layout included in the root (index 0)
        // is placed at index 7, as its binding object rather than a view.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back"},
            new int[] {7},
            new int[] {galrevio.haretna.store.R.layout.toolbar_back});
        sViewsWithIds = new android.util.SparseIntArray();
        // container carries no binding expression and is found by its id, at index 8.
        sViewsWithIds.put(galrevio.haretna.store.R.id.container, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout container;
    /**
     * The included toolbar's binding rather than a view; the root LinearLayout is mboundView01.
     */
    @Nullable
    private final galrevio.haretna.store.databinding.ToolbarBackBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Clickable area around the notifications icon, wired through source id 3.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView3;
    @NonNull
    public final android.widget.TextView notificationCountText;
    @NonNull
    public final android.widget.ImageView notifications;
    @NonNull
    public final android.widget.ImageView products;
    @NonNull
    public final android.widget.ImageView receipt;
    @NonNull
    public final android.widget.ImageView store;
    // variables
    @Nullable
    private galrevio.haretna.store.ProjectFeatures.Main.MainViewModel mMvm;
    @Nullable
    private galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel mToolbarViewModel;
    /**
     * Source ids given below: 22 has 1 (store), 23 has 2 (receipt), 24 has 3 (mboundView3), 25 has
     * 4 (notifications), 26 has 5 (notificationCountText), 27 has 6 (products).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for mvm.showNotiCount and 1 for mvm.notificationCountObservable;
        // neither mvm nor toolbarViewModel gets one.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[8];
        this.mboundView0 = (galrevio.haretna.store.databinding.ToolbarBackBinding) bindings[7];
        // Makes this binding the container of the toolbar binding, so a rebind that binding
        // requests is run through this binding's pass.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView3 = (android.support.constraint.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.notificationCountText = (android.widget.TextView) bindings[5];
        this.notificationCountText.setTag(null);
        this.notifications = (android.widget.ImageView) bindings[4];
        this.notifications.setTag(null);
        this.products = (android.widget.ImageView) bindings[6];
        this.products.setTag(null);
        this.receipt = (android.widget.ImageView) bindings[2];
        this.receipt.setTag(null);
        this.store = (android.widget.ImageView) bindings[1];
        this.store.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback25 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback26 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback23 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback24 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback22 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask of executeBindings, so this one bit forces a full pass;
                // the included binding is invalidated too so its views are bound again.
                mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false.
        if (galrevio.haretna.store.BR.toolbarViewModel == variableId) {
            setToolbarViewModel((galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel) variable);
        }
        else if (galrevio.haretna.store.BR.mvm == variableId) {
            setMvm((galrevio.haretna.store.ProjectFeatures.Main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToolbarViewModel(@Nullable galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel ToolbarViewModel) {
        // No updateRegistration here: this binding does not listen to the toolbar model, and bit
        // 0x4 only makes the next pass hand it on (mask 0x14).
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.toolbarViewModel);
        super.requestRebind();
    }
    @Nullable
    public galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel getToolbarViewModel() {
        return mToolbarViewModel;
    }
    public void setMvm(@Nullable galrevio.haretna.store.ProjectFeatures.Main.MainViewModel Mvm) {
        // mvm itself is not observed; bit 0x8 makes the next pass re-read both of its fields and
        // move slots 0 and 1 to them.
        this.mMvm = Mvm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.mvm);
        super.requestRebind();
    }
    @Nullable
    public galrevio.haretna.store.ProjectFeatures.Main.MainViewModel getMvm() {
        return mMvm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 0x1 (visibility flag), slot 1 sets bit 0x2 (count text); any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMvmShowNotiCount((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMvmNotificationCountObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMvmShowNotiCount(android.databinding.ObservableBoolean MvmShowNotiCount, int fieldId) {
        // Only a whole-object notification (field id BR._all) marks dirty, which is how
        // ObservableBoolean and ObservableField report set().
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMvmNotificationCountObservable(android.databinding.ObservableField<java.lang.String> MvmNotificationCountObservable, int fieldId) {
        // A set on the count text sets bit 0x2 and returns true, which asks for a rebind that
        // updates only the count text.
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
        synchronized(this) {
            // Taking and clearing the bits under the lock means a notification that lands mid-pass
            // schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mvmNotificationCountObservableGet = null;
        // toolbarViewModel
        galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        // mvm
        galrevio.haretna.store.ProjectFeatures.Main.MainViewModel mvm = mMvm;
        // mvm.showNotiCount.get() ? View.VISIBLE : View.INVISIBLE
        int mvmShowNotiCountViewVISIBLEViewINVISIBLE = 0;
        // mvm.showNotiCount.get()
        boolean mvmShowNotiCountGet = false;
        // mvm.showNotiCount
        android.databinding.ObservableBoolean mvmShowNotiCount = null;
        // mvm.notificationCountObservable
        android.databinding.ObservableField<java.lang.String> mvmNotificationCountObservable = null;

        // 0x1b = 0x10 | 0x8 | 0x2 | 0x1, every bit that needs a field of mvm; a change of the
        // toolbar model alone (0x4) skips this block.
        if ((dirtyFlags & 0x1bL) != 0) {

                // 0x19 = 0x10 | 0x8 | 0x1, so the flag is re-read on a full pass, a new mvm or its
                // own change.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (mvm != null) {
                        // read mvm.showNotiCount
                        mvmShowNotiCount = mvm.showNotiCount;
                    }
                    // Runs even when mvm is null, which releases slot 0 so the old flag no longer
                    // triggers rebinds.
                    updateRegistration(0, mvmShowNotiCount);


                    // With mvm or its flag null the value stays false, which selects INVISIBLE
                    // below.
                    if (mvmShowNotiCount != null) {
                        // read mvm.showNotiCount.get()
                        mvmShowNotiCountGet = mvmShowNotiCount.get();
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(mvmShowNotiCountGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read mvm.showNotiCount.get() ? View.VISIBLE : View.INVISIBLE
                    mvmShowNotiCountViewVISIBLEViewINVISIBLE = ((mvmShowNotiCountGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // 0x1a = 0x10 | 0x8 | 0x2 for the count text; with mvm or the field null, the text
                // is set to null.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (mvm != null) {
                            // read mvm.notificationCountObservable
                            mvmNotificationCountObservable = mvm.notificationCountObservable;
                        }
                        // Also runs with mvm null, releasing slot 1 so a replaced count field no
                        // longer triggers rebinds.
                        updateRegistration(1, mvmNotificationCountObservable);


                        if (mvmNotificationCountObservable != null) {
                            // read mvm.notificationCountObservable.get()
                            mvmNotificationCountObservableGet = mvmNotificationCountObservable.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            // Mask 0x14 = 0x10 | 0x4: the toolbar model is handed on after a full pass or
            // setToolbarViewModel; a new mvm alone does not resend it.
            this.mboundView0.setToolbarViewModel(toolbarViewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Click listeners are attached only on a full pass; they read mMvm when clicked, so
            // setMvm needs no rewiring.
            this.mboundView3.setOnClickListener(mCallback24);
            this.notificationCountText.setOnClickListener(mCallback26);
            this.notifications.setOnClickListener(mCallback25);
            this.products.setOnClickListener(mCallback27);
            this.receipt.setOnClickListener(mCallback23);
            this.store.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.notificationCountText, mvmNotificationCountObservableGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // INVISIBLE rather than GONE keeps the count's space in the layout: showNotiCount true
            // gives VISIBLE, false gives INVISIBLE.
            this.notificationCountText.setVisibility(mvmShowNotiCountViewVISIBLEViewINVISIBLE);
        }
        // Runs the included binding's pending work last, after setToolbarViewModel above, so it
        // binds the new model in this same pass.
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mvm
        galrevio.haretna.store.ProjectFeatures.Main.MainViewModel mvm = mMvm;
        // mvm != null
        boolean mvmJavaLangObjectNull = false;

        // Ids 3, 4 and 5 (notifications area, icon and count) all call clickItem(3); 1 calls
        // clickItem(1), 2 calls clickItem(2) and 6 calls clickItem(4). A null mvm ignores the
        // click.
        switch(sourceId) {
            case 4: {
                // mvm
                mvm = mMvm;
                // mvm != null
                mvmJavaLangObjectNull = (mvm) != (null);
                if (mvmJavaLangObjectNull) {
                    mvm.clickItem(3);
                }
                break;
            }
            case 5: {
                // mvm
                mvm = mMvm;
                // mvm != null
                mvmJavaLangObjectNull = (mvm) != (null);
                if (mvmJavaLangObjectNull) {
                    mvm.clickItem(3);
                }
                break;
            }
            case 6: {
                // mvm
                mvm = mMvm;
                // mvm != null
                mvmJavaLangObjectNull = (mvm) != (null);
                if (mvmJavaLangObjectNull) {
                    mvm.clickItem(4);
                }
                break;
            }
            case 3: {
                // mvm
                mvm = mMvm;
                // mvm != null
                mvmJavaLangObjectNull = (mvm) != (null);
                if (mvmJavaLangObjectNull) {
                    mvm.clickItem(3);
                }
                break;
            }
            case 2: {
                // mvm
                mvm = mMvm;
                // mvm != null
                mvmJavaLangObjectNull = (mvm) != (null);
                if (mvmJavaLangObjectNull) {
                    mvm.clickItem(2);
                }
                break;
            }
            case 1: {
                // mvm
                mvm = mMvm;
                // mvm != null
                mvmJavaLangObjectNull = (mvm) != (null);
                if (mvmJavaLangObjectNull) {
                    mvm.clickItem(1);
                }
                break;
            }
        }
    }
    /**
     * Inflates activity_main through DataBindingUtil with the default binding component.
     */
    public static @NonNull ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, galrevio.haretna.store.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static @NonNull ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_main with no parent and unattached, then checks and binds its root through
     * bind.
     */
    public static @NonNull ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(galrevio.haretna.store.R.layout.activity_main, null, false), bindingComponent);
    }
    public static @NonNull ActivityMainBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull ActivityMainBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_main_0; any other tag, or none, throws.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): mvm.showNotiCount
        flag 1 (0x2L): mvm.notificationCountObservable
        flag 2 (0x4L): toolbarViewModel
        flag 3 (0x8L): mvm
        flag 4 (0x10L): null
        flag 5 (0x20L): mvm.showNotiCount.get() ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): mvm.showNotiCount.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
