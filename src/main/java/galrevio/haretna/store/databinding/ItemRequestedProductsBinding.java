/*
 * Binds one requested-product row to a RequestedProductsItemViewModel, copying its eight
 * observable fields into the row's image, texts and star bar, and into the visibility of the
 * colour/size, rating and comment blocks. Changes arrive through setRpivm, invalidateAll or
 * onFieldChange; each of these only ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later snapshots and clears those bits and rewrites only the views whose bits are
 * set. Bits 1 to 128 stand for the observable slots 0 to 7, 256 for the view model itself and 512
 * for a full refresh. The static inflate and bind methods create instances, and bind rejects views
 * that lack the expected layout tag.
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

public class ItemRequestedProductsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
    private final LinearLayout rootLayout;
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
     * Pending-change bitmask, guarded by synchronized(this): value 1<<n for observable slot n from
     * 0 to 7, 256 when the view model is replaced and 512 after invalidateAll. Zero means nothing
     * is waiting.
     */
    private long mDirtyFlags;
    /**
     * Current view model; it may be null, and executeBindings then treats every field as null,
     * false or 0.
     */
    @Nullable
    private RequestedProductsItemViewModel mRpivm;

    static {
        sIncludes = null;
        // Maps the your_rating view id to index 10 of the mapBindings array, so yourRating is
        // located by its id rather than by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.your_rating, 10);
    }

    public ItemRequestedProductsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of observable slots this binding can listen to, matching cases 0 to
        // 7 in onFieldChange.
        super(bindingComponent, root, 8);
        // Starts with every bit set; invalidateAll at the end narrows it to 512, which every mask
        // in executeBindings includes.
        this.mDirtyFlags = -1;
        // Collects the layout's 11 views into an array indexed 0 to 10; the indices used below
        // must agree with that layout.
        Object[] bindings = ItemRequestedProductsBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.LinComment = (LinearLayout) bindings[8];
        // The tag is cleared right after the reference is taken, and this is repeated for each
        // view at indices 0 to 9; yourRating keeps its tag.
        this.LinComment.setTag(null);
        this.colorSizeTextView = (TextView) bindings[3];
        this.colorSizeTextView.setTag(null);
        this.comment = (TextView) bindings[9];
        this.comment.setTag(null);
        this.linearRate = (LinearLayout) bindings[6];
        this.linearRate.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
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
        this.yourRating = (LinearLayout) bindings[10];
        this.setRootTag(root);
        // Schedules the first full pass so the row shows the view model's values, or the defaults,
        // before any change is reported.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 512 alone is enough, because every block in executeBindings
            // tests a mask that contains 512, so all views get rewritten.
            this.mDirtyFlags = 512;
        }
        this.requestRebind();
    }

    /**
     * Reports true while any bit is still set, that is, between a change being recorded and
     * executeBindings clearing the mask.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the variable id announced in setRpivm is accepted. Any other id returns false and
        // changes nothing.
        if (galrevio.haretna.store.BR.rpivm == variableId) {
            this.setRpivm((RequestedProductsItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is stored before bit 256 is set, so a pass triggered by requestRebind reads the
     * new model. Null is allowed and resets the row to its defaults on the next pass.
     */
    public void setRpivm(@Nullable RequestedProductsItemViewModel Rpivm) {
        this.mRpivm = Rpivm;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        this.notifyPropertyChanged(galrevio.haretna.store.BR.rpivm);
        super.requestRebind();
    }

    @Nullable
    public RequestedProductsItemViewModel getRpivm() {
        return this.mRpivm;
    }

    /**
     * Called when a registered observable fires. localFieldId is the slot number that
     * executeBindings gave to updateRegistration, so case n must forward to the handler that sets
     * bit 1<<n. A true result requests a rebind, and unknown slots return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeRpivmRate((ObservableInt) object, fieldId);
            }
            case 1: {
                return this.onChangeRpivmRequestedProductObservable((ObservableField<ProductInOrderModel>) object, fieldId);
            }
            case 2: {
                return this.onChangeRpivmPriceObservable((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return this.onChangeRpivmIsRated((ObservableBoolean) object, fieldId);
            }
            case 4: {
                return this.onChangeRpivmComment((ObservableField<String>) object, fieldId);
            }
            case 5: {
                return this.onChangeRpivmColorSizeObservable((ObservableField<String>) object, fieldId);
            }
            case 6: {
                return this.onChangeRpivmIsNoComment((ObservableBoolean) object, fieldId);
            }
            case 7: {
                return this.onChangeRpivmShowColorSizeObservable((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeRpivmRate(ObservableInt RpivmRate, int fieldId) {
        // Only fieldId BR._all marks the slot dirty. Any other property id is ignored and returns
        // false, so no rebind follows.
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                // Bit 1 is tested only by mask 769 in executeBindings, so a rate change rewrites
                // just the star bar.
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRpivmRequestedProductObservable(ObservableField<ProductInOrderModel> RpivmRequestedProductObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                // Bit 2 feeds mask 770, so the product image, name and quantity text are rewritten
                // together.
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRpivmPriceObservable(ObservableField<String> RpivmPriceObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                // Bit 4 feeds mask 772, which covers only the price text.
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRpivmIsRated(ObservableBoolean RpivmIsRated, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                // Bit 8 feeds mask 776, which covers the visibility of linearRate.
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRpivmComment(ObservableField<String> RpivmComment, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                // Bit 16 feeds mask 784, which covers the comment text.
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRpivmColorSizeObservable(ObservableField<String> RpivmColorSizeObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                // Bit 32 feeds mask 800, which covers the colour/size text.
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRpivmIsNoComment(ObservableBoolean RpivmIsNoComment, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                // Bit 64 feeds mask 832, which covers the visibility of LinComment.
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRpivmShowColorSizeObservable(ObservableBoolean RpivmShowColorSizeObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                // Bit 128 feeds mask 896, which covers the visibility of colorSizeTextView.
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass. Each view-model field is read only if its mask matches, and its slot is
     * re-registered so later changes on the current object are heard. The matching views are then
     * written in a second group of tests that uses the same masks.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock; a change recorded while the pass runs
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String rpivmRequestedProductObservableImage = null;
        String rpivmRequestedProductObservableName = null;
        String rpivmQuantityText = null;
        boolean rpivmIsRatedGet = false;
        android.databinding.ObservableBoolean rpivmIsNoComment = null;
        boolean rpivmIsNoCommentGet = false;
        ObservableBoolean rpivmShowColorSizeObservable = null;
        boolean rpivmShowColorSizeObservableGet = false;
        ObservableField<String> rpivmColorSizeObservable = null;
        android.databinding.ObservableField<String> rpivmPriceObservable = null;
        String rpivmPriceObservableGet = null;
        ObservableBoolean rpivmIsRated = null;
        RequestedProductsItemViewModel rpivm = this.mRpivm;
        ObservableField<String> rpivmComment = null;
        String rpivmCommentGet = null;
        String rpivmColorSizeObservableGet = null;
        ObservableInt rpivmRate = null;
        int rpivmRateGet = 0;
        int rpivmIsRatedViewVISIBLEViewGONE = 0;
        int rpivmIsNoCommentViewGoneViewVisible = 0;
        ObservableField<ProductInOrderModel> rpivmRequestedProductObservable = null;
        int rpivmShowColorSizeObservableViewVisibleViewGone = 0;
        // 1023 covers bits 0 to 9, so every reason for a change enters this block. Each inner mask
        // is 768 (model replaced or full refresh) plus one slot bit, for example 769 = 512 + 256 +
        // 1 for the rate.
        if ((dirtyFlags & 1023) != 0) {
            if ((dirtyFlags & 769) != 0) {
                if (rpivm != null) rpivmRate = rpivm.rate;
                else rpivmRate = null;
                // Re-registering slot 0 moves the listener to the new model's rate, or removes it
                // when the model is null, so the old model's observable stops triggering rebinds.
                this.updateRegistration(0, rpivmRate);
                // With no model or no rate observable the value stays 0, and the star bar is then
                // set to 0.
                if (rpivmRate != null) rpivmRateGet = rpivmRate.get();
            }
            if ((dirtyFlags & 770) != 0) {
                if (rpivm != null) {
                    rpivmRequestedProductObservable = rpivm.requestedProductObservable;
                } else {
                    rpivmRequestedProductObservable = null;
                }
                this.updateRegistration(1, rpivmRequestedProductObservable);
                ProductInOrderModel rpivmRequestedProductObservableGet = null;
                String rpivmRequestedProductObservableQuantity = null;
                if (rpivmRequestedProductObservable != null) {
                    rpivmRequestedProductObservableGet = rpivmRequestedProductObservable.get();
                }
                if (rpivmRequestedProductObservableGet != null) {
                    rpivmRequestedProductObservableQuantity = rpivmRequestedProductObservableGet.getQuantity();
                    rpivmRequestedProductObservableImage = rpivmRequestedProductObservableGet.getImage();
                    rpivmRequestedProductObservableName = rpivmRequestedProductObservableGet.getName();
                }
                // Built even when no product is set: the quantity is then null, and Java string
                // concatenation inserts the text "null" after the resource label and " : ".
                rpivmQuantityText = this.quantityTextView.getResources().getString(R.string.quantity) + " : " + rpivmRequestedProductObservableQuantity;
            }
            if ((dirtyFlags & 772) != 0) {
                if (rpivm != null) {
                    rpivmPriceObservable = rpivm.priceObservable;
                }
                // The price follows the same null fallbacks as the rate: a missing model leaves
                // the price text null.
                this.updateRegistration(2, rpivmPriceObservable);
                if (rpivmPriceObservable != null) {
                    rpivmPriceObservableGet = rpivmPriceObservable.get();
                }
            }
            if ((dirtyFlags & 776) != 0) {
                if (rpivm != null) {
                    rpivmIsRated = rpivm.isRated;
                }
                this.updateRegistration(3, rpivmIsRated);
                if (rpivmIsRated != null) {
                    rpivmIsRatedGet = rpivmIsRated.get();
                }
                if ((dirtyFlags & 776) != 0) {
                    if (rpivmIsRatedGet) {
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 16384;
                    }
                }
                // The rating block is shown only once the item is rated.
                rpivmIsRatedViewVISIBLEViewGONE = rpivmIsRatedGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 784) != 0) {
                if (rpivm != null) {
                    rpivmComment = rpivm.comment;
                } else {
                    rpivmComment = null;
                }
                this.updateRegistration(4, rpivmComment);
                if (rpivmComment != null) {
                    rpivmCommentGet = rpivmComment.get();
                }
            }
            if ((dirtyFlags & 800) != 0) {
                if (rpivm != null) {
                    rpivmColorSizeObservable = rpivm.colorSizeObservable;
                }
                this.updateRegistration(5, rpivmColorSizeObservable);
                if (rpivmColorSizeObservable != null) {
                    rpivmColorSizeObservableGet = rpivmColorSizeObservable.get();
                }
            }
            if ((dirtyFlags & 832) != 0) {
                if (rpivm != null) {
                    rpivmIsNoComment = rpivm.isNoComment;
                }
                this.updateRegistration(6, rpivmIsNoComment);
                if (rpivmIsNoComment != null) {
                    rpivmIsNoCommentGet = rpivmIsNoComment.get();
                }
                if ((dirtyFlags & 832) != 0) {
                    if (rpivmIsNoCommentGet) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                // The mapping is inverted here: a true isNoComment hides the comment block, and
                // false, including a missing model, shows it.
                rpivmIsNoCommentViewGoneViewVisible = rpivmIsNoCommentGet ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 896) != 0) {
                if (rpivm != null) {
                    rpivmShowColorSizeObservable = rpivm.showColorSizeObservable;
                }
                this.updateRegistration(7, rpivmShowColorSizeObservable);
                if (rpivmShowColorSizeObservable != null) {
                    rpivmShowColorSizeObservableGet = rpivmShowColorSizeObservable.get();
                }
                if ((dirtyFlags & 896) != 0) {
                    if (rpivmShowColorSizeObservableGet) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                // The colour/size text is visible only while showColorSizeObservable is true, and
                // it defaults to GONE when there is no model.
                rpivmShowColorSizeObservableViewVisibleViewGone = rpivmShowColorSizeObservableGet ? View.VISIBLE : View.GONE;
            }
        }
        // View writes use the same masks as the reads above, so a view is touched only when one of
        // its inputs, bit 256 or bit 512 changed. For example, a pass with only bit 16 set updates
        // just the comment text.
        if ((dirtyFlags & 832) != 0) {
            this.LinComment.setVisibility(rpivmIsNoCommentViewGoneViewVisible);
        }
        if ((dirtyFlags & 800) != 0) {
            TextViewBindingAdapter.setText(this.colorSizeTextView, rpivmColorSizeObservableGet);
        }
        if ((dirtyFlags & 896) != 0) {
            this.colorSizeTextView.setVisibility(rpivmShowColorSizeObservableViewVisibleViewGone);
        }
        if ((dirtyFlags & 784) != 0) {
            TextViewBindingAdapter.setText(this.comment, rpivmCommentGet);
        }
        if ((dirtyFlags & 776) != 0) {
            this.linearRate.setVisibility(rpivmIsRatedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 772) != 0) {
            TextViewBindingAdapter.setText(this.priceTextView, rpivmPriceObservableGet);
        }
        if ((dirtyFlags & 770) != 0) {
            // Image, name and quantity all derive from the single product value in slot 2. The
            // image string is handed to the project's loadImage adapter with a null Integer as its
            // third argument.
            BindingAdapters.loadImage(this.productImage, rpivmRequestedProductObservableImage, (Integer) null);
            TextViewBindingAdapter.setText(this.productNameTextView, rpivmRequestedProductObservableName);
            TextViewBindingAdapter.setText(this.quantityTextView, rpivmQuantityText);
        }
        if ((dirtyFlags & 769) != 0) {
            // Receives the integer read from the rate observable, or 0 when no model or rate is
            // present.
            this.starBar.setRating(rpivmRateGet);
        }
    }

    @NonNull
    public static ItemRequestedProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ItemRequestedProductsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRequestedProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ItemRequestedProductsBinding) DataBindingUtil.inflate(inflater, R.layout.item_requested_products, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRequestedProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemRequestedProductsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRequestedProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and then goes through bind, so the layout tag is checked before
        // the binding is built.
        return ItemRequestedProductsBinding.bind(inflater.inflate(R.layout.item_requested_products, null, false), component);
    }

    @NonNull
    public static ItemRequestedProductsBinding bind(@NonNull View view) {
        return ItemRequestedProductsBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRequestedProductsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Accepts only a root view tagged for this layout; any other view, including one with no
        // tag, makes bind throw a RuntimeException.
        if (!"layout/item_requested_products_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRequestedProductsBinding(component, view);
    }
}
