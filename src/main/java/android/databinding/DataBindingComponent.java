package android.databinding;

/**
 * The app's binding component. None of the app's bindings use binding adapters that need an
 * instance, so the interface has no members.
 */
public interface DataBindingComponent {
}
