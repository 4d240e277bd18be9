package androidx.databinding;

/** The app has no instance binding adapters, so the component is empty. */
public interface DataBindingComponent {
}
