/*
 * Connects a LatestOrdersViewModel to a pull-to-refresh orders layout made of a
 * SwipeRefreshLayout, two TextViews and a RecyclerView. Changes are recorded as bits in
 * mDirtyFlags: replacing the view model, or a change to its refreshing or empty ObservableBoolean,
 * sets a bit and asks for a rebind. executeBindings then claims the bits and touches only the
 * views that depend on them: the spinner follows the refreshing flag and both TextViews follow the
 * empty flag. A swipe on the root is routed back to the view model's onRefresh, and the static
 * factories build instances after checking the root's layout tag.
 */
package galrevio.haretna.store.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galrevio.haretna.store.ProjectFeatures.Main.Orders.LatestOrders.LatestOrdersViewModel;
import galrevio.haretna.store.R;

/**
 * Acting as the Listener means the one OnRefreshListener created in the constructor calls back
 * into _internalCallbackOnRefresh here.
 */
public class FragmentLatestOrdersBinding extends ViewDataBinding implements android.databinding.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the RecyclerView, located by its id rather than a binding tag, slot 3 in the array
     * from mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.orders_recycler, 3);
    }
    // views
    @NonNull
    private final android.support.v4.widget.SwipeRefreshLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.support.v7.widget.RecyclerView ordersRecycler;
    // variables
    @Nullable
    private LatestOrdersViewModel mLovm;


    /**
     * Bits: 0x1 refreshing flag changed, 0x2 empty flag changed, 0x4 new view model, 0x8 full
     * invalidation. The initial -1 sets all bits until the constructor's invalidateAll replaces it
     * with 0x8.
     */
    private long mDirtyFlags = -1L;
    /**
     * Attached to the SwipeRefreshLayout only during a pass that has bit 0x8.
     */
    @Nullable
    private final android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener mCallback98;

    public FragmentLatestOrdersBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots are reserved, used as local field ids 0 and 1.
        super(bindingComponent, root, 2);
        // Slot 0 is the root, 1 and 2 the TextViews, 3 the RecyclerView, 4 slots in all.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        // Once the view is kept in a field its lookup tag is no longer needed, so it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.ordersRecycler = (android.support.v7.widget.RecyclerView) bindings[3];
        // Records this binding on the root so it can be found from that view.
        setRootTag(root);
        // listeners
        mCallback98 = new android.databinding.generated.callback.OnRefreshListener(this, 1);
        // Must come after the listener is built, because the first pass attaches mCallback98
        // through bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites rather than ORs: 0x8 is part of every mask in executeBindings, so it
                // alone forces all reads and view updates.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from any change until executeBindings sets the field back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than lovm returns false with no effect; a non-LatestOrdersViewModel value
        // for lovm fails the cast.
        if (galrevio.haretna.store.BR.lovm == variableId) {
            setLovm((LatestOrdersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLovm(@Nullable LatestOrdersViewModel Lovm) {
        // Passing null makes the next pass read false for both flags: spinner off, TextViews GONE.
        this.mLovm = Lovm;
        synchronized(this) {
            // Example: 0x4 & 0xd = 0x4 and 0x4 & 0xe = 0x4, so a new view model refreshes the
            // spinner and the TextViews but does not reattach the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.lovm);
        super.requestRebind();
    }
    @Nullable
    public LatestOrdersViewModel getLovm() {
        return mLovm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 was registered with the refreshing flag and slot 1 with the empty flag; other
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLovmIsRefreshingObservable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLovmOrdersEmptyObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLovmIsRefreshingObservable(ObservableBoolean LovmIsRefreshingObservable, int fieldId) {
        // Reacts only to field id BR._all, the value of the ObservableBoolean.
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True signals that the binding must rebind for this change.
            return true;
        }
        return false;
    }
    private boolean onChangeLovmOrdersEmptyObservable(ObservableBoolean LovmOrdersEmptyObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    // Example: flags of only 0x2 fail 0xd and pass 0xe, so just the TextView
                    // visibility is updated.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step keeps a concurrent change's bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model or observable these stay false, which turns the spinner off and
        // hides the TextViews.
        boolean lovmIsRefreshingObservableGet = false;
        LatestOrdersViewModel lovm = mLovm;
        int lovmOrdersEmptyObservableViewVISIBLEViewGONE = 0;
        boolean lovmOrdersEmptyObservableGet = false;
        android.databinding.ObservableBoolean lovmIsRefreshingObservable = null;
        android.databinding.ObservableBoolean lovmOrdersEmptyObservable = null;

        // Skips all reads unless at least one of the four input bits is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd selects 0x1, 0x4 and 0x8, every cause that can change the refreshing value.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (lovm != null) {
                        // read lovm.isRefreshingObservable
                        lovmIsRefreshingObservable = lovm.isRefreshingObservable;
                    }
                    // Points slot 0 at the observable just read, or at null, so its changes reach
                    // onFieldChange case 0.
                    updateRegistration(0, lovmIsRefreshingObservable);


                    if (lovmIsRefreshingObservable != null) {
                        // read lovm.isRefreshingObservable.get()
                        lovmIsRefreshingObservableGet = lovmIsRefreshingObservable.get();
                    }
            }
            // 0xe selects 0x2, 0x4 and 0x8, every cause that can change the empty value.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (lovm != null) {
                        // read lovm.ordersEmptyObservable
                        lovmOrdersEmptyObservable = lovm.ordersEmptyObservable;
                    }
                    updateRegistration(1, lovmOrdersEmptyObservable);


                    if (lovmOrdersEmptyObservable != null) {
                        // read lovm.ordersEmptyObservable.get()
                        lovmOrdersEmptyObservableGet = lovmOrdersEmptyObservable.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(lovmOrdersEmptyObservableGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read lovm.ordersEmptyObservable.get() ? View.VISIBLE : View.GONE
                    lovmOrdersEmptyObservableViewVISIBLEViewGONE = ((lovmOrdersEmptyObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The listener is attached on full invalidations only; it reads mLovm per swipe, so a
        // later setLovm is picked up without reattaching.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnRefreshListener(mCallback98);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView0.setRefreshing(lovmIsRefreshingObservableGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(lovmOrdersEmptyObservableViewVISIBLEViewGONE);
            // One computed visibility serves both TextViews.
            this.mboundView2.setVisibility(lovmOrdersEmptyObservableViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // lovm
        LatestOrdersViewModel lovm = mLovm;
        // lovm != null
        boolean lovmJavaLangObjectNull = false;



        // The current mLovm is checked at swipe time; with none set the swipe is ignored.
        lovmJavaLangObjectNull = (lovm) != (null);
        if (lovmJavaLangObjectNull) {


            lovm.onRefresh();
        }
    }
    @NonNull
    public static FragmentLatestOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLatestOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, adds it to root only if attachToRoot is true, and
        // returns the binding for it.
        return android.databinding.DataBindingUtil.<FragmentLatestOrdersBinding>inflate(inflater, R.layout.fragment_latest_orders, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLatestOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLatestOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is used; routing through bind keeps the layout tag check.
        return bind(inflater.inflate(R.layout.fragment_latest_orders, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentLatestOrdersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLatestOrdersBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag fails this equals and throws, so only views from this layout are
        // accepted.
        if (!"layout/fragment_latest_orders_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLatestOrdersBinding(bindingComponent, view);
    }
}
