/*
 * Binds the inbox screen to an InboxViewModel and a ToolbarViewModel. The swipe-refresh spinner
 * follows isRefreshingObservable, the empty text is visible only while inboxEmptyObservable is
 * true, and a pull calls onRefresh(). The included toolbar layout has its own ToolbarBackBinding.
 * This binding hands the toolbar view model to it and passes invalidate, pending checks and
 * execution down to it. Changes set bits in mDirtyFlags (0x1 refreshing, 0x2 empty, 0x4 ivm, 0x8
 * toolbar model, 0x10 full invalidate), and executeBindings applies only the parts those bits
 * select.
 */
package galrevio.haretna.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnRefreshListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import galrevio.haretna.store.ProjectFeatures.Messages.Inbox.InboxViewModel;
import galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel;
import galrevio.haretna.store.R;

public class ActivityInboxBinding extends ViewDataBinding implements OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five view slots. The toolbar_back include inside root slot 0 lands at index 3, and
        // inbox_recycler, found by its id, at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"toolbar_back"}, new int[] {3}, new int[] {R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inbox_recycler, 4);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    public final RecyclerView inboxRecycler;
    @Nullable
    private final ToolbarBackBinding toolbarBinding;
    @NonNull
    private final LinearLayout inboxContainer;
    @NonNull
    private final SwipeRefreshLayout refreshLayout;
    @NonNull
    private final TextView emptyText;
    @Nullable
    private InboxViewModel mIvm;
    @Nullable
    private ToolbarViewModel mToolbarViewModel;
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener refreshCallback;

    public ActivityInboxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observable slots that updateRegistration uses below: 0 for
        // refreshing, 1 for empty.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.inboxRecycler = (RecyclerView) bindings[4];
        // The included toolbar's binding object comes from slot 3 and becomes a child of this
        // binding.
        this.toolbarBinding = (ToolbarBackBinding) bindings[3];
        setContainedBinding(this.toolbarBinding);
        this.inboxContainer = (LinearLayout) bindings[0];
        this.inboxContainer.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        this.refreshCallback = new OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in every mask tested in executeBindings (0x17, 0x15, 0x16, 0x18), so one
            // bit rebinds everything.
            mDirtyFlags = 0x10L;
        }
        // The toolbar child is invalidated too, so its views are also redrawn in the next pass.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work left in the toolbar child also counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids must match the ones given to notifyPropertyChanged in the setters. Any other id
        // returns false.
        if (galrevio.haretna.store.BR.ivm == variableId) {
            setIvm((InboxViewModel) variable);
        }
        else if (galrevio.haretna.store.BR.toolbarViewModel == variableId) {
            setToolbarViewModel((ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIvm(@Nullable InboxViewModel Ivm) {
        this.mIvm = Ivm;
        synchronized (this) {
            // 0x4 lies in 0x15 and 0x16, so both observables are reread and re-registered on the
            // new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.ivm);
        super.requestRebind();
    }
    @Nullable
    public InboxViewModel getIvm() {
        return mIvm;
    }

    public void setToolbarViewModel(@Nullable ToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized (this) {
            // 0x8 is only in mask 0x18, so a new toolbar model is just forwarded to the child,
            // without rereading the inbox observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.toolbarViewModel);
        super.requestRebind();
    }
    @Nullable
    public ToolbarViewModel getToolbarViewModel() {
        return mToolbarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIvmIsRefreshingObservable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIvmInboxEmptyObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIvmIsRefreshingObservable(ObservableBoolean IvmIsRefreshingObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIvmInboxEmptyObservable(ObservableBoolean IvmInboxEmptyObservable, int fieldId) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ivmIsRefreshingObservableGet = false;
        int emptyTextVisibility = 0;
        boolean ivmInboxEmptyObservableGet = false;
        galrevio.haretna.store.ProjectFeatures.Messages.Inbox.InboxViewModel ivm = mIvm;
        galrevio.haretna.store.ProjectFeatures.More.Toolbar.ToolbarViewModel toolbarViewModel = mToolbarViewModel;
        android.databinding.ObservableBoolean ivmIsRefreshingObservable = null;
        android.databinding.ObservableBoolean ivmInboxEmptyObservable = null;

        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 is 0x1|0x4|0x10: refreshing changed, the view model changed, or full
            // invalidate.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (ivm != null) {
                        // read ivm.isRefreshingObservable
                        ivmIsRefreshingObservable = ivm.isRefreshingObservable;
                    }
                // Called even with null, so slot 0 drops its listener on an old view model's
                // observable.
                updateRegistration(0, ivmIsRefreshingObservable);


                if (ivmIsRefreshingObservable != null) {
                    // read ivm.isRefreshingObservable.get()
                    ivmIsRefreshingObservableGet = ivmIsRefreshingObservable.get();
                }
            }
            // 0x16 is 0x2|0x4|0x10: the empty flag changed, the view model changed, or full
            // invalidate.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (ivm != null) {
                        // read ivm.inboxEmptyObservable
                        ivmInboxEmptyObservable = ivm.inboxEmptyObservable;
                    }
                updateRegistration(1, ivmInboxEmptyObservable);


                if (ivmInboxEmptyObservable != null) {
                    // read ivm.inboxEmptyObservable.get()
                    ivmInboxEmptyObservableGet = ivmInboxEmptyObservable.get();
                }
                if((dirtyFlags & 0x16L) != 0) {
                    if(ivmInboxEmptyObservableGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read ivm.inboxEmptyObservable.get() ? View.VISIBLE : View.GONE
                emptyTextVisibility = ((ivmInboxEmptyObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x18 is 0x8|0x10. The stored toolbar model, possibly null, is passed to the child
        // binding.
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbarBinding.setToolbarViewModel(toolbarViewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The refresh listener is attached only on a full invalidate, which the constructor
            // always triggers.
            this.refreshLayout.setOnRefreshListener(refreshCallback);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // With no view model or observable the value stays false, so the spinner is stopped.
            this.refreshLayout.setRefreshing(ivmIsRefreshingObservableGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // With no view model, the empty flag defaults to false and the text is set to GONE.
            this.emptyText.setVisibility(emptyTextVisibility);
        }
        // The toolbar child's pending work runs in this same pass, after it received its view
        // model above.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * Any pull on the refresh layout lands here. It calls onRefresh() on a local copy of mIvm and
     * does nothing when no view model is set.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety


        // ivm != null
        boolean ivmJavaLangObjectNull = false;
        // ivm
        galrevio.haretna.store.ProjectFeatures.Messages.Inbox.InboxViewModel ivm = mIvm;
        ivmJavaLangObjectNull = (ivm) != (null);
        if (ivmJavaLangObjectNull) {




            ivm.onRefresh();
        }
    }
    @NonNull
    public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityInboxBinding>inflate(inflater, R.layout.activity_inbox, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_inbox, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInboxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInboxBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view throws a
        // RuntimeException naming the tag it found.
        if (!"layout/activity_inbox_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInboxBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ivm.isRefreshingObservable
        flag 1 (0x2L): ivm.inboxEmptyObservable
        flag 2 (0x4L): ivm
        flag 3 (0x8L): toolbarViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): ivm.inboxEmptyObservable.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): ivm.inboxEmptyObservable.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
