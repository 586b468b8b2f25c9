/*
 * Indexed set of elements looked up by Key, where each Element is itself a context holding just
 * itself. CombinedContext and EmptyCoroutineContext implement get, minusKey, fold and plus.
 */
package coroutine.context

interface CoroutineContext {
    public interface Key<E : Element>

    public interface Element : CoroutineContext {
        public val key: Key<*>
        override fun <R> fold(initial: R, operation: (R, Element) -> R): R = operation(initial, this)

        @Suppress("UNCHECKED_CAST")
        override operator fun <E : Element> get(key: Key<E>): E? = if (this.key == key) this as E else null

        override fun minusKey(key: Key<*>): CoroutineContext = if (this.key == key) EmptyCoroutineContext else this

        /**
         * Adds the other context's elements one by one through PlusAccumulator.
         */
        override fun plus(context: CoroutineContext): CoroutineContext =
            if (context === EmptyCoroutineContext) this else context.fold(this, PlusAccumulator)
    }

    fun <R> fold(initial: R, operation: (R, Element) -> R): R

    operator fun <E : Element> get(key: Key<E>): E?

    fun minusKey(key: Key<*>): CoroutineContext

    operator fun plus(context: CoroutineContext): CoroutineContext
}
