/*
 * Binds one row of the item_color_size layout to a ColorSizeItemViewModel. A text view shows the
 * model's textObservable, an image is shown or hidden from its showDoneImageObservable, and a
 * click on the root layout calls the model's clickItem. All state passes through the mDirtyFlags
 * bit set: setCsivm, the observable-change callbacks and invalidateAll set bits and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose bits
 * are set. Instances come from the static inflate and bind methods, all of which end in the
 * constructor.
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

import galrevio.haretna.store.ProjectFeatures.ColorSize.ColorSizeItemViewModel;

/**
 * Implementing the click Listener lets the OnClickListener objects created here route each click
 * back to _internalCallbackOnClick, together with their source id.
 */
public class ItemColorSizeBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, mapBindings finds every bound view by its
     * binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView doneImage;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView titleTextView;
    // variables
    @Nullable
    private ColorSizeItemViewModel mCsivm;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemColorSizeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots that updateRegistration uses: slot 0 for
        // showDoneImageObservable and slot 1 for textObservable. mapBindings is told there are 3
        // bound views, at indexes 0 to 2, read just below.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.doneImage = (android.widget.ImageView) bindings[2];
        // Each view's tag is cleared once it has been mapped.
        this.doneImage.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView = (android.widget.TextView) bindings[1];
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings attaches the click listener and
        // fills in both the image visibility and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks in executeBindings, 0xd for the visibility branch and
                // 0xe for the text branch, and it alone triggers the listener step. Assigning it
                // outright therefore rebinds everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a new model, an observable change or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is reported as not set by returning false.
        if (galrevio.haretna.store.BR.csivm == variableId) {
            setCsivm((ColorSizeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCsivm(@Nullable ColorSizeItemViewModel Csivm) {
        // The field is stored before the bit is set, so the rebind reads the new model. Bit 0x4 is
        // in masks 0xd and 0xe, so both visibility and text are refreshed, but not the listener,
        // which needs 0x8.
        this.mCsivm = Csivm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.csivm);
        super.requestRebind();
    }
    @Nullable
    public ColorSizeItemViewModel getCsivm() {
        return mCsivm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings.
        // Returning true reports that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCsivmShowDoneImageObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCsivmTextObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCsivmShowDoneImageObservable(android.databinding.ObservableBoolean CsivmShowDoneImageObservable, int fieldId) {
        // Only fieldId BR._all, a change of the whole observed value, marks the view dirty. Any
        // other id returns false.
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    // Bit 0x1 is only in mask 0xd, so only the image visibility is recomputed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCsivmTextObservable(android.databinding.ObservableField<java.lang.String> CsivmTextObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    // Bit 0x2 is only in mask 0xe. For example, a new title string updates
                    // titleTextView and leaves the image visibility untouched.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change that arrives during the
            // bind sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int csivmShowDoneImageViewVISIBLEGONE = 0;
        java.lang.String csivmTextObservableGet = null;
        galrevio.haretna.store.ProjectFeatures.ColorSize.ColorSizeItemViewModel csivm = mCsivm;
        android.databinding.ObservableBoolean csivmShowDoneImageObservable = null;
        boolean csivmShowDoneImageObservableGet = false;
        android.databinding.ObservableField<java.lang.String> csivmTextObservable = null;

        // 0xf is bits 0 to 3 together, so any recorded change enters here.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (csivm != null) {
                        // read csivm.showDoneImageObservable
                        csivmShowDoneImageObservable = csivm.showDoneImageObservable;
                    }
                    // Registration runs on every pass through this branch, so after setCsivm slot
                    // 0 follows the new model's observable. With no model it is given null.
                    updateRegistration(0, csivmShowDoneImageObservable);

                    if (csivmShowDoneImageObservable != null) {
                        // read csivm.showDoneImageObservable.get()
                        csivmShowDoneImageObservableGet = csivmShowDoneImageObservable.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(csivmShowDoneImageObservableGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read csivm.showDoneImageObservable.get() ? View.VISIBLE : View.GONE
                    csivmShowDoneImageViewVISIBLEGONE = ((csivmShowDoneImageObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (csivm != null) {
                        // read csivm.textObservable
                        csivmTextObservable = csivm.textObservable;
                    }
                    updateRegistration(1, csivmTextObservable);

                    if (csivmTextObservable != null) {
                        // read csivm.textObservable.get()
                        csivmTextObservableGet = csivmTextObservable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            this.doneImage.setVisibility(csivmShowDoneImageViewVISIBLEGONE);
        }
        // The listener reads mCsivm at click time, so it is attached only on the invalidateAll bit
        // and not each time the model changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, csivmTextObservableGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // csivm
        galrevio.haretna.store.ProjectFeatures.ColorSize.ColorSizeItemViewModel csivm = mCsivm;
        // csivm != null
        boolean csivmJavaLangObjectNull = false;



        // mCsivm was copied to a local first, so a concurrent setCsivm cannot null it between this
        // check and the call. A click while no model is set does nothing.
        csivmJavaLangObjectNull = (csivm) != (null);
        if (csivmJavaLangObjectNull) {


            csivm.clickItem();
        }
    }
    @NonNull
    public static ItemColorSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemColorSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemColorSizeBinding>inflate(inflater, galrevio.haretna.store.R.layout.item_color_size, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemColorSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemColorSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then passes the detached view through
        // bind.
        return bind(inflater.inflate(galrevio.haretna.store.R.layout.item_color_size, null, false), bindingComponent);
    }
    @NonNull
    public static ItemColorSizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemColorSizeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root marker, such as a view from another layout,
        // is rejected with a RuntimeException that shows the tag found.
        if (!"layout/item_color_size_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemColorSizeBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): csivm.showDoneImageObservable
    flag 1 (0x2L): csivm.textObservable
    flag 2 (0x4L): csivm
    flag 3 (0x8L): null
    flag 4 (0x10L): csivm.showDoneImageObservable.get() ? View.VISIBLE : View.GONE
    flag 5 (0x20L): csivm.showDoneImageObservable.get() ? View.VISIBLE : View.GONE
flag mapping end*/
}
