/*
 * Binds a current-order card layout to a CurrentOrderItemViewModel, whose five observables supply
 * the order (its id and total quantity), the next-status label, the price, a styled status text
 * and the date. Each observable has a registration slot, 0 to 4, and a dirty bit, 0x1 to 0x10;
 * setCoivm sets 0x20 and invalidateAll sets 0x40. executeBindings takes the bits and, for each
 * observable whose mask has a set bit, reads the value and writes the matching text views. Two
 * click listeners route back through _internalCallbackOnClick by source id to showDetailsClick or
 * updateStatus on the current view model.
 */
package galrevio.haretna.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galrevio.haretna.store.ProjectFeatures.Main.Orders.CurrentOrders.CurrentOrderItemViewModel;
import galrevio.haretna.store.R;

public class ItemCurrentOrderBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // divider1 has no binding expression, so mapBindings locates it by view id and stores it
        // at index 9. Indexes 0 to 8 are the tagged bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider1, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView dateTextView;
    @NonNull
    public final android.widget.TextView divider1;
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView numberTextView;
    @NonNull
    public final android.widget.TextView priceTextView;
    @NonNull
    public final android.widget.TextView quantityTextView;
    @NonNull
    public final android.widget.TextView showDetailsTextView;
    @NonNull
    public final android.widget.TextView statusTextView;
    // variables
    @Nullable
    private CurrentOrderItemViewModel mCoivm;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public ItemCurrentOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observable slots (0 order, 1 next status, 2 price, 3 status, 4 date) and ten mapped
        // views, indexes 0 to 9.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.dateTextView = (android.widget.TextView) bindings[1];
        this.dateTextView.setTag(null);
        // divider1 was found by its id rather than a binding tag, so unlike the other views it has
        // no tag cleared.
        this.divider1 = (android.widget.TextView) bindings[9];
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.numberTextView = (android.widget.TextView) bindings[2];
        this.numberTextView.setTag(null);
        this.priceTextView = (android.widget.TextView) bindings[3];
        this.priceTextView.setTag(null);
        this.quantityTextView = (android.widget.TextView) bindings[5];
        this.quantityTextView.setTag(null);
        this.showDetailsTextView = (android.widget.TextView) bindings[4];
        this.showDetailsTextView.setTag(null);
        this.statusTextView = (android.widget.TextView) bindings[6];
        this.statusTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback46 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask in executeBindings and is the only bit that attaches the
                // listeners, so this rebinds all five text groups and both listeners.
                mDirtyFlags = 0x40L;
        }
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
        // Other variable ids return false.
        if (galrevio.haretna.store.BR.coivm == variableId) {
            setCoivm((CurrentOrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCoivm(@Nullable CurrentOrderItemViewModel Coivm) {
        this.mCoivm = Coivm;
        synchronized(this) {
            // 0x20 appears in every observable mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new view
            // model refreshes all text views. The listeners are left as they are because they read
            // mCoivm when clicked.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.coivm);
        super.requestRebind();
    }
    @Nullable
    public CurrentOrderItemViewModel getCoivm() {
        return mCoivm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings. A true return means
        // a bit was set and a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeCoivmOrderObservable((android.databinding.ObservableField<galrevio.haretna.store.ProjectFeatures.Main.Orders.OrderModel>) object, fieldId);
            case 1 :
                return onChangeCoivmNextStatusObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCoivmPriceObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCoivmStatusObservable((android.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 4 :
                return onChangeCoivmDateObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoivmOrderObservable(android.databinding.ObservableField<galrevio.haretna.store.ProjectFeatures.Main.Orders.OrderModel> CoivmOrderObservable, int fieldId) {
        // Only fieldId BR._all, a change of the whole observed value, marks the view dirty.
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoivmNextStatusObservable(android.databinding.ObservableField<java.lang.String> CoivmNextStatusObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    // Bit 0x2 maps to mask 0x62, the next-status text in mboundView8.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoivmPriceObservable(android.databinding.ObservableField<java.lang.String> CoivmPriceObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    // Bit 0x4 maps to mask 0x64, the price text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoivmStatusObservable(android.databinding.ObservableField<android.text.SpannableStringBuilder> CoivmStatusObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    // Bit 0x8 maps to mask 0x68, the status text.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoivmDateObservable(android.databinding.ObservableField<java.lang.String> CoivmDateObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    // Bit 0x10 maps to mask 0x70, the date text.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a change that arrives during binding set
            // new bits for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        android.text.SpannableStringBuilder coivmStatusObservableGet = null;
        java.lang.String coivmOrderObservableTotalQuantity = null;
        galrevio.haretna.store.ProjectFeatures.Main.Orders.CurrentOrders.CurrentOrderItemViewModel coivm = mCoivm;
        java.lang.String coivmPriceObservableGet = null;
        java.lang.String coivmOrderObservableId = null;
        java.lang.String coivmNextStatusObservableGet = null;
        galrevio.haretna.store.ProjectFeatures.Main.Orders.OrderModel coivmOrderObservableGet = null;
        android.databinding.ObservableField<java.lang.String> coivmDateObservable = null;
        android.databinding.ObservableField<java.lang.String> coivmPriceObservable = null;
        java.lang.String quantityText = null;
        android.databinding.ObservableField<galrevio.haretna.store.ProjectFeatures.Main.Orders.OrderModel> coivmOrderObservable = null;
        android.databinding.ObservableField<java.lang.String> coivmNextStatusObservable = null;
        java.lang.String coivmDateObservableGet = null;
        android.databinding.ObservableField<android.text.SpannableStringBuilder> coivmStatusObservable = null;

        // 0x7f is bits 0 to 6 together, meaning any change at all.
        if ((dirtyFlags & 0x7fL) != 0) {


            // For example, if only the order observable changed, dirtyFlags is 0x1. 0x1 & 0x61 is
            // nonzero while 0x62, 0x64, 0x68 and 0x70 all give zero, so only the order id and
            // quantity are recomputed and written.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (coivm != null) {
                        // read coivm.orderObservable
                        coivmOrderObservable = coivm.orderObservable;
                    }
                    // Slot 0 is pointed at the current model's order observable, or at null when
                    // there is no model, so later order changes reach onFieldChange case 0.
                    updateRegistration(0, coivmOrderObservable);


                    if (coivmOrderObservable != null) {
                        // read coivm.orderObservable.get()
                        coivmOrderObservableGet = coivmOrderObservable.get();
                    }


                    // Id and quantity stay null if the model, the observable or the order is null.
                    // The quantity text is then the n_products string, " : " and the quantity, and
                    // Java concatenation turns a null quantity into the word null.
                    if (coivmOrderObservableGet != null) {
                        // read coivm.orderObservable.get().getTotal_quantity()
                        coivmOrderObservableTotalQuantity = coivmOrderObservableGet.getTotal_quantity();
                        // read coivm.orderObservable.get().getId()
                        coivmOrderObservableId = coivmOrderObservableGet.getId();
                    }

                // read @string/n_products + " : " + total quantity
                quantityText = this.quantityTextView.getResources().getString(R.string.n_products) + " : " + coivmOrderObservableTotalQuantity;
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (coivm != null) {
                        // read coivm.nextStatusObservable
                        coivmNextStatusObservable = coivm.nextStatusObservable;
                    }
                    // Slot 1 follows the current model's next-status observable.
                    updateRegistration(1, coivmNextStatusObservable);


                    if (coivmNextStatusObservable != null) {
                        // read coivm.nextStatusObservable.get()
                        coivmNextStatusObservableGet = coivmNextStatusObservable.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (coivm != null) {
                        // read coivm.priceObservable
                        coivmPriceObservable = coivm.priceObservable;
                    }
                    // Slot 2 follows the current model's price observable.
                    updateRegistration(2, coivmPriceObservable);


                    if (coivmPriceObservable != null) {
                        // read coivm.priceObservable.get()
                        coivmPriceObservableGet = coivmPriceObservable.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (coivm != null) {
                        // read coivm.statusObservable
                        coivmStatusObservable = coivm.statusObservable;
                    }
                    // statusObservable holds a SpannableStringBuilder, which setText takes as a
                    // CharSequence, so styled status text reaches statusTextView without
                    // conversion.
                    updateRegistration(3, coivmStatusObservable);


                    if (coivmStatusObservable != null) {
                        // read coivm.statusObservable.get()
                        coivmStatusObservableGet = coivmStatusObservable.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (coivm != null) {
                        // read coivm.dateObservable
                        coivmDateObservable = coivm.dateObservable;
                    }
                    // Slot 4 follows the current model's date observable.
                    updateRegistration(4, coivmDateObservable);


                    if (coivmDateObservable != null) {
                        // read coivm.dateObservable.get()
                        coivmDateObservableGet = coivmDateObservable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {
            // Each write below uses the same mask as the branch that computed its value, so a view
            // is only written when its value was refreshed in this pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, coivmDateObservableGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Both listeners are attached only on the full-invalidate bit: mCallback47 (source 2)
            // on the LinearLayout and mCallback46 (source 1) on showDetailsTextView.
            this.mboundView7.setOnClickListener(mCallback47);
            this.showDetailsTextView.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // mboundView8 shows the next-status label and is not exposed as a public field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, coivmNextStatusObservableGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The order id and the quantity text come from the same order observable, so they are
            // written together under mask 0x61.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numberTextView, coivmOrderObservableId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.quantityTextView, quantityText);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceTextView, coivmPriceObservableGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusTextView, coivmStatusObservableGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source 1, from showDetailsTextView, calls showDetailsClick. mCoivm is copied to a
            // local so a concurrent setCoivm cannot null it between check and call, and a click
            // with no model does nothing.
            case 1: {
                // coivm
                galrevio.haretna.store.ProjectFeatures.Main.Orders.CurrentOrders.CurrentOrderItemViewModel coivm = mCoivm;
                // coivm != null
                boolean coivmJavaLangObjectNull = false;



                coivmJavaLangObjectNull = (coivm) != (null);
                if (coivmJavaLangObjectNull) {


                    coivm.showDetailsClick();
                }
                break;
            }
            // Source 2, from the LinearLayout mboundView7, calls updateStatus, with the same local
            // copy and null check as source 1.
            case 2: {
                // coivm
                galrevio.haretna.store.ProjectFeatures.Main.Orders.CurrentOrders.CurrentOrderItemViewModel coivm = mCoivm;
                // coivm != null
                boolean coivmJavaLangObjectNull = false;



                coivmJavaLangObjectNull = (coivm) != (null);
                if (coivmJavaLangObjectNull) {


                    coivm.updateStatus();
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemCurrentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCurrentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the item_current_order layout and creates the binding,
        // attaching it to root only when attachToRoot is true.
        return DataBindingUtil.<ItemCurrentOrderBinding>inflate(inflater, galrevio.haretna.store.R.layout.item_current_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCurrentOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCurrentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then passes the detached view through
        // bind.
        return bind(inflater.inflate(galrevio.haretna.store.R.layout.item_current_order, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCurrentOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCurrentOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as the item_current_order root is accepted; any other tag throws a
        // RuntimeException that includes the tag found.
        if (!"layout/item_current_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCurrentOrderBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): coivm.orderObservable
    flag 1 (0x2L): coivm.nextStatusObservable
    flag 2 (0x4L): coivm.priceObservable
    flag 3 (0x8L): coivm.statusObservable
    flag 4 (0x10L): coivm.dateObservable
    flag 5 (0x20L): coivm
    flag 6 (0x40L): null
flag mapping end*/
}
