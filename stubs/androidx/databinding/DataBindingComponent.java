// Stand-in for the interface that the data-binding compiler generates for an app: it would list
// getters of instance binding adapters; the app's bindings use only static adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
