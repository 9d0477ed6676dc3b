// Stand-in for the androidx.databinding runtime (androidx.databinding:databinding-runtime, not served):
// the binding component passed to the generated bindings; this app's adapters are all static, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
