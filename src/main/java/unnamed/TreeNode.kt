package unnamed

/** A node of a tree of values, as a ValueSupplier hands it out. */
class TreeNode
