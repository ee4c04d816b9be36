package androidx.databinding;

/**
 * Left to the app by databinding-runtime; empty because every binding adapter is static.
 */
public interface DataBindingComponent {
}
