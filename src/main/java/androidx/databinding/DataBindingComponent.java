package androidx.databinding;

/**
 * Binding adapter holder passed to the generated bindings; the app's adapters are static, so it has no members.
 */
public interface DataBindingComponent {
}
