// Stand-in for the data-binding runtime (not served by any registry): the component that the
// generated code would fill with binding adapters; this app has none.
package androidx.databinding;

public interface DataBindingComponent {
}
