/*
 * Connects the toolbar_back layout's six views to a ToolbarViewModel and keeps them in step with
 * it. Each of the model's six observables has its own bit in a dirty mask. A change sets that bit,
 * and executeBindings later refreshes only the views that depend on it. Two more bits mark a full
 * refresh and a model swap, and either one makes every observable be read again. Clicks on the
 * back image, subscribe button and more icon all go through one callback, keyed by a source id,
 * which calls the current model at click time.
 */
package galrevio.haretna.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.BindingAdapters;

@SuppressWarnings("unchecked")
public class ToolbarBackBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final TextView subscribeButtonProducts;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * Bound only for its visibility, which showSpaceObservable drives; it gets no click listener
     * and no text.
     */
    @NonNull
    private final ImageView spaceView;
    /**
     * The three listeners share this binding as their target. The numbers 1, 2 and 3 given to them
     * in the constructor are the source ids that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener subscribeClickListener;
    @Nullable
    private final View.OnClickListener moreClickListener;
    /**
     * Read each time bindings run and again on every click, so replacing it later takes effect
     * without building a new binding.
     */
    @Nullable
    private ToolbarViewModel mToolbarViewModel;
    /**
     * Bits 0x1 to 0x20 stand for the six observables, matching local field ids 0 to 5. 0x40 means
     * a new view model was set and 0x80 means invalidateAll. The constructor always overwrites the
     * starting value -1 with 0x80 before any binding runs.
     */
    private long mDirtyFlags = -1;

    public ToolbarBackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 passed here is the number of observable fields this binding can register, one for
        // each case in onFieldChange.
        super(bindingComponent, root, 6);
        // Collects the tagged views of the inflated layout into an array by index, with the
        // Toolbar root at 0 and the five child views at 1 to 5.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backImage = (ImageView) bindings[1];
        // Each view's tag is cleared once it has been mapped, so the layout's binding tags stay
        // off the live views.
        this.backImage.setTag(null);
        this.spaceView = (ImageView) bindings[2];
        this.spaceView.setTag(null);
        this.moreIcon = (ImageView) bindings[5];
        this.moreIcon.setTag(null);
        this.subscribeButtonProducts = (TextView) bindings[3];
        this.subscribeButtonProducts.setTag(null);
        this.toolbar = (Toolbar) bindings[0];
        this.toolbar.setTag(null);
        this.toolbarTitle = (TextView) bindings[4];
        this.toolbarTitle.setTag(null);
        // Stores this binding on the root view so the root can be traced back to it.
        setRootTag(root);
        // listeners
        this.backClickListener = new OnClickListener(this, 1);
        this.subscribeClickListener = new OnClickListener(this, 2);
        this.moreClickListener = new OnClickListener(this, 3);
        // Sets only the 0x80 bit, which makes the first executeBindings attach the click listeners
        // and read every observable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask that executeBindings tests, so this one bit forces a full
            // refresh.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including flags set by an observable change that
            // has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (galrevio.haretna.store.BR.toolbarViewModel == variableId) {
            setToolbarViewModel((ToolbarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setToolbarViewModel(@Nullable ToolbarViewModel toolbarViewModel) {
        this.mToolbarViewModel = toolbarViewModel;
        synchronized (this) {
            // 0x40 is in all six observable masks, so the next pass re-reads and re-registers
            // every observable on the new model. It leaves out 0x80, so the click listeners are
            // not attached again; they read mToolbarViewModel at click time anyway.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.toolbarViewModel);
        super.requestRebind();
    }

    @Nullable
    public ToolbarViewModel getToolbarViewModel() {
        return this.mToolbarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarViewModelShowBackObservable((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeToolbarViewModelShowSubscribeButtonObservable((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeToolbarViewModelShowMoreIconObservable((ObservableInt) object, fieldId);
            case 3:
                return onChangeToolbarViewModelShowMoreObservable((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeToolbarViewModelShowSpaceObservable((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeToolbarViewModelTitleObservable((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    // fieldId BR._all means the whole observable changed
    private boolean onChangeToolbarViewModelShowBackObservable(ObservableBoolean ToolbarViewModelShowBackObservable, int fieldId) {
        // Any other fieldId is reported as no change, so no rebind is scheduled.
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as the back handler, using bit 0x2 for local field 1.
     */
    private boolean onChangeToolbarViewModelShowSubscribeButtonObservable(ObservableBoolean ToolbarViewModelShowSubscribeButtonObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x4; in executeBindings this bit leads only to the image load on moreIcon and never
     * changes its visibility.
     */
    private boolean onChangeToolbarViewModelShowMoreIconObservable(ObservableInt ToolbarViewModelShowMoreIconObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x8, which drives moreIcon's visibility and not its image.
     */
    private boolean onChangeToolbarViewModelShowMoreObservable(ObservableBoolean ToolbarViewModelShowMoreObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarViewModelShowSpaceObservable(ObservableBoolean ToolbarViewModelShowSpaceObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x20, which leads only to the title text being set again.
     */
    private boolean onChangeToolbarViewModelTitleObservable(ObservableField<String> ToolbarViewModelTitleObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock. A change that arrives while
        // the views are being updated sets fresh bits and gets a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean toolbarViewModelShowBackObservableGet = false;
        boolean toolbarViewModelShowSubscribeButtonObservableGet = false;
        boolean toolbarViewModelShowMoreObservableGet = false;
        boolean toolbarViewModelShowSpaceObservableGet = false;
        int toolbarViewModelShowMoreIconObservableGet = 0;
        int backImageVisibility = 0;
        int subscribeButtonVisibility = 0;
        int moreIconVisibility = 0;
        int spaceViewVisibility = 0;
        String toolbarViewModelTitleObservableGet = null;
        // Read once into a local so that one pass uses the same model throughout, even if
        // setToolbarViewModel runs at the same time.
        ToolbarViewModel toolbarViewModel = this.mToolbarViewModel;
        ObservableBoolean toolbarViewModelShowBackObservable = null;
        ObservableBoolean toolbarViewModelShowSubscribeButtonObservable = null;
        ObservableInt toolbarViewModelShowMoreIconObservable = null;
        ObservableBoolean toolbarViewModelShowMoreObservable = null;
        ObservableBoolean toolbarViewModelShowSpaceObservable = null;
        ObservableField<String> toolbarViewModelTitleObservable = null;

        // 0xff is the union of all eight request bits, so a pass with none of them set skips every
        // read.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 is the observable's own bit 0x1 plus the model-swap bit 0x40 plus the
            // full-refresh bit 0x80. If showBack alone changed, only 0x1 is set, and the masks for
            // the other observables (0xc2, 0xc4, 0xc8, 0xd0, 0xe0) all test as zero, so they are
            // skipped.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.showBackObservable
                        toolbarViewModelShowBackObservable = toolbarViewModel.showBackObservable;
                    }
                    // Registers under local field id 0, so later changes to this observable come
                    // back through onFieldChange case 0. It runs even when the model is null, in
                    // which case null is passed.
                    updateRegistration(0, toolbarViewModelShowBackObservable);

                    if (toolbarViewModelShowBackObservable != null) {
                        // read toolbarViewModel.showBackObservable.get()
                        toolbarViewModelShowBackObservableGet = toolbarViewModelShowBackObservable.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(toolbarViewModelShowBackObservableGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // With no model or no observable the value stays false, so the back image is GONE.
                backImageVisibility = ((toolbarViewModelShowBackObservableGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.showSubscribeButtonObservable
                        toolbarViewModelShowSubscribeButtonObservable = toolbarViewModel.showSubscribeButtonObservable;
                    }
                    updateRegistration(1, toolbarViewModelShowSubscribeButtonObservable);

                    if (toolbarViewModelShowSubscribeButtonObservable != null) {
                        // read toolbarViewModel.showSubscribeButtonObservable.get()
                        toolbarViewModelShowSubscribeButtonObservableGet = toolbarViewModelShowSubscribeButtonObservable.get();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(toolbarViewModelShowSubscribeButtonObservableGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // A false or missing value hides the subscribe button with GONE, so it takes up no
                // room in the toolbar.
                subscribeButtonVisibility = ((toolbarViewModelShowSubscribeButtonObservableGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.showMoreIconObservable
                        toolbarViewModelShowMoreIconObservable = toolbarViewModel.showMoreIconObservable;
                    }
                    // The int read just below defaults to 0 when the model or observable is
                    // missing, and that 0 is still handed to the image loader.
                    updateRegistration(2, toolbarViewModelShowMoreIconObservable);

                    if (toolbarViewModelShowMoreIconObservable != null) {
                        // read toolbarViewModel.showMoreIconObservable.get()
                        toolbarViewModelShowMoreIconObservableGet = toolbarViewModelShowMoreIconObservable.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.showMoreObservable
                        toolbarViewModelShowMoreObservable = toolbarViewModel.showMoreObservable;
                    }
                    updateRegistration(3, toolbarViewModelShowMoreObservable);

                    if (toolbarViewModelShowMoreObservable != null) {
                        // read toolbarViewModel.showMoreObservable.get()
                        toolbarViewModelShowMoreObservableGet = toolbarViewModelShowMoreObservable.get();
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(toolbarViewModelShowMoreObservableGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // Unlike the other views, the more icon is made INVISIBLE rather than GONE when
                // false, so it keeps its space in the layout.
                moreIconVisibility = ((toolbarViewModelShowMoreObservableGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.showSpaceObservable
                        toolbarViewModelShowSpaceObservable = toolbarViewModel.showSpaceObservable;
                    }
                    updateRegistration(4, toolbarViewModelShowSpaceObservable);

                    if (toolbarViewModelShowSpaceObservable != null) {
                        // read toolbarViewModel.showSpaceObservable.get()
                        toolbarViewModelShowSpaceObservableGet = toolbarViewModelShowSpaceObservable.get();
                    }

                // Mask 0xd0 holds only one observable bit, 0x10; the 0x80 and 0x40 bits are shared
                // with every other mask.
                spaceViewVisibility = ((toolbarViewModelShowSpaceObservableGet) ? (View.VISIBLE) : (View.GONE));
                if((dirtyFlags & 0xd0L) != 0) {
                    if(toolbarViewModelShowSpaceObservableGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.titleObservable
                        toolbarViewModelTitleObservable = toolbarViewModel.titleObservable;
                    }
                    // The title string stays null when the model or observable is absent, and that
                    // null is what gets passed to the text adapter below.
                    updateRegistration(5, toolbarViewModelTitleObservable);

                    if (toolbarViewModelTitleObservable != null) {
                        // read toolbarViewModel.titleObservable.get()
                        toolbarViewModelTitleObservableGet = toolbarViewModelTitleObservable.get();
                    }
            }
        }
        // Listeners are attached only on a full refresh, which happens at construction or after
        // invalidateAll. Swapping the model does not attach them again.
        if ((dirtyFlags & 0x80L) != 0) {
            this.backImage.setOnClickListener(backClickListener);
            this.moreIcon.setOnClickListener(moreClickListener);
            this.subscribeButtonProducts.setOnClickListener(subscribeClickListener);
        }
        // Each view is written only when its mask matched above, so a value that was never
        // computed for this pass is never applied.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.backImage.setVisibility(backImageVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.spaceView.setVisibility(spaceViewVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.moreIcon.setVisibility(moreIconVisibility);
        }
        // moreIcon is updated from two sources: bit 0x8 sets its visibility and bit 0x4 sets its
        // image. Either one can run without the other.
        if ((dirtyFlags & 0xc4L) != 0) {
            BindingAdapters.loadImage(this.moreIcon, toolbarViewModelShowMoreIconObservableGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.subscribeButtonProducts.setVisibility(subscribeButtonVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Goes through the data binding TextView adapter rather than calling setText directly.
            TextViewBindingAdapter.setText(this.toolbarTitle, toolbarViewModelTitleObservableGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Holds the model as it is at the moment of the click, not at the moment the bindings last
        // ran.
        ToolbarViewModel toolbarViewModel;
        // toolbarViewModel != null
        boolean toolbarViewModelJavaLangObjectNull = false;

        // Source ids 1, 2 and 3 are the back, subscribe and more listeners made in the
        // constructor. When the model is null, a click does nothing.
        switch(sourceId) {
            case 1: {
                toolbarViewModel = this.mToolbarViewModel;
                toolbarViewModelJavaLangObjectNull = (toolbarViewModel) != (null);
                if (toolbarViewModelJavaLangObjectNull) {
                    toolbarViewModel.onBackPressed();
                }
                break;
            }
            case 2: {
                toolbarViewModel = this.mToolbarViewModel;
                toolbarViewModelJavaLangObjectNull = (toolbarViewModel) != (null);
                if (toolbarViewModelJavaLangObjectNull) {
                    toolbarViewModel.subscribeButton();
                }
                break;
            }
            case 3: {
                toolbarViewModel = this.mToolbarViewModel;
                toolbarViewModelJavaLangObjectNull = (toolbarViewModel) != (null);
                if (toolbarViewModelJavaLangObjectNull) {
                    toolbarViewModel.more();
                }
                break;
            }
        }
    }
    @NonNull
    public static ToolbarBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolbarBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach choice and returns the
        // binding created for the layout.
        return DataBindingUtil.<ToolbarBackBinding>inflate(inflater, R.layout.toolbar_back, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ToolbarBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolbarBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the root's tag and builds
        // the binding through bind.
        return bind(inflater.inflate(R.layout.toolbar_back, null, false), bindingComponent);
    }
    @NonNull
    public static ToolbarBackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolbarBackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly the tag "layout/toolbar_back_0". A view from any other
        // layout, or one whose tag was already cleared, is rejected with a RuntimeException.
        if (!"layout/toolbar_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A new binding is built on every call. Its constructor clears the view tags, so calling
        // bind a second time on the same view fails the tag check above.
        return new ToolbarBackBinding(bindingComponent, view);
    }
}
