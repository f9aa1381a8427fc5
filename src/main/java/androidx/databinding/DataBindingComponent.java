package androidx.databinding;

/**
 * What the data-binding compiler generates when no binding adapter is an instance method: an
 * empty component, which ViewDataBinding and DataBindingUtil take as a type.
 */
public interface DataBindingComponent {
}
