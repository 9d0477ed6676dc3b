// Stand-in for the androidx.databinding runtime (androidx.databinding:databinding-runtime, not served):
// the listener of a two-way binding, told when the view's value changed.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
