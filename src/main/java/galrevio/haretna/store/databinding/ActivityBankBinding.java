/*
 * Binds the bank screen layout to a BankViewModel and a ToolbarViewModel. It shows the model's
 * bitmap in userImage and its text in textView, switches cameraIcon between visible and gone, and
 * routes clicks on container and subscribeButton to addImage() and send(). Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under a lock and updates only the views whose bits are set. The included
 * toolbar_back binding receives the toolbar model and is invalidated, checked and executed
 * together with this binding.
 */
package galrevio.haretna.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel;
import galrevio.haretna.store.ProjectFeatures.SubscribeToPackage.BankViewModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.BindingAdapters;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements OnClickListener.Listener so that both click listeners built in the constructor call
 * back into _internalCallbackOnClick, passing their source id.
 */
public class ActivityBankBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven binding slots: 0 to 5 hold this layout's views, and 6 holds the included
        // toolbar_back binding, which is nested under slot 0, the root LinearLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"toolbar_back"}, new int[]{6}, new int[]{R.layout.toolbar_back});
        // Null, because no slot here is located by view id alone, unlike the chat screen's
        // recycler.
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout container;
    @NonNull
    private final ImageView cameraIcon;
    @Nullable
    private final View.OnClickListener sendCallback;
    @Nullable
    private final View.OnClickListener addImageCallback;
    @NonNull
    public final Button subscribeButton;
    @Nullable
    private BankViewModel mBvm;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private ToolbarViewModel mToolbarViewModel;
    @Nullable
    private final ToolbarBackBinding toolbarBack;
    @NonNull
    public final RoundedImageView userImage;
    @NonNull
    private final TextView textView;

    /**
     * Bits: 0x1 imageObservable, 0x2 showCameraObservable, 0x4 textObservable, 0x8 toolbar model,
     * 0x10 bvm, 0x20 full refresh. 0x40 and 0x80 are set only inside executeBindings. Starting at
     * -1 marks every bit dirty until the constructor's invalidateAll replaces the value with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityBankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observables this binding can watch, matching local field ids 0 to
        // 2 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.toolbarBack = (ToolbarBackBinding) bindings[6];
        setContainedBinding(this.toolbarBack);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing each tag after lookup removes the marker that mapBindings used to find the
        // view.
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.container = (ConstraintLayout) bindings[2];
        this.container.setTag(null);
        this.cameraIcon = (ImageView) bindings[4];
        this.cameraIcon.setTag(null);
        this.subscribeButton = (Button) bindings[5];
        this.subscribeButton.setTag(null);
        this.userImage = (RoundedImageView) bindings[3];
        this.userImage.setTag(null);
        setRootTag(root);
        // listeners
        this.sendCallback = new OnClickListener(this, 2);
        this.addImageCallback = new OnClickListener(this, 1);
        // Only schedules the first full bind; listeners and view values are applied when
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 alone is enough because every mask in executeBindings
            // includes it, so all views, listeners and the toolbar are refreshed.
            mDirtyFlags = 0x20L;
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
        // Pending work in the included toolbar counts as pending here too.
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
        } else if (galrevio.haretna.store.BR.bvm == variableId) {
            setBvm((BankViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setToolbarViewModel(@Nullable ToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized (this) {
            // 0x8 appears only in the 0x28 mask, so a new toolbar model pushes the toolbar again
            // without touching the bank views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.toolbarViewModel);
        super.requestRebind();
    }

    @Nullable
    public ToolbarViewModel getToolbarViewModel() {
        return mToolbarViewModel;
    }

    public void setBvm(@Nullable BankViewModel Bvm) {
        this.mBvm = Bvm;
        synchronized (this) {
            // 0x10 is in every bvm mask (0x31, 0x32, 0x34), so swapping models rereads image,
            // visibility and text and moves the observable registrations to the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.bvm);
        super.requestRebind();
    }

    @Nullable
    public BankViewModel getBvm() {
        return mBvm;
    }

    @NonNull
    public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBankBinding>inflate(inflater, R.layout.activity_bank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_bank, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is a string ending in "_0" for XML layouts.
        if (!"layout/activity_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 /* bvm.imageObservable */ :
                return onChangeBvmImageObservable((ObservableField<Bitmap>) object, fieldId);
            case 1 /* bvm.showCameraObservable */ :
                return onChangeBvmShowCameraObservable((ObservableBoolean) object, fieldId);
            case 2 /* bvm.textObservable */ :
                return onChangeBvmTextObservable((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBvmImageObservable(ObservableField<Bitmap> bvmImageObservable, int fieldId) {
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
    private boolean onChangeBvmShowCameraObservable(ObservableBoolean bvmShowCameraObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBvmTextObservable(ObservableField<String> bvmTextObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives mid-pass sets fresh bits and
        // gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        final BankViewModel bvm = mBvm;
        Bitmap bvmImageObservableGet = null;
        String bvmTextObservableGet = null;

        int bvmShowCameraViewVISIBLEViewGONE = 0;
        // 0x37 covers the three observables, bvm and full refresh. A change that sets only 0x8
        // skips reading the model entirely.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<Bitmap> bvmImageObservable = (bvm != null) ? bvm.imageObservable : null;
                // Registering the current model's field stops watching the previous model's field;
                // with a null bvm the slot is cleared and the bitmap stays null.
                updateRegistration(0, bvmImageObservable);
                if (bvmImageObservable != null) {
                    bvmImageObservableGet = bvmImageObservable.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableBoolean bvmShowCameraObservable = (bvm != null) ? bvm.showCameraObservable : null;
                updateRegistration(1, bvmShowCameraObservable);
                // A missing model or observable reads as false, which hides the camera icon.
                boolean bvmShowCameraGet = (bvmShowCameraObservable != null) ? bvmShowCameraObservable.get() : false;
                if(bvmShowCameraGet) {
                    // These two bits only record which branch was taken; nothing later in this
                    // method reads them.
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
                bvmShowCameraViewVISIBLEViewGONE = bvmShowCameraGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> bvmTextObservable = (bvm != null) ? bvm.textObservable : null;
                updateRegistration(2, bvmTextObservable);
                if (bvmTextObservable != null) {
                    bvmTextObservableGet = bvmTextObservable.get();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Example: showCameraObservable becomes true, onChangeBvmShowCameraObservable sets
            // 0x2, and the next pass enters only the 0x32 branch, sets VISIBLE here and leaves
            // image and text untouched.
            this.cameraIcon.setVisibility(bvmShowCameraViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.textView, bvmTextObservableGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full refresh (0x20). They read mBvm at click time,
            // so a later setBvm needs no reattachment.
            this.container.setOnClickListener(addImageCallback);
            this.subscribeButton.setOnClickListener(sendCallback);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Runs even when the bitmap is null and passes that null on to
            // BindingAdapters.loadImage.
            BindingAdapters.loadImage(this.userImage, bvmImageObservableGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            toolbarBack.setToolbarViewModel(toolbarViewModel);
        }
        // Runs the toolbar's own pending bindings in the same pass.
        executeBindingsOn(toolbarBack);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        BankViewModel bvm = mBvm;

        // With a null bvm, either click does nothing.
        switch(sourceId) {
            case 2: {
                // bvm != null
                boolean bvmJavaLangObjectNull = false;
                bvmJavaLangObjectNull = (bvm) != (null);
                if (bvmJavaLangObjectNull) {
                    bvm.send();
                }
                break;
            }
            case 1: {
                // bvm != null
                boolean bvmJavaLangObjectNull = false;
                bvmJavaLangObjectNull = (bvm) != (null);
                if (bvmJavaLangObjectNull) {
                    bvm.addImage();
                }
                break;
            }
        }
    }
}
