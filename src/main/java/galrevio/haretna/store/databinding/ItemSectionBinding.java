/*
 * Binds the section-header layout, exposing its title text view but binding no data: it listens to
 * no observables, accepts any variable id without storing it, and its executeBindings only clears
 * the dirty flag. Callers therefore set the title text directly on titleTextView. Instances come
 * from the static inflate and bind methods, and bind rejects a view whose tag does not belong to
 * this layout.
 */
package galrevio.haretna.store.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import galrevio.haretna.store.R;

public class ItemSectionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleTextView;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // titleTextView is located by its id and stored at index 1 of the mapBindings array.
        sViewsWithIds.put(R.id.title_text_view, 1);
    }

    public ItemSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, which is why onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Collects the two views, the root at index 0 and the title at index 1.
        Object[] bindings = ItemSectionBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTextView = (TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it merely marks that a pass is pending.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    /**
     * True only between invalidateAll and the next executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and ignores the value, so a variable set here has no effect on the
     * views.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only consumes the pending flag, which makes hasPendingBindings false again; no view is
     * written.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ItemSectionBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ItemSectionBinding) DataBindingUtil.inflate(inflater, R.layout.item_section, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemSectionBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent and passes the result through bind, which checks the layout
        // tag.
        return ItemSectionBinding.bind(inflater.inflate(R.layout.item_section, null, false), component);
    }

    @NonNull
    public static ItemSectionBinding bind(@NonNull View view) {
        return ItemSectionBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSectionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view whose tag is not this layout's tag, or is null, makes bind throw a
        // RuntimeException.
        if (!"layout/item_section_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSectionBinding(component, view);
    }
}
