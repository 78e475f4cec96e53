package android.databinding;

/**
 * The app's binding component: no layout uses a binding adapter, so it holds nothing and the
 * default component is null.
 */
public interface DataBindingComponent {
}
