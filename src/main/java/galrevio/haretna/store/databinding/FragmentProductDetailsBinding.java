/*
 * Binds the product details screen's fourteen views to a ProductDetailsViewModel and keeps them in
 * step with seven observables on that model. Changes arrive through setPdvm or onFieldChange. Each
 * ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the object lock, re-reads only the observables whose bits are set, moves its
 * listeners onto them and pushes the values into the views. Bits 0x1 to 0x40 stand for the seven
 * observables in registration slot order 0 to 6, 0x80 for a new model and 0x100 for a full
 * refresh. Instances come from the static inflate and bind factories, which check the root view's
 * layout tag.
 */
package galrevio.haretna.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import galrevio.haretna.store.ProjectFeatures.Main.Products.Details.ProductDetailsViewModel;
import galrevio.haretna.store.ProjectFeatures.Main.Products.List.ProductModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.BindingAdapters;

/**
 * Only productActivate and productOldPrice are public. The other views are private and are written
 * only by executeBindings.
 */
public class FragmentProductDetailsBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts to hand to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so mapBindings finds every one of the fourteen views through its tag and none by id
     * alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView productActivate;

    @NonNull
    public final TextView productOldPrice;
    @NonNull
    private final NestedScrollView detailsScroll;

    @NonNull
    private final ImageView productImage;

    @NonNull
    private final TextView sizeDivider;

    @NonNull
    private final TextView sizeValue;

    @NonNull
    private final TextView sizeLabel;

    @NonNull
    private final TextView productName;

    @NonNull
    private final TextView currentPrice;

    @NonNull
    private final TextView sectionText;

    @NonNull
    private final TextView colorLabel;

    @NonNull
    private final TextView colorValue;

    @NonNull
    private final TextView colorDividerLabel;

    @NonNull
    private final TextView description;

    /**
     * May be null. executeBindings then falls back to null text and false flags, so every text is
     * cleared and the size and color groups become GONE, while productActivate becomes VISIBLE
     * because a missing product counts as not activated.
     */
    @Nullable
    private ProductDetailsViewModel mPdvm;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x100 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentProductDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 reserves listener slots 0 to 6, which are the localFieldId values that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 7);
        // Returns the 14 views indexed by their position in the layout, so each cast below must
        // match the view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Each view's tag is cleared once the view has been located, because the tags only serve
        // to find it.
        this.detailsScroll = (NestedScrollView) bindings[0];
        this.detailsScroll.setTag(null);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.sizeLabel = (TextView) bindings[10];
        this.sizeLabel.setTag(null);
        this.sizeValue = (TextView) bindings[11];
        this.sizeValue.setTag(null);
        this.sizeDivider = (TextView) bindings[12];
        this.sizeDivider.setTag(null);
        this.description = (TextView) bindings[13];
        this.description.setTag(null);
        this.productName = (TextView) bindings[2];
        this.productName.setTag(null);
        this.currentPrice = (TextView) bindings[3];
        this.currentPrice.setTag(null);
        this.sectionText = (TextView) bindings[6];
        this.sectionText.setTag(null);
        this.colorLabel = (TextView) bindings[7];
        this.colorLabel.setTag(null);
        this.colorValue = (TextView) bindings[8];
        this.colorValue.setTag(null);
        this.colorDividerLabel = (TextView) bindings[9];
        this.colorDividerLabel.setTag(null);
        this.productActivate = (TextView) bindings[4];
        this.productActivate.setTag(null);
        this.productOldPrice = (TextView) bindings[5];
        this.productOldPrice.setTag(null);
        // Links the root view back to this binding instance.
        setRootTag(root);
        // Called last, so the first full pass is scheduled only after every view field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: any pending bits are replaced by 0x100, and every mask in
            // executeBindings contains 0x100, so the next pass rereads and rewrites everything.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a change has been recorded but not yet pushed into the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.pdvm is the same id setPdvm reports through notifyPropertyChanged. Any other id is
        // rejected with false.
        if (galrevio.haretna.store.BR.pdvm == variableId) {
            setPdvm((ProductDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x80 is part of every read mask, so the next pass reads all seven observables from the
     * new model and moves each listener slot off the old model's observables.
     */
    public void setPdvm(@Nullable ProductDetailsViewModel Pdvm) {
        this.mPdvm = Pdvm;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that the pdvm variable changed, before the rebind is
        // requested.
        notifyPropertyChanged(galrevio.haretna.store.BR.pdvm);
        super.requestRebind();
    }

    @Nullable
    public ProductDetailsViewModel getPdvm() {
        return mPdvm;
    }

    /**
     * localFieldId is the slot that was passed to updateRegistration for that observable. The
     * return value is true only when a dirty bit was set. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePdvmCurrentPriceObservable((ObservableField<String>) object, fieldId);
            case 1:
                return onChangePdvmShowColorObservable((ObservableBoolean) object, fieldId);
            case 2:
                return onChangePdvmShowSizeObservable((ObservableBoolean) object, fieldId);
            case 3:
                return onChangePdvmColorObservable((ObservableField<String>) object, fieldId);
            case 4:
                return onChangePdvmSizeObservable((ObservableField<String>) object, fieldId);
            case 5:
                return onChangePdvmProductObservable((ObservableField<ProductModel>) object, fieldId);
            case 6:
                return onChangePdvmOldPriceObservable((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePdvmCurrentPriceObservable(ObservableField<String> PdvmCurrentPriceObservable, int fieldId) {
        // Only fieldId BR._all, the whole-value change these observables report, marks the view
        // dirty. Any other id is ignored and returns false.
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The same pattern as the current-price handler, for slot 1 and bit 0x2.
     */
    private boolean onChangePdvmShowColorObservable(ObservableBoolean PdvmShowColorObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePdvmShowSizeObservable(ObservableBoolean PdvmShowSizeObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePdvmColorObservable(ObservableField<String> PdvmColorObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePdvmSizeObservable(ObservableField<String> PdvmSizeObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * One bit covers the whole product: a change here refreshes the image, name, description,
     * section text and activate label together.
     */
    private boolean onChangePdvmProductObservable(ObservableField<ProductModel> PdvmProductObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePdvmOldPriceObservable(ObservableField<String> PdvmOldPriceObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that lands after this point
        // sets fresh bits and asks for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pdvmCurrentPriceObservableGet = null;
        int pdvmShowColorObservableViewVISIBLEViewGONE = 0;
        java.lang.String pdvmColorObservableGet = null;
        java.lang.String pdvmSizeObservableGet = null;
        int pdvmShowSizeObservableViewVISIBLEViewGONE = 0;
        java.lang.String productModelImage = null;
        java.lang.String productModelDescription = null;
        java.lang.String pdvmOldPriceObservableGet = null;
        java.lang.String stringValueOfSectionText = null;
        java.lang.String productModelName = null;
        // Read once into a local, so the whole pass uses one model even if setPdvm runs at the
        // same time.
        galrevio.haretna.store.ProjectFeatures.Main.Products.Details.ProductDetailsViewModel pdvm = mPdvm;
        int pdvmProductObservableActivateViewGONEViewVISIBLE = 0;

        // 0x1ff is the union of all nine input bits. Each block below tests its observable bit
        // together with 0x80 and 0x100. For example, 0x181 is current price, new model or full
        // refresh.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                // read pdvm.currentPriceObservable
                ObservableField<String> pdvmCurrentPriceObservable = (pdvm != null) ? pdvm.currentPriceObservable : null;
                // Detaches the listener from whatever observable slot 0 held before and attaches
                // it to this one. A null argument leaves the slot empty.
                updateRegistration(0, pdvmCurrentPriceObservable);
                pdvmCurrentPriceObservableGet = (pdvmCurrentPriceObservable != null) ? pdvmCurrentPriceObservable.get() : null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // read pdvm.showColorObservable
                ObservableBoolean pdvmShowColorObservable = (pdvm != null) ? pdvm.showColorObservable : null;
                updateRegistration(1, pdvmShowColorObservable);
                // A missing model or observable counts as false, which hides the color label,
                // value and divider.
                boolean pdvmShowColorObservableGet = (pdvmShowColorObservable != null) ? pdvmShowColorObservable.get() : false;
                if ((dirtyFlags & 0x182L) != 0) {
                    if (pdvmShowColorObservableGet) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // read pdvm.showColorObservable ? View.VISIBLE : View.GONE
                pdvmShowColorObservableViewVISIBLEViewGONE = ((pdvmShowColorObservableGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // read pdvm.colorObservable
                ObservableField<String> pdvmColorObservable = (pdvm != null) ? pdvm.colorObservable : null;
                updateRegistration(3, pdvmColorObservable);
                pdvmColorObservableGet = (pdvmColorObservable != null) ? pdvmColorObservable.get() : null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                // read pdvm.showSizeObservable
                ObservableBoolean pdvmShowSizeObservable = (pdvm != null) ? pdvm.showSizeObservable : null;
                updateRegistration(2, pdvmShowSizeObservable);
                boolean pdvmShowSizeObservableGet = (pdvmShowSizeObservable != null) ? pdvmShowSizeObservable.get() : false;
                if ((dirtyFlags & 0x184L) != 0) {
                    if (pdvmShowSizeObservableGet) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // read pdvm.showSizeObservable ? View.VISIBLE : View.GONE
                pdvmShowSizeObservableViewVISIBLEViewGONE = ((pdvmShowSizeObservableGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x190L) != 0) {
                // read pdvm.sizeObservable
                ObservableField<String> pdvmSizeObservable = (pdvm != null) ? pdvm.sizeObservable : null;
                updateRegistration(4, pdvmSizeObservable);
                pdvmSizeObservableGet = (pdvmSizeObservable != null) ? pdvmSizeObservable.get() : null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                // read pdvm.productObservable
                ObservableField<galrevio.haretna.store.ProjectFeatures.Main.Products.List.ProductModel> pdvmProductObservable = (pdvm != null) ? pdvm.productObservable : null;
                // Slot 5 watches only the ObservableField holding the product, not the product's
                // own fields. A change inside the same ProductModel instance does not set bit
                // 0x20.
                updateRegistration(5, pdvmProductObservable);
                galrevio.haretna.store.ProjectFeatures.Main.Products.List.ProductModel pdvmProductObservableGet = (pdvmProductObservable != null) ? pdvmProductObservable.get() : null;
                // read pdvm.productObservable.description
                productModelDescription = (pdvmProductObservableGet != null) ? pdvmProductObservableGet.getDescription() : null;
                // read pdvm.productObservable.activate
                boolean productModelIsActivate = (pdvmProductObservableGet != null) ? pdvmProductObservableGet.isActivate() : false;
                // read pdvm.productObservable.msection
                java.lang.String productModelMsection = (pdvmProductObservableGet != null) ? pdvmProductObservableGet.getMsection() : null;
                // read pdvm.productObservable.image
                productModelImage = (pdvmProductObservableGet != null) ? pdvmProductObservableGet.getImage() : null;
                // read pdvm.productObservable.ssection
                java.lang.String productModelSsection = (pdvmProductObservableGet != null) ? pdvmProductObservableGet.getSsection() : null;
                // read pdvm.productObservable.name
                productModelName = (pdvmProductObservableGet != null) ? pdvmProductObservableGet.getName() : null;
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (productModelIsActivate) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read pdvm.productObservable.isActivate() ? View.GONE : View.VISIBLE
                pdvmProductObservableActivateViewGONEViewVISIBLE = ((productModelIsActivate) ? (View.GONE) : (View.VISIBLE));

                // read (pdvm.productObservable.msection) + (' ') + ('-')
                stringValueOfSectionText = (((productModelMsection) + (' '))) + ("-");

                // read ((pdvm.productObservable.msection) + (' ')) + ('-') + (' ')
                stringValueOfSectionText = ((((productModelMsection) + (' '))) + ("-")) + (' ');

                // read (((pdvm.productObservable.msection) + (' ')) + ('-')) + (' ') + (pdvm.productObservable.ssection)
                stringValueOfSectionText = ((((((productModelMsection) + (' '))) + ("-")) + (' '))) + (productModelSsection);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                // read pdvm.oldPriceObservable
                ObservableField<String> pdvmOldPriceObservable = (pdvm != null) ? pdvm.oldPriceObservable : null;
                updateRegistration(6, pdvmOldPriceObservable);
                pdvmOldPriceObservableGet = (pdvmOldPriceObservable != null) ? pdvmOldPriceObservable.get() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1a0L) != 0) {
            BindingAdapters.loadImage(this.productImage, productModelImage, null);
            TextViewBindingAdapter.setText(this.description, productModelDescription);
            TextViewBindingAdapter.setText(this.productName, productModelName);
            TextViewBindingAdapter.setText(this.sectionText, stringValueOfSectionText);
            this.productActivate.setVisibility(pdvmProductObservableActivateViewGONEViewVISIBLE);
        }
        // The label, value and divider for size share one visibility value, so they appear or
        // disappear together.
        if ((dirtyFlags & 0x184L) != 0) {
            this.sizeLabel.setVisibility(pdvmShowSizeObservableViewVISIBLEViewGONE);
            this.sizeValue.setVisibility(pdvmShowSizeObservableViewVISIBLEViewGONE);
            this.sizeDivider.setVisibility(pdvmShowSizeObservableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The size text and the size visibility depend on separate bits (0x10 and 0x4), so
            // either one can change without the other.
            TextViewBindingAdapter.setText(this.sizeValue, pdvmSizeObservableGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.currentPrice, pdvmCurrentPriceObservableGet);
        }
        // The color label, value and divider likewise share one visibility value driven by bit
        // 0x2.
        if ((dirtyFlags & 0x182L) != 0) {
            this.colorLabel.setVisibility(pdvmShowColorObservableViewVISIBLEViewGONE);
            this.colorValue.setVisibility(pdvmShowColorObservableViewVISIBLEViewGONE);
            this.colorDividerLabel.setVisibility(pdvmShowColorObservableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.colorValue, pdvmColorObservableGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.productOldPrice, pdvmOldPriceObservableGet);
        }
    }
    @NonNull
    public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for it, optionally attaching
        // to root.
        return DataBindingUtil.<FragmentProductDetailsBinding>inflate(inflater, R.layout.fragment_product_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the layout tag
        // check still applies.
        return bind(inflater.inflate(R.layout.fragment_product_details, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentProductDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProductDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/fragment_product_details_0". Any other tag,
        // including none, throws a RuntimeException that reports the tag it found.
        if (!"layout/fragment_product_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProductDetailsBinding(bindingComponent, view);
    }
}
