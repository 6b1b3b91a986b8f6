/*
 * Keeps the views of the usage-policy layout in step with an About_UsagePolicyViewModel. Setting
 * the model, or a change in either of its two observed fields, only ORs a bit into mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits in one locked step and
 * updates only the views whose masks match. Observer registrations are renewed during that pass,
 * so they follow whichever model is current. Clicks are not tied to a model when the listeners are
 * attached: the shared listeners call back into _internalCallbackOnClick, which reads mAupvm at
 * the moment of the click.
 */
package galrevio.haretna.store.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import galrevio.haretna.store.ProjectFeatures.Main.About_UsagePolicy.About_UsagePolicyViewModel;

/**
 * Binds this layout to an About_UsagePolicyViewModel. The text view shows valueObservable, both
 * galrevio views follow showGalrevio, and a click on either calls galrevio(). Dirty bits: 0x1
 * valueObservable changed, 0x2 showGalrevio changed, 0x4 view model replaced, 0x8 full invalidation.
 */
public class FragmentAboutUsagePolicyBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views here, so every view that mapBindings returns is found by its
     * binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.ImageView galrevioIcon;
    @NonNull
    public final android.widget.TextView galrevioText;
    /**
     * This is the root scroll view at slot 0. It shows no data of its own, but it is untagged like
     * the other bound views.
     */
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    public final android.widget.TextView text;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each listener carries the source id given in the constructor: mCallback1 is 1 for the icon
     * and mCallback2 is 2 for the text. Clicks arrive at _internalCallbackOnClick with that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * This may stay null; every read in executeBindings and in the click handler checks for null
     * first.
     */
    @Nullable
    private About_UsagePolicyViewModel mAupvm;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentAboutUsagePolicyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observer slots. executeBindings fills them through updateRegistration
        // with local ids 0 and 1, the same ids that onFieldChange switches on.
        super(bindingComponent, root, 2);
        // This returns a 4-element array indexed by binding slot: 0 root, 1 text, 2 icon, 3
        // galrevio text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.galrevioIcon = (android.widget.ImageView) bindings[2];
        // Each bound view's lookup tag is cleared once the view has been found; the same step
        // repeats for the other three views.
        this.galrevioIcon.setTag(null);
        this.galrevioText = (android.widget.TextView) bindings[3];
        this.galrevioText.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.text = (android.widget.TextView) bindings[1];
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // This makes sure the first executeBindings fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x8 alone already matches every mask in
                // executeBindings (0xf, 0xd, 0xe and 0x8), so older bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value, so a fresh binding
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // aupvm is the only variable this layout accepts; any other id returns false and changes
        // nothing.
        if (galrevio.haretna.store.BR.aupvm == variableId) {
            // The cast throws ClassCastException if variable is neither an
            // About_UsagePolicyViewModel nor null.
            setAupvm((About_UsagePolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. The next pass then finds no fields, sets the text to null, hides both
     * galrevio views and drops both observer registrations.
     */
    public void setAupvm(@Nullable About_UsagePolicyViewModel Aupvm) {
        // The field is written before the bit is set, so the pass triggered below sees the new
        // model.
        this.mAupvm = Aupvm;
        synchronized(this) {
            // Bit 0x4 is part of both masks 0xd and 0xe, so both fields of the new model are read
            // and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(galrevio.haretna.store.BR.aupvm);
        super.requestRebind();
    }
    @Nullable
    public About_UsagePolicyViewModel getAupvm() {
        return mAupvm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. A true result tells the base
        // class that a rebind is needed; false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAupvmValueObservable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAupvmShowGalrevio((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAupvmValueObservable(android.databinding.ObservableField<java.lang.String> AupvmValueObservable, int fieldId) {
        // Only a whole-value change (BR._all) marks the text dirty, and that is how
        // ObservableField.set reports a change. Other ids fall through and return false.
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAupvmShowGalrevio(android.databinding.ObservableBoolean AupvmShowGalrevio, int fieldId) {
        // The same rule applies to showGalrevio, which sets bit 0x2 instead.
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock. A change that arrives while views are
            // being updated sets a fresh bit and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int aupvmShowGalrevioViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> aupvmValueObservable = null;
        java.lang.String aupvmValueObservableGet = null;
        android.databinding.ObservableBoolean aupvmShowGalrevio = null;
        boolean aupvmShowGalrevioGet = false;
        // The model is read once, so the whole pass works against one model even if setAupvm runs
        // in the meantime.
        About_UsagePolicyViewModel aupvm = mAupvm;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1|0x4|0x8, so the text is re-read unless the only change was to
                // showGalrevio.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (aupvm != null) {
                            // read aupvm.valueObservable
                            aupvmValueObservable = aupvm.valueObservable;
                        }
                        // This re-registers slot 0 on the current field, or unregisters it when
                        // the field is null, so later set() calls reach onFieldChange.
                        updateRegistration(0, aupvmValueObservable);

                        if (aupvmValueObservable != null) {
                            // read aupvm.valueObservable.get()
                            aupvmValueObservableGet = aupvmValueObservable.get();
                        }
                }
                // 0xe is 0x2|0x4|0x8, so visibility is recomputed unless only the text changed.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (aupvm != null) {
                            // read aupvm.showGalrevio
                            aupvmShowGalrevio = aupvm.showGalrevio;
                        }
                        updateRegistration(1, aupvmShowGalrevio);

                        if (aupvmShowGalrevio != null) {
                            // read aupvm.showGalrevio.get()
                            aupvmShowGalrevioGet = aupvmShowGalrevio.get();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(aupvmShowGalrevioGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    // read (aupvm.showGalrevio.get()) ? View.VISIBLE : View.GONE
                    aupvmShowGalrevioViewVISIBLEViewGONE = aupvmShowGalrevioGet ? View.VISIBLE : View.GONE;
                }
        }

        // Listeners are attached only on full invalidation. They look up mAupvm when clicked, so a
        // new model does not need them reattached.
        if ((dirtyFlags & 0x8L) != 0) {

            this.galrevioIcon.setOnClickListener(mCallback1);
            this.galrevioText.setOnClickListener(mCallback2);
        }
        // Both views share one value. showGalrevio true gives VISIBLE; false, a null field or no
        // model gives GONE.
        if ((dirtyFlags & 0xeL) != 0) {

            this.galrevioIcon.setVisibility(aupvmShowGalrevioViewVISIBLEViewGONE);
            this.galrevioText.setVisibility(aupvmShowGalrevioViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When there is no model or the field holds null, null is passed on to setText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text, aupvmValueObservableGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // aupvm
                About_UsagePolicyViewModel aupvm = mAupvm;
                // aupvm != null
                boolean aupvmJavaLangObjectNull = false;



                aupvmJavaLangObjectNull = (aupvm) != (null);
                if (aupvmJavaLangObjectNull) {




                    aupvm.galrevio();
                }
                break;
            }
            case 2: {
                // aupvm != null
                boolean aupvmJavaLangObjectNull = false;
                // aupvm
                About_UsagePolicyViewModel aupvm = mAupvm;



                aupvmJavaLangObjectNull = (aupvm) != (null);
                if (aupvmJavaLangObjectNull) {




                    // Both click sources (1 icon, 2 text) run the same galrevio() action.
                    aupvm.galrevio();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentAboutUsagePolicyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAboutUsagePolicyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout by id and returns the binding for its root.
        return android.databinding.DataBindingUtil.<FragmentAboutUsagePolicyBinding>inflate(inflater, galrevio.haretna.store.R.layout.fragment_about__usage_policy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAboutUsagePolicyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAboutUsagePolicyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // This inflates with no parent and without attaching, then checks and binds the new root.
        return bind(inflater.inflate(galrevio.haretna.store.R.layout.fragment_about__usage_policy, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentAboutUsagePolicyBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAboutUsagePolicyBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, or a view with no tag, fails, and
        // the message includes the tag that was found.
        if (!"layout/fragment_about__usage_policy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAboutUsagePolicyBinding(bindingComponent, view);
    }
}
