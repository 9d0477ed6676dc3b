package unnamed

/** A node value handed out by a ValueSupplier. */
open class TreeNode
