package android.databinding;

/**
 * The component the data-binding compiler generates into each app; library 1.3.1's
 * DataBindingUtil and ViewDataBinding take it. The app's binding adapters are all static, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
