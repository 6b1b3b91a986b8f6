/*
 * Bridges the library's data binding calls to the generated DataBinderMapperImpl: every public
 * method creates the implementation on its first use and hands the same arguments straight to it,
 * returning its answer unchanged.
 */
package android.databinding;

import android.view.View;

/**
 * The mapper that the data binding library creates itself; it hands every call on to the
 * generated DataBinderMapperImpl.
 */
public class DataBinderMapper {
    /**
     * Fixed at 17 and not read by any method shown here.
     */
    static final int TARGET_MIN_SDK = 17;
    private DataBinderMapperImpl mImpl;

    /**
     * Lazily creates the implementation on the first call and keeps it, so every later call reuses
     * the one instance.
     */
    private DataBinderMapperImpl impl() {
        if (mImpl == null) {
            mImpl = new DataBinderMapperImpl();
        }
        return mImpl;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return impl().getDataBinder(component, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return impl().getDataBinder(component, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return impl().getLayoutId(tag);
    }

    public String convertBrIdToString(int localId) {
        return impl().convertBrIdToString(localId);
    }
}
