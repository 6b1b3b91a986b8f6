/*
 * Binds the chat screen layout to a ChatViewModel and a ToolbarViewModel with two-way text. A
 * typed message flows from messageInput into cvm.messageObservable through an inverse listener,
 * and model changes flow back into the field. isChatDisabled hides or shows the input row. The
 * upload and send buttons call uploadImage() and send(). As on the bank screen, setters and
 * observable callbacks set bits in mDirtyFlags, and executeBindings clears them under a lock and
 * updates only the affected views, the included toolbar and the one-time listeners.
 */
package galrevio.haretna.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import galrevio.haretna.store.ProjectFeatures.Messages.Chat.ChatViewModel;
import galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel;
import galrevio.haretna.store.R;

/**
 * Clicks from both buttons come back through _internalCallbackOnClick, tagged with the source id
 * given in the constructor.
 */
public class ActivityChatBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // toolbar_back is nested under slot 0 and stored in slot 5.
        sIncludes.setIncludes(0, new String[]{"toolbar_back"}, new int[]{5}, new int[]{R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        // The recycler has no binding expression, so it is found by its view id and placed in slot
        // 6.
        sViewsWithIds.put(R.id.chat_recycler, 6);
    }

    @Nullable
    private final View.OnClickListener sendCallback;
    @Nullable
    private final View.OnClickListener uploadCallback;
    @Nullable
    private ChatViewModel mCvm;
    @Nullable
    private ToolbarViewModel mToolbarViewModel;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final ToolbarBackBinding toolbarBack;
    @NonNull
    public final RecyclerView chatRecycler;
    @NonNull
    private final LinearLayout inputContainer;
    @NonNull
    private final EditText messageInput;
    // Inverse Binding Event Handlers
    private InverseBindingListener messageTextChanged = new InverseBindingListener() {
        // Runs when the user edits messageInput. It copies the field's current text into
        // cvm.messageObservable and does nothing when cvm or that observable is null.
        @Override
        public void onChange() {
            // Inverse of cvm.messageObservable
            String callbackArg_0 = TextViewBindingAdapter.getTextString(messageInput);
            // cvm != null
            boolean cvmJavaLangObjectNull = false;
            ChatViewModel cvm = mCvm;
            ObservableField<String> cvmMessageObservable = null;
            // cvm.messageObservable != null
            boolean cvmMessageObservableJavaLangObjectNull = false;

            cvmJavaLangObjectNull = (cvm) != (null);
            if (cvmJavaLangObjectNull) {
                cvmMessageObservable = cvm.messageObservable;

                cvmMessageObservableJavaLangObjectNull = (cvmMessageObservable) != (null);
                if (cvmMessageObservableJavaLangObjectNull) {
                    // Writing the observable can report back through onChangeCvmMessageObservable
                    // as flag 0x2, so the next pass sets the same text onto messageInput.
                    cvmMessageObservable.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits: 0x1 isChatDisabled, 0x2 messageObservable, 0x4 toolbar model, 0x8 cvm, 0x10 full
     * refresh. 0x20 and 0x40 are set only inside executeBindings. -1 marks everything dirty until
     * invalidateAll assigns 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for isChatDisabled and 1 for messageObservable.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.chatRecycler = (RecyclerView) bindings[6];
        this.toolbarBack = (ToolbarBackBinding) bindings[5];
        setContainedBinding(this.toolbarBack);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputContainer = (LinearLayout) bindings[1];
        this.inputContainer.setTag(null);
        this.messageInput = (EditText) bindings[2];
        this.messageInput.setTag(null);
        this.uploadButton = (ImageView) bindings[3];
        this.uploadButton.setTag(null);
        this.sendButton = (ImageView) bindings[4];
        this.sendButton.setTag(null);
        setRootTag(root);
        // listeners
        this.sendCallback = new OnClickListener(this, 2);
        // Id 2 marks the send button and id 1 the upload button in _internalCallbackOnClick.
        this.uploadCallback = new OnClickListener(this, 1);
        // Schedules the first full bind; the text watcher and click listeners are attached only
        // when executeBindings runs.
        invalidateAll();
    }

    @NonNull
    final private ImageView sendButton;
    @NonNull
    final private ImageView uploadButton;
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10 alone, which every mask in executeBindings includes, so one full pass
            // refreshes everything.
            mDirtyFlags = 0x10L;
        }
        toolbarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (toolbarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false and changes nothing.
        if (galrevio.haretna.store.BR.toolbarViewModel == variableId) {
            setToolbarViewModel((ToolbarViewModel) variable);
        } else if (galrevio.haretna.store.BR.cvm == variableId) {
            setCvm((ChatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setToolbarViewModel(@Nullable ToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized (this) {
            // 0x4 appears only in the 0x14 mask, so a new toolbar model updates just the toolbar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.toolbarViewModel);
        super.requestRebind();
    }

    @Nullable
    public ToolbarViewModel getToolbarViewModel() {
        return mToolbarViewModel;
    }

    public void setCvm(@Nullable ChatViewModel Cvm) {
        this.mCvm = Cvm;
        synchronized (this) {
            // 0x8 is in both model masks (0x19, 0x1a), so a new ChatViewModel rereads visibility
            // and text and moves the registrations onto its observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.cvm);
        super.requestRebind();
    }

    @Nullable
    public ChatViewModel getCvm() {
        return mCvm;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityChatBinding>inflate(inflater, R.layout.activity_chat, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_chat, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is a string ending in "_0" for XML layouts.
        if (!"layout/activity_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those given to updateRegistration; unknown slots return false and
        // schedule nothing.
        switch (localFieldId) {
            case 0 /* cvm.isChatDisabled */ :
                return onChangeCvmIsChatDisabled((ObservableBoolean) object, fieldId);
            case 1 /* cvm.messageObservable */ :
                return onChangeCvmMessageObservable((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the flag; other field ids return false.
     */
    private boolean onChangeCvmIsChatDisabled(ObservableBoolean cvmIsChatDisabled, int fieldId) {
        // Only field id BR._all, meaning the whole observable changed, marks the view dirty. Other
        // ids return false, so no rebind is scheduled.
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCvmMessageObservable(ObservableField<String> cvmMessageObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a change during this pass set fresh
        // bits and trigger another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        final ChatViewModel cvm = mCvm;
        String cvmMessageObservableGet = null;

        int cvmIsChatDisabledViewGONEViewVISIBLE = 0;
        // 0x1b covers both observables, cvm and full refresh; a toolbar-only change skips the
        // model.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean cvmIsChatDisabled = (cvm != null) ? cvm.isChatDisabled : null;
                updateRegistration(0, cvmIsChatDisabled);
                // False when cvm or the observable is missing, which keeps the input row visible.
                boolean cvmIsChatDisabledGet = (cvmIsChatDisabled != null) ? cvmIsChatDisabled.get() : false;
                if(cvmIsChatDisabledGet) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
                // Inverted compared with the bank camera icon: true hides inputContainer. Example:
                // isChatDisabled set to true, flag 0x1, so only this branch and the visibility
                // call below run.
                cvmIsChatDisabledViewGONEViewVISIBLE = cvmIsChatDisabledGet ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> cvmMessageObservable = (cvm != null) ? cvm.messageObservable : null;
                // Re-registering follows the current model; a null cvm clears the slot and leaves
                // the text null.
                updateRegistration(1, cvmMessageObservable);
                if (cvmMessageObservable != null) {
                    cvmMessageObservableGet = cvmMessageObservable.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.inputContainer.setVisibility(cvmIsChatDisabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs for a full refresh, a new model or a message change, and passes null text when
            // the model or the observable is missing.
            TextViewBindingAdapter.setText(this.messageInput, cvmMessageObservableGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watcher is installed only on a full refresh (0x10) and stays in place; it is
            // what feeds typed text back to the model.
            TextViewBindingAdapter.setTextWatcher(this.messageInput, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    messageTextChanged);
            this.uploadButton.setOnClickListener(uploadCallback);
            this.sendButton.setOnClickListener(sendCallback);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Pushes the toolbar model on a toolbar change or a full refresh.
            toolbarBack.setToolbarViewModel(toolbarViewModel);
        }
        // The included toolbar runs its own pending bindings in the same pass.
        executeBindingsOn(toolbarBack);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // mCvm is read when the click happens; a null model ignores the click.
        switch(sourceId) {
            case 2: {
                // cvm != null
                boolean cvmJavaLangObjectNull = false;
                // localize variables for thread safety
                ChatViewModel cvm = mCvm;
                cvmJavaLangObjectNull = (cvm) != (null);
                if (cvmJavaLangObjectNull) {
                    cvm.send();
                }
                break;
            }
            case 1: {
                // cvm != null
                boolean cvmJavaLangObjectNull = false;
                // localize variables for thread safety
                ChatViewModel cvm = mCvm;
                cvmJavaLangObjectNull = (cvm) != (null);
                if (cvmJavaLangObjectNull) {
                    cvm.uploadImage();
                }
                break;
            }
        }
    }
}
