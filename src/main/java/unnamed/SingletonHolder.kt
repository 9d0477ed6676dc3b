/*
 * Builds a single instance on the first getInstance call using double-checked locking; later calls
 * return it and ignore their argument.
 */
package unnamed

open class SingletonHolder<out T : Any?, in A : Any?>(creator: (A) -> @UnsafeVariance T) {
    private var creator: ((A) -> @UnsafeVariance T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            var i = instance
            if (i == null) {
                i = creator!!(arg)
                instance = i
                // Dropping the creator releases whatever the lambda captured once it is no longer
                // needed.
                creator = null
            }
            @Suppress("UNCHECKED_CAST") (i as T)
        }
    }
}
