/*
 * Keeps a reviews screen in step with a ReviewsViewModel. A pull-to-refresh container's spinner
 * follows the model's isRefreshingObservable, and reviewsEmptyObservable switches between a list
 * and two text views. Setting the model, or a change in either observable, raises a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views tied to them. A pull gesture comes back through the refresh callback to the
 * model's onRefresh, and the static inflate and bind methods build the binding from the
 * fragment_reviews layout.
 */
package galrevio.haretna.store.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentReviewsBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bits of work still to do: 0x1 means the refreshing observable changed, 0x2 the empty
     * observable changed, 0x4 the model was replaced and 0x8 a full rebind; the constructor's
     * invalidateAll replaces the all-ones start value with 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.support.v7.widget.RecyclerView list;
    @NonNull
    private final android.support.v4.widget.SwipeRefreshLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Created once in the constructor and attached only on a full rebind; it forwards each pull to
     * _internalCallbackOnRefresh.
     */
    @Nullable
    private final android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener mCallback20;
    @Nullable
    private galrevio.haretna.store.ProjectFeatures.Reviews.ReviewsViewModel mReviewsVM;

    public FragmentReviewsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: slot 0 for isRefreshingObservable and slot 1
        // for reviewsEmptyObservable, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the layout's 4 tagged views into an array indexed 0 for the refresh container,
        // 1 and 2 for the text views and 3 for the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.list = (android.support.v7.widget.RecyclerView) bindings[3];
        this.list.setTag(null);
        this.mboundView0 = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new android.databinding.generated.callback.OnRefreshListener(this, 1);
        // Forces the first executeBindings to attach the listener and read the model even if no
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x8 lies inside every mask
                // executeBindings tests, so every section runs.
                mDirtyFlags = 0x8L;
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
        if (galrevio.haretna.store.BR.reviewsVM == variableId) {
            setReviewsVM((galrevio.haretna.store.ProjectFeatures.Reviews.ReviewsViewModel) variable);
        }
        else {
            // Any other variable id is refused with false, so the caller knows this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setReviewsVM(@Nullable galrevio.haretna.store.ProjectFeatures.Reviews.ReviewsViewModel ReviewsVM) {
        // The field is written before the bit is raised, so the rebind this requests reads the new
        // model.
        this.mReviewsVM = ReviewsVM;
        synchronized(this) {
            // Bit 0x4 re-reads both observables and moves the listeners to the new model's ones,
            // but it does not reattach the refresh listener, which only 0x8 does.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.reviewsVM);
        super.requestRebind();
    }
    @Nullable
    public galrevio.haretna.store.ProjectFeatures.Reviews.ReviewsViewModel getReviewsVM() {
        return mReviewsVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the slots given to updateRegistration; returning true marks the binding
        // dirty so another rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeReviewsVMIsRefreshingObservable((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeReviewsVMReviewsEmptyObservable((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReviewsVMIsRefreshingObservable(android.databinding.ObservableBoolean ReviewsVMIsRefreshingObservable, int fieldId) {
        // field id BR._all means the whole observable changed
        if (fieldId == galrevio.haretna.store.BR._all) {
            // Only whole-object notifications count; any other field id returns false and causes
            // no rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReviewsVMReviewsEmptyObservable(android.databinding.ObservableBoolean ReviewsVMReviewsEmptyObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    // Bit 0x2 reruns only the visibility section and leaves the spinner alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so a change arriving mid-pass raises fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        galrevio.haretna.store.ProjectFeatures.Reviews.ReviewsViewModel reviewsVM = mReviewsVM;
        android.databinding.ObservableBoolean reviewsVMIsRefreshingObservable = null;
        android.databinding.ObservableBoolean reviewsVMReviewsEmptyObservable = null;
        int reviewsVMReviewsEmptyViewGONEViewVISIBLE = 0;
        int reviewsVMReviewsEmptyViewVISIBLEViewGONE = 0;
        // With no model or a null observable these stay false, which shows the list, hides both
        // text views and stops the spinner.
        boolean reviewsVMIsRefreshingObservableGet = false;
        boolean reviewsVMReviewsEmptyObservableGet = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x8, 0x4 and 0x1. For example, after setReviewsVM the flags are 0x4: both 0x4
            // & 0xd and 0x4 & 0xe are nonzero, so both observables are read, while 0x4 & 0x8 is
            // zero and the listener is not reattached.
            if ((dirtyFlags & 0xdL) != 0) {

                if (reviewsVM != null) {
                    // read reviewsVM.isRefreshingObservable
                    reviewsVMIsRefreshingObservable = reviewsVM.isRefreshingObservable;
                }
                // Re-registering slot 0 on each pass keeps this binding listening to the
                // observable of whichever model is now set.
                updateRegistration(0, reviewsVMIsRefreshingObservable);

                if (reviewsVMIsRefreshingObservable != null) {
                    reviewsVMIsRefreshingObservableGet = reviewsVMIsRefreshingObservable.get();
                }
            }
            // 0xe is 0x8, 0x4 and 0x2, so emptiness is re-read on a full rebind, a model change or
            // its own change.
            if ((dirtyFlags & 0xeL) != 0) {

                if (reviewsVM != null) {
                    // read reviewsVM.reviewsEmptyObservable
                    reviewsVMReviewsEmptyObservable = reviewsVM.reviewsEmptyObservable;
                }
                updateRegistration(1, reviewsVMReviewsEmptyObservable);

                if (reviewsVMReviewsEmptyObservable != null) {
                    reviewsVMReviewsEmptyObservableGet = reviewsVMReviewsEmptyObservable.get();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(reviewsVMReviewsEmptyObservableGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read reviewsVM.reviewsEmptyObservable ? View.GONE : View.VISIBLE
                    reviewsVMReviewsEmptyViewGONEViewVISIBLE = ((reviewsVMReviewsEmptyObservableGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read reviewsVM.reviewsEmptyObservable ? View.VISIBLE : View.GONE
                    reviewsVMReviewsEmptyViewVISIBLEViewGONE = ((reviewsVMReviewsEmptyObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Empty true gives the list GONE and both text views VISIBLE; false gives the reverse, so
        // exactly one of the two states shows.
        if ((dirtyFlags & 0xeL) != 0) {

          this.list.setVisibility(reviewsVMReviewsEmptyViewGONEViewVISIBLE);
          this.mboundView1.setVisibility(reviewsVMReviewsEmptyViewVISIBLEViewGONE);
          this.mboundView2.setVisibility(reviewsVMReviewsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

          // A model change needs no reattach, because the callback reads mReviewsVM at the moment
          // of each pull.
          this.mboundView0.setOnRefreshListener(mCallback20);
        }
        if ((dirtyFlags & 0xdL) != 0) {

          this.mboundView0.setRefreshing(reviewsVMIsRefreshingObservableGet);
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        galrevio.haretna.store.ProjectFeatures.Reviews.ReviewsViewModel reviewsVM = mReviewsVM;
        // reviewsVM != null
        boolean reviewsVMJavaLangObjectNull = false;

        // With no model set, a pull calls nothing.
        reviewsVMJavaLangObjectNull = (reviewsVM) != (null);
        if (reviewsVMJavaLangObjectNull) {

            reviewsVM.onRefresh();
        }
    }
    @NonNull
    public static FragmentReviewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReviewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets the inflater attach the new root to the given parent when attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentReviewsBinding>inflate(inflater, galrevio.haretna.store.R.layout.fragment_reviews, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentReviewsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReviewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind, which checks the
        // root's tag.
        return bind(inflater.inflate(galrevio.haretna.store.R.layout.fragment_reviews, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentReviewsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReviewsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout throws instead of
        // being cast into the wrong fields.
        if (!"layout/fragment_reviews_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReviewsBinding(bindingComponent, view);
    }
}
