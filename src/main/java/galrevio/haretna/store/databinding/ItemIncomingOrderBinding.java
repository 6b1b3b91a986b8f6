/*
 * Binds one incoming-order card to an IncomingOrderItemViewModel: the date, order number, price
 * and quantity texts, plus three click targets that accept, reject or show the order's details.
 * Setting the view model, or a change in its price, order or date observable field, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings takes the bits and refreshes only the views
 * each bit covers. Bits 0x1, 0x2 and 0x4 mark price, order and date, 0x8 marks a new view model
 * and 0x10 forces everything. Clicks return through _internalCallbackOnClick, where the source id
 * picks which view model method runs.
 */
package galrevio.haretna.store.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import galrevio.haretna.store.ProjectFeatures.Main.Orders.IncomingOrders.IncomingOrderItemViewModel;

/**
 * Implements OnClickListener.Listener so each of the three listeners built in the constructor
 * calls back into _internalCallbackOnClick with its own source id.
 */
public class ItemIncomingOrderBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(galrevio.haretna.store.R.id.divider1, 8);
        sViewsWithIds.put(galrevio.haretna.store.R.id.divider2, 9);
    }
    @NonNull
    public final android.widget.TextView dateTextView;

    @NonNull
    public final android.widget.TextView divider1;

    @NonNull
    public final android.widget.TextView divider2;

    @NonNull
    private final android.support.v7.widget.CardView mboundView0;

    @NonNull
    private final android.widget.LinearLayout mboundView6;

    @NonNull
    private final android.widget.LinearLayout mboundView7;

    @NonNull
    public final android.widget.TextView numberTextView;

    @NonNull
    public final android.widget.TextView priceTextView;

    @NonNull
    public final android.widget.TextView quantityTextView;

    @NonNull
    public final android.widget.TextView showDetailsTextView;

    @Nullable
    private final android.view.View.OnClickListener mCallback62;

    @Nullable
    private final android.view.View.OnClickListener mCallback63;

    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    @Nullable
    private IncomingOrderItemViewModel mIoivm;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x10. Any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ItemIncomingOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 matches observable slots 0 to 2: price, order and date.
        super(bindingComponent, root, 3);
        // Collects 10 views: tagged indexes 0 to 7 (card, date, number, price, show-details,
        // quantity, and the two clickable rows) plus the id-mapped dividers at 8 and 9. The
        // dividers keep their tags because they were not found by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.dateTextView = (android.widget.TextView) bindings[1];
        this.dateTextView.setTag(null);
        this.divider1 = (android.widget.TextView) bindings[8];
        this.divider2 = (android.widget.TextView) bindings[9];
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.numberTextView = (android.widget.TextView) bindings[2];
        this.numberTextView.setTag(null);
        this.priceTextView = (android.widget.TextView) bindings[3];
        this.priceTextView.setTag(null);
        this.quantityTextView = (android.widget.TextView) bindings[5];
        this.quantityTextView.setTag(null);
        this.showDetailsTextView = (android.widget.TextView) bindings[4];
        this.showDetailsTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new OnClickListener(this, 2);
        mCallback63 = new OnClickListener(this, 3);
        mCallback61 = new OnClickListener(this, 1);
        // Marks the whole layout dirty, so the first executeBindings fills every text and attaches
        // all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x10 alone matches every mask in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.ioivm, so the caller can tell that this layout
        // has no such variable.
        boolean variableSet = true;
        if (galrevio.haretna.store.BR.ioivm == variableId) {
            // A variable of another type makes this cast throw ClassCastException.
            setIoivm((IncomingOrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIoivm(@Nullable IncomingOrderItemViewModel Ioivm) {
        this.mIoivm = Ioivm;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so all three fields are reread and
            // re-registered against the new view model. The listeners are not re-attached, since
            // they read mIoivm at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.ioivm);
        super.requestRebind();
    }
    @Nullable
    public IncomingOrderItemViewModel getIoivm() {
        return mIoivm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 price, 1 order, 2 date.
        switch (localFieldId) {
            case 0 :
                return onChangeIoivmPriceObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIoivmOrderObservable((android.databinding.ObservableField<galrevio.haretna.store.ProjectFeatures.Main.Orders.OrderModel>) object, fieldId);
            case 2 :
                return onChangeIoivmDateObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIoivmPriceObservable(android.databinding.ObservableField<java.lang.String> IoivmPriceObservable, int fieldId) {
        // Only fieldId BR._all counts as a change. Other ids return false and request no rebind.
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    // Bit 0x1 is tested only by mask 0x19, so a price change refreshes the price
                    // text alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIoivmOrderObservable(android.databinding.ObservableField<galrevio.haretna.store.ProjectFeatures.Main.Orders.OrderModel> IoivmOrderObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    // Bit 0x2 is only in mask 0x1a: an order change refreshes the number and
                    // quantity texts.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIoivmDateObservable(android.databinding.ObservableField<java.lang.String> IoivmDateObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    // Bit 0x4 is only in mask 0x1c, which covers the date text alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock. Changes that arrive while views are being set
        // then add fresh bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mIoivm once, so the whole pass works on one view model even if setIoivm runs
        // meanwhile.
        galrevio.haretna.store.ProjectFeatures.Main.Orders.IncomingOrders.IncomingOrderItemViewModel ioivm = mIoivm;
        android.databinding.ObservableField<java.lang.String> ioivmPriceObservable = null;
        java.lang.String ioivmPriceObservableGet = null;
        android.databinding.ObservableField<java.lang.String> ioivmDateObservable = null;
        java.lang.String ioivmDateObservableGet = null;
        android.databinding.ObservableField<galrevio.haretna.store.ProjectFeatures.Main.Orders.OrderModel> ioivmOrderObservable = null;
        galrevio.haretna.store.ProjectFeatures.Main.Orders.OrderModel ioivmOrderObservableGet = null;
        java.lang.String ioivmOrderObservableId = null;
        java.lang.String ioivmOrderObservableTotalQuantity = null;
        java.lang.String quantityText = null;

        // 0x1f is the union of all five bits. When none is set nothing is read and every local
        // keeps its null default.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 = 0x10 | 0x8 | 0x1: a full invalidate, a new view model or a price change.
            if (((dirtyFlags & 0x19L) != 0)      ) {

                    // read ioivm.priceObservable
                    ioivmPriceObservable = (ioivm != null) ? ioivm.priceObservable : null;
                    // Keeps slot 0 on the current view model's price field. With no view model the
                    // slot is given null and the price text ends up null.
                    updateRegistration(0, ioivmPriceObservable);


                    if (ioivmPriceObservable != null) {
                        // read ioivm.priceObservable.get()
                        ioivmPriceObservableGet = ioivmPriceObservable.get();
                    }
            }
            // Mask 0x1a = 0x10 | 0x8 | 0x2.
            if (((dirtyFlags & 0x1aL) != 0)      ) {

                    // read ioivm.orderObservable
                    ioivmOrderObservable = (ioivm != null) ? ioivm.orderObservable : null;
                    updateRegistration(1, ioivmOrderObservable);


                    if (ioivmOrderObservable != null) {
                        // read ioivm.orderObservable.get()
                        ioivmOrderObservableGet = ioivmOrderObservable.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    // With no view model, field or order value, the id and total quantity stay
                    // null.
                    if(ioivmOrderObservableGet != null) {
                        // read ioivm.orderObservable.get().total_quantity
                        ioivmOrderObservableTotalQuantity = ioivmOrderObservableGet.getTotal_quantity();
                        // read ioivm.orderObservable.get().id
                        ioivmOrderObservableId = ioivmOrderObservableGet.getId();
                    }

                        // read quantityTextView.getResources().getString(R.string.quantity) + " : " + ioivm.orderObservable.get().total_quantity
                        quantityText = quantityTextView.getResources().getString(galrevio.haretna.store.R.string.quantity) + " : " + ioivmOrderObservableTotalQuantity;
                }
            }
            // Mask 0x1c = 0x10 | 0x8 | 0x4.
            if (((dirtyFlags & 0x1cL) != 0)      ) {

                    // read ioivm.dateObservable
                    ioivmDateObservable = (ioivm != null) ? ioivm.dateObservable : null;
                    updateRegistration(2, ioivmDateObservable);


                    if (ioivmDateObservable != null) {
                        // read ioivm.dateObservable.get()
                        ioivmDateObservableGet = ioivmDateObservable.get();
                    }
            }
        }


        // Each view write uses the same mask as the read that filled its value. For example, flags
        // 0x4 set only the date text.
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, ioivmDateObservableGet);
        }
        // Only a full invalidate attaches the three click listeners. A new view model does not
        // need them re-attached.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView6.setOnClickListener(mCallback62);
            this.mboundView7.setOnClickListener(mCallback63);
            this.showDetailsTextView.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.numberTextView, ioivmOrderObservableId);
            // The quantity text joins the R.string.quantity label, " : " and total_quantity. A
            // total of "3" gives "<label> : 3", and with no order Java string joining appends
            // "null".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantityTextView, quantityText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Price text comes straight from the price field, null when there is no view model or
            // field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, ioivmPriceObservableGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        galrevio.haretna.store.ProjectFeatures.Main.Orders.IncomingOrders.IncomingOrderItemViewModel ioivm = mIoivm;
        // ioivm != null
        boolean ioivmJavaLangObjectNull = false;
        // Routes on the source id given to each listener in the constructor. Any other id does
        // nothing.
        switch(sourceId) {
            // Source 2, the row at binding index 6: accepts the order when a view model is set.
            case 2: {
                // ioivm != null
                ioivmJavaLangObjectNull = (ioivm) != (null);
                if (ioivmJavaLangObjectNull) {

                    ioivm.acceptOrder();
                    }
                break;
            }
            // Source 3, the row at binding index 7: rejects the order when a view model is set.
            case 3: {
                // ioivm != null
                ioivmJavaLangObjectNull = (ioivm) != (null);
                if (ioivmJavaLangObjectNull) {

                    ioivm.rejectOrder();
                    }
                break;
            }
            // Source 1, the show-details text: calls showDetailsClick when a view model is set.
            case 1: {
                // ioivm != null
                ioivmJavaLangObjectNull = (ioivm) != (null);
                if (ioivmJavaLangObjectNull) {

                    ioivm.showDetailsClick();
                    }
                break;
            }
        }
    }
    @NonNull
    public static ItemIncomingOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemIncomingOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.item_incoming_order and returns its binding.
        // attachToRoot decides whether the card is added to root.
        return android.databinding.DataBindingUtil.<ItemIncomingOrderBinding>inflate(inflater, galrevio.haretna.store.R.layout.item_incoming_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemIncomingOrderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemIncomingOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(galrevio.haretna.store.R.layout.item_incoming_order, null, false), bindingComponent);
    }
    @NonNull
    public static ItemIncomingOrderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemIncomingOrderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other view throws here instead of
        // failing on a cast in the constructor.
        if (!"layout/item_incoming_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIncomingOrderBinding(bindingComponent, view);
    }
}
