package android.databinding;

/**
 * The component that bindings receive. Every binding adapter of the app is static, so it has
 * nothing to provide.
 */
public interface DataBindingComponent {
}
