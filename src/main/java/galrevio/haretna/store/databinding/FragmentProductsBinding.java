/*
 * Binds the product list screen's layout to a ProductsViewModel. One observed boolean decides
 * whether the empty-state title and message show, and taps on the add-product card call the
 * model's addProduct. setPvm and onFieldChange set bits in mDirtyFlags (0x1 for the observable,
 * 0x2 for a new model, 0x4 for a full refresh) and request a rebind, and executeBindings consumes
 * those bits under the object lock. The recycler view is only located and exposed as a public
 * field, with no bindings applied here.
 */
package galrevio.haretna.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import galrevio.haretna.store.ProjectFeatures.Main.Products.List.ProductsViewModel;
import galrevio.haretna.store.R;

public class FragmentProductsBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 4 is found by this id instead of by tag, which is why productsRecycler is the one
        // view whose tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.products_recycler, 4);
    }
    // views
    @NonNull
    public final RecyclerView productsRecycler;
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    private final TextView emptyTitle;

    @NonNull
    private final TextView emptyMessage;

    @NonNull
    private final CardView addProductCard;

    /**
     * Forwards clicks from addProductCard through OnClickListener with source id 1 to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    // variables
    @Nullable
    private ProductsViewModel mPvm;

    private long mDirtyFlags = -1L;

    public FragmentProductsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One listener slot, slot 0, for productsEmptyObservable.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyTitle = (TextView) bindings[1];
        this.emptyTitle.setTag(null);
        this.emptyMessage = (TextView) bindings[2];
        this.emptyMessage.setTag(null);
        this.addProductCard = (CardView) bindings[3];
        this.addProductCard.setTag(null);
        this.productsRecycler = (RecyclerView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the only bit that attaches the click listener, besides refreshing the
            // empty-state views.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (galrevio.haretna.store.BR.pvm == variableId) {
            setPvm((ProductsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPvm(@Nullable ProductsViewModel Pvm) {
        this.mPvm = Pvm;
        synchronized (this) {
            // Bit 0x2 falls inside mask 0x7, so a new model rereads the observable and moves slot
            // 0 onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.pvm);
        super.requestRebind();
    }

    @Nullable
    public ProductsViewModel getPvm() {
        return mPvm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePvmProductsEmptyObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangePvmProductsEmptyObservable(ObservableBoolean PvmProductsEmptyObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pvmProductsEmptyObservableViewVISIBLEViewGONE = 0;
        ProductsViewModel pvm = mPvm;

        // 0x7 covers the observable bit, the new-model bit and the full-refresh bit.
        if ((dirtyFlags & 0x7L) != 0) {
            // read pvm.productsEmptyObservable
            ObservableBoolean pvmProductsEmptyObservable = (pvm != null) ? pvm.productsEmptyObservable : null;
            updateRegistration(0, pvmProductsEmptyObservable);
            boolean pvmProductsEmptyObservableGet = (pvmProductsEmptyObservable != null) ? pvmProductsEmptyObservable.get() : false;
            if ((dirtyFlags & 0x7L) != 0) {
                if (pvmProductsEmptyObservableGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read pvm.productsEmptyObservable ? View.VISIBLE : View.GONE
            pvmProductsEmptyObservableViewVISIBLEViewGONE = ((pvmProductsEmptyObservableGet) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.emptyTitle.setVisibility(pvmProductsEmptyObservableViewVISIBLEViewGONE);
            this.emptyMessage.setVisibility(pvmProductsEmptyObservableViewVISIBLEViewGONE);
        }
        // Runs only on a full refresh. The listener reads mPvm at click time, so it still follows
        // a model set later through setPvm.
        if ((dirtyFlags & 0x4L) != 0) {
            this.addProductCard.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ProductsViewModel pvm = mPvm;
        boolean pvmJavaLangObjectNull = false;

        pvmJavaLangObjectNull = (pvm) != (null);
        if (pvmJavaLangObjectNull) {
            pvm.addProduct();
        }
    }
    @NonNull
    public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentProductsBinding>inflate(inflater, R.layout.fragment_products, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs bind, so the tag check below still applies.
        return bind(inflater.inflate(R.layout.fragment_products, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentProductsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProductsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/fragment_products_0" is accepted. Any other tag throws a
        // RuntimeException that names the tag it found.
        if (!"layout/fragment_products_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProductsBinding(bindingComponent, view);
    }
}
