// Stand-in for the data binding runtime's DataBindingComponent (androidx.databinding is not served here).
package androidx.databinding;

public interface DataBindingComponent {
}
