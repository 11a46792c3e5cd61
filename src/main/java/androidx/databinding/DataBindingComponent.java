package androidx.databinding;

/**
 * The app's binding component; it adds no binding adapters.
 */
public interface DataBindingComponent {
}
