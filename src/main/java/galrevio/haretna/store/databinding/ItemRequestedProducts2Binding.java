/*
 * Binds one requested-product row to a RequestedProductsItemViewModel. It fills the image, name,
 * quantity, price, colour/size text, comment and star rating, and shows or hides the rating and
 * colour/size views. Setting the view model or changing any of its seven observables sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes those bits and rewrites only the
 * views whose source changed. It also re-registers listeners on whichever observables the current
 * view model holds. The static inflate and bind methods are the entry points, and bind rejects any
 * view whose root tag does not match this layout.
 */
package galrevio.haretna.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import galrevio.haretna.store.ProjectFeatures.Main.Orders.Details.RequestedProducts.ProductInOrderModel;
import galrevio.haretna.store.ProjectFeatures.Main.Orders.Details.RequestedProducts.RequestedProductsItemViewModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.BindingAdapters;

import com.eugeneek.smilebar.SmileBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemRequestedProducts2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two resource ids to binding slots 9 and 10, so mapBindings finds those views by id
     * rather than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout LinComment;
    @NonNull
    public final TextView colorSizeTextView;
    @NonNull
    public final TextView comment;
    @NonNull
    public final LinearLayout linearRate;
    @NonNull
    public final TextView priceTextView;
    @NonNull
    public final RoundedImageView productImage;
    @NonNull
    public final TextView productNameTextView;
    @NonNull
    public final TextView quantityTextView;
    @NonNull
    public final SmileBar starBar;
    @NonNull
    public final LinearLayout yourRating;
    /**
     * The single bound variable. It may be null, in which case executeBindings reads every value
     * as null, 0 or false.
     */
    @Nullable
    private RequestedProductsItemViewModel mRpivm;
    /**
     * Bits 0x1 to 0x40 stand for the seven observables in the same order as the onFieldChange
     * slots, 0x80 for a new view model, and 0x100 for a full invalidation. The starting value of
     * -1 has every bit set until the constructor's invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.your_rating, 9);
        sViewsWithIds.put(R.id.LinComment, 10);
    }

    public ItemRequestedProducts2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 7);
        // Eleven slots are filled: 0 is the root, 1 to 8 are tagged views, and 9 and 10 come from
        // sViewsWithIds; the cast of each slot below must match the view type in the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.LinComment = (LinearLayout) bindings[10];
        this.colorSizeTextView = (TextView) bindings[3];
        // Each tagged view's tag is cleared once it has been found, leaving the tag free.
        this.colorSizeTextView.setTag(null);
        this.comment = (TextView) bindings[8];
        this.comment.setTag(null);
        this.linearRate = (LinearLayout) bindings[6];
        this.linearRate.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceTextView = (TextView) bindings[5];
        this.priceTextView.setTag(null);
        this.productImage = (RoundedImageView) bindings[1];
        this.productImage.setTag(null);
        this.productNameTextView = (TextView) bindings[2];
        this.productNameTextView.setTag(null);
        this.quantityTextView = (TextView) bindings[4];
        this.quantityTextView.setTag(null);
        this.starBar = (SmileBar) bindings[7];
        this.starBar.setTag(null);
        // This view and LinComment were found by id, so their tags are left alone; executeBindings
        // never writes to either of them.
        this.yourRating = (LinearLayout) bindings[9];
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view from whatever view model is
        // set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced, not ORed, which drops any single pending bits. That is
            // harmless because 0x100 is inside every mask executeBindings tests, so every view is
            // rewritten anyway.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings clears the flags, and
            // again after any later change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the rpivm id is accepted, and a value of the wrong type throws ClassCastException
        // at the cast. Any other id returns false so the caller can tell it was not consumed.
        if (galrevio.haretna.store.BR.rpivm == variableId) {
            setRpivm((RequestedProductsItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x80, which is also in every mask. A new model therefore re-reads all seven
     * observables, and each updateRegistration call moves its listener from the old model's field
     * to the new one's.
     */
    public void setRpivm(@Nullable RequestedProductsItemViewModel Rpivm) {
        this.mRpivm = Rpivm;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // This is the same variable id that setVariable accepts.
        notifyPropertyChanged(galrevio.haretna.store.BR.rpivm);
        super.requestRebind();
    }

    @Nullable
    public RequestedProductsItemViewModel getRpivm() {
        return mRpivm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the slot number passed to updateRegistration in executeBindings, so
        // slot and bit stay paired: slot n sets bit 1 << n. A true result reports the binding
        // dirty, and unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeRpivmRate((ObservableInt) object, fieldId);
            case 1:
                return onChangeRpivmRequestedProductObservable((ObservableField<ProductInOrderModel>) object, fieldId);
            case 2:
                return onChangeRpivmPriceObservable((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeRpivmIsRated((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeRpivmComment((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeRpivmColorSizeObservable((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeRpivmShowColorSizeObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRpivmRate(ObservableInt RpivmRate, int fieldId) {
        // fieldId BR._all means the whole observable value changed. Any other id leaves the flags
        // alone and returns false, so no rebind is requested.
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 falls only within mask 0x182, so a product change rewrites just the image, name and
     * quantity views.
     */
    private boolean onChangeRpivmRequestedProductObservable(ObservableField<ProductInOrderModel> RpivmRequestedProductObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 falls only within mask 0x184, so only priceTextView is rewritten.
     */
    private boolean onChangeRpivmPriceObservable(ObservableField<String> RpivmPriceObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 falls only within mask 0x188, which drives the visibility of linearRate.
     */
    private boolean onChangeRpivmIsRated(ObservableBoolean RpivmIsRated, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 falls only within mask 0x190, so only the comment text is rewritten.
     */
    private boolean onChangeRpivmComment(ObservableField<String> RpivmComment, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 falls only within mask 0x1a0, so only the colour/size text is rewritten.
     */
    private boolean onChangeRpivmColorSizeObservable(ObservableField<String> RpivmColorSizeObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 falls only within mask 0x1c0. It drives both the visibility of colorSizeTextView
     * and the anchor id given to quantityTextView.
     */
    private boolean onChangeRpivmShowColorSizeObservable(ObservableBoolean RpivmShowColorSizeObservable, int fieldId) {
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
        // The flags are copied and cleared under the lock before any work. A change that arrives
        // during this pass therefore sets fresh bits and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rpivmRateGet = 0;
        ObservableInt rpivmRate = null;
        boolean rpivmIsRatedGet = false;
        int rpivmIsRatedViewVISIBLEViewGONE = 0;
        String rpivmRequestedProductObservableQuantity = null;
        String rpivmColorSizeObservableGet = null;
        String rpivmPriceObservableGet = null;
        ObservableField<ProductInOrderModel> rpivmRequestedProductObservable = null;
        String rpivmRequestedProductObservableImage = null;
        ProductInOrderModel rpivmRequestedProductObservableGet = null;
        String rpivmRequestedProductObservableName = null;
        String quantityTextViewAndroidStringQuantityRpivmRequestedProductObservableQuantity = null;
        ObservableField<String> rpivmPriceObservable = null;
        ObservableBoolean rpivmIsRated = null;
        ObservableField<String> rpivmColorSizeObservable = null;
        String rpivmCommentGet = null;
        ObservableBoolean rpivmShowColorSizeObservable = null;
        RequestedProductsItemViewModel rpivm = mRpivm;
        ObservableField<String> rpivmComment = null;
        boolean rpivmShowColorSizeObservableGet = false;
        int rpivmShowColorSizeObservableColorSizeTextViewProductNameTextView = 0;
        int rpivmShowColorSizeObservableViewVISIBLEViewGONE = 0;

        // 0x1ff is the union of all nine bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask joins one observable's bit with 0x80 and 0x100. For example, rate changing
            // alone gives flags 0x1, and 0x1 & 0x181 is nonzero, so only this block and the star
            // bar update run.
            if ((dirtyFlags & 0x181L) != 0) {
                    // read rpivm.rate
                    rpivmRate = (rpivm != null) ? rpivm.rate : null;
                    // Registers a listener on this observable under slot 0, so its later changes
                    // come back through onFieldChange. A null observable leaves the slot with
                    // nothing to listen to.
                    updateRegistration(0, rpivmRate);
                    // read rpivm.rate.get()
                    rpivmRateGet = (rpivmRate != null) ? rpivmRate.get() : 0;
            }
            // If the observable or its product is null, image and name stay null and the quantity
            // text is still built. Because Java string concatenation turns null into "null", a
            // quantity resource text of "Quantity" gives "Quantity : null".
            if ((dirtyFlags & 0x182L) != 0) {
                    // read rpivm.requestedProductObservable
                    rpivmRequestedProductObservable = (rpivm != null) ? rpivm.requestedProductObservable : null;
                    updateRegistration(1, rpivmRequestedProductObservable);
                    // read rpivm.requestedProductObservable.get()
                    rpivmRequestedProductObservableGet = rpivmRequestedProductObservable != null ? rpivmRequestedProductObservable.get() : null;
                    // read rpivm.requestedProductObservable.get().image
                    rpivmRequestedProductObservableImage = rpivmRequestedProductObservableGet != null ? rpivmRequestedProductObservableGet.getImage() : null;
                    // read rpivm.requestedProductObservable.get().name
                    rpivmRequestedProductObservableName = rpivmRequestedProductObservableGet != null ? rpivmRequestedProductObservableGet.getName() : null;
                    // read rpivm.requestedProductObservable.get().quantity
                    rpivmRequestedProductObservableQuantity = rpivmRequestedProductObservableGet != null ? rpivmRequestedProductObservableGet.getQuantity() : null;


                    // read @string/quantity + " : " + rpivm.requestedProductObservable.get().quantity
                    quantityTextViewAndroidStringQuantityRpivmRequestedProductObservableQuantity = quantityTextView.getResources().getString(R.string.quantity) + " : " + rpivmRequestedProductObservableQuantity;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    // read rpivm.priceObservable
                    rpivmPriceObservable = (rpivm != null) ? rpivm.priceObservable : null;
                    // The price string is shown as it is held; a null observable or value passes
                    // null to setText.
                    updateRegistration(2, rpivmPriceObservable);
                    // read rpivm.priceObservable.get()
                    rpivmPriceObservableGet = rpivmPriceObservable != null ? rpivmPriceObservable.get() : null;
            }
            // A null observable or value reads as false, so the rating row is GONE.
            if ((dirtyFlags & 0x188L) != 0) {
                    // read rpivm.isRated
                    rpivmIsRated = (rpivm != null) ? rpivm.isRated : null;
                    updateRegistration(3, rpivmIsRated);
                    // read rpivm.isRated.get()
                    rpivmIsRatedGet = (rpivmIsRated != null) ? rpivmIsRated.get() : false;
                if((dirtyFlags & 0x188L) != 0) {
                    if(rpivmIsRatedGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read rpivm.isRated.get() ? View.VISIBLE : View.GONE
                    rpivmIsRatedViewVISIBLEViewGONE = rpivmIsRatedGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    // read rpivm.comment
                    rpivmComment = (rpivm != null) ? rpivm.comment : null;
                    updateRegistration(4, rpivmComment);
                    // read rpivm.comment.get()
                    rpivmCommentGet = rpivmComment != null ? rpivmComment.get() : null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    // read rpivm.colorSizeObservable
                    rpivmColorSizeObservable = (rpivm != null) ? rpivm.colorSizeObservable : null;
                    updateRegistration(5, rpivmColorSizeObservable);
                    // read rpivm.colorSizeObservable.get()
                    rpivmColorSizeObservableGet = rpivmColorSizeObservable != null ? rpivmColorSizeObservable.get() : null;
            }
            // A null observable reads as false, which hides colorSizeTextView and anchors quantity
            // to the product name id.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    // read rpivm.showColorSizeObservable
                    rpivmShowColorSizeObservable = (rpivm != null) ? rpivm.showColorSizeObservable : null;
                    updateRegistration(6, rpivmShowColorSizeObservable);
                    // read rpivm.showColorSizeObservable.get()
                    rpivmShowColorSizeObservableGet = (rpivmShowColorSizeObservable != null) ? rpivmShowColorSizeObservable.get() : false;
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(rpivmShowColorSizeObservableGet) {
                            dirtyFlags |= 0x400L | 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L | 0x800L;
                    }
                }


                    // read rpivm.showColorSizeObservable.get() ? R.id.color_size_text_view : R.id.product_name_text_view
                    rpivmShowColorSizeObservableColorSizeTextViewProductNameTextView = rpivmShowColorSizeObservableGet ? R.id.color_size_text_view : R.id.product_name_text_view;
                    // read rpivm.showColorSizeObservable.get() ? View.VISIBLE : View.GONE
                    rpivmShowColorSizeObservableViewVISIBLEViewGONE = rpivmShowColorSizeObservableGet ? View.VISIBLE : View.GONE;
            }
        }
        // The view writes are kept apart from the reads, but each one tests the same mask as its
        // read block, so it only uses values that were computed in this pass.
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.colorSizeTextView, rpivmColorSizeObservableGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.colorSizeTextView.setVisibility(rpivmShowColorSizeObservableViewVISIBLEViewGONE);
            // Receives color_size_text_view's id while that view is shown and
            // product_name_text_view's id otherwise, so the quantity text is placed against
            // whichever of the two is visible.
            BindingAdapters.topBottomOf(this.quantityTextView, rpivmShowColorSizeObservableColorSizeTextViewProductNameTextView);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.comment, rpivmCommentGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.linearRate.setVisibility(rpivmIsRatedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.priceTextView, rpivmPriceObservableGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The image string from the product model is passed with a null Integer as the third
            // argument.
            BindingAdapters.loadImage(this.productImage, rpivmRequestedProductObservableImage, (Integer) null);
            TextViewBindingAdapter.setText(this.productNameTextView, rpivmRequestedProductObservableName);
            TextViewBindingAdapter.setText(this.quantityTextView, quantityTextViewAndroidStringQuantityRpivmRequestedProductObservableQuantity);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The int rate is passed straight to the star bar, and 0 when there is no view model
            // or rate observable.
            this.starBar.setRating(rpivmRateGet);
        }
    }

    @NonNull
    public static ItemRequestedProducts2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // Uses the default DataBindingComponent, which may be null if none was set.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRequestedProducts2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            // Inflates with the given parent for layout parameters and attaches to it only when
            // attachToRoot is true.
            return DataBindingUtil.<ItemRequestedProducts2Binding>inflate(inflater, R.layout.item_requested_products_2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRequestedProducts2Binding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRequestedProducts2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // Inflates with no parent, so the root gets no layout parameters from a container. It
            // is then bound through the same tag check as bind.
            return bind(inflater.inflate(R.layout.item_requested_products_2, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRequestedProducts2Binding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRequestedProducts2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must equal this layout's tag string, otherwise a RuntimeException
        // naming the actual tag is thrown. This stops a view from another layout being cast into
        // these fields.
        if (!"layout/item_requested_products_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ItemRequestedProducts2Binding(bindingComponent, view);
    }
}
