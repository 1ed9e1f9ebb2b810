// Stands in for the interface the data-binding compiler generates for an app; the app declares no binding adapters that need instances, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
