/*
 * Binds an order-details screen to an OrderDetailsViewModel, keeping the screen's text, images,
 * rating, visibility and refresh spinner in step with the view model's observable fields. setOdvm
 * and invalidateAll set bits in mDirtyFlags and ask for a rebind. When a registered observable
 * reports a change, onFieldChange sets that observable's bit. executeBindings takes and clears the
 * bits, re-reads only the observables whose bits are set, and writes only to the views that depend
 * on them. The order's status and type decide several visibilities and texts. Clicks and
 * pull-to-refresh go through numbered callback objects that call view-model methods.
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

import galrevio.haretna.store.ProjectFeatures.Main.Orders.Details.ClientModel;
import galrevio.haretna.store.ProjectFeatures.Main.Orders.Details.OrderDetailsViewModel;
import galrevio.haretna.store.ProjectFeatures.Main.Orders.OrderModel;
import galrevio.haretna.store.R;
import galrevio.haretna.store.Utilities.BindingAdapters;

import com.eugeneek.smilebar.SmileBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements both callback listener interfaces so that each callback object built in the
 * constructor can forward its event back here, tagged with its own source id.
 */
public class FragmentOrderDetailsBinding extends ViewDataBinding implements OnClickListener.Listener, OnRefreshListener.Listener {
    /**
     * Left null: the layout pulls in no included layouts, so mapBindings gets nothing to resolve
     * for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots in the bindings array. mapBindings uses it to place views that
     * have an id but no binding expression (slots 25 to 27).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout cancelLayout;
    @NonNull
    public final LinearLayout confirmLayout;
    @NonNull
    public final TextView dateTextView;
    @NonNull
    public final TextView divider1;
    @NonNull
    public final TextView divider2;
    @NonNull
    public final RecyclerView itemsRecycler;
    /**
     * mCallback9 to mCallback14 carry source ids 1 to 6 in that order. The switch statements in
     * _internalCallbackOnRefresh and _internalCallbackOnClick use these ids to decide which
     * view-model method to call.
     */
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback14;
    /**
     * Bit set of pending work, read and written only under synchronized(this). Bits 0 to 9 are one
     * per observable slot (bit = 1 << local field id), 1024 means the view model was replaced, and
     * 2048 means a full rebind that also attaches listeners.
     */
    private long mDirtyFlags;
    /**
     * Current view model, possibly null. Every binding step and callback checks it for null and
     * does nothing with it when it is absent.
     */
    @Nullable
    private OrderDetailsViewModel mOdvm;
    @NonNull
    private final SwipeRefreshLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final CircleImageView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final LinearLayout mboundView19;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final LinearLayout mboundView22;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final TextView numberTextView;
    @NonNull
    public final TextView orderDeliveryTitle;
    @NonNull
    public final TextView orderStatusTitle;
    @NonNull
    public final LinearLayout rateTextView;
    @NonNull
    public final TextView requestedProductsTitle;
    @NonNull
    public final LinearLayout sendMessageClientLayout;
    @NonNull
    public final LinearLayout sendMessageDelegateLayout;
    @NonNull
    public final SmileBar starBarDelegate;
    @NonNull
    public final TextView totalTextView;
    @NonNull
    public final CircleImageView userImage;

    static {
        sIncludes = null;
        // Slots 25, 26 and 27 sit after the 25 tagged views (0 to 24), so the bindings array
        // passed to mapBindings needs 28 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.requested_products_title, 25);
        sViewsWithIds.put(R.id.items_recycler, 26);
        sViewsWithIds.put(R.id.divider2, 27);
    }

    public FragmentOrderDetailsBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // The 10 is the number of observable slots, matching local field ids 0 to 9 used by
        // updateRegistration and onFieldChange.
        super(component, view, 10);
        this.mDirtyFlags = -1;
        // mapBindings walks the inflated tree once and fills 28 slots: tagged views at their tag
        // index and id-only views at the indexes given in sViewsWithIds.
        Object[] bindings = mapBindings(component, view, 28, sIncludes, sViewsWithIds);
        this.cancelLayout = (LinearLayout)bindings[24];
        // Each view found through its binding tag has that tag cleared to null. The three views at
        // slots 25 to 27 were found by id and are left as they are.
        this.cancelLayout.setTag(null);
        this.confirmLayout = (LinearLayout)bindings[23];
        this.confirmLayout.setTag(null);
        this.dateTextView = (TextView)bindings[6];
        this.dateTextView.setTag(null);
        this.divider1 = (TextView)bindings[5];
        this.divider1.setTag(null);
        this.divider2 = (TextView)bindings[27];
        this.itemsRecycler = (RecyclerView)bindings[26];
        this.mboundView0 = (SwipeRefreshLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView)bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout)bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (CircleImageView)bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView)bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (TextView)bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView)bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (LinearLayout)bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (TextView)bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (LinearLayout)bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.numberTextView = (TextView)bindings[7];
        this.numberTextView.setTag(null);
        this.orderDeliveryTitle = (TextView)bindings[10];
        this.orderDeliveryTitle.setTag(null);
        this.orderStatusTitle = (TextView)bindings[16];
        this.orderStatusTitle.setTag(null);
        this.rateTextView = (LinearLayout)bindings[8];
        this.rateTextView.setTag(null);
        this.requestedProductsTitle = (TextView)bindings[25];
        this.sendMessageClientLayout = (LinearLayout)bindings[4];
        this.sendMessageClientLayout.setTag(null);
        this.sendMessageDelegateLayout = (LinearLayout)bindings[15];
        this.sendMessageDelegateLayout.setTag(null);
        this.starBarDelegate = (SmileBar)bindings[9];
        this.starBarDelegate.setTag(null);
        this.totalTextView = (TextView)bindings[21];
        this.totalTextView.setTag(null);
        this.userImage = (CircleImageView)bindings[2];
        this.userImage.setTag(null);
        // Links the root view to this binding, so the binding can later be found again from the
        // view.
        setRootTag(view);
        // The callback objects must exist before invalidateAll, because the first executeBindings
        // pass attaches them to views under bit 2048.
        this.mCallback9 = new OnRefreshListener(this, 1);
        this.mCallback13 = new OnClickListener(this, 5);
        this.mCallback14 = new OnClickListener(this, 6);
        this.mCallback11 = new OnClickListener(this, 3);
        this.mCallback12 = new OnClickListener(this, 4);
        this.mCallback10 = new OnClickListener(this, 2);
        // Schedules the first full binding pass, which fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 2048 alone is enough for a full pass, because every mask tested in
                // executeBindings includes 2048. For example, 3073 is 2048 | 1024 | 1.
                this.mDirtyFlags = 2048L;
        }
        // Only schedules executeBindings rather than running it now, so several changes made
        // before the next pass are combined into one.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set, including the full-rebind or view-model bit, means executeBindings
            // still has work to do.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the odvm variable is taken. Any other id is ignored and returns false, so the caller
     * knows it was not consumed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (galrevio.haretna.store.BR.odvm == variableId) {
            setOdvm((OrderDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOdvm(@Nullable OrderDetailsViewModel Odvm) {
        this.mOdvm = Odvm;
        synchronized (this) {
            // Bit 1024 is in every field mask, so the next pass re-reads all ten observables from
            // the new view model. updateRegistration then moves the change listeners onto them.
            this.mDirtyFlags |= 1024;
        }
        // Tells observers of this binding that odvm changed, using the same id setVariable takes.
        notifyPropertyChanged(galrevio.haretna.store.BR.odvm);
        // Asks for a rebind right away, so the views show the new view model without waiting for
        // any observable inside it to change.
        super.requestRebind();
    }

    @Nullable
    public OrderDetailsViewModel getOdvm() {
        return this.mOdvm;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slots given to updateRegistration in executeBindings. Slot 0 is
        // dateObservable, slot 7 is orderObservable, slot 9 is deliveryStatusObservable, and so
        // on.
        switch (localFieldId) {
            case 0 :
                return onChangeOdvmDateObservable((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeOdvmDeliveryStatusDelegateObservable((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeOdvmRate((ObservableInt) object, fieldId);
            case 3 :
                return onChangeOdvmIsRated((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeOdvmDelegateNameObservable((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeOdvmPriceObservable((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeOdvmIsRefreshingObservable((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeOdvmOrderObservable((ObservableField<OrderModel>) object, fieldId);
            case 8 :
                return onChangeOdvmDelegateImageObservable((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeOdvmDeliveryStatusObservable((ObservableBoolean) object, fieldId);
            default :
                return false;
        }
    }

    private boolean onChangeOdvmDateObservable(ObservableField<String> OdvmDateObservable, int fieldId) {
        // Only a whole-value notification (field id BR._all) marks the bit. Other property ids
        // are ignored and return false, and the handlers below follow the same rule.
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                // Bit 1 corresponds to slot 0. In the same way, slot n always sets bit 1 << n in
                // the handlers below.
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOdvmDeliveryStatusDelegateObservable(ObservableBoolean OdvmDeliveryStatusDelegateObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOdvmRate(ObservableInt OdvmRate, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                // Example: a rate change sets bit 4. The next pass then matches mask 3076 (2048 |
                // 1024 | 4), so only the star bar's rating is rewritten.
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOdvmIsRated(ObservableBoolean OdvmIsRated, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOdvmDelegateNameObservable(ObservableField<String> OdvmDelegateNameObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOdvmPriceObservable(ObservableField<String> OdvmPriceObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOdvmIsRefreshingObservable(ObservableBoolean OdvmIsRefreshingObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOdvmOrderObservable(ObservableField<OrderModel> OdvmOrderObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                // Bit 128 drives the largest group. Every view whose text or visibility comes from
                // the order's status, type, client or id is rewritten under mask 3200.
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOdvmDelegateImageObservable(ObservableField<String> OdvmDelegateImageObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOdvmDeliveryStatusObservable(ObservableBoolean OdvmDeliveryStatusObservable, int fieldId) {
        if (fieldId == galrevio.haretna.store.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears them under the lock, then works on the copy outside it. A
        // change that arrives during the pass sets fresh bits and causes another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reads the view model once, so the whole pass works on one instance even if setOdvm runs
        // at the same time.
        OrderDetailsViewModel odvm = this.mOdvm;
        String odvmDateObservableGet = null;
        int mboundView12Visibility = 0;
        int odvmRateGet = 0;
        int rateTextViewVisibility = 0;
        String odvmDelegateNameObservableGet = null;
        String odvmPriceObservableGet = null;
        boolean odvmIsRefreshingObservableGet = false;
        int intOdvmOrderGetStatus = 0;
        int odvmOrderGetStatus = 0;
        String odvmOrderGetMessage = null;
        String odvmOrderGetNext_message = null;
        boolean intOdvmOrderGetStatusInt0 = false;
        boolean odvmOrderGetStatusInt1 = false;
        String numberTextViewAndroidStringOrderNumberOdvmOrderGetId = null;
        String clientImage = null;
        String clientName = null;
        String mboundView11Text = null;
        String mboundView18Text = null;
        int mboundView22Visibility = 0;
        String odvmDelegateImageObservableGet = null;
        int mboundView11Visibility = 0;
        // 4095 covers bits 0 to 11, meaning any observable bit, the view-model bit or the
        // full-rebind bit.
        if ((dirtyFlags & 4095) != 0) {
            // Each block is entered when its own observable bit, the view-model bit (1024) or the
            // full-rebind bit (2048) is set.
            if ((dirtyFlags & 3073) != 0) {
                ObservableField<String> odvmDateObservable = null;
                if (odvm != null) {
                    odvmDateObservable = odvm.dateObservable;
                }
                // Registers slot 0 on the current observable. When it is null, as with no view
                // model, the slot is left with nothing registered and the value stays null.
                updateRegistration(0, odvmDateObservable);
                if (odvmDateObservable != null) {
                    odvmDateObservableGet = odvmDateObservable.get();
                }
            }
            if ((dirtyFlags & 3074) != 0) {
                ObservableBoolean odvmDeliveryStatusDelegateObservable = null;
                boolean odvmDeliveryStatusDelegateObservableGet = false;
                if (odvm != null) {
                    odvmDeliveryStatusDelegateObservable = odvm.deliveryStatusDelegateObservable;
                }
                updateRegistration(1, odvmDeliveryStatusDelegateObservable);
                if (odvmDeliveryStatusDelegateObservable != null) {
                    odvmDeliveryStatusDelegateObservableGet = odvmDeliveryStatusDelegateObservable.get();
                }
                if ((dirtyFlags & 3074) != 0) {
                    if (odvmDeliveryStatusDelegateObservableGet) {
                        dirtyFlags |= 524288;
                    } else {
                        dirtyFlags |= 262144;
                    }
                }
                // With no view model or no observable, the flag stays false, so this view is GONE.
                mboundView12Visibility = odvmDeliveryStatusDelegateObservableGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 3076) != 0) {
                ObservableInt odvmRate = null;
                if (odvm != null) {
                    odvmRate = odvm.rate;
                }
                updateRegistration(2, odvmRate);
                if (odvmRate != null) {
                    odvmRateGet = odvmRate.get();
                }
            }
            if ((dirtyFlags & 3080) != 0) {
                ObservableBoolean odvmIsRated = null;
                boolean odvmIsRatedGet = false;
                if (odvm != null) {
                    odvmIsRated = odvm.isRated;
                }
                updateRegistration(3, odvmIsRated);
                if (odvmIsRated != null) {
                    odvmIsRatedGet = odvmIsRated.get();
                }
                if ((dirtyFlags & 3080) != 0) {
                    if (odvmIsRatedGet) {
                        dirtyFlags |= 2097152;
                    } else {
                        dirtyFlags |= 1048576;
                    }
                }
                // rateTextView is shown only while isRated is true.
                rateTextViewVisibility = odvmIsRatedGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 3088) != 0) {
                ObservableField<String> odvmDelegateNameObservable = null;
                if (odvm != null) {
                    odvmDelegateNameObservable = odvm.delegateNameObservable;
                }
                updateRegistration(4, odvmDelegateNameObservable);
                if (odvmDelegateNameObservable != null) {
                    odvmDelegateNameObservableGet = odvmDelegateNameObservable.get();
                }
            }
            if ((dirtyFlags & 3104) != 0) {
                ObservableField<String> odvmPriceObservable = null;
                if (odvm != null) {
                    odvmPriceObservable = odvm.priceObservable;
                }
                updateRegistration(5, odvmPriceObservable);
                if (odvmPriceObservable != null) {
                    odvmPriceObservableGet = odvmPriceObservable.get();
                }
            }
            if ((dirtyFlags & 3136) != 0) {
                ObservableBoolean odvmIsRefreshingObservable = null;
                if (odvm != null) {
                    odvmIsRefreshingObservable = odvm.isRefreshingObservable;
                }
                updateRegistration(6, odvmIsRefreshingObservable);
                if (odvmIsRefreshingObservable != null) {
                    odvmIsRefreshingObservableGet = odvmIsRefreshingObservable.get();
                }
            }
            if ((dirtyFlags & 3200) != 0) {
                ObservableField<OrderModel> odvmOrderObservable = null;
                OrderModel odvmOrderGet = null;
                int intOdvmOrderGetType = 0;
                ClientModel odvmOrderGetClient = null;
                String odvmOrderGetId = null;
                if (odvm != null) {
                    odvmOrderObservable = odvm.orderObservable;
                }
                updateRegistration(7, odvmOrderObservable);
                if (odvmOrderObservable != null) {
                    odvmOrderGet = odvmOrderObservable.get();
                }
                // With no order, the type and status stay 0 and the id, message, next message and
                // client stay null. A missing order is therefore handled as status 0.
                if (odvmOrderGet != null) {
                    intOdvmOrderGetType = odvmOrderGet.getType();
                    intOdvmOrderGetStatus = odvmOrderGet.getStatus();
                    odvmOrderGetClient = odvmOrderGet.getClient();
                    odvmOrderGetStatus = odvmOrderGet.getStatus();
                    odvmOrderGetId = odvmOrderGet.getId();
                    odvmOrderGetMessage = odvmOrderGet.getMessage();
                    odvmOrderGetNext_message = odvmOrderGet.getNext_message();
                }
                // Type 1 chooses the delegate_will_receive text for mboundView11, and any other
                // type chooses client_will_receive.
                boolean odvmOrderGetTypeInt1 = intOdvmOrderGetType == 1;
                intOdvmOrderGetStatusInt0 = intOdvmOrderGetStatus == 0;
                odvmOrderGetStatusInt1 = odvmOrderGetStatus == 1;
                boolean odvmOrderGetStatusInt0 = odvmOrderGetStatus == 0;
                // Joins the order_number resource string, " : " and the order id.
                numberTextViewAndroidStringOrderNumberOdvmOrderGetId = this.numberTextView.getResources().getString(R.string.order_number) + " : " + odvmOrderGetId;
                if ((dirtyFlags & 3200) != 0) {
                    if (odvmOrderGetTypeInt1) {
                        dirtyFlags |= 8388608;
                    } else {
                        dirtyFlags |= 4194304;
                    }
                }
                // When status is not 0, bit 67108864 is set in the local copy. The step after this
                // block tests that bit to decide whether to compute status == 1.
                if ((dirtyFlags & 3200) != 0) {
                    if (intOdvmOrderGetStatusInt0) {
                        dirtyFlags |= 134217728;
                    } else {
                        dirtyFlags |= 67108864;
                    }
                }
                // When status is not 1, bit 16777216 is set, and the step after this block then
                // computes status == 2.
                if ((dirtyFlags & 3200) != 0) {
                    if (odvmOrderGetStatusInt1) {
                        dirtyFlags |= 33554432;
                        dirtyFlags |= 8589934592L;
                    } else {
                        dirtyFlags |= 16777216;
                        dirtyFlags |= 4294967296L;
                    }
                }
                if ((dirtyFlags & 3200) != 0) {
                    if (odvmOrderGetStatusInt0) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                // A null client gives a null image and a null name, which are passed as they are
                // to the image loader and to mboundView3.
                clientImage = odvmOrderGetClient != null ? odvmOrderGetClient.getImage() : null;
                clientName = odvmOrderGetClient != null ? odvmOrderGetClient.getName() : null;
                mboundView11Text = odvmOrderGetTypeInt1 ? this.mboundView11.getResources().getString(R.string.delegate_will_receive) : this.mboundView11.getResources().getString(R.string.client_will_receive);
                // Status 1 chooses after_perparing_continue for mboundView18, and every other
                // status chooses after_handling_continue.
                mboundView18Text = odvmOrderGetStatusInt1 ? this.mboundView18.getResources().getString(R.string.after_perparing_continue) : this.mboundView18.getResources().getString(R.string.after_handling_continue);
                // mboundView22 is visible only when the status is exactly 0.
                mboundView22Visibility = odvmOrderGetStatusInt0 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 3328) != 0) {
                ObservableField<String> odvmDelegateImageObservable = null;
                if (odvm != null) {
                    odvmDelegateImageObservable = odvm.delegateImageObservable;
                }
                updateRegistration(8, odvmDelegateImageObservable);
                if (odvmDelegateImageObservable != null) {
                    odvmDelegateImageObservableGet = odvmDelegateImageObservable.get();
                }
            }
            if ((dirtyFlags & 3584) != 0) {
                ObservableBoolean odvmDeliveryStatusObservable = null;
                boolean odvmDeliveryStatusObservableGet = false;
                if (odvm != null) {
                    odvmDeliveryStatusObservable = odvm.deliveryStatusObservable;
                }
                updateRegistration(9, odvmDeliveryStatusObservable);
                if (odvmDeliveryStatusObservable != null) {
                    odvmDeliveryStatusObservableGet = odvmDeliveryStatusObservable.get();
                }
                if ((dirtyFlags & 3584) != 0) {
                    if (odvmDeliveryStatusObservableGet) {
                        dirtyFlags |= 536870912;
                    } else {
                        dirtyFlags |= 268435456;
                    }
                }
                // mboundView11's visibility follows deliveryStatusObservable, while its text comes
                // from the order type in the block above.
                mboundView11Visibility = odvmDeliveryStatusObservableGet ? View.VISIBLE : View.GONE;
            }
        }
        boolean intOdvmOrderGetStatusInt1 = false;
        // Works out status == 1 only when status == 0 was false. This gives short-circuit
        // evaluation of "status is 0 or 1".
        if ((dirtyFlags & 67108864) != 0) {
            intOdvmOrderGetStatusInt1 = intOdvmOrderGetStatus == 1;
        }
        boolean odvmOrderGetStatusInt2 = false;
        // Works out status == 2 only when status == 1 was false. This completes "status is 1 or
        // 2".
        if ((dirtyFlags & 16777216) != 0) {
            odvmOrderGetStatusInt2 = odvmOrderGetStatus == 2;
        }
        boolean statusInt0OrInt1 = false;
        int statusInt1OrInt2ViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 3200) != 0) {
            // True for status 1 or 2. This value decides the visibility shared by mboundView17,
            // mboundView18, mboundView19, both titles and sendMessageClientLayout.
            boolean statusInt1OrInt2 = odvmOrderGetStatusInt1 ? true : odvmOrderGetStatusInt2;
            statusInt0OrInt1 = intOdvmOrderGetStatusInt0 ? true : intOdvmOrderGetStatusInt1;
            if ((dirtyFlags & 3200) != 0) {
                if (statusInt1OrInt2) {
                    dirtyFlags |= 2147483648L;
                } else {
                    dirtyFlags |= 1073741824;
                }
            }
            if ((dirtyFlags & 3200) != 0) {
                if (statusInt0OrInt1) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
            statusInt1OrInt2ViewVISIBLEViewGONE = statusInt1OrInt2 ? View.VISIBLE : View.GONE;
        }
        boolean intOdvmOrderGetStatusInt2 = false;
        // Bit 16384 is set only when status is neither 0 nor 1, so status == 2 is tested only in
        // that case.
        if ((dirtyFlags & 16384) != 0) {
            intOdvmOrderGetStatusInt2 = intOdvmOrderGetStatus == 2;
        }
        int divider1Visible = 0;
        if ((dirtyFlags & 3200) != 0) {
            boolean statusInt0ToInt2 = statusInt0OrInt1 ? true : intOdvmOrderGetStatusInt2;
            if ((dirtyFlags & 3200) != 0) {
                if (statusInt0ToInt2) {
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 65536;
                }
            }
            // Example: for status 2, the status-0 test fails, then status == 1 fails, then status
            // == 2 succeeds, so divider1 and mboundView1 are VISIBLE. For status 3, all three
            // tests fail and both are GONE.
            divider1Visible = statusInt0ToInt2 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 2048) != 0) {
            // Listeners are attached only on a full rebind. Because the callbacks read mOdvm when
            // they fire, replacing the view model needs no reattaching.
            this.cancelLayout.setOnClickListener(this.mCallback14);
            this.confirmLayout.setOnClickListener(this.mCallback13);
            // Pull-to-refresh on the root layout sends source id 1 to _internalCallbackOnRefresh.
            this.mboundView0.setOnRefreshListener(this.mCallback9);
            this.mboundView19.setOnClickListener(this.mCallback12);
            this.sendMessageClientLayout.setOnClickListener(this.mCallback10);
            this.sendMessageDelegateLayout.setOnClickListener(this.mCallback11);
        }
        if ((dirtyFlags & 3073) != 0) {
            // The date text is rewritten only when bit 1, bit 1024 or bit 2048 was set.
            TextViewBindingAdapter.setText(this.dateTextView, odvmDateObservableGet);
        }
        if ((dirtyFlags & 3200) != 0) {
            // divider1 and mboundView1 share one visibility, which is VISIBLE only for status 0, 1
            // or 2.
            this.divider1.setVisibility(divider1Visible);
            this.mboundView1.setVisibility(divider1Visible);
            TextViewBindingAdapter.setText(this.mboundView11, mboundView11Text);
            TextViewBindingAdapter.setText(this.mboundView17, odvmOrderGetMessage);
            this.mboundView17.setVisibility(statusInt1OrInt2ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView18, mboundView18Text);
            this.mboundView18.setVisibility(statusInt1OrInt2ViewVISIBLEViewGONE);
            this.mboundView19.setVisibility(statusInt1OrInt2ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView20, odvmOrderGetNext_message);
            this.mboundView22.setVisibility(mboundView22Visibility);
            TextViewBindingAdapter.setText(this.mboundView3, clientName);
            TextViewBindingAdapter.setText(this.numberTextView, numberTextViewAndroidStringOrderNumberOdvmOrderGetId);
            this.orderDeliveryTitle.setVisibility(statusInt1OrInt2ViewVISIBLEViewGONE);
            this.orderStatusTitle.setVisibility(statusInt1OrInt2ViewVISIBLEViewGONE);
            this.sendMessageClientLayout.setVisibility(statusInt1OrInt2ViewVISIBLEViewGONE);
            // The client image is loaded through the same adapter used for the delegate image,
            // with a null third argument.
            BindingAdapters.loadImage(this.userImage, clientImage, (Integer) null);
        }
        if ((dirtyFlags & 3136) != 0) {
            // Keeps the spinner in step with isRefreshingObservable, so the view model can stop a
            // refresh it started.
            this.mboundView0.setRefreshing(odvmIsRefreshingObservableGet);
        }
        if ((dirtyFlags & 3584) != 0) {
            // Written in its own block because deliveryStatusObservable can change without the
            // order changing.
            this.mboundView11.setVisibility(mboundView11Visibility);
        }
        if ((dirtyFlags & 3074) != 0) {
            this.mboundView12.setVisibility(mboundView12Visibility);
        }
        if ((dirtyFlags & 3328) != 0) {
            BindingAdapters.loadImage(this.mboundView13, odvmDelegateImageObservableGet, (Integer) null);
        }
        if ((dirtyFlags & 3088) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, odvmDelegateNameObservableGet);
        }
        if ((dirtyFlags & 3080) != 0) {
            this.rateTextView.setVisibility(rateTextViewVisibility);
        }
        if ((dirtyFlags & 3076) != 0) {
            // The star bar shows the integer value of rate, which is 0 when there is no view model
            // or no observable.
            this.starBarDelegate.setRating(odvmRateGet);
        }
        if ((dirtyFlags & 3104) != 0) {
            TextViewBindingAdapter.setText(this.totalTextView, odvmPriceObservableGet);
        }
    }

    /**
     * Only one refresh callback exists (source id 1), so sourceId is not checked. Nothing happens
     * when there is no view model.
     */
    public final void _internalCallbackOnRefresh(int sourceId) {
        OrderDetailsViewModel odvm = this.mOdvm;
        if ((odvm != null ? true : false)) {
            odvm.onRefresh();
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean odvmJavaLangObjectNull;
        // Source ids map to views as follows: 2 is sendMessageClientLayout, 3 is
        // sendMessageDelegateLayout, 4 is mboundView19, 5 is confirmLayout and 6 is cancelLayout.
        // Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                OrderDetailsViewModel odvm = this.mOdvm;
                // odvm != null
                odvmJavaLangObjectNull = (odvm != null);
                if (odvmJavaLangObjectNull) {
                    // The client button passes 1 to sendMessage, and the delegate button below
                    // passes 3.
                    odvm.sendMessage(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                OrderDetailsViewModel odvm = this.mOdvm;
                // odvm != null
                odvmJavaLangObjectNull = (odvm != null);
                if (odvmJavaLangObjectNull) {
                    odvm.sendMessage(3);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                OrderDetailsViewModel odvm = this.mOdvm;
                // odvm != null
                odvmJavaLangObjectNull = (odvm != null);
                if (odvmJavaLangObjectNull) {
                    // mboundView19's click calls updateStatus. That view is visible only for
                    // status 1 or 2.
                    odvm.updateStatus();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                OrderDetailsViewModel odvm = this.mOdvm;
                // odvm != null
                odvmJavaLangObjectNull = (odvm != null);
                if (odvmJavaLangObjectNull) {
                    // confirmLayout calls acceptOrder. It sits next to cancelLayout, which calls
                    // rejectOrder.
                    odvm.acceptOrder();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                OrderDetailsViewModel odvm = this.mOdvm;
                // odvm != null
                odvmJavaLangObjectNull = (odvm != null);
                if (odvmJavaLangObjectNull) {
                    odvm.rejectOrder();
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil with the fragment_order_details layout returns this
        // binding type, attached to root or not as asked.
        return DataBindingUtil.<FragmentOrderDetailsBinding>inflate(inflater, R.layout.fragment_order_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so bind's root-tag check applies here as well.
        return bind(inflater.inflate(R.layout.fragment_order_details, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOrderDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is layout/fragment_order_details_0 is accepted. Any other tag,
        // including null, throws a RuntimeException before any binding is built.
        if (!"layout/fragment_order_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderDetailsBinding(bindingComponent, view);
    }
}
