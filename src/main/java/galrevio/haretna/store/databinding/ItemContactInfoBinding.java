/*
 * Binds the item_contact_info layout, whose root is a single TextView, to a
 * ContactUsItemViewModel: the text shows the model's valueObservable, and a click calls
 * onItemClick. mDirtyFlags records what changed: 0x1 the observed value, 0x2 a new item, 0x4 a
 * full invalidate. setItem, the observable callback and invalidateAll set bits and request a
 * rebind, and executeBindings then consumes the bits. The static inflate and bind methods are the
 * entry points, and each ends in the constructor.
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
import android.widget.TextView;

import galrevio.haretna.store.ProjectFeatures.Main.ContactUs.ContactUsItemViewModel;

public class ItemContactInfoBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView mboundView0;
    // variables
    @Nullable
    private ContactUsItemViewModel mItem;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    public ItemContactInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observable slot, slot 0 for valueObservable, and one mapped view, the root
        // TextView at index 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4 so the first bind both attaches the click listener and fills in the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (galrevio.haretna.store.BR.item == variableId) {
            setItem((ContactUsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ContactUsItemViewModel Item) {
        // The item is stored before flagging so the rebind reads it. Bit 0x2 is within mask 0x7,
        // so the text is refreshed, but the listener step needs 0x4 and is skipped.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.item);
        super.requestRebind();
    }
    @Nullable
    public ContactUsItemViewModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemValueObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemValueObservable(android.databinding.ObservableField<java.lang.String> ItemValueObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    // Only fieldId BR._all, a change of the whole observed value, marks the view
                    // dirty.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that lands mid-bind sets
            // new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemValueObservableGet = null;
        galrevio.haretna.store.ProjectFeatures.Main.ContactUs.ContactUsItemViewModel item = mItem;
        android.databinding.ObservableField<java.lang.String> itemValueObservable = null;

        // Mask 0x7 includes all three bits, since the text is the only value computed from the
        // item. For example, dirtyFlags 0x1 from a value change recomputes it just as a new item
        // would.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.valueObservable
                    itemValueObservable = item.valueObservable;
                }
                // Points slot 0 at the current item's observable, or at null when there is no
                // item, so later value changes reach onFieldChange.
                updateRegistration(0, itemValueObservable);


                // With no item or no observable, the text passed to setText stays null.
                if (itemValueObservable != null) {
                    // read item.valueObservable.get()
                    itemValueObservableGet = itemValueObservable.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full invalidate. Replacing the item keeps the
            // same listener, which reads mItem when clicked.
            this.mboundView0.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemValueObservableGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        galrevio.haretna.store.ProjectFeatures.Main.ContactUs.ContactUsItemViewModel item = mItem;



        // mItem was copied to a local once, so a click with no item set does nothing, and a
        // concurrent setItem cannot null it between check and call.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onItemClick();
        }
    }
    @NonNull
    public static ItemContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemContactInfoBinding>inflate(inflater, galrevio.haretna.store.R.layout.item_contact_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then validates and binds the resulting
        // view.
        return bind(inflater.inflate(galrevio.haretna.store.R.layout.item_contact_info, null, false), bindingComponent);
    }
    @NonNull
    public static ItemContactInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContactInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as the item_contact_info root is accepted; any other tag throws a
        // RuntimeException showing the tag found.
        if (!"layout/item_contact_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemContactInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): item.valueObservable
    flag 1 (0x2L): item
    flag 2 (0x4L): null
flag mapping end*/
}
