/*
 * Binds one product card layout to a ProductItemViewModel. The product's name, image, sections and
 * active state fill the views, two price texts come from their own observables, and taps on the
 * card and on the more button call the view model. Three observables watch slots 0 to 2: old
 * price, product and current price. A change in one of them, or a new view model, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings snapshots and clears those bits under the
 * lock, re-reads only the values whose masks match, re-registers those observables and writes the
 * matching views.
 */
package galrevio.haretna.store.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import galrevio.haretna.store.ProjectFeatures.Main.Products.List.ProductItemViewModel;
import galrevio.haretna.store.R;

public class ItemProductBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; all eight views carry binding tags, so the constructor clears
        // every one of them.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView rootCard;
    @NonNull
    private final android.widget.TextView productSection;
    @NonNull
    private final android.widget.ImageView moreButton;
    @NonNull
    public final android.widget.TextView productActivate;
    @NonNull
    public final android.widget.TextView productCurrentPrice;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView productImage;
    @NonNull
    public final android.widget.TextView productName;
    @NonNull
    public final android.widget.TextView productOldPrice;
    // variables
    @Nullable
    private ProductItemViewModel mPivm;
    /**
     * Starts as -1 so bindings are pending from construction; the constructor's invalidateAll then
     * sets it to 0x10.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;
    @Nullable
    private final android.view.View.OnClickListener moreClickListener;

    public ItemProductBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 for old price, 1 for product, 2 for current price.
        super(bindingComponent, root, 3);
        // Returns 8 views by binding tag number; index 0 is the root card and index 7 the more
        // button.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootCard = (android.support.v7.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.productSection = (android.widget.TextView) bindings[6];
        this.productSection.setTag(null);
        this.moreButton = (android.widget.ImageView) bindings[7];
        this.moreButton.setTag(null);
        this.productActivate = (android.widget.TextView) bindings[4];
        this.productActivate.setTag(null);
        this.productCurrentPrice = (android.widget.TextView) bindings[3];
        this.productCurrentPrice.setTag(null);
        this.productImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.productImage.setTag(null);
        this.productName = (android.widget.TextView) bindings[2];
        this.productName.setTag(null);
        this.productOldPrice = (android.widget.TextView) bindings[5];
        this.productOldPrice.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        moreClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone satisfies every mask in executeBindings, so one pass reads all values
                // and attaches both click listeners.
                mDirtyFlags = 0x10L;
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
        // Any other variable id returns false.
        if (galrevio.haretna.store.BR.pivm == variableId) {
            setPivm((ProductItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPivm(@Nullable ProductItemViewModel pivm) {
        this.mPivm = pivm;
        synchronized(this) {
            // Bit 0x8 appears in masks 0x19, 0x1a and 0x1c. A new view model, or null, therefore
            // re-reads and re-registers all three observables on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.pivm);
        super.requestRebind();
    }
    @Nullable
    public ProductItemViewModel getPivm() {
        return mPivm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; only a whole-value
        // change (BR._all) on that observable marks its bit.
        switch (localFieldId) {
            case 0 :
                return onChangePivmOldPriceObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePivmProductObservable((android.databinding.ObservableField<galrevio.haretna.store.ProjectFeatures.Main.Products.List.ProductModel>) object, fieldId);
            case 2 :
                return onChangePivmCurrentPriceObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePivmOldPriceObservable(android.databinding.ObservableField<java.lang.String> PivmOldPriceObservable, int fieldId) {
        switch (fieldId) {
            case galrevio.haretna.store.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePivmProductObservable(android.databinding.ObservableField<galrevio.haretna.store.ProjectFeatures.Main.Products.List.ProductModel> PivmProductObservable, int fieldId) {
        switch (fieldId) {
            case galrevio.haretna.store.BR._all: {
                synchronized(this) {
                        // A product change marks 0x2, which passes only the 0x1a mask. The
                        // section, activate label, image and name are rewritten, and both prices
                        // are left alone.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePivmCurrentPriceObservable(android.databinding.ObservableField<java.lang.String> PivmCurrentPriceObservable, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot-and-clear under the lock keeps changes that arrive during the pass as
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pivmProductObservableActivateViewGONEViewVISIBLE = 0;
        java.lang.String pivmProductObservableMsection = null;
        java.lang.String pivmCurrentPriceObservableGet = null;
        boolean pivmProductObservableActivate = false;
        java.lang.String pivmProductObservableSsection = null;
        java.lang.String sectionText = null;
        java.lang.String pivmProductObservableImage = null;
        java.lang.String pivmProductObservableName = null;
        java.lang.String pivmOldPriceObservableGet = null;
        android.databinding.ObservableField<java.lang.String> pivmOldPriceObservable = null;
        android.databinding.ObservableField<galrevio.haretna.store.ProjectFeatures.Main.Products.List.ProductModel> pivmProductObservable = null;
        galrevio.haretna.store.ProjectFeatures.Main.Products.List.ProductModel pivmProductObservableGet = null;
        android.databinding.ObservableField<java.lang.String> pivmCurrentPriceObservable = null;
        ProductItemViewModel pivm = mPivm;

        // Bit map: 0x1 old price, 0x2 product, 0x4 current price, 0x8 the pivm variable, 0x10 full
        // refresh. 0x1f covers all five bits. Each inner mask adds 0x8 and 0x10 to one field bit,
        // e.g. 0x1a = 0x2 | 0x8 | 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (pivm != null) {
                        // read pivm.oldPriceObservable
                        pivmOldPriceObservable = pivm.oldPriceObservable;
                    }
                    // This runs even when pivm is null, so slot 0 always follows the current view
                    // model.
                    updateRegistration(0, pivmOldPriceObservable);


                    if (pivmOldPriceObservable != null) {
                        // read pivm.oldPriceObservable.get()
                        pivmOldPriceObservableGet = pivmOldPriceObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (pivm != null) {
                        // read pivm.productObservable
                        pivmProductObservable = pivm.productObservable;
                    }
                    updateRegistration(1, pivmProductObservable);


                    if (pivmProductObservable != null) {
                        // read pivm.productObservable.get()
                        pivmProductObservableGet = pivmProductObservable.get();
                    }


                    // With no product, every field keeps its default: null strings and activate
                    // false.
                    if (pivmProductObservableGet != null) {
                        // read pivm.productObservable.get().Msection
                        pivmProductObservableMsection = pivmProductObservableGet.getMsection();
                        // read pivm.productObservable.get().image
                        pivmProductObservableImage = pivmProductObservableGet.getImage();
                        // read pivm.productObservable.get().Activate
                        pivmProductObservableActivate = pivmProductObservableGet.isActivate();
                        // read pivm.productObservable.get().name
                        pivmProductObservableName = pivmProductObservableGet.getName();
                        // read pivm.productObservable.get().Ssection
                        pivmProductObservableSsection = pivmProductObservableGet.getSsection();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(pivmProductObservableActivate) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read pivm.productObservable.get().Msection + " "
                pivmProductObservableMsection = (pivmProductObservableMsection) + (" ");
                // read pivm.productObservable.get().Activate ? View.GONE : View.VISIBLE
                pivmProductObservableActivateViewGONEViewVISIBLE = ((pivmProductObservableActivate) ? (View.GONE) : (View.VISIBLE));
                // read pivm.productObservable.get().Msection + " " + "-"
                pivmProductObservableMsection = (pivmProductObservableMsection) + ("-");
                // read pivm.productObservable.get().Msection + " " + "-" + " "
                pivmProductObservableMsection = (pivmProductObservableMsection) + (" ");
                // read pivm.productObservable.get().Msection + " " + "-" + " " + pivm.productObservable.get().Ssection
                sectionText = (pivmProductObservableMsection) + (pivmProductObservableSsection);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (pivm != null) {
                        // read pivm.currentPriceObservable
                        pivmCurrentPriceObservable = pivm.currentPriceObservable;
                    }
                    // Runs even when pivm is null, so slot 2 drops its old observable when the
                    // view model is cleared.
                    updateRegistration(2, pivmCurrentPriceObservable);


                    if (pivmCurrentPriceObservable != null) {
                        // read pivm.currentPriceObservable.get()
                        pivmCurrentPriceObservableGet = pivmCurrentPriceObservable.get();
                    }
            }
        }
        // Both listeners are attached once per full refresh; they read mPivm at click time, so a
        // later setPivm does not need to reattach them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootCard.setOnClickListener(itemClickListener);
            this.moreButton.setOnClickListener(moreClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // sectionText is Msection, " - " and Ssection joined, so sections "A" and "B" give "A
            // - B". With no product both parts are null, and concatenation yields "null - null".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productSection, sectionText);
            // The productActivate label is hidden for an active product and shown otherwise,
            // including when no product is loaded, since the flag then stays false.
            this.productActivate.setVisibility(pivmProductObservableActivateViewGONEViewVISIBLE);
            // The image value and a null Integer are passed to BindingAdapters.loadImage,
            // including when the image value is null.
            galrevio.haretna.store.Utilities.BindingAdapters.loadImage(this.productImage, pivmProductObservableImage, (java.lang.Integer) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productName, pivmProductObservableName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Written only when the current-price bit, the view model bit or the full refresh bit
            // is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productCurrentPrice, pivmCurrentPriceObservableGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.productOldPrice, pivmOldPriceObservableGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId picks the action and an unknown id does nothing; both branches skip the call
        // when no view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ProductItemViewModel pivm = mPivm;
                // pivm != null
                boolean pivmJavaLangObjectNull = false;

                pivmJavaLangObjectNull = (pivm) != (null);
                if (pivmJavaLangObjectNull) {

                    pivm.onItemClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ProductItemViewModel pivm = mPivm;
                // pivm != null
                boolean pivmJavaLangObjectNull = false;

                pivmJavaLangObjectNull = (pivm) != (null);
                if (pivmJavaLangObjectNull) {

                    // The clicked view, the more button, is passed on to moreClick, while
                    // onItemClick receives no view.
                    pivm.moreClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.item_product and builds this binding, attaching it to
        // root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ItemProductBinding>inflate(inflater, R.layout.item_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemProductBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root tag is checked.
        return bind(inflater.inflate(R.layout.item_product, null, false), bindingComponent);
    }
    @NonNull
    public static ItemProductBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemProductBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag does not name this layout, including an untagged view, causes a
        // RuntimeException.
        if (!"layout/item_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProductBinding(bindingComponent, view);
    }
}
