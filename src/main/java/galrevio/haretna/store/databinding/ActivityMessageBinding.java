/*
 * Connects a message form (name, email and description fields, a send button and an included
 * back-toolbar) to a MessageViewModel and a ToolbarViewModel in both directions. Values flow from
 * the view model's observables into the views, and text typed by the user flows back through
 * inverse listeners. A bitmask in mDirtyFlags records what changed: setters and observable
 * callbacks set bits, and executeBindings takes and clears the mask, then refreshes only the views
 * whose bits are set. Instances come from inflate or bind, and the constructor ends with
 * invalidateAll so that the first pass binds everything.
 */
package galrevio.haretna.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galrevio.haretna.store.ProjectFeatures.Main.ContactUs.MessageViewModel;
import galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel;
import galrevio.haretna.store.R;

/**
 * Implements the generated click Listener so that sendClickCallback, built with this object as its
 * target, routes clicks on the send button into _internalCallbackOnClick.
 */
public class ActivityMessageBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Sized for the six binding slots that mapBindings fills. Slot 0, the root, includes the
     * toolbar_back layout, and its binding lands in slot 5, which the constructor reads as
     * toolbarBinding.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_back"},
            new int[] {5},
            new int[] {galrevio.haretna.store.R.layout.toolbar_back});
        // Null because no view is found by id alone; every bound view is found through the tags
        // that mapBindings reads.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.EditText nameEditText;
    @NonNull
    private final android.widget.EditText emailEditText;
    @NonNull
    private final android.widget.EditText descriptionEditText;
    @NonNull
    private final android.widget.Button sendButton;
    /**
     * Child binding for the included toolbar. invalidateAll, hasPendingBindings and
     * executeBindings use it without a null check.
     */
    @Nullable
    private final galrevio.haretna.store.databinding.ToolbarBackBinding toolbarBinding;
    // variables
    @Nullable
    private ToolbarViewModel mToolbarViewModel;
    /**
     * Read by the inverse listeners and the click callback, each of which first copies it into a
     * local, so a concurrent setMvm cannot change it between the null check and the use.
     */
    @Nullable
    private MessageViewModel mMvm;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener sendClickCallback;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener nameTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when nameEditText's text changes: it reads the current text and stores it in
        // mvm.nameObservable. If no view model or no observable is set, the edit is dropped. The
        // write fires slot 3, sets flag 0x8 and schedules a rebind of the name field.
        @Override
        public void onChange() {
            // Inverse of mvm.nameObservable.get()
            //         is mvm.nameObservable.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            // localize variables for thread safety
            galrevio.haretna.store.ProjectFeatures.Main.ContactUs.MessageViewModel mvm = mMvm;
            // A null view model is allowed here, because the field can be typed into before setMvm
            // is called.
            if (mvm != null) {
                android.databinding.ObservableField<java.lang.String> mvmNameObservable = mvm.nameObservable;
                if (mvmNameObservable != null) {
                    mvmNameObservable.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same round trip as the name listener, but for emailEditText into mvm.emailObservable; the
     * write back triggers slot 2 and flag 0x4.
     */
    private android.databinding.InverseBindingListener emailTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mvm.emailObservable.get()
            //         is mvm.emailObservable.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailEditText);
            // localize variables for thread safety
            galrevio.haretna.store.ProjectFeatures.Main.ContactUs.MessageViewModel mvm = mMvm;
            if (mvm != null) {
                android.databinding.ObservableField<java.lang.String> mvmEmailObservable = mvm.emailObservable;
                if (mvmEmailObservable != null) {
                    mvmEmailObservable.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same round trip for descriptionEditText into mvm.descriptionObservable; the write back
     * triggers slot 0 and flag 0x1.
     */
    private android.databinding.InverseBindingListener descriptionTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mvm.descriptionObservable.get()
            //         is mvm.descriptionObservable.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionEditText);
            // localize variables for thread safety
            galrevio.haretna.store.ProjectFeatures.Main.ContactUs.MessageViewModel mvm = mMvm;
            if (mvm != null) {
                android.databinding.ObservableField<java.lang.String> mvmDescriptionObservable = mvm.descriptionObservable;
                if (mvmDescriptionObservable != null) {
                    mvmDescriptionObservable.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * The 7 passed to super is the number of observable slots, ids 0 through 6, that onFieldChange
     * and updateRegistration use. mapBindings returns six entries: 0 is the root layout, 1 to 3
     * are the name, email and description fields, 4 is the button and 5 is the toolbar binding.
     */
    public ActivityMessageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.nameEditText = (android.widget.EditText) bindings[1];
        // Clears the tag that mapBindings used to find the view, so the tag no longer marks it;
        // the other setTag(null) calls do the same.
        this.nameEditText.setTag(null);
        this.descriptionEditText = (android.widget.EditText) bindings[3];
        this.descriptionEditText.setTag(null);
        this.emailEditText = (android.widget.EditText) bindings[2];
        this.emailEditText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendButton = (android.widget.Button) bindings[4];
        this.sendButton.setTag(null);
        this.toolbarBinding = (galrevio.haretna.store.databinding.ToolbarBackBinding) bindings[5];
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // listeners
        this.sendClickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs last, after every final field is assigned, because the rebind it requests touches
        // all the views and listeners.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with flag 9 (0x200) instead of OR-ing it in. Every mask tested in
     * executeBindings (0x37f, 0x3xx, 0x280, 0x200) contains 0x200, so this single bit forces every
     * read and every view update, and it is the only path that installs the text watchers and the
     * click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Also invalidates the included toolbar, so it rebinds fully in the same pass.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit, or if the toolbar child still has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter. It returns false for any other id so the caller
     * can tell the variable was not consumed. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (galrevio.haretna.store.BR.toolbarViewModel == variableId) {
                setToolbarViewModel((ToolbarViewModel) variable);
            }
            else if (galrevio.haretna.store.BR.mvm == variableId) {
                setMvm((MessageViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Sets flag 7 (0x80). executeBindings tests 0x280 for it and only forwards the model to the
     * toolbar binding; no message field is reread.
     */
    public void setToolbarViewModel(@Nullable ToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        // The field is assigned before the flag is set under the lock, so the next executeBindings
        // sees the new model.
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.toolbarViewModel);
        super.requestRebind();
    }
    @Nullable
    public ToolbarViewModel getToolbarViewModel() {
        return mToolbarViewModel;
    }
    /**
     * Sets flag 8 (0x100), which every mvm mask (0x301 to 0x340) contains. Swapping the view model
     * therefore rereads all seven observables, moves every registration to the new ones and
     * refreshes every form view.
     */
    public void setMvm(@Nullable MessageViewModel Mvm) {
        this.mMvm = Mvm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.mvm);
        super.requestRebind();
    }
    @Nullable
    public MessageViewModel getMvm() {
        return mMvm;
    }

    /**
     * localFieldId is the slot number that executeBindings passes to updateRegistration: 0
     * description, 1 name error, 2 email, 3 name, 4 email error, 5 description error, 6 type. A
     * true return means a bit was set and a rebind is wanted. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMvmDescriptionObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMvmNameErrorObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMvmEmailObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMvmNameObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMvmEmailErrorObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMvmDescriptionErrorObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMvmTypeObservable((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMvmDescriptionObservable(android.databinding.ObservableField<java.lang.String> MvmDescriptionObservable, int fieldId) {
        // Only a whole-value change (field id BR._all) marks the field dirty; other ids are
        // ignored.
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: a whole-value change sets flag 1 (0x2), which the 0x302 mask turns into a reread of
     * nameErrorObservable and a new error on the name field.
     */
    private boolean onChangeMvmNameErrorObservable(android.databinding.ObservableField<java.lang.String> MvmNameErrorObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: a whole-value change sets 0x4 and refreshes the email text through the 0x304 mask.
     */
    private boolean onChangeMvmEmailObservable(android.databinding.ObservableField<java.lang.String> MvmEmailObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: a whole-value change sets 0x8 and refreshes the name text through the 0x308 mask.
     */
    private boolean onChangeMvmNameObservable(android.databinding.ObservableField<java.lang.String> MvmNameObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: a whole-value change sets 0x10 and refreshes the email error through the 0x310 mask.
     */
    private boolean onChangeMvmEmailErrorObservable(android.databinding.ObservableField<java.lang.String> MvmEmailErrorObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5: a whole-value change sets 0x20 and refreshes the description error through the 0x320
     * mask.
     */
    private boolean onChangeMvmDescriptionErrorObservable(android.databinding.ObservableField<java.lang.String> MvmDescriptionErrorObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, the only ObservableInt: a whole-value change sets 0x40 and recomputes the
     * description hint through the 0x340 mask.
     */
    private boolean onChangeMvmTypeObservable(android.databinding.ObservableInt MvmTypeObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. The mask is copied and zeroed under the lock, so a
     * change that arrives during binding sets a fresh bit for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so a missing view model or observable yields null text,
        // which clears errors and empties fields rather than keeping stale values.
        java.lang.String mvmTypeObservableGetEqual1StringValue = null;
        java.lang.String mvmDescriptionObservableGet = null;
        java.lang.String mvmEmailObservableGet = null;
        java.lang.String mvmNameErrorObservableGet = null;
        java.lang.String mvmNameObservableGet = null;
        java.lang.String mvmEmailErrorObservableGet = null;
        java.lang.String mvmDescriptionErrorObservableGet = null;
        // Models are read once into locals, so the whole pass uses one consistent pair even if a
        // setter runs meanwhile.
        galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        galrevio.haretna.store.ProjectFeatures.Main.ContactUs.MessageViewModel mvm = mMvm;

        // 0x37f covers flags 0 to 6, 8 and 9. For example, if only the toolbar changed (0x80),
        // then 0x80 & 0x37f is 0, so every view-model read is skipped, but 0x80 & 0x280 is
        // non-zero, so the toolbar is still updated below.
        if ((dirtyFlags & 0x37fL) != 0) {

            // Each mask pairs one observable's bit with 0x300 (mvm swapped or invalidate all). For
            // example, a change to descriptionObservable alone gives 0x1 & 0x301, which enters
            // only this block.
            if ((dirtyFlags & 0x301L) != 0) {
                android.databinding.ObservableField<java.lang.String> mvmDescriptionObservable = null;
                if (mvm != null) {
                    // read mvm.descriptionObservable
                    mvmDescriptionObservable = mvm.descriptionObservable;
                }
                // Points slot 0 at the observable the current mvm holds, or at null, so later
                // changes come back through onFieldChange case 0.
                updateRegistration(0, mvmDescriptionObservable);

                if (mvmDescriptionObservable != null) {
                    // read mvm.descriptionObservable.get()
                    mvmDescriptionObservableGet = mvmDescriptionObservable.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                android.databinding.ObservableField<java.lang.String> mvmNameErrorObservable = null;
                if (mvm != null) {
                    // read mvm.nameErrorObservable
                    mvmNameErrorObservable = mvm.nameErrorObservable;
                }
                // Same for slot 1, which onFieldChange maps to the name-error handler.
                updateRegistration(1, mvmNameErrorObservable);

                if (mvmNameErrorObservable != null) {
                    // read mvm.nameErrorObservable.get()
                    mvmNameErrorObservableGet = mvmNameErrorObservable.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                android.databinding.ObservableField<java.lang.String> mvmEmailObservable = null;
                if (mvm != null) {
                    // read mvm.emailObservable
                    mvmEmailObservable = mvm.emailObservable;
                }
                // Slot 2, which onFieldChange maps to the email handler.
                updateRegistration(2, mvmEmailObservable);

                if (mvmEmailObservable != null) {
                    // read mvm.emailObservable.get()
                    mvmEmailObservableGet = mvmEmailObservable.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                android.databinding.ObservableField<java.lang.String> mvmNameObservable = null;
                if (mvm != null) {
                    // read mvm.nameObservable
                    mvmNameObservable = mvm.nameObservable;
                }
                // Slot 3, which onFieldChange maps to the name handler.
                updateRegistration(3, mvmNameObservable);

                if (mvmNameObservable != null) {
                    // read mvm.nameObservable.get()
                    mvmNameObservableGet = mvmNameObservable.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                android.databinding.ObservableField<java.lang.String> mvmEmailErrorObservable = null;
                if (mvm != null) {
                    // read mvm.emailErrorObservable
                    mvmEmailErrorObservable = mvm.emailErrorObservable;
                }
                // Slot 4, the email error.
                updateRegistration(4, mvmEmailErrorObservable);

                if (mvmEmailErrorObservable != null) {
                    // read mvm.emailErrorObservable.get()
                    mvmEmailErrorObservableGet = mvmEmailErrorObservable.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                android.databinding.ObservableField<java.lang.String> mvmDescriptionErrorObservable = null;
                if (mvm != null) {
                    // read mvm.descriptionErrorObservable
                    mvmDescriptionErrorObservable = mvm.descriptionErrorObservable;
                }
                // Slot 5, the description error.
                updateRegistration(5, mvmDescriptionErrorObservable);

                if (mvmDescriptionErrorObservable != null) {
                    // read mvm.descriptionErrorObservable.get()
                    mvmDescriptionErrorObservableGet = mvmDescriptionErrorObservable.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                android.databinding.ObservableInt mvmTypeObservable = null;
                // Defaults to 0, so a null view model or observable compares as not 1 and selects
                // the suggestion hint.
                int mvmTypeObservableGet = 0;
                if (mvm != null) {
                    // read mvm.typeObservable
                    mvmTypeObservable = mvm.typeObservable;
                }
                // Slot 6, the type observable.
                updateRegistration(6, mvmTypeObservable);

                if (mvmTypeObservable != null) {
                    // read mvm.typeObservable.get()
                    mvmTypeObservableGet = mvmTypeObservable.get();
                }

                // read mvm.typeObservable.get() == 1
                boolean mvmTypeObservableGetEqual1 = (mvmTypeObservableGet) == (1);
                if((dirtyFlags & 0x340L) != 0) {
                    if(mvmTypeObservableGetEqual1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read mvm.typeObservable.get() == 1 ? @string/report_content : @string/suggestion_content
                mvmTypeObservableGetEqual1StringValue = ((mvmTypeObservableGetEqual1) ? (descriptionEditText.getResources().getString(R.string.report_content)) : (descriptionEditText.getResources().getString(R.string.suggestion_content)));
            }
        }
        // 0x280: the toolbar model changed (0x80) or everything was invalidated (0x200).
        if ((dirtyFlags & 0x280L) != 0) {
            this.toolbarBinding.setToolbarViewModel(toolbarViewModel);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // Writes the name only when its own bit (0x8), the model (0x100) or a full
            // invalidation (0x200) is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, mvmNameObservableGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // A null error from the observable removes any error shown on the field.
            this.nameEditText.setError((java.lang.CharSequence) (mvmNameErrorObservableGet));
        }
        // Runs only on the full invalidation that the constructor schedules, or on a later
        // invalidateAll. The listeners read mMvm at event time, so swapping the model does not
        // require reinstalling them.
        if ((dirtyFlags & 0x200L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionTextAttrChanged);
            this.sendButton.setOnClickListener(sendClickCallback);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, mvmEmailObservableGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.emailEditText.setError((java.lang.CharSequence) (mvmEmailErrorObservableGet));
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The hint is chosen from the type value computed in the 0x340 block above.
            this.descriptionEditText.setHint(mvmTypeObservableGetEqual1StringValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionEditText, mvmDescriptionObservableGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.descriptionEditText.setError((java.lang.CharSequence) (mvmDescriptionErrorObservableGet));
        }
        // Runs the toolbar child's pending bindings after this binding's own, so both are up to
        // date when the pass returns.
        android.databinding.ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        galrevio.haretna.store.ProjectFeatures.Main.ContactUs.MessageViewModel mvm = mMvm;
        // With no view model set, a click does nothing.
        if (mvm != null) {
            mvm.send();
        }
    }

    /**
     * Uses the default binding component; the inflater, parent and attach flag go to the
     * four-argument overload.
     */
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_message and returns its binding, cast here to this
        // type.
        return (ActivityMessageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent view, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and then passes the view through bind, so the root tag check also
        // applies here.
        return bind(inflater.inflate(R.layout.activity_message, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMessageBinding bind(@NonNull View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_message_0". Any other tag, including null
        // (equals returns false on null), throws before a binding is built over the wrong layout.
        if (!"layout/activity_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mvm.descriptionObservable
        flag 1 (0x2L): mvm.nameErrorObservable
        flag 2 (0x4L): mvm.emailObservable
        flag 3 (0x8L): mvm.nameObservable
        flag 4 (0x10L): mvm.emailErrorObservable
        flag 5 (0x20L): mvm.descriptionErrorObservable
        flag 6 (0x40L): mvm.typeObservable
        flag 7 (0x80L): toolbarViewModel
        flag 8 (0x100L): mvm
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): mvm.typeObservable.get() == 1 is false
        flag 11 (0x800L): mvm.typeObservable.get() == 1 is true
    flag mapping end*/
}
