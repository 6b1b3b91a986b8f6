/*
 * Binds one chat row to a ChatItemViewModel through four observables: the date string, the message
 * model, a mine flag and an is-image flag. The mine flag shows either myDate and myMessage or the
 * three user-side views (userDate, userImage, userMessage). The is-image flag shows either the two
 * text views or the two rounded image views. Setting the model, or a change on any observable,
 * raises a bit in mDirtyFlags; executeBindings takes and clears the bits and refreshes only the
 * views each bit governs. The static inflate and bind methods build the row from the item_chat
 * layout.
 */
package galrevio.haretna.store.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemChatBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bits of work still to do: 0x1 date changed, 0x2 message model changed, 0x4 mine changed, 0x8
     * isImage changed, 0x10 model replaced and 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.TextView myDate;
    @NonNull
    public final android.widget.FrameLayout myMessage;
    @NonNull
    public final android.widget.TextView userDate;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView userImage;
    @NonNull
    public final android.widget.FrameLayout userMessage;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView mboundView8;
    /**
     * May be null; every read of it in executeBindings is null-checked, and the views then fall
     * back to empty defaults.
     */
    @Nullable
    private galrevio.haretna.store.ProjectFeatures.Messages.Chat.ChatItemViewModel mCivm;

    public ItemChatBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots: 0 date, 1 message, 2 mine and 3 isImage,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 4);
        // Collects the 10 tagged views, and each field below takes the view at its binding index.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.makeramen.roundedimageview.RoundedImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.makeramen.roundedimageview.RoundedImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.myDate = (android.widget.TextView) bindings[9];
        this.myDate.setTag(null);
        this.myMessage = (android.widget.FrameLayout) bindings[6];
        this.myMessage.setTag(null);
        this.userDate = (android.widget.TextView) bindings[5];
        this.userDate.setTag(null);
        this.userImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.userImage.setTag(null);
        this.userMessage = (android.widget.FrameLayout) bindings[2];
        this.userMessage.setTag(null);
        setRootTag(root);
        // Forces a first pass that reads every observable and registers a listener on each.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside all four section masks, so a full rebind reruns every section.
                mDirtyFlags = 0x20L;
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
        if (galrevio.haretna.store.BR.civm == variableId) {
            setCivm((galrevio.haretna.store.ProjectFeatures.Messages.Chat.ChatItemViewModel) variable);
        }
        else {
            // Any other variable id is refused with false, so the caller knows this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setCivm(@Nullable galrevio.haretna.store.ProjectFeatures.Messages.Chat.ChatItemViewModel Civm) {
        this.mCivm = Civm;
        synchronized(this) {
            // 0x10 is in every section mask, so a new model re-reads all four observables and
            // moves all four listeners onto them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.civm);
        super.requestRebind();
    }
    @Nullable
    public galrevio.haretna.store.ProjectFeatures.Messages.Chat.ChatItemViewModel getCivm() {
        return mCivm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the slots given to updateRegistration; returning true marks the binding
        // dirty so another rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeCivmChatMessageDateObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCivmChatMessageObservable((android.databinding.ObservableField<galrevio.haretna.store.ProjectFeatures.Messages.Chat.ChatModel>) object, fieldId);
            case 2 :
                return onChangeCivmMineObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeCivmIsImageObservable((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCivmChatMessageDateObservable(android.databinding.ObservableField<java.lang.String> CivmChatMessageDateObservable, int fieldId) {
        // field id BR._all means the whole observable changed
        if (fieldId == galrevio.haretna.store.BR._all) {
            // Only whole-object notifications count; other field ids return false and cause no
            // rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCivmChatMessageObservable(android.databinding.ObservableField<galrevio.haretna.store.ProjectFeatures.Messages.Chat.ChatModel> CivmChatMessageObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    // A new message model reruns only the message section, which refreshes both
                    // text views and all three image views.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCivmMineObservable(android.databinding.ObservableBoolean CivmMineObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    // Bit 0x4 touches only the five side views' visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCivmIsImageObservable(android.databinding.ObservableBoolean CivmIsImageObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    // Bit 0x8 touches only the visibility of the two text views and two image
                    // views.
                    mDirtyFlags |= 0x8L;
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
            // Flags are read and zeroed under the lock, so a change during the pass raises fresh
            // bits and schedules another pass rather than being lost.
            mDirtyFlags = 0;
        }
        galrevio.haretna.store.ProjectFeatures.Messages.Chat.ChatItemViewModel civm = mCivm;
        android.databinding.ObservableField<java.lang.String> civmChatMessageDateObservable = null;
        android.databinding.ObservableField<galrevio.haretna.store.ProjectFeatures.Messages.Chat.ChatModel> civmChatMessageObservable = null;
        android.databinding.ObservableBoolean civmMineObservable = null;
        android.databinding.ObservableBoolean civmIsImageObservable = null;
        // With no model, or a null observable or message, these defaults apply: texts and images
        // get null, mine stays false so the user side shows, and isImage stays false so the text
        // views show.
        java.lang.String civmChatMessageDateObservableGet = null;
        galrevio.haretna.store.ProjectFeatures.Messages.Chat.ChatModel civmChatMessageObservableGet = null;
        java.lang.String civmChatMessageSenderImage = null;
        java.lang.String civmChatMessageMessage = null;
        java.lang.String civmChatMessageImage = null;
        boolean civmMineObservableGet = false;
        boolean civmIsImageObservableGet = false;
        int civmMineObservableGetViewGONEViewVISIBLE = 0;
        int civmMineObservableGetViewVISIBLEViewGONE = 0;
        int civmIsImageObservableGetViewGONEViewVISIBLE = 0;
        int civmIsImageObservableGetViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is 0x20, 0x10 and 0x1. For example, a date change alone sets 0x1: 0x1 & 0x31 is
            // nonzero, but 0x1 & 0x32, 0x1 & 0x34 and 0x1 & 0x38 are all zero, so only the two
            // date views are rewritten.
            if ((dirtyFlags & 0x31L) != 0) {

                if (civm != null) {
                    // read civm.chatMessageDateObservable
                    civmChatMessageDateObservable = civm.chatMessageDateObservable;
                }
                // Re-registering on each pass keeps slot 0 listening to the date observable of
                // whichever model is now set.
                updateRegistration(0, civmChatMessageDateObservable);

                if (civmChatMessageDateObservable != null) {
                    civmChatMessageDateObservableGet = civmChatMessageDateObservable.get();
                }
            }
            // 0x32 is 0x20, 0x10 and 0x2: the message fields are re-read on a full rebind, a model
            // change or a message change.
            if ((dirtyFlags & 0x32L) != 0) {

                if (civm != null) {
                    // read civm.chatMessageObservable
                    civmChatMessageObservable = civm.chatMessageObservable;
                }
                updateRegistration(1, civmChatMessageObservable);

                if (civmChatMessageObservable != null) {
                    civmChatMessageObservableGet = civmChatMessageObservable.get();
                }
                // A null message model leaves sender_image, message and image all null, and those
                // nulls are passed straight to the views below.
                if (civmChatMessageObservableGet != null) {
                    // read civm.chatMessageObservable.sender_image
                    civmChatMessageSenderImage = civmChatMessageObservableGet.sender_image;
                    // read civm.chatMessageObservable.message
                    civmChatMessageMessage = civmChatMessageObservableGet.message;
                    // read civm.chatMessageObservable.image
                    civmChatMessageImage = civmChatMessageObservableGet.image;
                }
            }
            // 0x34 covers a full rebind, a model change or a mine change.
            if ((dirtyFlags & 0x34L) != 0) {

                if (civm != null) {
                    // read civm.mineObservable
                    civmMineObservable = civm.mineObservable;
                }
                updateRegistration(2, civmMineObservable);

                if (civmMineObservable != null) {
                    civmMineObservableGet = civmMineObservable.get();
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(civmMineObservableGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read civm.mineObservable ? View.GONE : View.VISIBLE
                    civmMineObservableGetViewGONEViewVISIBLE = ((civmMineObservableGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read civm.mineObservable ? View.VISIBLE : View.GONE
                    civmMineObservableGetViewVISIBLEViewGONE = ((civmMineObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x38 covers a full rebind, a model change or an isImage change.
            if ((dirtyFlags & 0x38L) != 0) {

                if (civm != null) {
                    // read civm.isImageObservable
                    civmIsImageObservable = civm.isImageObservable;
                }
                updateRegistration(3, civmIsImageObservable);

                if (civmIsImageObservable != null) {
                    civmIsImageObservableGet = civmIsImageObservable.get();
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(civmIsImageObservableGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read civm.isImageObservable ? View.GONE : View.VISIBLE
                    civmIsImageObservableGetViewGONEViewVISIBLE = ((civmIsImageObservableGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read civm.isImageObservable ? View.VISIBLE : View.GONE
                    civmIsImageObservableGetViewVISIBLEViewGONE = ((civmIsImageObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Both text views get the same message and both rounded image views the same image string;
        // the visibility sections decide which ones are seen.
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, civmChatMessageMessage);
            galrevio.haretna.store.Utilities.BindingAdapters.loadImage(this.mboundView4, civmChatMessageImage, (java.lang.Integer) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, civmChatMessageMessage);
            galrevio.haretna.store.Utilities.BindingAdapters.loadImage(this.mboundView8, civmChatMessageImage, (java.lang.Integer) null);
            // The sender image goes only to userImage, which the mine section hides for the
            // viewer's own messages.
            galrevio.haretna.store.Utilities.BindingAdapters.loadImage(this.userImage, civmChatMessageSenderImage, (java.lang.Integer) null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // isImage true gives the text views GONE and the image views VISIBLE; false gives the
            // reverse.
            this.mboundView3.setVisibility(civmIsImageObservableGetViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(civmIsImageObservableGetViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(civmIsImageObservableGetViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(civmIsImageObservableGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Both date views get the same string, and only the side chosen by mine is visible.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.myDate, civmChatMessageDateObservableGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userDate, civmChatMessageDateObservableGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // mine true shows myDate and myMessage and hides the three user-side views, and false
            // does the reverse. For example, mine false with isImage true leaves the user-side
            // views and both image views visible, while myDate, myMessage and both text views are
            // hidden.
            this.myDate.setVisibility(civmMineObservableGetViewVISIBLEViewGONE);
            this.myMessage.setVisibility(civmMineObservableGetViewVISIBLEViewGONE);
            this.userDate.setVisibility(civmMineObservableGetViewGONEViewVISIBLE);
            this.userImage.setVisibility(civmMineObservableGetViewGONEViewVISIBLE);
            this.userMessage.setVisibility(civmMineObservableGetViewGONEViewVISIBLE);
        }
    }
    @NonNull
    public static ItemChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets the inflater attach the new root to the given parent when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ItemChatBinding>inflate(inflater, galrevio.haretna.store.R.layout.item_chat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChatBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind, which checks the
        // root's tag.
        return bind(inflater.inflate(galrevio.haretna.store.R.layout.item_chat, null, false), bindingComponent);
    }
    @NonNull
    public static ItemChatBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout throws instead of
        // being cast into the wrong fields.
        if (!"layout/item_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatBinding(bindingComponent, view);
    }
}
