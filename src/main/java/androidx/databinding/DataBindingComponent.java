package androidx.databinding;

/**
 * Normally generated per app by the data-binding compiler; this app has no binding adapters
 * that need a component, so it is empty. Bindings take it in their constructors.
 */
public interface DataBindingComponent {
}
