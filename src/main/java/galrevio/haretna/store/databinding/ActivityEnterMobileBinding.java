/*
 * Binds the enter-mobile screen's views to an EnterMobileViewModel. The edit text shows the view
 * model's mobileObservable and writes typed text back into it, and it shows mobileErrorObservable
 * as its error. The back icon calls back() and the continue button calls continueRegistration(). A
 * change only sets a bit in mDirtyFlags (0x1 mobile text, 0x2 error, 0x4 view model, 0x8 full
 * invalidate) and requests a rebind. executeBindings then takes and clears those bits and updates
 * only the views they affect. Instances come from bind or inflate, which check the root view's tag
 * first.
 */
package galrevio.haretna.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterMobile.EnterMobileViewModel;
import galrevio.haretna.store.R;

public class ActivityEnterMobileBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Listener for the reverse direction of the text binding. On each text change it copies the
     * edit text's current string into emvm.mobileObservable. If no view model or observable is
     * set, the typed text is not stored anywhere.
     */
    private InverseBindingListener mobileInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String callbackArg_0 = TextViewBindingAdapter.getTextString(mobileInput);

            // Reads mEmvm into a local once, so the null check and the write below use the same
            // reference even if setEmvm replaces it meanwhile.
            EnterMobileViewModel emvm = mEmvm;

            boolean emvmJavaLangObjectNull = false;
            boolean emvmMobileObservableJavaLangObjectNull = false;
            android.databinding.ObservableField<java.lang.String> emvmMobileObservable = null;

            emvmJavaLangObjectNull = (emvm) != (null);
            if (emvmJavaLangObjectNull) {


                emvmMobileObservable = emvm.mobileObservable;

                emvmMobileObservableJavaLangObjectNull = (emvmMobileObservable) != (null);
                if (emvmMobileObservableJavaLangObjectNull) {




                    emvmMobileObservable.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Every bit starts set, and the constructor's invalidateAll then replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final EditText mobileInput;
    @NonNull
    private final Button continueButton;
    @Nullable
    private EnterMobileViewModel mEmvm;
    @Nullable
    private final View.OnClickListener backIconCallback;
    @Nullable
    private final View.OnClickListener continueCallback;

    public ActivityEnterMobileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // Fills a four-slot array with the layout's bound views. The index read for each field
        // below must match that view's slot, or the casts fail or bind the wrong view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.mobileInput = (EditText) bindings[2];
        this.mobileInput.setTag(null);
        this.continueButton = (Button) bindings[3];
        this.continueButton.setTag(null);
        setRootTag(root);
        // listeners
        this.backIconCallback = new OnClickListener(this, 1);
        this.continueCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone selects every branch in executeBindings.
            // 0x8 & 0xd and 0x8 & 0xe are both nonzero, so text, error and listeners are all
            // reapplied.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The id must match the one passed to notifyPropertyChanged in setEmvm. Any other id is
        // reported as not handled.
        if (galrevio.haretna.store.BR.emvm == variableId) {
            setEmvm((EnterMobileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEmvm(@Nullable EnterMobileViewModel Emvm) {
        // The view model is stored before bit 0x4 is set, so the next executeBindings reads the
        // new one. 0x4 lies in both masks 0xd and 0xe, so text and error are both reread, and the
        // observable registrations move to the new view model's fields.
        this.mEmvm = Emvm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.emvm);
        super.requestRebind();
    }

    @Nullable
    public EnterMobileViewModel getEmvm() {
        return mEmvm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for
        // mobileObservable, 1 for mobileErrorObservable.
        switch (localFieldId) {
            case 0:
                return onChangeEmvmMobileObservable((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeEmvmMobileErrorObservable((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmvmMobileObservable(ObservableField<String> EmvmMobileObservable, int fieldId) {
        // Only field id BR._all marks the bit. Other ids are ignored and return false.
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmvmMobileErrorObservable(ObservableField<String> EmvmMobileErrorObservable, int fieldId) {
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
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being updated sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String emvmMobileObservableGet = null;
        java.lang.String emvmMobileErrorObservableGet = null;
        galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterMobile.EnterMobileViewModel emvm = mEmvm;
        android.databinding.ObservableField<java.lang.String> emvmMobileObservable = null;
        android.databinding.ObservableField<java.lang.String> emvmMobileErrorObservable = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, so the text is reread when the mobile observable fired, the view
            // model changed, or everything was invalidated. Example: after setEmvm the flags are
            // 0x4, and 0x4 & 0xd = 0x4, so this branch runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (emvm != null) {
                        // read emvm.mobileObservable
                        emvmMobileObservable = emvm.mobileObservable;
                    }
                // Runs even with a null observable, so slot 0 stops listening to a previous view
                // model's field.
                updateRegistration(0, emvmMobileObservable);


                if (emvmMobileObservable != null) {
                    // read emvm.mobileObservable.get()
                    emvmMobileObservableGet = emvmMobileObservable.get();
                }
            }
            // 0xe is 0x2|0x4|0x8, the same rule for the error text.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (emvm != null) {
                        // read emvm.mobileErrorObservable
                        emvmMobileErrorObservable = emvm.mobileErrorObservable;
                    }
                updateRegistration(1, emvmMobileErrorObservable);


                if (emvmMobileErrorObservable != null) {
                    // read emvm.mobileErrorObservable.get()
                    emvmMobileErrorObservableGet = emvmMobileErrorObservable.get();
                }
            }
        }
        // Both click listeners and the text watcher are attached only on a full invalidate, which
        // the constructor always triggers.
        if ((dirtyFlags & 0x8L) != 0) {

            this.backIcon.setOnClickListener(backIconCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileInputAttrChanged);
            this.continueButton.setOnClickListener(continueCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mobileInput, emvmMobileObservableGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null string, from a missing view model or observable or an unset value, clears the
            // error shown on the field.
            this.mobileInput.setError(emvmMobileErrorObservableGet);
        }
    }

    /**
     * sourceId picks the action: 1 calls back() and 2 calls continueRegistration(). Any other id
     * does nothing, and a click with no view model set is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // emvm != null
        boolean emvmJavaLangObjectNull = false;
        // emvm
        galrevio.haretna.store.ProjectFeatures.Authentication.Register.RegisterMobile.EnterMobileViewModel emvm = mEmvm;



        switch(sourceId) {
            case 1: {
                // emvm != null
                emvmJavaLangObjectNull = (emvm) != (null);
                if (emvmJavaLangObjectNull) {




                    emvm.back();
                }
                break;
            }
            case 2: {
                // emvm != null
                emvmJavaLangObjectNull = (emvm) != (null);
                if (emvmJavaLangObjectNull) {




                    emvm.continueRegistration();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityEnterMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEnterMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEnterMobileBinding>inflate(inflater, R.layout.activity_enter_mobile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEnterMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEnterMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent, then runs the same tag check and construction as
        // bind.
        return bind(inflater.inflate(R.layout.activity_enter_mobile, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEnterMobileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEnterMobileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view throws a
        // RuntimeException naming the tag it found.
        if (!"layout/activity_enter_mobile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEnterMobileBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): emvm.mobileObservable
        flag 1 (0x2L): emvm.mobileErrorObservable
        flag 2 (0x4L): emvm
        flag 3 (0x8L): null
    flag mapping end*/
}
