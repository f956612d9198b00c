package androidx.databinding;

/**
 * Stands in for the interface the data-binding generator would write. The app declares no
 * binding adapters, so it has no members; the binding Impls take it as their component type.
 */
public interface DataBindingComponent {
}
