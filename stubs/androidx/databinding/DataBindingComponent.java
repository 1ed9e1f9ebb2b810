// Stands in for the DataBindingComponent that the data-binding compiler writes for an app; this app's binding adapters are all static, so it has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
