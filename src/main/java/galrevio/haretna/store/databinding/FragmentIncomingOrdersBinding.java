/*
 * Binds a pull-to-refresh orders screen to an IncomingOrdersViewModel: a SwipeRefreshLayout root,
 * two TextViews and a RecyclerView. Setting the view model, or a change in either of its two
 * ObservableBoolean fields, sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and updates only the views they cover. The refreshing flag drives
 * the spinner, the empty flag shows or hides both TextViews together, and a swipe gesture is sent
 * back to the view model's onRefresh. Instances come from the static inflate and bind factories,
 * which check the root view's layout tag.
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

import galrevio.haretna.store.ProjectFeatures.Main.Orders.IncomingOrders.IncomingOrdersViewModel;
import galrevio.haretna.store.R;

/**
 * Implementing the Listener interface lets the single OnRefreshListener object forward each swipe
 * into _internalCallbackOnRefresh on this binding.
 */
public class FragmentIncomingOrdersBinding extends ViewDataBinding implements android.databinding.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the RecyclerView's id to slot 3 of the bindings array; slots 0 to 2 are located by
     * their binding tags instead.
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
    private IncomingOrdersViewModel mIovm;


    /**
     * Bit meanings: 0x1 refreshing observable changed, 0x2 empty observable changed, 0x4 view
     * model replaced, 0x8 full invalidation. It starts as -1 (every bit set) until the
     * constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created once in the constructor and attached to the root only on passes where bit 0x8 is
     * set.
     */
    @Nullable
    private final android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener mCallback16;

    public FragmentIncomingOrdersBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots, matching the local field ids 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Fills 4 slots: 0 the root, 1 and 2 the TextViews, 3 the RecyclerView found through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        // The tag is only needed so mapBindings can find the view, so it is cleared once the view
        // is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.ordersRecycler = (android.support.v7.widget.RecyclerView) bindings[3];
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback16 = new android.databinding.generated.callback.OnRefreshListener(this, 1);
        // Runs last so the first executeBindings sees bit 0x8 and attaches mCallback16, which must
        // already exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment replaces any pending bits with 0x8, which alone is enough
                // because the masks 0xd, 0xe and 0x8 in executeBindings all include it, so every
                // view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any change until the next executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the iovm id is accepted; any other id returns false and changes nothing, and an
        // object of the wrong type fails the cast.
        if (galrevio.haretna.store.BR.iovm == variableId) {
            setIovm((IncomingOrdersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIovm(@Nullable IncomingOrdersViewModel Iovm) {
        // Null is allowed; the next pass then reads false for both flags, so the spinner stops and
        // both TextViews become GONE.
        this.mIovm = Iovm;
        synchronized(this) {
            // Example: from flags 0 this gives 0x4, and since 0x4 & 0xd and 0x4 & 0xe are both
            // non-zero, both observables are re-read and re-registered while the 0x8 listener step
            // is skipped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.iovm);
        super.requestRebind();
    }
    @Nullable
    public IncomingOrdersViewModel getIovm() {
        return mIovm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the refreshing flag, 1 for
        // the empty flag; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIovmIsRefreshingObservable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIovmOrdersEmptyObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIovmIsRefreshingObservable(ObservableBoolean IovmIsRefreshingObservable, int fieldId) {
        // Only field id BR._all (the whole value) counts. Other ids report no change.
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True tells the base class this change needs a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeIovmOrdersEmptyObservable(ObservableBoolean IovmOrdersEmptyObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    // Example: with only this bit the flags are 0x2, which misses mask 0xd and
                    // hits 0xe, so only the TextView visibility is recomputed and the spinner is
                    // left as is.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a change arriving during this pass sets
        // fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or a field is null: a false read turns the
        // spinner off and hides both TextViews.
        boolean iovmIsRefreshingObservableGet = false;
        IncomingOrdersViewModel iovm = mIovm;
        int iovmOrdersEmptyObservableViewVISIBLEViewGONE = 0;
        boolean iovmOrdersEmptyObservableGet = false;
        android.databinding.ObservableBoolean iovmIsRefreshingObservable = null;
        android.databinding.ObservableBoolean iovmOrdersEmptyObservable = null;

        // 0xf covers all four input bits; with none set there is nothing to read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 together: the refreshing flag changed, the view model was
            // replaced, or a full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (iovm != null) {
                        // read iovm.isRefreshingObservable
                        iovmIsRefreshingObservable = iovm.isRefreshingObservable;
                    }
                    // Slot 0 now tracks whichever observable was just read, possibly null, so
                    // later changes to it arrive through onFieldChange case 0.
                    updateRegistration(0, iovmIsRefreshingObservable);


                    if (iovmIsRefreshingObservable != null) {
                        // read iovm.isRefreshingObservable.get()
                        iovmIsRefreshingObservableGet = iovmIsRefreshingObservable.get();
                    }
            }
            // 0xe is 0x2, 0x4 and 0x8: the empty flag changed, the view model was replaced, or a
            // full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (iovm != null) {
                        // read iovm.ordersEmptyObservable
                        iovmOrdersEmptyObservable = iovm.ordersEmptyObservable;
                    }
                    updateRegistration(1, iovmOrdersEmptyObservable);


                    if (iovmOrdersEmptyObservable != null) {
                        // read iovm.ordersEmptyObservable.get()
                        iovmOrdersEmptyObservableGet = iovmOrdersEmptyObservable.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(iovmOrdersEmptyObservableGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read iovm.ordersEmptyObservable.get() ? View.VISIBLE : View.GONE
                    iovmOrdersEmptyObservableViewVISIBLEViewGONE = ((iovmOrdersEmptyObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only a full invalidation reattaches the listener; a new view model needs no reattach
        // because the callback reads mIovm when the swipe happens.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnRefreshListener(mCallback16);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView0.setRefreshing(iovmIsRefreshingObservableGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(iovmOrdersEmptyObservableViewVISIBLEViewGONE);
            // Both TextViews share one value, so they are always shown or hidden together.
            this.mboundView2.setVisibility(iovmOrdersEmptyObservableViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // iovm
        IncomingOrdersViewModel iovm = mIovm;
        // iovm != null
        boolean iovmJavaLangObjectNull = false;



        // mIovm is read at swipe time, so a swipe before any view model is set does nothing.
        iovmJavaLangObjectNull = (iovm) != (null);
        if (iovmJavaLangObjectNull) {


            iovm.onRefresh();
        }
    }
    @NonNull
    public static FragmentIncomingOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIncomingOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent, attaching it only if
        // attachToRoot is true, and returns the matching binding.
        return android.databinding.DataBindingUtil.<FragmentIncomingOrdersBinding>inflate(inflater, R.layout.fragment_incoming_orders, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentIncomingOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIncomingOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.fragment_incoming_orders, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentIncomingOrdersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentIncomingOrdersBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a null tag also fails the check and throws, as does
        // a view from any other layout.
        if (!"layout/fragment_incoming_orders_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentIncomingOrdersBinding(bindingComponent, view);
    }
}
