package unnamed

/** A value made on each call. */
typealias Supplier<T> = () -> T

/** A function of one argument, implementable from Java. */
fun interface CreatorFunction<in A, out T> {
    operator fun invoke(a: A): T
}

/** A function of three arguments, implementable from Java. */
fun interface ThreeArgFunction<in A, in B, in C, out R> {
    operator fun invoke(a: A, b: B, c: C): R
}
