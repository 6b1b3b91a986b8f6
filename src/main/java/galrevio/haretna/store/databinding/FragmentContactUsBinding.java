/*
 * Binds the contact-us layout to a ContactUsViewModel by putting click listeners on two image
 * views and two cards. Each click goes through _internalCallbackOnClick by its numeric source id
 * and is forwarded to the view model set at that moment. The constructor maps the inflated view
 * tree, creates the four listeners and calls invalidateAll, which requests a rebind;
 * executeBindings then attaches the listeners. Setting the view model only marks a bit that
 * executeBindings does not test, so no view changes with it, and clicks read mCuvm when they
 * happen. Instances are created through the static inflate and bind methods.
 */
package galrevio.haretna.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import galrevio.haretna.store.ProjectFeatures.Main.ContactUs.ContactUsViewModel;
import galrevio.haretna.store.R;

public class FragmentContactUsBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views without a binding expression have no binding tag, so they are looked up by resource
    // id; the numbers are their slots in the bindings array, after the tagged views at 0 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.listPhone, 5);
    sViewsWithIds.put(R.id.listEmail, 6);
  }
  // views
  @NonNull
  public final RecyclerView listEmail;
  @NonNull
  public final RecyclerView listPhone;
  @NonNull
  private final NestedScrollView mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final ImageView mboundView2;
  @NonNull
  public final CardView sendReport;
  @NonNull
  public final CardView sendSuggestion;
  // variables
  @Nullable
  private ContactUsViewModel mCuvm;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback79;
  @Nullable
  private final android.view.View.OnClickListener mCallback77;
  @Nullable
  private final android.view.View.OnClickListener mCallback78;
  @Nullable
  private final android.view.View.OnClickListener mCallback76;
  // Dirty flag
  private long mDirtyFlags = -1L;

  public FragmentContactUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 tells the base class that this binding observes no observable fields, which matches
    // onFieldChange returning false for every input.
    super(bindingComponent, root, 0);
    // Seven slots: indices 0 to 4 come from view tags and 5 and 6 from sViewsWithIds; the casts
    // below assume the layout puts these view types at those indices.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.listEmail = (RecyclerView) bindings[6];
    this.listPhone = (RecyclerView) bindings[5];
    this.mboundView0 = (NestedScrollView) bindings[0];
    // Each tagged view has its tag cleared once it is captured; listPhone and listEmail were found
    // by id and are not touched here.
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.sendReport = (CardView) bindings[4];
    this.sendReport.setTag(null);
    this.sendSuggestion = (CardView) bindings[3];
    this.sendSuggestion.setTag(null);
    setRootTag(root);
    // listeners
    mCallback79 = new OnClickListener(this, 4);
    mCallback77 = new OnClickListener(this, 2);
    mCallback78 = new OnClickListener(this, 3);
    mCallback76 = new OnClickListener(this, 1);
    // Sets the listener bit and requests the first rebind; without this call no pass would run and
    // no click listener would be attached.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR: 0x2 is the only bit executeBindings reads, and this also
        // replaces the initial all-ones value.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is set, including 0x1 from setCuvm, even though that bit on its own
        // changes no view.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false, telling the caller the variable does not belong to this
    // layout.
    if (galrevio.haretna.store.BR.cuvm == variableId) {
      setCuvm((ContactUsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCuvm(@Nullable ContactUsViewModel Cuvm) {
    this.mCuvm = Cuvm;
    synchronized(this) {
      // Bit 0x1 records the new view model, but executeBindings tests only 0x2, so the rebind
      // requested below updates no view; the listeners pick up the new model when clicked.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(galrevio.haretna.store.BR.cuvm);
    super.requestRebind();
  }
  @Nullable
  public ContactUsViewModel getCuvm() {
    return mCuvm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change that arrives during the pass sets
      // fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ContactUsViewModel cuvm = mCuvm;
    // Listeners are attached only after invalidateAll; a later setCuvm does not reattach them
    // because they look up mCuvm themselves.
    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView1.setOnClickListener(mCallback76);
      this.mboundView2.setOnClickListener(mCallback77);
      this.sendReport.setOnClickListener(mCallback79);
      this.sendSuggestion.setOnClickListener(mCallback78);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each case reads mCuvm once into a local and does nothing if it is null, so a click before
    // setCuvm, or after setting it to null, is ignored.
    switch(sourceId) {
      case 4: {
        // localize variables for thread safety
        ContactUsViewModel cuvm = mCuvm;
        // cuvm != null
        boolean cuvmJavaLangObjectNull = false;



        cuvmJavaLangObjectNull = (cuvm) != (null);
        if (cuvmJavaLangObjectNull) {


          // Source 4 is sendReport and passes 1 to sendMessage; sendSuggestion in case 3 passes 2.
          cuvm.sendMessage(1);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        ContactUsViewModel cuvm = mCuvm;
        // cuvm != null
        boolean cuvmJavaLangObjectNull = false;



        cuvmJavaLangObjectNull = (cuvm) != (null);
        if (cuvmJavaLangObjectNull) {


          // Source 2, the image view at binding slot 2.
          cuvm.openWhatsapp();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        ContactUsViewModel cuvm = mCuvm;
        // cuvm != null
        boolean cuvmJavaLangObjectNull = false;



        cuvmJavaLangObjectNull = (cuvm) != (null);
        if (cuvmJavaLangObjectNull) {


          cuvm.sendMessage(2);
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        ContactUsViewModel cuvm = mCuvm;
        // cuvm != null
        boolean cuvmJavaLangObjectNull = false;



        cuvmJavaLangObjectNull = (cuvm) != (null);
        if (cuvmJavaLangObjectNull) {


          // Source 1, the image view at binding slot 1.
          cuvm.openTelegram();
        }
        break;
      }
    }
  }
  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument form lets DataBindingUtil inflate
    // fragment_contact_us and create this binding for it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentContactUsBinding>inflate(inflater, galrevio.haretna.store.R.layout.fragment_contact_us, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the root is not attached to any container, then passes it
    // through the tag check in bind.
    return bind(inflater.inflate(galrevio.haretna.store.R.layout.fragment_contact_us, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag; a view from another layout, or one with no tag, fails
    // here with a RuntimeException that names the tag it found.
    if (!"layout/fragment_contact_us_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentContactUsBinding(bindingComponent, view);
  }
}
