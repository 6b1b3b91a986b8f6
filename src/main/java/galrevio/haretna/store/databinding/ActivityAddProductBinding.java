/*
 * Binds the add-product screen to an AddProductViewModel and a ToolbarViewModel. Values in the
 * view model's observables drive texts, errors, visibility, the image and the sale checkbox, while
 * edits and clicks flow back to the model. Setters and observable changes only set bits in
 * mDirtyFlags and request a rebind; executeBindings then takes and clears the bits and refreshes
 * just the matching views. Bits 0x1 to 0x80000 track the twenty observables (local field ids 0 to
 * 19), 0x100000 the toolbar model, 0x200000 apvm and 0x400000 a full invalidate. Text watchers and
 * the checkbox listener push input into the observables, and six click callbacks reach the model
 * through _internalCallbackOnClick.
 */
package galrevio.haretna.store.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import galrevio.haretna.store.ProjectFeatures.AddProduct.AddProductViewModel;
import galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.BindingAdapters;

/**
 * Holds the screen's bound views, the two variables and the listeners. It also implements the
 * click-callback interface, so each OnClickListener built in the constructor calls back into
 * _internalCallbackOnClick with its own numeric id.
 */
public class ActivityAddProductBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Describes the single include in this layout, so that mapBindings can build the included
     * toolbar binding and place it in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null, so mapBindings looks up no further views by id. Every view field below comes
     * from a tagged bound view or from the include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 14 slots because mapBindings fills indices 0 to 13: the bound views at 0
        // to 12 and the included binding at 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Include entries are keyed by the parent view index 0, the root LinearLayout. The
        // toolbar_back layout found there is stored at index 13, which the constructor then casts
        // to ToolbarBackBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_back"},
            new int[] {13},
            new int[] {R.layout.toolbar_back});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final galrevio.haretna.store.databinding.ToolbarBackBinding mboundView0;
    /**
     * Root view of the layout, taken from index 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Container at index 1. Clicking it runs mCallback40, which leads to apvm.addProductImage().
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;
    /**
     * Shows apvm.sizeObservable together with its error text. Its visibility follows
     * showColorsSizesObservable, and a click runs mCallback44, which leads to selectSize().
     */
    @NonNull
    private final galrevio.haretna.store.Utilities.CustomTextView mboundView10;
    /**
     * Two-way bound to apvm.productDescriptionObservable through
     * mboundView11androidTextAttrChanged. It also shows productDescriptionErrorObservable as its
     * error.
     */
    @NonNull
    private final android.widget.EditText mboundView11;
    /**
     * Button whose text is the add or edit string, chosen by whether apvm.productModel is null. A
     * click runs mCallback45, which leads to addProduct().
     */
    @NonNull
    private final android.widget.Button mboundView12;
    /**
     * Two-way bound to apvm.productNameObservable, with productNameErrorObservable shown as its
     * error.
     */
    @NonNull
    private final android.widget.EditText mboundView3;
    /**
     * Shows the main section text and its error. A click calls selectSection(1) through
     * mCallback41.
     */
    @NonNull
    private final galrevio.haretna.store.Utilities.CustomTextView mboundView4;
    /**
     * Shows the sub-section text and its error. A click calls selectSection(2) through
     * mCallback42.
     */
    @NonNull
    private final galrevio.haretna.store.Utilities.CustomTextView mboundView5;
    /**
     * Two-way bound to apvm.productPriceObservable, with productPriceErrorObservable shown as its
     * error.
     */
    @NonNull
    private final android.widget.EditText mboundView6;
    /**
     * Two-way bound to apvm.productSalePriceObservable. It is enabled only while
     * isSaleCheckedObservable is true, and its hint colour follows that same flag.
     */
    @NonNull
    private final android.widget.EditText mboundView8;
    /**
     * Shows the colour text and its error. It shares its visibility with mboundView10, and a click
     * calls selectColor() through mCallback43.
     */
    @NonNull
    private final galrevio.haretna.store.Utilities.CustomTextView mboundView9;
    /**
     * Two-way bound to apvm.isSaleCheckedObservable through saleCheckBoxandroidCheckedAttrChanged.
     * It is public, so an owning screen can reach it directly.
     */
    @NonNull
    public final android.widget.CheckBox saleCheckBox;
    /**
     * Image view filled by BindingAdapters.loadImage, either from productImageObservable (a
     * Bitmap) or from productImageSrcObservable (a String).
     */
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView userImage;
    // variables
    @Nullable
    private AddProductViewModel mApvm;
    /**
     * Forwarded unchanged to the included toolbar binding during executeBindings. This binding
     * reads nothing from it.
     */
    @Nullable
    private ToolbarViewModel mToolbarViewModel;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Click callback id 3, attached to mboundView5. It leads to selectSection(2).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    /**
     * Click callback id 5, attached to mboundView10. It leads to selectSize().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    /**
     * Click callback id 1, attached to mboundView1. It leads to addProductImage().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    /**
     * Click callback id 2, attached to mboundView4. It leads to selectSection(1).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    /**
     * Click callback id 6, attached to the button mboundView12. It leads to addProduct().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private android.databinding.InverseBindingListener mboundView11androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the description EditText changes. It copies the current text into
        // apvm.productDescriptionObservable, and does nothing when apvm or that field is null, so
        // typing before a view model is set is not stored.
        @Override
        public void onChange() {
            // Inverse of apvm.productDescriptionObservable.get()
            //         is apvm.productDescriptionObservable.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11);
            // localize variables for thread safety
            // apvm.productDescriptionObservable
            android.databinding.ObservableField<java.lang.String> apvmProductDescriptionObservable = null;
            // apvm
            final AddProductViewModel apvm = mApvm;
            // apvm.productDescriptionObservable != null
            boolean apvmProductDescriptionObservableJavaLangObjectNull = false;
            // apvm != null
            boolean apvmJavaLangObjectNull = false;



            // Works on the local copy of mApvm taken above, so a concurrent setApvm cannot swap
            // the object between the null check and the set.
            apvmJavaLangObjectNull = (apvm) != (null);
            if (apvmJavaLangObjectNull) {


                apvmProductDescriptionObservable = apvm.productDescriptionObservable;

                apvmProductDescriptionObservableJavaLangObjectNull = (apvmProductDescriptionObservable) != (null);
                if (apvmProductDescriptionObservableJavaLangObjectNull) {




                    // Setting the field notifies this binding through onFieldChange case 3. That
                    // sets bit 0x8 and schedules a rebind, which writes the same value back into
                    // mboundView11.
                    apvmProductDescriptionObservable.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way listener for the product name EditText mboundView3. It follows the same pattern as
     * the description listener above, but targets productNameObservable.
     */
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Reads the EditText text and stores it in apvm.productNameObservable when both the view
        // model and the field exist.
        @Override
        public void onChange() {
            // Inverse of apvm.productNameObservable.get()
            //         is apvm.productNameObservable.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // apvm.productNameObservable
            android.databinding.ObservableField<java.lang.String> apvmProductNameObservable = null;
            // apvm
            final AddProductViewModel apvm = mApvm;
            // apvm != null
            boolean apvmJavaLangObjectNull = false;
            // apvm.productNameObservable != null
            boolean apvmProductNameObservableJavaLangObjectNull = false;



            // Checks the local snapshot rather than mApvm, because mApvm could be replaced on
            // another thread.
            apvmJavaLangObjectNull = (apvm) != (null);
            if (apvmJavaLangObjectNull) {


                apvmProductNameObservable = apvm.productNameObservable;

                apvmProductNameObservableJavaLangObjectNull = (apvmProductNameObservable) != (null);
                if (apvmProductNameObservableJavaLangObjectNull) {




                    // The set reaches onFieldChange case 8, which sets bit 0x100. The rebind then
                    // refreshes mboundView3 from the observable.
                    apvmProductNameObservable.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way listener for the price EditText mboundView6. The price stays a String here; no
     * number parsing takes place in this binding.
     */
    private android.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies the price text into apvm.productPriceObservable. It is skipped when apvm or the
        // field is null.
        @Override
        public void onChange() {
            // Inverse of apvm.productPriceObservable.get()
            //         is apvm.productPriceObservable.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // apvm.productPriceObservable
            android.databinding.ObservableField<java.lang.String> apvmProductPriceObservable = null;
            // apvm != null
            boolean apvmJavaLangObjectNull = false;
            // apvm
            final AddProductViewModel apvm = mApvm;
            // apvm.productPriceObservable != null
            boolean apvmProductPriceObservableJavaLangObjectNull = false;



            // Null guard on the local apvm snapshot. Without it, an edit made before setApvm would
            // throw.
            apvmJavaLangObjectNull = (apvm) != (null);
            if (apvmJavaLangObjectNull) {


                apvmProductPriceObservable = apvm.productPriceObservable;

                apvmProductPriceObservableJavaLangObjectNull = (apvmProductPriceObservable) != (null);
                if (apvmProductPriceObservableJavaLangObjectNull) {




                    // Triggers onFieldChange case 0, which sets bit 0x1. Only the blocks masked
                    // with 0x600001 then run on the next pass.
                    apvmProductPriceObservable.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way listener for the sale price EditText mboundView8, which can only be edited while the
     * sale checkbox is ticked.
     */
    private android.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies the sale price text into apvm.productSalePriceObservable, with the same null
        // guards as the other listeners.
        @Override
        public void onChange() {
            // Inverse of apvm.productSalePriceObservable.get()
            //         is apvm.productSalePriceObservable.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // apvm.productSalePriceObservable
            android.databinding.ObservableField<java.lang.String> apvmProductSalePriceObservable = null;
            // apvm != null
            boolean apvmJavaLangObjectNull = false;
            // apvm.productSalePriceObservable != null
            boolean apvmProductSalePriceObservableJavaLangObjectNull = false;
            // apvm
            final AddProductViewModel apvm = mApvm;



            // Guards against a missing view model, as the other inverse listeners do.
            apvmJavaLangObjectNull = (apvm) != (null);
            if (apvmJavaLangObjectNull) {


                apvmProductSalePriceObservable = apvm.productSalePriceObservable;

                apvmProductSalePriceObservableJavaLangObjectNull = (apvmProductSalePriceObservable) != (null);
                if (apvmProductSalePriceObservableJavaLangObjectNull) {




                    // Notifies case 12, which sets bit 0x1000. The rebind reapplies the text to
                    // mboundView8.
                    apvmProductSalePriceObservable.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way listener for saleCheckBox. It carries the checked state into
     * apvm.isSaleCheckedObservable.
     */
    private android.databinding.InverseBindingListener saleCheckBoxandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Reads isChecked() and stores it in the view model's ObservableBoolean when both exist.
        @Override
        public void onChange() {
            // Inverse of apvm.isSaleCheckedObservable.get()
            //         is apvm.isSaleCheckedObservable.set((boolean) callbackArg_0)
            boolean callbackArg_0 = saleCheckBox.isChecked();
            // localize variables for thread safety
            // apvm
            final AddProductViewModel apvm = mApvm;
            // apvm.isSaleCheckedObservable != null
            boolean apvmIsSaleCheckedObservableJavaLangObjectNull = false;
            // apvm.isSaleCheckedObservable
            android.databinding.ObservableBoolean apvmIsSaleCheckedObservable = null;
            // apvm != null
            boolean apvmJavaLangObjectNull = false;



            // Without a view model the tick is not stored anywhere. The checkbox still changes on
            // screen, but nothing else follows it.
            apvmJavaLangObjectNull = (apvm) != (null);
            if (apvmJavaLangObjectNull) {


                apvmIsSaleCheckedObservable = apvm.isSaleCheckedObservable;

                apvmIsSaleCheckedObservableJavaLangObjectNull = (apvmIsSaleCheckedObservable) != (null);
                if (apvmIsSaleCheckedObservableJavaLangObjectNull) {




                    // Notifies case 18, which sets bit 0x40000. The next pass then enables or
                    // disables mboundView8, recolours its hint and reapplies the checked state.
                    // For example, ticking the box makes the sale price field editable with the
                    // colorGreyText hint.
                    apvmIsSaleCheckedObservable.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Wires the bound views and click callbacks, then schedules a first full binding pass. Views
     * are supplied by mapBindings from the inflated root, and callers should obtain instances
     * through the static bind or inflate methods.
     */
    public ActivityAddProductBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 passed to the base class is the number of observable slots. It matches local
        // field ids 0 to 19, used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 20);
        // Collects the tagged views and the include into one array, indexed as laid out in
        // sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Index 13 holds the included toolbar binding, as set up in the static block.
        this.mboundView0 = (galrevio.haretna.store.databinding.ToolbarBackBinding) bindings[13];
        // Makes the included binding a child of this one, so it is tied into this binding's
        // lifecycle.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find each view, so the views carry no leftover
        // binding markers.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (galrevio.haretna.store.Utilities.CustomTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.EditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (galrevio.haretna.store.Utilities.CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (galrevio.haretna.store.Utilities.CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (galrevio.haretna.store.Utilities.CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.saleCheckBox = (android.widget.CheckBox) bindings[7];
        this.saleCheckBox.setTag(null);
        this.userImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[2];
        this.userImage.setTag(null);
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 4);
        // Each callback stores its id, from 1 to 6. A click calls _internalCallbackOnClick with
        // that id.
        mCallback42 = new OnClickListener(this, 3);
        mCallback44 = new OnClickListener(this, 5);
        mCallback40 = new OnClickListener(this, 1);
        mCallback41 = new OnClickListener(this, 2);
        mCallback45 = new OnClickListener(this, 6);
        // Runs last, after every view and callback field is assigned, so the first executeBindings
        // pass sees them all and attaches the listeners.
        invalidateAll();
    }

    /**
     * Sets only the 0x400000 bit. Every observable block in executeBindings masks with 0x6xxxxx,
     * and the toolbar block masks with 0x500000, so this one bit refreshes everything and also
     * attaches the watchers and click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's initial all-ones value. Any bits set before this call are
                // dropped, which is harmless because 0x400000 already covers every update.
                mDirtyFlags = 0x400000L;
        }
        // Also invalidates the included toolbar binding, so both views refresh together.
        mboundView0.invalidateAll();
        // Schedules executeBindings rather than running it now. Several changes made in a row
        // therefore end up in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so a caller can tell the variable does not belong
        // to this layout. A wrong object type for a matching id fails the cast.
        if (galrevio.haretna.store.BR.toolbarViewModel == variableId) {
            setToolbarViewModel((ToolbarViewModel) variable);
        }
        else if (galrevio.haretna.store.BR.apvm == variableId) {
            setApvm((AddProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the toolbar model and sets bit 0x100000. In executeBindings, only the 0x500000 block
     * reacts, by passing the model to the included binding.
     */
    public void setToolbarViewModel(@Nullable ToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        // Tells observers of this binding that the toolbarViewModel property changed.
        notifyPropertyChanged(galrevio.haretna.store.BR.toolbarViewModel);
        super.requestRebind();
    }
    @Nullable
    public ToolbarViewModel getToolbarViewModel() {
        return mToolbarViewModel;
    }

    /**
     * Stores a new view model and sets bit 0x200000. That bit is part of every 0x6xxxxx mask, so
     * the next pass re-reads all twenty observables and re-registers them. Passing null clears
     * every bound value on that pass.
     */
    public void setApvm(@Nullable AddProductViewModel Apvm) {
        this.mApvm = Apvm;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        // Notifies observers of this binding that apvm changed before the rebind is requested.
        notifyPropertyChanged(galrevio.haretna.store.BR.apvm);
        super.requestRebind();
    }
    @Nullable
    public AddProductViewModel getApvm() {
        return mApvm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the first argument of each updateRegistration call in
        // executeBindings. Changing one side without the other would mark the wrong views dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeApvmProductPriceObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeApvmProductSalePriceErrorObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeApvmMainSectionErrorObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeApvmProductDescriptionObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeApvmProductNameErrorObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeApvmSizeObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeApvmShowColorsSizesObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeApvmSubSectionErrorObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeApvmProductNameObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeApvmProductDescriptionErrorObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeApvmColorErrorObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeApvmSubSectionObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeApvmProductSalePriceObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeApvmProductImageSrcObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeApvmProductPriceErrorObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeApvmMainSectionObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeApvmSizeErrorObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeApvmColorObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeApvmIsSaleCheckedObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeApvmProductImageObservable((android.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler in this group sets one bit and returns true so that a rebind is scheduled. For
     * example, a price change sets 0x1; executeBindings then sees 0x1 in the 0x600001 mask and
     * refreshes only mboundView6's text.
     */
    private boolean onChangeApvmProductPriceObservable(android.databinding.ObservableField<java.lang.String> ApvmProductPriceObservable, int fieldId) {
        // Field id BR._all is the notification an ObservableField or ObservableBoolean sends when
        // its value is set. Any other id is ignored and asks for no rebind; the same rule holds in
        // every handler below.
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 covers the sale price error text on mboundView8.
     */
    private boolean onChangeApvmProductSalePriceErrorObservable(android.databinding.ObservableField<java.lang.String> ApvmProductSalePriceErrorObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 covers the main section error on mboundView4.
     */
    private boolean onChangeApvmMainSectionErrorObservable(android.databinding.ObservableField<java.lang.String> ApvmMainSectionErrorObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 covers the description text in mboundView11.
     */
    private boolean onChangeApvmProductDescriptionObservable(android.databinding.ObservableField<java.lang.String> ApvmProductDescriptionObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 covers the name error on mboundView3.
     */
    private boolean onChangeApvmProductNameErrorObservable(android.databinding.ObservableField<java.lang.String> ApvmProductNameErrorObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 covers the size text in mboundView10.
     */
    private boolean onChangeApvmSizeObservable(android.databinding.ObservableField<java.lang.String> ApvmSizeObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 covers the shared visibility of mboundView9 and mboundView10.
     */
    private boolean onChangeApvmShowColorsSizesObservable(android.databinding.ObservableBoolean ApvmShowColorsSizesObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 covers the sub-section error on mboundView5.
     */
    private boolean onChangeApvmSubSectionErrorObservable(android.databinding.ObservableField<java.lang.String> ApvmSubSectionErrorObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 covers the product name text in mboundView3.
     */
    private boolean onChangeApvmProductNameObservable(android.databinding.ObservableField<java.lang.String> ApvmProductNameObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 covers the description error on mboundView11.
     */
    private boolean onChangeApvmProductDescriptionErrorObservable(android.databinding.ObservableField<java.lang.String> ApvmProductDescriptionErrorObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 covers the colour error on mboundView9.
     */
    private boolean onChangeApvmColorErrorObservable(android.databinding.ObservableField<java.lang.String> ApvmColorErrorObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 covers the sub-section text in mboundView5.
     */
    private boolean onChangeApvmSubSectionObservable(android.databinding.ObservableField<java.lang.String> ApvmSubSectionObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 covers the sale price text in mboundView8.
     */
    private boolean onChangeApvmProductSalePriceObservable(android.databinding.ObservableField<java.lang.String> ApvmProductSalePriceObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 covers the image loaded from the String source.
     */
    private boolean onChangeApvmProductImageSrcObservable(android.databinding.ObservableField<java.lang.String> ApvmProductImageSrcObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 covers the price error on mboundView6.
     */
    private boolean onChangeApvmProductPriceErrorObservable(android.databinding.ObservableField<java.lang.String> ApvmProductPriceErrorObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 covers the main section text in mboundView4.
     */
    private boolean onChangeApvmMainSectionObservable(android.databinding.ObservableField<java.lang.String> ApvmMainSectionObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 covers the size error on mboundView10.
     */
    private boolean onChangeApvmSizeErrorObservable(android.databinding.ObservableField<java.lang.String> ApvmSizeErrorObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 covers the colour text in mboundView9.
     */
    private boolean onChangeApvmColorObservable(android.databinding.ObservableField<java.lang.String> ApvmColorObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 covers the sale checkbox state, the enabled flag of mboundView8 and its hint
     * colour.
     */
    private boolean onChangeApvmIsSaleCheckedObservable(android.databinding.ObservableBoolean ApvmIsSaleCheckedObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 covers the Bitmap image shown in userImage.
     */
    private boolean onChangeApvmProductImageObservable(android.databinding.ObservableField<android.graphics.Bitmap> ApvmProductImageObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. The first reads the values that dirty bits call for
     * and re-registers their observables; the second writes those values to the views under the
     * same masks. Each mask joins one observable bit with 0x600000, so a new apvm or a full
     * invalidate refreshes every view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while this pass
        // runs sets fresh bits, and those are applied on the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // apvm
        AddProductViewModel apvm = mApvm;
        // toolbarViewModel
        ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        // apvm.productPriceObservable
        ObservableField<java.lang.String> apvmProductPriceObservable = null;
        // apvm.productPriceObservable.get()
        java.lang.String apvmProductPriceObservableGet = null;
        // apvm.productSalePriceErrorObservable
        ObservableField<java.lang.String> apvmProductSalePriceErrorObservable = null;
        // apvm.productSalePriceErrorObservable.get()
        java.lang.String apvmProductSalePriceErrorObservableGet = null;
        // apvm.mainSectionErrorObservable
        ObservableField<java.lang.String> apvmMainSectionErrorObservable = null;
        // apvm.mainSectionErrorObservable.get()
        java.lang.String apvmMainSectionErrorObservableGet = null;
        // apvm.productDescriptionObservable
        ObservableField<java.lang.String> apvmProductDescriptionObservable = null;
        // apvm.productDescriptionObservable.get()
        java.lang.String apvmProductDescriptionObservableGet = null;
        // apvm.productNameErrorObservable
        ObservableField<java.lang.String> apvmProductNameErrorObservable = null;
        // apvm.productNameErrorObservable.get()
        java.lang.String apvmProductNameErrorObservableGet = null;
        // apvm.sizeObservable
        ObservableField<java.lang.String> apvmSizeObservable = null;
        // apvm.sizeObservable.get()
        java.lang.String apvmSizeObservableGet = null;
        // apvm.showColorsSizesObservable
        ObservableBoolean apvmShowColorsSizesObservable = null;
        // apvm.showColorsSizesObservable.get()
        boolean apvmShowColorsSizesObservableGet = false;
        // apvm.showColorsSizesObservable.get() ? View.VISIBLE : View.GONE
        int apvmShowColorsSizesObservableViewVISIBLEViewGONE = 0;
        // apvm.subSectionErrorObservable
        ObservableField<java.lang.String> apvmSubSectionErrorObservable = null;
        // apvm.subSectionErrorObservable.get()
        java.lang.String apvmSubSectionErrorObservableGet = null;
        // apvm.productNameObservable
        ObservableField<java.lang.String> apvmProductNameObservable = null;
        // apvm.productNameObservable.get()
        java.lang.String apvmProductNameObservableGet = null;
        // apvm.productDescriptionErrorObservable
        ObservableField<java.lang.String> apvmProductDescriptionErrorObservable = null;
        // apvm.productDescriptionErrorObservable.get()
        java.lang.String apvmProductDescriptionErrorObservableGet = null;
        // apvm.colorErrorObservable
        ObservableField<java.lang.String> apvmColorErrorObservable = null;
        // apvm.colorErrorObservable.get()
        java.lang.String apvmColorErrorObservableGet = null;
        // apvm.subSectionObservable
        ObservableField<java.lang.String> apvmSubSectionObservable = null;
        // apvm.subSectionObservable.get()
        java.lang.String apvmSubSectionObservableGet = null;
        // apvm.productModel
        java.lang.Object apvmProductModel = null;
        // apvm.productModel == null
        boolean apvmProductModelJavaLangObjectNull = false;
        // buttonText
        java.lang.String buttonText = null;
        // apvm.productSalePriceObservable
        ObservableField<java.lang.String> apvmProductSalePriceObservable = null;
        // apvm.productSalePriceObservable.get()
        java.lang.String apvmProductSalePriceObservableGet = null;
        // apvm.productImageSrcObservable
        ObservableField<java.lang.String> apvmProductImageSrcObservable = null;
        // apvm.productImageSrcObservable.get()
        java.lang.String apvmProductImageSrcObservableGet = null;
        // apvm.productPriceErrorObservable
        ObservableField<java.lang.String> apvmProductPriceErrorObservable = null;
        // apvm.productPriceErrorObservable.get()
        java.lang.String apvmProductPriceErrorObservableGet = null;
        // apvm.mainSectionObservable
        ObservableField<java.lang.String> apvmMainSectionObservable = null;
        // apvm.mainSectionObservable.get()
        java.lang.String apvmMainSectionObservableGet = null;
        // apvm.sizeErrorObservable
        ObservableField<java.lang.String> apvmSizeErrorObservable = null;
        // apvm.sizeErrorObservable.get()
        java.lang.String apvmSizeErrorObservableGet = null;
        // apvm.colorObservable
        ObservableField<java.lang.String> apvmColorObservable = null;
        // apvm.colorObservable.get()
        java.lang.String apvmColorObservableGet = null;
        // apvm.isSaleCheckedObservable
        ObservableBoolean apvmIsSaleCheckedObservable = null;
        // apvm.isSaleCheckedObservable.get()
        boolean apvmIsSaleCheckedObservableGet = false;
        // textColor
        int textColor = 0;
        // apvm.productImageObservable
        ObservableField<Bitmap> apvmProductImageObservable = null;
        // apvm.productImageObservable.get()
        Bitmap apvmProductImageObservableGet = null;

        // The 0x6fffff mask covers every observable bit plus apvm and invalidate, but not
        // 0x100000. A toolbar-only change therefore skips all view model reads.
        if ((dirtyFlags & 0x6fffffL) != 0) {


            // A null apvm leaves the local observable null. Registration then gets null, which
            // drops the listener from the old observable, and the text falls back to null.
            if ((dirtyFlags & 0x600001L) != 0) {

                    if (apvm != null) {
                        // read apvm.productPriceObservable
                        apvmProductPriceObservable = apvm.productPriceObservable;
                    }
                    // Listens to the current price observable under slot 0, so later sets reach
                    // onFieldChange case 0.
                    updateRegistration(0, apvmProductPriceObservable);


                    // The value is read only after registering, so a change that happens right
                    // after the read still marks the slot dirty.
                    if (apvmProductPriceObservable != null) {
                        // read apvm.productPriceObservable.get()
                        apvmProductPriceObservableGet = apvmProductPriceObservable.get();
                    }
            }
            if ((dirtyFlags & 0x600002L) != 0) {

                    if (apvm != null) {
                        // read apvm.productSalePriceErrorObservable
                        apvmProductSalePriceErrorObservable = apvm.productSalePriceErrorObservable;
                    }
                    updateRegistration(1, apvmProductSalePriceErrorObservable);


                    if (apvmProductSalePriceErrorObservable != null) {
                        // read apvm.productSalePriceErrorObservable.get()
                        apvmProductSalePriceErrorObservableGet = apvmProductSalePriceErrorObservable.get();
                    }
            }
            if ((dirtyFlags & 0x600004L) != 0) {

                    if (apvm != null) {
                        // read apvm.mainSectionErrorObservable
                        apvmMainSectionErrorObservable = apvm.mainSectionErrorObservable;
                    }
                    updateRegistration(2, apvmMainSectionErrorObservable);


                    if (apvmMainSectionErrorObservable != null) {
                        // read apvm.mainSectionErrorObservable.get()
                        apvmMainSectionErrorObservableGet = apvmMainSectionErrorObservable.get();
                    }
            }
            if ((dirtyFlags & 0x600008L) != 0) {

                    if (apvm != null) {
                        // read apvm.productDescriptionObservable
                        apvmProductDescriptionObservable = apvm.productDescriptionObservable;
                    }
                    updateRegistration(3, apvmProductDescriptionObservable);


                    if (apvmProductDescriptionObservable != null) {
                        // read apvm.productDescriptionObservable.get()
                        apvmProductDescriptionObservableGet = apvmProductDescriptionObservable.get();
                    }
            }
            if ((dirtyFlags & 0x600010L) != 0) {

                    if (apvm != null) {
                        // read apvm.productNameErrorObservable
                        apvmProductNameErrorObservable = apvm.productNameErrorObservable;
                    }
                    updateRegistration(4, apvmProductNameErrorObservable);


                    if (apvmProductNameErrorObservable != null) {
                        // read apvm.productNameErrorObservable.get()
                        apvmProductNameErrorObservableGet = apvmProductNameErrorObservable.get();
                    }
            }
            if ((dirtyFlags & 0x600020L) != 0) {

                    if (apvm != null) {
                        // read apvm.sizeObservable
                        apvmSizeObservable = apvm.sizeObservable;
                    }
                    updateRegistration(5, apvmSizeObservable);


                    if (apvmSizeObservable != null) {
                        // read apvm.sizeObservable.get()
                        apvmSizeObservableGet = apvmSizeObservable.get();
                    }
            }
            // When the flag is false or apvm is missing, the local boolean stays false. The
            // derived visibility is then View.GONE, which hides both the colour and size views.
            if ((dirtyFlags & 0x600040L) != 0) {

                    if (apvm != null) {
                        // read apvm.showColorsSizesObservable
                        apvmShowColorsSizesObservable = apvm.showColorsSizesObservable;
                    }
                    updateRegistration(6, apvmShowColorsSizesObservable);


                    if (apvmShowColorsSizesObservable != null) {
                        // read apvm.showColorsSizesObservable.get()
                        apvmShowColorsSizesObservableGet = apvmShowColorsSizesObservable.get();
                    }
                // Records in the local flag copy which branch of the visibility choice applies.
                // The result itself is computed on the following lines.
                if((dirtyFlags & 0x600040L) != 0) {
                    if(apvmShowColorsSizesObservableGet) {
                            dirtyFlags |= 0x1000000L;
                        }
                    else {
                            dirtyFlags |= 0x800000L;
                        }
                }


                    // read apvm.showColorsSizesObservable.get() ? View.VISIBLE : View.GONE
                    apvmShowColorsSizesObservableViewVISIBLEViewGONE = ((apvmShowColorsSizesObservableGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x600080L) != 0) {

                    if (apvm != null) {
                        // read apvm.subSectionErrorObservable
                        apvmSubSectionErrorObservable = apvm.subSectionErrorObservable;
                    }
                    updateRegistration(7, apvmSubSectionErrorObservable);


                    if (apvmSubSectionErrorObservable != null) {
                        // read apvm.subSectionErrorObservable.get()
                        apvmSubSectionErrorObservableGet = apvmSubSectionErrorObservable.get();
                    }
            }
            if ((dirtyFlags & 0x600100L) != 0) {

                    if (apvm != null) {
                        // read apvm.productNameObservable
                        apvmProductNameObservable = apvm.productNameObservable;
                    }
                    updateRegistration(8, apvmProductNameObservable);


                    if (apvmProductNameObservable != null) {
                        // read apvm.productNameObservable.get()
                        apvmProductNameObservableGet = apvmProductNameObservable.get();
                    }
            }
            if ((dirtyFlags & 0x600200L) != 0) {

                    if (apvm != null) {
                        // read apvm.productDescriptionErrorObservable
                        apvmProductDescriptionErrorObservable = apvm.productDescriptionErrorObservable;
                    }
                    updateRegistration(9, apvmProductDescriptionErrorObservable);


                    if (apvmProductDescriptionErrorObservable != null) {
                        // read apvm.productDescriptionErrorObservable.get()
                        apvmProductDescriptionErrorObservableGet = apvmProductDescriptionErrorObservable.get();
                    }
            }
            if ((dirtyFlags & 0x600400L) != 0) {

                    if (apvm != null) {
                        // read apvm.colorErrorObservable
                        apvmColorErrorObservable = apvm.colorErrorObservable;
                    }
                    updateRegistration(10, apvmColorErrorObservable);


                    if (apvmColorErrorObservable != null) {
                        // read apvm.colorErrorObservable.get()
                        apvmColorErrorObservableGet = apvmColorErrorObservable.get();
                    }
            }
            if ((dirtyFlags & 0x600800L) != 0) {

                    if (apvm != null) {
                        // read apvm.subSectionObservable
                        apvmSubSectionObservable = apvm.subSectionObservable;
                    }
                    updateRegistration(11, apvmSubSectionObservable);


                    if (apvmSubSectionObservable != null) {
                        // read apvm.subSectionObservable.get()
                        apvmSubSectionObservableGet = apvmSubSectionObservable.get();
                    }
            }
            // Runs only on a new apvm or a full invalidate. productModel is a plain field with no
            // registration, so changing it alone does not update the button text.
            if ((dirtyFlags & 0x600000L) != 0) {

                    if (apvm != null) {
                        // read apvm.productModel
                        apvmProductModel = apvm.productModel;
                    }

                    // read apvm.productModel == null
                    apvmProductModelJavaLangObjectNull = (apvmProductModel) == (null);
                // Marks in the local copy which string branch applies. A null apvm yields a null
                // productModel, so the button shows the add string.
                if((dirtyFlags & 0x600000L) != 0) {
                    if(apvmProductModelJavaLangObjectNull) {
                            dirtyFlags |= 0x10000000L;
                        }
                    else {
                            dirtyFlags |= 0x8000000L;
                        }
                }


                    // read apvm.productModel == null ? @string/add : @string/edit
                    buttonText = ((apvmProductModelJavaLangObjectNull) ? (mboundView12.getResources().getString(R.string.add)) : (mboundView12.getResources().getString(R.string.edit)));
            }
            if ((dirtyFlags & 0x601000L) != 0) {

                    if (apvm != null) {
                        // read apvm.productSalePriceObservable
                        apvmProductSalePriceObservable = apvm.productSalePriceObservable;
                    }
                    updateRegistration(12, apvmProductSalePriceObservable);


                    if (apvmProductSalePriceObservable != null) {
                        // read apvm.productSalePriceObservable.get()
                        apvmProductSalePriceObservableGet = apvmProductSalePriceObservable.get();
                    }
            }
            if ((dirtyFlags & 0x602000L) != 0) {

                    if (apvm != null) {
                        // read apvm.productImageSrcObservable
                        apvmProductImageSrcObservable = apvm.productImageSrcObservable;
                    }
                    updateRegistration(13, apvmProductImageSrcObservable);


                    if (apvmProductImageSrcObservable != null) {
                        // read apvm.productImageSrcObservable.get()
                        apvmProductImageSrcObservableGet = apvmProductImageSrcObservable.get();
                    }
            }
            if ((dirtyFlags & 0x604000L) != 0) {

                    if (apvm != null) {
                        // read apvm.productPriceErrorObservable
                        apvmProductPriceErrorObservable = apvm.productPriceErrorObservable;
                    }
                    updateRegistration(14, apvmProductPriceErrorObservable);


                    if (apvmProductPriceErrorObservable != null) {
                        // read apvm.productPriceErrorObservable.get()
                        apvmProductPriceErrorObservableGet = apvmProductPriceErrorObservable.get();
                    }
            }
            if ((dirtyFlags & 0x608000L) != 0) {

                    if (apvm != null) {
                        // read apvm.mainSectionObservable
                        apvmMainSectionObservable = apvm.mainSectionObservable;
                    }
                    updateRegistration(15, apvmMainSectionObservable);


                    if (apvmMainSectionObservable != null) {
                        // read apvm.mainSectionObservable.get()
                        apvmMainSectionObservableGet = apvmMainSectionObservable.get();
                    }
            }
            if ((dirtyFlags & 0x610000L) != 0) {

                    if (apvm != null) {
                        // read apvm.sizeErrorObservable
                        apvmSizeErrorObservable = apvm.sizeErrorObservable;
                    }
                    updateRegistration(16, apvmSizeErrorObservable);


                    if (apvmSizeErrorObservable != null) {
                        // read apvm.sizeErrorObservable.get()
                        apvmSizeErrorObservableGet = apvmSizeErrorObservable.get();
                    }
            }
            if ((dirtyFlags & 0x620000L) != 0) {

                    if (apvm != null) {
                        // read apvm.colorObservable
                        apvmColorObservable = apvm.colorObservable;
                    }
                    updateRegistration(17, apvmColorObservable);


                    if (apvmColorObservable != null) {
                        // read apvm.colorObservable.get()
                        apvmColorObservableGet = apvmColorObservable.get();
                    }
            }
            // Reads the sale flag once. That one value drives three things at once: whether
            // mboundView8 is enabled, its hint colour and the checkbox state.
            if ((dirtyFlags & 0x640000L) != 0) {

                    if (apvm != null) {
                        // read apvm.isSaleCheckedObservable
                        apvmIsSaleCheckedObservable = apvm.isSaleCheckedObservable;
                    }
                    updateRegistration(18, apvmIsSaleCheckedObservable);


                    if (apvmIsSaleCheckedObservable != null) {
                        // read apvm.isSaleCheckedObservable.get()
                        apvmIsSaleCheckedObservableGet = apvmIsSaleCheckedObservable.get();
                    }
                // Marks in the local copy which colour branch applies. A false or missing flag
                // selects colorGreyText2.
                if((dirtyFlags & 0x640000L) != 0) {
                    if(apvmIsSaleCheckedObservableGet) {
                            dirtyFlags |= 0x4000000L;
                        }
                    else {
                            dirtyFlags |= 0x2000000L;
                        }
                }


                    // read apvm.isSaleCheckedObservable.get() ? @color/colorGreyText : @color/colorGreyText2
                    textColor = ((apvmIsSaleCheckedObservableGet) ? (getColorFromResource(mboundView8, R.color.colorGreyText)) : (getColorFromResource(mboundView8, R.color.colorGreyText2)));
            }
            // Reads the Bitmap for userImage. The String image source is read separately in the
            // 0x602000 block above.
            if ((dirtyFlags & 0x680000L) != 0) {

                    if (apvm != null) {
                        // read apvm.productImageObservable
                        apvmProductImageObservable = apvm.productImageObservable;
                    }
                    updateRegistration(19, apvmProductImageObservable);


                    if (apvmProductImageObservable != null) {
                        // read apvm.productImageObservable.get()
                        apvmProductImageObservableGet = apvmProductImageObservable.get();
                    }
            }
        }
        // The 0x500000 mask fires on a toolbar model change or a full invalidate, never on apvm
        // changes alone.
        if ((dirtyFlags & 0x500000L) != 0) {

                this.mboundView0.setToolbarViewModel(toolbarViewModel);
        }
        // Only a full invalidate carries 0x400000. Watchers and click listeners are therefore
        // attached once, and are not stacked again on every data change.
        if ((dirtyFlags & 0x400000L) != 0) {

                this.mboundView1.setOnClickListener(mCallback40);
                this.mboundView10.setOnClickListener(mCallback44);
            // Attaches the description listener as the after-change callback of the text watcher,
            // with no before or during callbacks.
            TextViewBindingAdapter.setTextWatcher(this.mboundView11, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView11androidTextAttrChanged);
                this.mboundView12.setOnClickListener(mCallback45);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
                this.mboundView4.setOnClickListener(mCallback41);
                this.mboundView5.setOnClickListener(mCallback42);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
                this.mboundView9.setOnClickListener(mCallback43);
            // Hooks the checkbox so that every checked-state change reaches
            // saleCheckBoxandroidCheckedAttrChanged.
            CompoundButtonBindingAdapter.setListeners(this.saleCheckBox, (CompoundButton.OnCheckedChangeListener)null, saleCheckBoxandroidCheckedAttrChanged);
        }
        // This block and the ones after it write values read in phase one. The masks match, so
        // each view is written only when its value was actually read on this pass.
        if ((dirtyFlags & 0x600020L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, apvmSizeObservableGet);
        }
        // Both views share the same computed visibility, so the colour and size pickers always
        // appear or vanish together.
        if ((dirtyFlags & 0x600040L) != 0) {

            this.mboundView10.setVisibility(apvmShowColorsSizesObservableViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(apvmShowColorsSizesObservableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x610000L) != 0) {

            this.mboundView10.setError(apvmSizeErrorObservableGet);
        }
        if ((dirtyFlags & 0x600008L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView11, apvmProductDescriptionObservableGet);
        }
        if ((dirtyFlags & 0x600200L) != 0) {

            this.mboundView11.setError(apvmProductDescriptionErrorObservableGet);
        }
        // Sets the button text to the add or edit string chosen earlier from productModel.
        if ((dirtyFlags & 0x600000L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView12, buttonText);
        }
        if ((dirtyFlags & 0x600100L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, apvmProductNameObservableGet);
        }
        if ((dirtyFlags & 0x600010L) != 0) {

            this.mboundView3.setError(apvmProductNameErrorObservableGet);
        }
        if ((dirtyFlags & 0x608000L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, apvmMainSectionObservableGet);
        }
        if ((dirtyFlags & 0x600004L) != 0) {

            this.mboundView4.setError(apvmMainSectionErrorObservableGet);
        }
        if ((dirtyFlags & 0x600800L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, apvmSubSectionObservableGet);
        }
        if ((dirtyFlags & 0x600080L) != 0) {

            this.mboundView5.setError(apvmSubSectionErrorObservableGet);
        }
        if ((dirtyFlags & 0x600001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, apvmProductPriceObservableGet);
        }
        if ((dirtyFlags & 0x604000L) != 0) {

            this.mboundView6.setError(apvmProductPriceErrorObservableGet);
        }
        // Updates the enabled state, hint colour and checkbox together so they never disagree.
        // Setting the checkbox can fire its listener, which stores the same value back into the
        // observable.
        if ((dirtyFlags & 0x640000L) != 0) {

            this.mboundView8.setEnabled(apvmIsSaleCheckedObservableGet);
                this.mboundView8.setHintTextColor(textColor);
            CompoundButtonBindingAdapter.setChecked(this.saleCheckBox, apvmIsSaleCheckedObservableGet);
        }
        if ((dirtyFlags & 0x601000L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, apvmProductSalePriceObservableGet);
        }
        if ((dirtyFlags & 0x600002L) != 0) {

            this.mboundView8.setError(apvmProductSalePriceErrorObservableGet);
        }
        if ((dirtyFlags & 0x620000L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, apvmColorObservableGet);
        }
        if ((dirtyFlags & 0x600400L) != 0) {

            this.mboundView9.setError(apvmColorErrorObservableGet);
        }
        // When both image bits are dirty, as after setApvm, the Bitmap load runs first and the
        // String source load runs second.
        if ((dirtyFlags & 0x680000L) != 0) {

            BindingAdapters.loadImage(this.userImage, apvmProductImageObservableGet);
        }
        if ((dirtyFlags & 0x602000L) != 0) {

            // Uses the three-argument loadImage, passing a null Integer as the last argument.
            BindingAdapters.loadImage(this.userImage, apvmProductImageSrcObservableGet, (java.lang.Integer)null);
        }
        // Runs the included toolbar binding's pending work after this binding's own views are
        // done.
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 4 comes from mCallback43 on mboundView9.
            case 4: {
                // localize variables for thread safety
                // apvm != null
                boolean apvmJavaLangObjectNull = false;
                // apvm
                AddProductViewModel apvm = mApvm;



                apvmJavaLangObjectNull = (apvm) != (null);
                // Uses the local snapshot of mApvm, so a concurrent setApvm cannot null it between
                // the check and the call.
                if (apvmJavaLangObjectNull) {


                    apvm.selectColor();
                }
                break;
            }
            // Id 3 comes from mCallback42 on mboundView5.
            case 3: {
                // localize variables for thread safety
                // apvm != null
                boolean apvmJavaLangObjectNull = false;
                // apvm
                AddProductViewModel apvm = mApvm;



                apvmJavaLangObjectNull = (apvm) != (null);
                if (apvmJavaLangObjectNull) {


                    // The sub-section view passes 2, while the main section view passes 1 under id
                    // 2 below.
                    apvm.selectSection(2);
                }
                break;
            }
            // Id 5 comes from mCallback44 on mboundView10.
            case 5: {
                // localize variables for thread safety
                // apvm != null
                boolean apvmJavaLangObjectNull = false;
                // apvm
                AddProductViewModel apvm = mApvm;



                apvmJavaLangObjectNull = (apvm) != (null);
                if (apvmJavaLangObjectNull) {


                    apvm.selectSize();
                }
                break;
            }
            // Id 1 comes from mCallback40 on mboundView1.
            case 1: {
                // localize variables for thread safety
                // apvm
                AddProductViewModel apvm = mApvm;
                // apvm != null
                boolean apvmJavaLangObjectNull = false;



                apvmJavaLangObjectNull = (apvm) != (null);
                if (apvmJavaLangObjectNull) {


                    apvm.addProductImage();
                }
                break;
            }
            // Id 2 comes from mCallback41 on mboundView4.
            case 2: {
                // localize variables for thread safety
                // apvm != null
                boolean apvmJavaLangObjectNull = false;
                // apvm
                AddProductViewModel apvm = mApvm;



                apvmJavaLangObjectNull = (apvm) != (null);
                if (apvmJavaLangObjectNull) {


                    apvm.selectSection(1);
                }
                break;
            }
            // Id 6 comes from mCallback45 on the button mboundView12, whose text reads add or
            // edit.
            case 6: {
                // localize variables for thread safety
                // apvm != null
                boolean apvmJavaLangObjectNull = false;
                // apvm
                AddProductViewModel apvm = mApvm;



                apvmJavaLangObjectNull = (apvm) != (null);
                if (apvmJavaLangObjectNull) {


                    apvm.addProduct();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAddProductBinding>inflate(inflater, galrevio.haretna.store.R.layout.activity_add_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(galrevio.haretna.store.R.layout.activity_add_product, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddProductBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddProductBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_add_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddProductBinding(bindingComponent, view);
    }
}
