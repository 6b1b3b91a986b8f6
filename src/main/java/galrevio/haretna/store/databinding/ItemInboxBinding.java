/*
 * Binds one inbox row layout to an InboxItemViewModel: the row's date text, avatar image, sender
 * name, message text with a read-dependent colour and a font, and a click on the whole row.
 * Setting the view model, or a change in any of its three observable fields, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes those bits and refreshes only the
 * views they cover. Bits 0x1, 0x2 and 0x4 mark the date, inbox and font fields, 0x8 marks a new
 * view model and 0x10 forces everything. Clicks come back through _internalCallbackOnClick, which
 * reads the view model current at click time.
 */
package galrevio.haretna.store.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import galrevio.haretna.store.ProjectFeatures.Messages.Inbox.InboxItemViewModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.BindingAdapters;

/**
 * Implements OnClickListener.Listener so the single row listener made in the constructor calls
 * back into _internalCallbackOnClick.
 */
public class ItemInboxBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.TextView date;

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView image;

    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    @NonNull
    public final android.widget.TextView message;

    @NonNull
    public final android.widget.TextView name;

    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    @Nullable
    private InboxItemViewModel mIivm;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x10. Any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ItemInboxBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 matches the three observable slots, 0 to 2, that executeBindings registers with
        // updateRegistration and onFieldChange dispatches on.
        super(bindingComponent, root, 3);
        // Collects the layout's 5 tagged views by binding index: 0 the root, 1 image, 2 name, 3
        // message, 4 date. Each tag is cleared once its view is mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.date = (android.widget.TextView) bindings[4];
        this.date.setTag(null);
        this.image = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message = (android.widget.TextView) bindings[3];
        this.message.setTag(null);
        this.name = (android.widget.TextView) bindings[2];
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        // Marks the whole layout dirty, so the first executeBindings fills every view and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x10 alone matches every mask in executeBindings, so any
            // pending partial bits add nothing.
            mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of binding at once.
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
        // Returns false for any id other than BR.iivm, so the caller can tell that this layout has
        // no such variable.
        boolean variableSet = true;
        if (galrevio.haretna.store.BR.iivm == variableId) {
            // A variable of another type makes this cast throw ClassCastException.
            setIivm((InboxItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIivm(@Nullable InboxItemViewModel Iivm) {
        this.mIivm = Iivm;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so a new view model rereads and
            // re-registers all three observable fields. Bit 0x10 stays clear because the click
            // listener reads mIivm at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.iivm);
        super.requestRebind();
    }
    @Nullable
    public InboxItemViewModel getIivm() {
        return mIivm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Only fieldId BR._all marks a
        // field dirty, and returning false requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIivmDateObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIivmInboxObservable((android.databinding.ObservableField<galrevio.haretna.store.ProjectFeatures.Messages.Inbox.InboxModel>) object, fieldId);
            case 2 :
                return onChangeIivmFontObservable((android.databinding.ObservableField<android.graphics.Typeface>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is tested only by mask 0x19, so a date change refreshes the date text alone.
     */
    private boolean onChangeIivmDateObservable(android.databinding.ObservableField<java.lang.String> IivmDateObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is only in mask 0x1a: an inbox change refreshes the image, name, message text and
     * colour, but not the date or font.
     */
    private boolean onChangeIivmInboxObservable(android.databinding.ObservableField<galrevio.haretna.store.ProjectFeatures.Messages.Inbox.InboxModel> IivmInboxObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is only in mask 0x1c, which covers the message font alone.
     */
    private boolean onChangeIivmFontObservable(android.databinding.ObservableField<android.graphics.Typeface> IivmFontObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock. A change that arrives while views are being
        // set then adds fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mIivm once, so the whole pass works on one view model even if setIivm runs
        // meanwhile.
        galrevio.haretna.store.ProjectFeatures.Messages.Inbox.InboxItemViewModel iivm = mIivm;
        android.databinding.ObservableField<java.lang.String> iivmDateObservable = null;
        java.lang.String iivmDateObservableGet = null;
        android.databinding.ObservableField<android.graphics.Typeface> iivmFontObservable = null;
        android.graphics.Typeface iivmFontObservableGet = null;
        java.lang.String iivmInboxObservableUserName = null;
        java.lang.String iivmInboxObservableMessage = null;
        boolean iivmInboxObservableIsRead = false;
        int iivmInboxObservableIsReadMessageColor = 0;
        java.lang.String iivmInboxObservableUserImage = null;
        android.databinding.ObservableField<galrevio.haretna.store.ProjectFeatures.Messages.Inbox.InboxModel> iivmInboxObservable = null;
        galrevio.haretna.store.ProjectFeatures.Messages.Inbox.InboxModel iivmInboxObservableGet = null;

        // 0x1f is the union of all five bits. When none is set nothing is read and every local
        // keeps its default.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 = 0x10 | 0x8 | 0x1: a full invalidate, a new view model or a date change.
            if (((dirtyFlags & 0x19L) != 0)      ) {

                    // read iivm.dateObservable
                    iivmDateObservable = (iivm != null) ? iivm.dateObservable : null;
                    // Keeps slot 0 pointed at the current view model's date field, so its later
                    // changes return as localFieldId 0. With no view model the slot is given null
                    // and the date text ends up null.
                    updateRegistration(0, iivmDateObservable);


                    if (iivmDateObservable != null) {
                        // read iivm.dateObservable.get()
                        iivmDateObservableGet = iivmDateObservable.get();
                    }
            }
            // Mask 0x1a = 0x10 | 0x8 | 0x2.
            if (((dirtyFlags & 0x1aL) != 0)      ) {

                    // read iivm.inboxObservable
                    iivmInboxObservable = (iivm != null) ? iivm.inboxObservable : null;
                    updateRegistration(1, iivmInboxObservable);


                    if (iivmInboxObservable != null) {
                        // read iivm.inboxObservable.get()
                        iivmInboxObservableGet = iivmInboxObservable.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    // If the view model, its field or the field's value is null, the name, message
                    // and image stay null and is_read stays false.
                    if(iivmInboxObservableGet != null) {
                        // read iivm.inboxObservable.get().user_name
                        iivmInboxObservableUserName = iivmInboxObservableGet.user_name;
                        // read iivm.inboxObservable.get().message
                        iivmInboxObservableMessage = iivmInboxObservableGet.message;
                        // read iivm.inboxObservable.get().is_read
                        iivmInboxObservableIsRead = iivmInboxObservableGet.is_read;
                        // read iivm.inboxObservable.get().user_image
                        iivmInboxObservableUserImage = iivmInboxObservableGet.user_image;
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(iivmInboxObservableIsRead) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    // read iivm.inboxObservable.get().is_read ? @color/colorGreyText3 : @color/colorDarkText
                    iivmInboxObservableIsReadMessageColor = getColorFromResource(this.message, (iivmInboxObservableIsRead) ? (R.color.colorGreyText3) : (R.color.colorDarkText));
                }
            }
            // Mask 0x1c = 0x10 | 0x8 | 0x4.
            if (((dirtyFlags & 0x1cL) != 0)      ) {

                    // read iivm.fontObservable
                    iivmFontObservable = (iivm != null) ? iivm.fontObservable : null;
                    updateRegistration(2, iivmFontObservable);


                    if (iivmFontObservable != null) {
                        // read iivm.fontObservable.get()
                        iivmFontObservableGet = iivmFontObservable.get();
                    }
            }
        }


        // Each view write uses the same mask as the read that filled its value. For example, flags
        // 0x1 set only the date text and leave the other locals untouched.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, iivmDateObservableGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Passes a null Integer as the third argument of BindingAdapters.loadImage. The image
            // value is null when there is no inbox item.
            BindingAdapters.loadImage(this.image, iivmInboxObservableUserImage, (java.lang.Integer) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.message, iivmInboxObservableMessage);
            // The colour was resolved through this.message: grey for a read item, and dark for an
            // unread one or when no item is present, since is_read defaults to false.
            this.message.setTextColor(iivmInboxObservableIsReadMessageColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, iivmInboxObservableUserName);
        }
        // Only a full invalidate attaches the row click listener. setIivm does not re-attach it,
        // because the listener looks up mIivm when clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The font is null when there is no view model or the font field holds no value.
            // BindingAdapters.setFont receives it as it is.
            BindingAdapters.setFont(this.message, iivmFontObservableGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        galrevio.haretna.store.ProjectFeatures.Messages.Inbox.InboxItemViewModel iivm = mIivm;
        // iivm != null
        boolean iivmJavaLangObjectNull = false;

        // sourceId is not checked because the row listener is the only one. A click with no view
        // model set does nothing.
        iivmJavaLangObjectNull = (iivm) != (null);
        if (iivmJavaLangObjectNull) {

            iivm.openChat();
        }
    }
    @NonNull
    public static ItemInboxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInboxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.item_inbox and returns its binding. attachToRoot
        // decides whether the row is added to root.
        return android.databinding.DataBindingUtil.<ItemInboxBinding>inflate(inflater, galrevio.haretna.store.R.layout.item_inbox, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemInboxBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInboxBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(galrevio.haretna.store.R.layout.item_inbox, null, false), bindingComponent);
    }
    @NonNull
    public static ItemInboxBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInboxBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. A view from any other layout throws here
        // instead of being cast wrongly in the constructor.
        if (!"layout/item_inbox_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInboxBinding(bindingComponent, view);
    }
}
