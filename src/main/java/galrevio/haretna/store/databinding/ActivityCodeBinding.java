/*
 * Connects the activation-code screen to a CodeViewModel: four digit EditTexts, two message
 * TextViews, a Button, a back icon and a resend TextView. Changes are tracked in the shared bit
 * mask mDirtyFlags. Observable change handlers, setCvm and invalidateAll set bits under a lock and
 * ask for a rebind. executeBindings then takes a snapshot of the mask, clears it, reads only the
 * view-model fields whose bits are set and writes only the matching views. Text typed into a digit
 * field flows back through an inverse listener into the view model's observable, and clicks reach
 * back, verify or resend through three numbered click callbacks.
 */
package galrevio.haretna.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galrevio.haretna.store.R;

/**
 * Implementing the Listener interface lets the three click callbacks built in the constructor call
 * back into _internalCallbackOnClick with their own source id.
 */
public class ActivityCodeBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings is given no included layouts and no id lookup, and it
     * places views in the bindings array by index alone.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final android.widget.EditText firstEditText;
    @NonNull
    public final android.widget.EditText fourthEditText;
    /**
     * The unnamed views are private and known by their bindings index: mboundView0 is the
     * scrolling root, mboundView2 and mboundView3 show the short and long messages, and
     * mboundView9 is the resend text.
     */
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Clicking this button goes through mCallback53 (source id 2), which calls verify.
     */
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.EditText secondEditText;
    @NonNull
    public final android.widget.EditText thirdEditText;
    // variables
    @Nullable
    private galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeViewModel mCvm;
    /**
     * Source id 1 is attached to backIcon and calls back; the numbers in these field names do not
     * match the source ids they carry.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    /**
     * Source id 3 is attached to mboundView9 and calls resend.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    /**
     * Source id 2 is attached to mboundView8 and calls verify.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    // listeners
    private InverseBindingListener firstEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cvm.firstObservable.get()
            //         is cvm.firstObservable.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(firstEditText);
            // localize variables for thread safety
            // cvm != null
            boolean cvmJavaLangObjectNull = false;
            // cvm.firstObservable != null
            boolean cvmFirstObservableJavaLangObjectNull = false;
            // cvm.firstObservable
            android.databinding.ObservableField<java.lang.String> cvmFirstObservable = null;
            // cvm
            galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeViewModel cvm = mCvm;

            // mCvm is copied into a local once, so a concurrent setCvm cannot swap it between the
            // null check and the write. If either the view model or its firstObservable is null,
            // the typed text is dropped and nothing is stored.
            cvmJavaLangObjectNull = (cvm) != (null);
            if (cvmJavaLangObjectNull) {


                cvmFirstObservable = cvm.firstObservable;

                cvmFirstObservableJavaLangObjectNull = (cvmFirstObservable) != (null);
                if (cvmFirstObservableJavaLangObjectNull) {




                    // This set fires the observable's callback, so onChangeCvmFirstObservable
                    // marks 0x80 and schedules a pass that writes the same text back. The
                    // adapter's setText compares it with the current text and skips an unchanged
                    // value, which keeps the edit from looping.
                    cvmFirstObservable.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Uses the same steps as the first field, but reads fourthEditText and writes
     * fourthObservable, whose change marks 0x20.
     */
    private InverseBindingListener fourthEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cvm.fourthObservable.get()
            //         is cvm.fourthObservable.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(fourthEditText);
            // localize variables for thread safety
            // cvm != null
            boolean cvmJavaLangObjectNull = false;
            // cvm.fourthObservable
            android.databinding.ObservableField<java.lang.String> cvmFourthObservable = null;
            // cvm.fourthObservable != null
            boolean cvmFourthObservableJavaLangObjectNull = false;
            // cvm
            galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeViewModel cvm = mCvm;

            cvmJavaLangObjectNull = (cvm) != (null);
            if (cvmJavaLangObjectNull) {


                cvmFourthObservable = cvm.fourthObservable;

                cvmFourthObservableJavaLangObjectNull = (cvmFourthObservable) != (null);
                if (cvmFourthObservableJavaLangObjectNull) {




                    // A null view model or null fourthObservable leaves the typed digit stored
                    // only in the view.
                    cvmFourthObservable.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies secondEditText into secondObservable, whose change marks 0x2. The locals are declared
     * in a different order, which has no effect.
     */
    private InverseBindingListener secondEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cvm.secondObservable.get()
            //         is cvm.secondObservable.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(secondEditText);
            // localize variables for thread safety
            // cvm.secondObservable
            android.databinding.ObservableField<java.lang.String> cvmSecondObservable = null;
            // cvm
            galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeViewModel cvm = mCvm;
            // cvm.secondObservable != null
            boolean cvmSecondObservableJavaLangObjectNull = false;
            // cvm != null
            boolean cvmJavaLangObjectNull = false;


            cvmJavaLangObjectNull = (cvm) != (null);
            if (cvmJavaLangObjectNull) {


                cvmSecondObservable = cvm.secondObservable;

                cvmSecondObservableJavaLangObjectNull = (cvmSecondObservable) != (null);
                if (cvmSecondObservableJavaLangObjectNull) {




                    cvmSecondObservable.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies thirdEditText into thirdObservable, whose change marks 0x10.
     */
    private InverseBindingListener thirdEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cvm.thirdObservable.get()
            //         is cvm.thirdObservable.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(thirdEditText);
            // localize variables for thread safety
            // cvm.thirdObservable
            android.databinding.ObservableField<java.lang.String> cvmThirdObservable = null;
            // cvm != null
            boolean cvmJavaLangObjectNull = false;
            // cvm
            galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeViewModel cvm = mCvm;
            // cvm.thirdObservable != null
            boolean cvmThirdObservableJavaLangObjectNull = false;


            cvmJavaLangObjectNull = (cvm) != (null);
            if (cvmJavaLangObjectNull) {


                cvmThirdObservable = cvm.thirdObservable;

                cvmThirdObservableJavaLangObjectNull = (cvmThirdObservable) != (null);
                if (cvmThirdObservableJavaLangObjectNull) {




                    cvmThirdObservable.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * The 9 passed to super is the number of observable slots this binding can register, local ids
     * 0 to 8 in onFieldChange. The 10 passed to mapBindings gives array slots 0 to 9, which match
     * the casts below.
     */
    public ActivityCodeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 9);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.backIcon = (android.widget.ImageView) bindings[1];
        // Each view's marker tag is cleared once the view is captured.
        this.backIcon.setTag(null);
        this.firstEditText = (android.widget.EditText) bindings[4];
        this.firstEditText.setTag(null);
        this.fourthEditText = (android.widget.EditText) bindings[7];
        this.fourthEditText.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clearing the root's tag means a later static bind(view) on this same view fails its tag
        // check; setRootTag below ties this binding to the root instead.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.secondEditText = (android.widget.EditText) bindings[5];
        this.secondEditText.setTag(null);
        this.thirdEditText = (android.widget.EditText) bindings[6];
        this.thirdEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback54 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback53 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // invalidateAll must run last, after every view field and callback is set, because the
        // pass it requests uses all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than OR-ed. 0x400 (flag 10) is part of every block
                // mask in executeBindings (0x601, 0x602, through 0x700), so this one bit refreshes
                // every view and attaches the click listeners. It also overwrites the all-ones
                // starting value from the field initializer.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x400 left by invalidateAll, until
            // executeBindings copies the mask and zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the cvm variable id is accepted and routed to setCvm. Any other id returns false so
        // the caller can tell it was not applied.
        if (galrevio.haretna.store.BR.cvm == variableId) {
            setCvm((galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCvm(@Nullable galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeViewModel cvm) {
        // mCvm is written outside the lock; the lock guards only mDirtyFlags. Bit 0x200 (flag 9)
        // is in every value block's mask, so a new view model gets all nine observables re-read
        // and re-registered and the four text listeners rebuilt. It is not in the 0x400 click
        // block, but the click callbacks read mCvm at click time anyway.
        this.mCvm = cvm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Uses the same id that setVariable accepts.
        notifyPropertyChanged(galrevio.haretna.store.BR.cvm);
        super.requestRebind();
    }
    @Nullable
    public galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeViewModel getCvm() {
        return mCvm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Slot n always
        // sets bit 1 << n: for example, slot 7 (firstObservable) sets 0x80. This mapping, the
        // registrations and the flag list at the end must stay in step.
        switch (localFieldId) {
            case 0 :
                return onChangeCvmResendVisibility((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCvmSecondObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCvmShortMessageObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCvmLongMessageObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeCvmThirdObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeCvmFourthObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeCvmResendColorBlue((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeCvmFirstObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeCvmResendCodeTextObservable((android.databinding.ObservableField<android.text.Spannable>) object, fieldId);
        }
        // An id outside 0 to 8 marks nothing, and returning false asks for no rebind.
        return false;
    }
    private boolean onChangeCvmResendVisibility(android.databinding.ObservableBoolean CvmResendVisibility, int fieldId) {
        // Only a notification with field id BR._all sets the bit and returns true. Any other
        // property id is ignored and triggers no rebind. The same rule holds in every handler
        // below.
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                // Bit 0x1 reaches the 0x601 block, which recomputes mboundView9's visibility.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCvmSecondObservable(android.databinding.ObservableField<java.lang.String> CvmSecondObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                // Bit 0x2 reaches the 0x602 block, which re-reads secondObservable and rewrites
                // secondEditText.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCvmShortMessageObservable(android.databinding.ObservableField<java.lang.String> CvmShortMessageObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                // Bit 0x4 refreshes the short-message text in mboundView2.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCvmLongMessageObservable(android.databinding.ObservableField<java.lang.String> CvmLongMessageObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                // Bit 0x8 refreshes the long-message text in mboundView3.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCvmThirdObservable(android.databinding.ObservableField<java.lang.String> CvmThirdObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                // Bit 0x10 rewrites thirdEditText.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCvmFourthObservable(android.databinding.ObservableField<java.lang.String> CvmFourthObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                // Bit 0x20 rewrites fourthEditText.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCvmResendColorBlue(android.databinding.ObservableBoolean CvmResendColorBlue, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                // Bit 0x40 recomputes mboundView9's text color.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCvmFirstObservable(android.databinding.ObservableField<java.lang.String> CvmFirstObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                // Bit 0x80 rewrites firstEditText; note that slot 7, not slot 0, holds the first
                // digit.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCvmResendCodeTextObservable(android.databinding.ObservableField<android.text.Spannable> CvmResendCodeTextObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                // Bit 0x100 refreshes the Spannable shown in mboundView9.
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and zeroing the shared mask under the lock means a change that
            // arrives mid-pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // cvm.resendVisibility.get()
        boolean cvmResendVisibilityGet = false;
        // cvm.resendCodeTextObservable.get()
        android.text.Spannable cvmResendCodeTextObservableGet = null;
        // cvm.shortMessageObservable
        android.databinding.ObservableField<java.lang.String> cvmShortMessageObservable = null;
        // cvm.fourthObservable
        android.databinding.ObservableField<java.lang.String> cvmFourthObservable = null;
        // cvm.secondObservable.get()
        java.lang.String cvmSecondObservableGet = null;
        // cvm.firstObservable
        android.databinding.ObservableField<java.lang.String> cvmFirstObservable = null;
        // cvm.longMessageObservable.get()
        java.lang.String cvmLongMessageObservableGet = null;
        // cvm.shortMessageObservable.get()
        java.lang.String cvmShortMessageObservableGet = null;
        // cvm.thirdObservable.get()
        java.lang.String cvmThirdObservableGet = null;
        // cvm.fourthObservable.get()
        java.lang.String cvmFourthObservableGet = null;
        // cvm
        galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeViewModel cvm = mCvm;
        // cvm != null
        boolean cvmJavaLangObjectNull = false;
        // cvm.firstObservable.get()
        java.lang.String cvmFirstObservableGet = null;
        // cvm.resendColorBlue.get()
        boolean cvmResendColorBlueGet = false;
        // cvm.resendCodeTextObservable
        android.databinding.ObservableField<android.text.Spannable> cvmResendCodeTextObservable = null;
        // cvm.resendColorBlue.get() ? @color/colorPrimary : @color/colorGrey1
        int cvmResendColorBlueGetMboundView9AndroidColorColorPrimaryMboundView9AndroidColorColorGrey1 = 0;
        // cvm.resendVisibility
        android.databinding.ObservableBoolean cvmResendVisibility = null;
        // cvm.resendColorBlue
        android.databinding.ObservableBoolean cvmResendColorBlue = null;
        // cvm.resendVisibility.get() ? View.VISIBLE : View.GONE
        int cvmResendVisibilityGetViewVISIBLEViewGONE = 0;
        // cvm.thirdObservable
        android.databinding.ObservableField<java.lang.String> cvmThirdObservable = null;
        // cvm.secondObservable
        android.databinding.ObservableField<java.lang.String> cvmSecondObservable = null;
        // cvm.longMessageObservable
        android.databinding.ObservableField<java.lang.String> cvmLongMessageObservable = null;
        // cvm::onCode1Changed
        OnTextChangedImpl cvmOnCode1ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        // cvm::onCode2Changed
        OnTextChangedImpl1 cvmOnCode2ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        // cvm::onCode3Changed
        OnTextChangedImpl3 cvmOnCode3ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        // cvm::onCode4Changed
        OnTextChangedImpl2 cvmOnCode4ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        // 0x7ff covers flags 0 through 10, the input bits. Each block below fetches one observable
        // from the view model, registers it under its slot and reads its value, but only when its
        // own bit, 0x200 (new view model) or 0x400 (invalidateAll) is set.
        if ((dirtyFlags & 0x7ffL) != 0) {


                // read cvm != null
                cvmJavaLangObjectNull = (cvm) != (null);
            // 0x601 is resendVisibility's bit together with the view-model and invalidate bits.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (cvmJavaLangObjectNull) {
                        // read cvm.resendVisibility
                        cvmResendVisibility = cvm.resendVisibility;
                    }

                    // Registering a null observable drops the slot's listener. Registering a
                    // different one moves the listener, so the old view model's field no longer
                    // marks this binding dirty.
                    updateRegistration(0, cvmResendVisibility);

                // With no view model or no field, cvmResendVisibilityGet stays false, so
                // mboundView9 becomes GONE rather than INVISIBLE.
                if (cvmResendVisibility != null) {
                    // read cvm.resendVisibility.get()
                    cvmResendVisibilityGet = cvmResendVisibility.get();
                }
                if((dirtyFlags & 0x601L) != 0) {
                    if(cvmResendVisibilityGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read cvm.resendVisibility.get() ? View.VISIBLE : View.GONE
                    cvmResendVisibilityGetViewVISIBLEViewGONE = ((cvmResendVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x602 adds secondObservable's bit to the view-model and invalidate bits.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (cvmJavaLangObjectNull) {
                        // read cvm.secondObservable
                        cvmSecondObservable = cvm.secondObservable;
                    }

                    updateRegistration(1, cvmSecondObservable);

                // A null view model or field leaves cvmSecondObservableGet null, and setText below
                // then empties secondEditText.
                if (cvmSecondObservable != null) {
                    // read cvm.secondObservable.get()
                    cvmSecondObservableGet = cvmSecondObservable.get();
                }
            }
            // 0x604: the short message, registered in slot 2.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (cvmJavaLangObjectNull) {
                        // read cvm.shortMessageObservable
                        cvmShortMessageObservable = cvm.shortMessageObservable;
                    }

                    updateRegistration(2, cvmShortMessageObservable);

                if (cvmShortMessageObservable != null) {
                    // read cvm.shortMessageObservable.get()
                    cvmShortMessageObservableGet = cvmShortMessageObservable.get();
                }
            }
            // 0x600 has only the view-model and invalidate bits, because the text-change listeners
            // depend on no observable; edits to the digit fields never rebuild them.
            if ((dirtyFlags & 0x600L) != 0) {

                    // The four holders are created on first use and reused, and setValue stores
                    // the model and returns the holder. A null model skips this branch, so the
                    // locals stay null and the watchers below get no onTextChanged listener.
                    // Holder numbering differs from digit numbering: OnTextChangedImpl2 serves
                    // digit 4 and OnTextChangedImpl3 serves digit 3.
                    if (cvmJavaLangObjectNull) {
                        // read cvm::onCode1Changed
                        cvmOnCode1ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mCvmOnCode1ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mCvmOnCode1ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mCvmOnCode1ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(cvm));
                        // read cvm::onCode2Changed
                        cvmOnCode2ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mCvmOnCode2ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mCvmOnCode2ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1()) : mCvmOnCode2ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(cvm));
                        // read cvm::onCode4Changed
                        cvmOnCode4ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mCvmOnCode4ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mCvmOnCode4ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl2()) : mCvmOnCode4ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(cvm));
                        // read cvm::onCode3Changed
                        cvmOnCode3ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mCvmOnCode3ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mCvmOnCode3ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl3()) : mCvmOnCode3ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(cvm));
                    }
            }
            // 0x608: the long message, registered in slot 3.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (cvmJavaLangObjectNull) {
                        // read cvm.longMessageObservable
                        cvmLongMessageObservable = cvm.longMessageObservable;
                    }

                    updateRegistration(3, cvmLongMessageObservable);

                if (cvmLongMessageObservable != null) {
                    // read cvm.longMessageObservable.get()
                    cvmLongMessageObservableGet = cvmLongMessageObservable.get();
                }
            }
            // 0x610: the third digit, registered in slot 4.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (cvmJavaLangObjectNull) {
                        // read cvm.thirdObservable
                        cvmThirdObservable = cvm.thirdObservable;
                    }

                    updateRegistration(4, cvmThirdObservable);

                if (cvmThirdObservable != null) {
                    // read cvm.thirdObservable.get()
                    cvmThirdObservableGet = cvmThirdObservable.get();
                }
            }
            // 0x620: the fourth digit, registered in slot 5.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (cvmJavaLangObjectNull) {
                        // read cvm.fourthObservable
                        cvmFourthObservable = cvm.fourthObservable;
                    }

                    updateRegistration(5, cvmFourthObservable);

                if (cvmFourthObservable != null) {
                    // read cvm.fourthObservable.get()
                    cvmFourthObservableGet = cvmFourthObservable.get();
                }
            }
            // 0x680: the first digit, registered in slot 7 with bit 0x80.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (cvmJavaLangObjectNull) {
                        // read cvm.firstObservable
                        cvmFirstObservable = cvm.firstObservable;
                    }

                    updateRegistration(7, cvmFirstObservable);

                if (cvmFirstObservable != null) {
                    // read cvm.firstObservable.get()
                    cvmFirstObservableGet = cvmFirstObservable.get();
                }
            }
            // 0x640: resendColorBlue, registered in slot 6. With no model or field the value stays
            // false.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (cvmJavaLangObjectNull) {
                        // read cvm.resendColorBlue
                        cvmResendColorBlue = cvm.resendColorBlue;
                    }

                    updateRegistration(6, cvmResendColorBlue);

                // True selects colorPrimary and false selects colorGrey1. Both colors are looked
                // up through mboundView9 before setTextColor uses them.
                if (cvmResendColorBlue != null) {
                    // read cvm.resendColorBlue.get()
                    cvmResendColorBlueGet = cvmResendColorBlue.get();
                }
                if((dirtyFlags & 0x640L) != 0) {
                    if(cvmResendColorBlueGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read cvm.resendColorBlue.get() ? @color/colorPrimary : @color/colorGrey1
                    cvmResendColorBlueGetMboundView9AndroidColorColorPrimaryMboundView9AndroidColorColorGrey1 = ((cvmResendColorBlueGet) ? (getColorFromResource(mboundView9, R.color.colorPrimary)) : (getColorFromResource(mboundView9, R.color.colorGrey1)));
            }
            // 0x700 is flags 8, 9 and 10: the resend text is a Spannable, so any styling in it
            // reaches mboundView9 as given.
            if ((dirtyFlags & 0x700L) != 0) {

                if (cvmJavaLangObjectNull) {
                    // read cvm.resendCodeTextObservable
                    cvmResendCodeTextObservable = cvm.resendCodeTextObservable;
                }

                updateRegistration(8, cvmResendCodeTextObservable);

                if (cvmResendCodeTextObservable != null) {
                    // read cvm.resendCodeTextObservable.get()
                    cvmResendCodeTextObservableGet = cvmResendCodeTextObservable.get();
                }
            }
        }
        // Within this class only invalidateAll sets 0x400, so the click listeners are attached on
        // the first pass and after later invalidateAll calls, not when setCvm swaps the model.
        if ((dirtyFlags & 0x400L) != 0) {

            this.backIcon.setOnClickListener(mCallback52);
            this.mboundView8.setOnClickListener(mCallback53);
            this.mboundView9.setOnClickListener(mCallback54);
        }
        // firstEditText gets its text before the watcher block and the other three fields get
        // theirs after it. On a pass that also carries 0x600, a changed value written to the
        // second, third or fourth field reaches their newly attached watchers.
        if ((dirtyFlags & 0x680L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstEditText, cvmFirstObservableGet);
        }
        // One watcher per field calls the view model's onCodeNChanged listener first and then the
        // inverse listener, which copies the text into the matching observable; the before and
        // after hooks are null.
        if ((dirtyFlags & 0x600L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, cvmOnCode1ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fourthEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, cvmOnCode4ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fourthEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, cvmOnCode2ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondEditTextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, cvmOnCode3ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.fourthEditText, cvmFourthObservableGet);
        }
        // mboundView2 shows shortMessageObservable and mboundView3 below shows
        // longMessageObservable; both are emptied when the value is null.
        if ((dirtyFlags & 0x604L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cvmShortMessageObservableGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cvmLongMessageObservableGet);
        }
        // mboundView9 takes its text, color and visibility from three separate bits (0x100, 0x40,
        // 0x1), so any one of them can change alone.
        if ((dirtyFlags & 0x700L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, cvmResendCodeTextObservableGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.mboundView9.setTextColor((cvmResendColorBlueGetMboundView9AndroidColorColorPrimaryMboundView9AndroidColorColorGrey1));
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.mboundView9.setVisibility((cvmResendVisibilityGetViewVISIBLEViewGONE));
        }
        if ((dirtyFlags & 0x602L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondEditText, cvmSecondObservableGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.thirdEditText, cvmThirdObservableGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the int given to each click callback in the constructor. An id outside 1 to
        // 3 matches no case and does nothing.
        switch(sourceId) {
            // mCvm is read at click time, so a click before setCvm or after setCvm(null) is
            // ignored; the same holds in the other two cases.
            case 1: {
                // cvm
                galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeViewModel cvm = mCvm;
                // cvm != null
                boolean cvmJavaLangObjectNull = false;



                cvmJavaLangObjectNull = (cvm) != (null);
                if (cvmJavaLangObjectNull) {


                    cvm.back();
                }
                break;
            }
            // Source id 3 comes from mboundView9, the resend text, so hiding it through
            // resendVisibility also stops this path.
            case 3: {
                // cvm
                galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeViewModel cvm = mCvm;
                // cvm != null
                boolean cvmJavaLangObjectNull = false;



                cvmJavaLangObjectNull = (cvm) != (null);
                if (cvmJavaLangObjectNull) {


                    cvm.resend();
                }
                break;
            }
            // Source id 2 comes from the mboundView8 button.
            case 2: {
                // cvm
                galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeViewModel cvm = mCvm;
                // cvm != null
                boolean cvmJavaLangObjectNull = false;



                cvmJavaLangObjectNull = (cvm) != (null);
                if (cvmJavaLangObjectNull) {


                    cvm.verify();
                }
                break;
            }
        }
    }

    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    @NonNull
    public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // R.layout.activity_code is inflated into the given parent, and the binding is built
        // through DataBindingUtil.
        return DataBindingUtil.<ActivityCodeBinding>inflate(inflater, R.layout.activity_code, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the inflated
        // root must carry the tag checked there.
        return bind(inflater.inflate(R.layout.activity_code, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws, because the constructor's casts of bindings[0] to
        // bindings[9] assume this exact layout.
        if (!"layout/activity_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCodeBinding(bindingComponent, view);
    }

    /**
     * Forwards each text change unchanged to onCode1Changed. executeBindings calls setValue only
     * with a non-null model, so an installed holder has a model to call.
     */
    public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeViewModel value;
        public OnTextChangedImpl setValue(galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeViewModel value) {
            this.value = value;
            // Returning null for a null model lets a caller pass no listener instead of one that
            // would fail on the call below.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            value.onCode1Changed(s, start, before, count);        }
    }
    /**
     * Forwards to onCode2Changed for secondEditText.
     */
    public static class OnTextChangedImpl1 implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeViewModel value;
        public OnTextChangedImpl1 setValue(galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            value.onCode2Changed(s, start, before, count);        }
    }
    /**
     * Forwards to onCode4Changed and is attached to fourthEditText.
     */
    public static class OnTextChangedImpl2 implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeViewModel value;
        public OnTextChangedImpl2 setValue(galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            value.onCode4Changed(s, start, before, count);        }
    }
    /**
     * Forwards to onCode3Changed and is attached to thirdEditText.
     */
    public static class OnTextChangedImpl3 implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeViewModel value;
        public OnTextChangedImpl3 setValue(galrevio.haretna.store.ProjectFeatures.Authentication.ActivationCode.CodeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            value.onCode3Changed(s, start, before, count);        }
    }
    /**
     * Cached holders, one per digit, created in executeBindings on the first pass that has a view
     * model. When the model is replaced, the same object is reused and pointed at the new one.
     */
    private OnTextChangedImpl mCvmOnCode1ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl1 mCvmOnCode2ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl3 mCvmOnCode3ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl2 mCvmOnCode4ChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cvm.resendVisibility
        flag 1 (0x2L): cvm.secondObservable
        flag 2 (0x4L): cvm.shortMessageObservable
        flag 3 (0x8L): cvm.longMessageObservable
        flag 4 (0x10L): cvm.thirdObservable
        flag 5 (0x20L): cvm.fourthObservable
        flag 6 (0x40L): cvm.resendColorBlue
        flag 7 (0x80L): cvm.firstObservable
        flag 8 (0x100L): cvm.resendCodeTextObservable
        flag 9 (0x200L): cvm
        flag 10 (0x400L): null
        flag 11 (0x800L): cvm.resendVisibility.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): cvm.resendVisibility.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): cvm.resendColorBlue.get() ? @color/colorPrimary : @color/colorGrey1
        flag 14 (0x4000L): cvm.resendColorBlue.get() ? @color/colorPrimary : @color/colorGrey1
    flag mapping end*/
}
