/*
 * Binds one latest-order card layout to a LatestOrderItemViewModel. The order's date, id, total
 * quantity and price fill four text views, the store rating sets a SmileBar, and a tap on the
 * details text calls the view model. Setting the view model, or a change in any of its four
 * observables, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits under the lock, re-reads only the affected values and re-registers the
 * observables it read. Instances come from the static inflate and bind methods, which check the
 * root view's layout tag before building the binding.
 */
package galrevio.haretna.store.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import galrevio.haretna.store.ProjectFeatures.Main.Orders.LatestOrders.LatestOrderItemViewModel;
import galrevio.haretna.store.R;

/**
 * Implements the callback Listener so the click listener made in the constructor forwards taps to
 * _internalCallbackOnClick along with its source id.
 */
public class ItemLatestOrderBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // divider1 is found by its view id, at index 7 of the bindings array, rather than by a
        // binding tag. So the constructor does not clear its tag, and no value is bound to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider1, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView dateTextView;
    @NonNull
    public final android.widget.TextView divider1;
    @NonNull
    private final android.support.v7.widget.CardView rootCard;
    @NonNull
    public final android.widget.TextView numberTextView;
    @NonNull
    public final android.widget.TextView priceTextView;
    @NonNull
    public final android.widget.TextView quantityTextView;
    @NonNull
    public final android.widget.TextView showDetailsTextView;
    @NonNull
    public final com.eugeneek.smilebar.SmileBar starBarDelegate;
    // variables
    @Nullable
    private LatestOrderItemViewModel mLoivm;
    /**
     * Starts as -1, with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then replaces it with the full-refresh bit.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener showDetailsClickListener;

    public ItemLatestOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots this binding can watch, matching slots 0 to 3
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // Walks the view tree and returns 8 views, indexed by binding tag number or, for divider1,
        // by its sViewsWithIds entry; index 0 is the root card.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.dateTextView = (android.widget.TextView) bindings[1];
        // Each bound view's tag is cleared once the view has been looked up.
        this.dateTextView.setTag(null);
        this.divider1 = (android.widget.TextView) bindings[7];
        this.rootCard = (android.support.v7.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.numberTextView = (android.widget.TextView) bindings[2];
        this.numberTextView.setTag(null);
        this.priceTextView = (android.widget.TextView) bindings[3];
        this.priceTextView.setTag(null);
        this.quantityTextView = (android.widget.TextView) bindings[4];
        this.quantityTextView.setTag(null);
        this.showDetailsTextView = (android.widget.TextView) bindings[6];
        this.showDetailsTextView.setTag(null);
        this.starBarDelegate = (com.eugeneek.smilebar.SmileBar) bindings[5];
        this.starBarDelegate.setTag(null);
        // Stores this binding on the root view so the view can later be mapped back to it.
        setRootTag(root);
        // listeners
        showDetailsClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR because 0x20 alone already selects every branch
                // of executeBindings, including the listener one.
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules a later executeBindings instead of writing the views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1, and false only after
            // executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false so the caller can tell it was not applied.
        if (galrevio.haretna.store.BR.loivm == variableId) {
            setLoivm((LatestOrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, then sets bit 0x10 under the lock so the next pass re-reads all four
     * observables and moves the four registrations to the new model. Null is accepted: the next
     * pass then registers nothing and writes null texts and a rating of 0.
     */
    public void setLoivm(@Nullable LatestOrderItemViewModel Loivm) {
        this.mLoivm = Loivm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.loivm);
        super.requestRebind();
    }
    @Nullable
    public LatestOrderItemViewModel getLoivm() {
        return mLoivm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return tells the base class a rebind is needed; a slot outside 0 to 3 falls
        // through to false.
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateRegistration: 0 price, 1 date, 2 order,
                // 3 rating. Only fieldId BR._all (whole value changed) marks a bit; other field ids
                // return false.
                return onChangeLoivmPriceObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoivmDateObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoivmOrderObservable((android.databinding.ObservableField<galrevio.haretna.store.ProjectFeatures.Main.Orders.OrderModel>) object, fieldId);
            case 3 :
                return onChangeLoivmRatingStore((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoivmPriceObservable(android.databinding.ObservableField<java.lang.String> LoivmPriceObservable, int fieldId) {
        switch (fieldId) {
            case galrevio.haretna.store.BR._all: {
                synchronized(this) {
                        // Marks only the price bit, so the next pass re-reads and rewrites
                        // priceTextView alone. For example, 0x1 passes the 0x31 test but fails
                        // 0x32, 0x34 and 0x38.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoivmDateObservable(android.databinding.ObservableField<java.lang.String> LoivmDateObservable, int fieldId) {
        switch (fieldId) {
            case galrevio.haretna.store.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoivmOrderObservable(android.databinding.ObservableField<galrevio.haretna.store.ProjectFeatures.Main.Orders.OrderModel> LoivmOrderObservable, int fieldId) {
        switch (fieldId) {
            case galrevio.haretna.store.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoivmRatingStore(android.databinding.ObservableInt LoivmRatingStore, int fieldId) {
        switch (fieldId) {
            case galrevio.haretna.store.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being written therefore sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loivmPriceObservableGet = null;
        java.lang.String loivmOrderObservableId = null;
        java.lang.String loivmDateObservableGet = null;
        int loivmRatingStoreGet = 0;
        galrevio.haretna.store.ProjectFeatures.Main.Orders.OrderModel loivmOrderObservableGet = null;
        // mLoivm is read once, and every value below comes from this local even if setLoivm runs
        // during the pass.
        LatestOrderItemViewModel loivm = mLoivm;
        android.databinding.ObservableField<java.lang.String> loivmPriceObservable = null;
        java.lang.String quantityText = null;
        android.databinding.ObservableField<java.lang.String> loivmDateObservable = null;
        java.lang.String loivmOrderObservableTotalQuantity = null;
        android.databinding.ObservableField<galrevio.haretna.store.ProjectFeatures.Main.Orders.OrderModel> loivmOrderObservable = null;
        android.databinding.ObservableInt loivmRatingStore = null;

        // Bit map for mDirtyFlags: 0x1 price, 0x2 date, 0x4 order, 0x8 rating, 0x10 the loivm
        // variable, 0x20 full refresh. 0x3f covers all six bits. Each inner mask pairs one field
        // bit with 0x10 and 0x20, e.g. 0x31 = 0x1 | 0x10 | 0x20, so a new view model or a full
        // refresh re-reads every value.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (loivm != null) {
                        // read loivm.priceObservable
                        loivmPriceObservable = loivm.priceObservable;
                    }
                    // This runs even when loivm is null, so slot 0 is always re-pointed at the
                    // current view model's observable.
                    updateRegistration(0, loivmPriceObservable);


                    if (loivmPriceObservable != null) {
                        // read loivm.priceObservable.get()
                        loivmPriceObservableGet = loivmPriceObservable.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (loivm != null) {
                        // read loivm.dateObservable
                        loivmDateObservable = loivm.dateObservable;
                    }
                    updateRegistration(1, loivmDateObservable);


                    if (loivmDateObservable != null) {
                        // read loivm.dateObservable.get()
                        loivmDateObservableGet = loivmDateObservable.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (loivm != null) {
                        // read loivm.orderObservable
                        loivmOrderObservable = loivm.orderObservable;
                    }
                    updateRegistration(2, loivmOrderObservable);


                    if (loivmOrderObservable != null) {
                        // read loivm.orderObservable.get()
                        loivmOrderObservableGet = loivmOrderObservable.get();
                    }


                    // An order value of null leaves both the id and the total quantity null.
                    if (loivmOrderObservableGet != null) {
                        // read loivm.orderObservable.get().Id
                        loivmOrderObservableId = loivmOrderObservableGet.getId();
                        // read loivm.orderObservable.get().Total_quantity
                        loivmOrderObservableTotalQuantity = loivmOrderObservableGet.getTotal_quantity();
                    }

                // read (R.string.n_products + " : ") + (loivm.orderObservable.get().Total_quantity)
                quantityText = (quantityTextView.getResources().getString(R.string.n_products) + " : ") + (loivmOrderObservableTotalQuantity);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (loivm != null) {
                        // read loivm.ratingStore
                        loivmRatingStore = loivm.ratingStore;
                    }
                    updateRegistration(3, loivmRatingStore);


                    if (loivmRatingStore != null) {
                        // read loivm.ratingStore.get()
                        loivmRatingStoreGet = loivmRatingStore.get();
                    }
            }
        }
        // Views are written only after all values are read, each under the same mask as its read.
        // A view whose bit was not set keeps its current text.
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, loivmDateObservableGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.numberTextView, loivmOrderObservableId);
            // quantityText is the n_products string, then " : ", then the total quantity, so a
            // total of "3" ends in " : 3". A null total is appended as the text "null" by string
            // concatenation.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantityTextView, quantityText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, loivmPriceObservableGet);
        }
        // The click listener is set only on a full refresh and never needs resetting, because it
        // reads the current mLoivm when clicked.
        if ((dirtyFlags & 0x20L) != 0) {

            this.showDetailsTextView.setOnClickListener(showDetailsClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // loivmRatingStoreGet stays 0 when there is no view model or no rating observable, so
            // the bar is then set to 0.
            this.starBarDelegate.setRating(loivmRatingStoreGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        LatestOrderItemViewModel loivm = mLoivm;
        // loivm != null
        boolean loivmJavaLangObjectNull = false;

        // sourceId is not checked because 1 is the only source; a click while no view model is set
        // does nothing.
        loivmJavaLangObjectNull = (loivm) != (null);
        if (loivmJavaLangObjectNull) {

            loivm.showDetailsClick();
        }
    }
    @NonNull
    public static ItemLatestOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLatestOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.item_latest_order and builds this binding, attaching
        // it to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ItemLatestOrderBinding>inflate(inflater, R.layout.item_latest_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLatestOrderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLatestOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root tag is checked.
        return bind(inflater.inflate(R.layout.item_latest_order, null, false), bindingComponent);
    }
    @NonNull
    public static ItemLatestOrderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLatestOrderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root view whose tag names this layout; any other view, or a view with no
        // tag, causes a RuntimeException.
        if (!"layout/item_latest_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLatestOrderBinding(bindingComponent, view);
    }
}
