/*
 * Binds the language-choice layout to an EditLanguageViewModel. Two clickable rows pass "ar" or
 * "en" to selectLang, each language label takes its text color from an observable in the model,
 * and two image views are toggled in opposite directions by the model's selectArabic flag. Dirty
 * bits 0x1, 0x2 and 0x4 mark changes in the three observables, 0x8 a new model and 0x10 a full
 * invalidation. executeBindings recomputes only the values whose mask meets the pending bits and
 * re-registers on the model's current observables, whose later changes return through
 * onFieldChange and set the matching bit.
 */
package galrevio.haretna.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galrevio.haretna.store.ProjectFeatures.Main.Profile.Edit.EditLanguageViewModel;
import galrevio.haretna.store.R;

public class FragmentEditLanguageBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id table, each of the seven views is found by its binding tag, so the constructor
    // clears the tag on all of them.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final TextView arabic;
  @NonNull
  public final TextView english;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  private final ImageView mboundView3;
  @NonNull
  private final LinearLayout mboundView4;
  @NonNull
  private final ImageView mboundView6;
  // variables
  @Nullable
  private EditLanguageViewModel mElvm;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback19;
  @Nullable
  private final android.view.View.OnClickListener mCallback18;
  // Dirty flag
  private long mDirtyFlags = -1L;

  public FragmentEditLanguageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three observable slots: 0 for englishTextColorObservable, 1 for arabicTextColorObservable
    // and 2 for selectArabic.
    super(bindingComponent, root, 3);
    // Slot layout: 2 and 5 are the language labels, 1 and 4 the clickable rows, and 3 and 6 the
    // images toggled by selectArabic.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.arabic = (TextView) bindings[2];
    this.arabic.setTag(null);
    this.english = (TextView) bindings[5];
    this.english.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (ImageView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // listeners
    mCallback19 = new OnClickListener(this, 2);
    mCallback18 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every mask in executeBindings, so an invalidation reads all three
        // observables and reattaches both click listeners.
        mDirtyFlags = 0x10L;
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
    if (galrevio.haretna.store.BR.elvm == variableId) {
      setElvm((EditLanguageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setElvm(@Nullable EditLanguageViewModel Elvm) {
    this.mElvm = Elvm;
    synchronized(this) {
      // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so a new model causes all three values to be
      // reread and the registrations to move to its observables, while the listeners stay as they
      // are.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(galrevio.haretna.store.BR.elvm);
    super.requestRebind();
  }
  @Nullable
  public EditLanguageViewModel getElvm() {
    return mElvm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots match the updateRegistration calls in executeBindings, and the unchecked casts rely on
    // that pairing.
    switch (localFieldId) {
      case 0 :
        return onChangeElvmEnglishTextColorObservable((ObservableField<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeElvmArabicTextColorObservable((ObservableField<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeElvmSelectArabic((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeElvmEnglishTextColorObservable(ObservableField<java.lang.Integer> ElvmEnglishTextColorObservable, int fieldId) {
    // Only fieldId BR._all, a change of the whole value, is acted on.
    if (fieldId != galrevio.haretna.store.BR._all) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    return true;
  }
  private boolean onChangeElvmArabicTextColorObservable(ObservableField<java.lang.Integer> ElvmArabicTextColorObservable, int fieldId) {
    // Same _all filter as the English color, setting bit 0x2.
    if (fieldId != galrevio.haretna.store.BR._all) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    return true;
  }
  private boolean onChangeElvmSelectArabic(ObservableBoolean ElvmSelectArabic, int fieldId) {
    // Same filter, setting bit 0x4 for the selectArabic flag.
    if (fieldId != galrevio.haretna.store.BR._all) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int elvmEnglishTextColorObservableGet = 0;
    int elvmSelectArabicViewVISIBLEViewGONE = 0;
    int elvmArabicTextColorObservableGet = 0;
    int elvmSelectArabicViewGONEViewVISIBLE = 0;
    boolean elvmSelectArabicGet = false;
    ObservableField<java.lang.Integer> elvmEnglishTextColorObservable = null;
    java.lang.Integer elvmArabicTextColorObservableGet1 = null;
    ObservableField<java.lang.Integer> elvmArabicTextColorObservable = null;
    java.lang.Integer elvmEnglishTextColorObservableGet1 = null;
    ObservableBoolean elvmSelectArabic = null;
    synchronized(this) {
      // Copy and clear under the lock, so changes made during this pass schedule another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EditLanguageViewModel elvm = mElvm;

    // Mask arithmetic: 0x19 is 0x1|0x8|0x10 for the English color, 0x1a is 0x2|0x8|0x10 for the
    // Arabic color, and 0x1c is 0x4|0x8|0x10 for selectArabic. For example, a change only to
    // arabicTextColorObservable gives dirtyFlags 0x2, so only the Arabic label's color is set
    // again.
    if ((dirtyFlags & 0x1fL) != 0) {


      if ((dirtyFlags & 0x19L) != 0) {

        if (elvm != null) {
          // read elvm.englishTextColorObservable
          elvmEnglishTextColorObservable = elvm.englishTextColorObservable;
        }
        // Registering on the current observable, or on null, which empties slot 0, keeps later
        // color changes routed to onFieldChange.
        updateRegistration(0, elvmEnglishTextColorObservable);


        // If the model or its field is null, the boxed value stays null and safeUnbox turns it
        // into 0, so setTextColor receives an int either way.
        if (elvmEnglishTextColorObservable != null) {
          // read elvm.englishTextColorObservable.get()
          elvmEnglishTextColorObservableGet1 = elvmEnglishTextColorObservable.get();
        }


        // read ViewDataBinding.safeUnbox(elvm.englishTextColorObservable.get())
        elvmEnglishTextColorObservableGet = ViewDataBinding.safeUnbox(elvmEnglishTextColorObservableGet1);
      }
      if ((dirtyFlags & 0x1aL) != 0) {

        if (elvm != null) {
          // read elvm.arabicTextColorObservable
          elvmArabicTextColorObservable = elvm.arabicTextColorObservable;
        }
        updateRegistration(1, elvmArabicTextColorObservable);


        if (elvmArabicTextColorObservable != null) {
          // read elvm.arabicTextColorObservable.get()
          elvmArabicTextColorObservableGet1 = elvmArabicTextColorObservable.get();
        }


        // read ViewDataBinding.safeUnbox(elvm.arabicTextColorObservable.get())
        elvmArabicTextColorObservableGet = ViewDataBinding.safeUnbox(elvmArabicTextColorObservableGet1);
      }
      if ((dirtyFlags & 0x1cL) != 0) {

        if (elvm != null) {
          // read elvm.selectArabic
          elvmSelectArabic = elvm.selectArabic;
        }
        updateRegistration(2, elvmSelectArabic);


        // A null model or flag counts as false, which hides mboundView3 and shows mboundView6.
        if (elvmSelectArabic != null) {
          // read elvm.selectArabic.get()
          elvmSelectArabicGet = elvmSelectArabic.get();
        }
        if((dirtyFlags & 0x1cL) != 0) {
          if(elvmSelectArabicGet) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
          }
        }
        // read elvm.selectArabic.get() ? View.VISIBLE : View.GONE
        elvmSelectArabicViewVISIBLEViewGONE = ((elvmSelectArabicGet) ? (View.VISIBLE) : (View.GONE));

        // read elvm.selectArabic.get() ? View.GONE : View.VISIBLE
        elvmSelectArabicViewGONEViewVISIBLE = ((elvmSelectArabicGet) ? (View.GONE) : (View.VISIBLE));
      }
    }
    // Each setter runs only when its own mask meets the pending bits, which is the same test that
    // computed its value above; otherwise the locals keep their defaults and are not used.
    if ((dirtyFlags & 0x1aL) != 0) {

      this.arabic.setTextColor(elvmArabicTextColorObservableGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      this.english.setTextColor(elvmEnglishTextColorObservableGet);
    }
    // Click listeners are attached only on invalidation, and they read mElvm when clicked.
    if ((dirtyFlags & 0x10L) != 0) {

      this.mboundView1.setOnClickListener(mCallback18);
      this.mboundView4.setOnClickListener(mCallback19);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // Exactly one of the two images is visible: selectArabic true shows mboundView3, and false
      // shows mboundView6.
      this.mboundView3.setVisibility(elvmSelectArabicViewVISIBLEViewGONE);
      this.mboundView6.setVisibility(elvmSelectArabicViewGONEViewVISIBLE);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each case reads mElvm once and skips the call when it is null, so clicks before setElvm do
    // nothing.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        EditLanguageViewModel elvm = mElvm;
        // elvm != null
        boolean elvmJavaLangObjectNull = false;



        elvmJavaLangObjectNull = (elvm) != (null);
        if (elvmJavaLangObjectNull) {


          // Source 2, the row at mboundView4.
          elvm.selectLang("en");
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        EditLanguageViewModel elvm = mElvm;
        // elvm != null
        boolean elvmJavaLangObjectNull = false;



        elvmJavaLangObjectNull = (elvm) != (null);
        if (elvmJavaLangObjectNull) {


          // Source 1, the row at mboundView1.
          elvm.selectLang("ar");
        }
        break;
      }
    }
  }
  @NonNull
  public static FragmentEditLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentEditLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates fragment_edit_language and creates this binding for it.
    return DataBindingUtil.<FragmentEditLanguageBinding>inflate(inflater, galrevio.haretna.store.R.layout.fragment_edit_language, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentEditLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentEditLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, then checks the root's tag in bind.
    return bind(inflater.inflate(galrevio.haretna.store.R.layout.fragment_edit_language, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentEditLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentEditLanguageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A root without this layout's tag throws a RuntimeException naming the tag it found.
    if (!"layout/fragment_edit_language_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentEditLanguageBinding(bindingComponent, view);
  }
}
