// Stand-in for the androidx data-binding runtime (the DataBindingComponent interface that the
// data-binding compiler generates): the layout's binding component. No binding adapter here is
// an instance method, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
