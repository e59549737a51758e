package androidx.databinding;

/**
 * The data binding compiler writes this interface; none runs here. The app binds no adapters, so
 * it declares no members.
 */
public interface DataBindingComponent {
}
