/*
 * Binds the current-orders layout to a CurrentOrdersViewModel. The swipe-to-refresh root shows the
 * model's refreshing state, two text views are shown or hidden by its empty-orders flag, and a
 * pull-to-refresh calls the model's onRefresh. Dirty bits drive executeBindings: 0x1 and 0x2 mark
 * changes in the two observables, 0x4 a new view model and 0x8 a full invalidation.
 * executeBindings registers on the observables the current model holds, so their later changes
 * come back through onFieldChange and trigger a partial rebind. The recycler is only exposed to
 * callers.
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
import android.widget.TextView;

import galrevio.haretna.store.ProjectFeatures.Main.Orders.CurrentOrders.CurrentOrdersViewModel;
import galrevio.haretna.store.R;

public class FragmentCurrentOrdersBinding extends ViewDataBinding implements OnRefreshListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The recycler has no binding expression, so it is found by id and lands in slot 3, after the
    // tagged views 0 to 2.
    sViewsWithIds.put(R.id.orders_recycler, 3);
  }
  // views
  @NonNull
  private final SwipeRefreshLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  public final RecyclerView ordersRecycler;
  // variables
  @Nullable
  private CurrentOrdersViewModel mIovm;
  // listeners
  @Nullable
  private final SwipeRefreshLayout.OnRefreshListener mCallback51;
  // Dirty flag
  private long mDirtyFlags = -1L;

  public FragmentCurrentOrdersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 reserves two observable slots: slot 0 for isRefreshingObservable and slot 1 for
    // ordersEmptyObservable, as registered in executeBindings.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.mboundView0 = (SwipeRefreshLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    // No setTag(null) here, because this view was found by id rather than by a binding tag.
    this.ordersRecycler = (RecyclerView) bindings[3];
    setRootTag(root);
    // listeners
    mCallback51 = new OnRefreshListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is part of every mask in executeBindings, so an invalidation recomputes both
        // values and reattaches the refresh listener.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (galrevio.haretna.store.BR.iovm == variableId) {
      setIovm((CurrentOrdersViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIovm(@Nullable CurrentOrdersViewModel Iovm) {
    this.mIovm = Iovm;
    synchronized(this) {
      // Bit 0x4 alone makes executeBindings reread both observables from the new model and move
      // the registrations to them, without reattaching the listener.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(galrevio.haretna.store.BR.iovm);
    super.requestRebind();
  }
  @Nullable
  public CurrentOrdersViewModel getIovm() {
    return mIovm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration, and each cast matches the type
    // registered in that slot.
    switch (localFieldId) {
      case 0 :
        return onChangeIovmIsRefreshingObservable((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeIovmOrdersEmptyObservable((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIovmIsRefreshingObservable(ObservableBoolean IovmIsRefreshingObservable, int fieldId) {
    // Only fieldId BR._all, a change of the whole value, marks the flag dirty. Other ids are
    // ignored.
    if (fieldId != galrevio.haretna.store.BR._all) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    return true;
  }
  private boolean onChangeIovmOrdersEmptyObservable(ObservableBoolean IovmOrdersEmptyObservable, int fieldId) {
    // Same rule as for the refreshing flag, setting bit 0x2 instead.
    if (fieldId != galrevio.haretna.store.BR._all) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int iovmOrdersEmptyObservableViewVISIBLEViewGONE = 0;
    boolean iovmOrdersEmptyObservableGet = false;
    boolean iovmIsRefreshingObservableGet = false;
    ObservableBoolean iovmIsRefreshingObservable = null;
    ObservableBoolean iovmOrdersEmptyObservable = null;
    synchronized(this) {
      // Copy and clear under the lock, so changes made during this pass schedule another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CurrentOrdersViewModel iovm = mIovm;

    // Worked masks: 0xd is 0x1|0x4|0x8 and guards the refreshing value, and 0xe is 0x2|0x4|0x8 and
    // guards the empty flag. A change to ordersEmptyObservable alone (0x2) therefore skips the
    // refreshing read and the setRefreshing call.
    if ((dirtyFlags & 0xfL) != 0) {


      if ((dirtyFlags & 0xdL) != 0) {

        // With a null model the observable stays null, so updateRegistration replaces whatever was
        // in slot 0 with nothing and the refreshing value falls back to false.
        if (iovm != null) {
          // read iovm.isRefreshingObservable
          iovmIsRefreshingObservable = iovm.isRefreshingObservable;
        }
        // Registering here is what makes later changes to this observable reach onFieldChange with
        // id 0.
        updateRegistration(0, iovmIsRefreshingObservable);


        if (iovmIsRefreshingObservable != null) {
          // read iovm.isRefreshingObservable.get()
          iovmIsRefreshingObservableGet = iovmIsRefreshingObservable.get();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (iovm != null) {
          // read iovm.ordersEmptyObservable
          iovmOrdersEmptyObservable = iovm.ordersEmptyObservable;
        }
        updateRegistration(1, iovmOrdersEmptyObservable);


        // A null model or observable leaves the flag false, which hides both text views.
        if (iovmOrdersEmptyObservable != null) {
          // read iovm.ordersEmptyObservable.get()
          iovmOrdersEmptyObservableGet = iovmOrdersEmptyObservable.get();
        }
        if((dirtyFlags & 0xeL) != 0) {
          if(iovmOrdersEmptyObservableGet) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }
        // read iovm.ordersEmptyObservable.get() ? View.VISIBLE : View.GONE
        iovmOrdersEmptyObservableViewVISIBLEViewGONE = ((iovmOrdersEmptyObservableGet) ? (View.VISIBLE) : (View.GONE));
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // Only on full invalidation; the listener calls whichever model is set when the refresh
      // happens, so setIovm does not need to reattach it.
      this.mboundView0.setOnRefreshListener(mCallback51);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // Pushes the model's flag into the layout; for example, false after the model clears
      // isRefreshingObservable stops the refresh indicator.
      this.mboundView0.setRefreshing(iovmIsRefreshingObservableGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // Both text views share one visibility: VISIBLE when the orders are flagged empty, GONE
      // otherwise.
      this.mboundView1.setVisibility(iovmOrdersEmptyObservableViewVISIBLEViewGONE);
      this.mboundView2.setVisibility(iovmOrdersEmptyObservableViewVISIBLEViewGONE);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        CurrentOrdersViewModel iovm = mIovm;
        // iovm != null
        boolean iovmJavaLangObjectNull = false;



        iovmJavaLangObjectNull = (iovm) != (null);
        // A refresh gesture before setIovm, or while the model is null, does nothing.
        if (iovmJavaLangObjectNull) {


          iovm.onRefresh();
        }
  }
  @NonNull
  public static FragmentCurrentOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentCurrentOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates fragment_current_orders and creates this binding for it.
    return DataBindingUtil.<FragmentCurrentOrdersBinding>inflate(inflater, galrevio.haretna.store.R.layout.fragment_current_orders, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentCurrentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentCurrentOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(galrevio.haretna.store.R.layout.fragment_current_orders, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentCurrentOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentCurrentOrdersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A root without this layout's tag throws a RuntimeException naming the tag it found.
    if (!"layout/fragment_current_orders_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentCurrentOrdersBinding(bindingComponent, view);
  }
}
