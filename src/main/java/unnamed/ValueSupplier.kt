/*
 * A single-method contract for anything that can supply a TreeNode value.
 */
package unnamed

interface ValueSupplier {
    fun getValue(): TreeNode
}
