/*
 * Holds a context as a left-leaning list: left plus one element, with newer elements added on the
 * right. get and minusKey walk left through nested nodes until they reach a plain element. plus
 * folds another context in, replacing elements with equal keys and keeping any
 * ContinuationInterceptor in the rightmost position.
 */
package coroutine.context

import coroutine.context.CoroutineContext.Element
import coroutine.context.CoroutineContext.Key
import java.io.Serializable

internal class CombinedContext(
    private val left: CoroutineContext,
    private val element: Element
) : CoroutineContext, Serializable {
    /**
     * Counting starts at 2 because left is never empty here, and each further CombinedContext on
     * the left adds one; e.g. ((a+b)+c) gives 3.
     */
    fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    fun contains(element: Element): Boolean = get(element.key) == element

    fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as Element)
            }
        }
    }

    /**
     * Order is ignored: equal sizes, plus every element of this found in other.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override operator fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Nested sums add up to the total of all element hashes, which is independent of order and so
     * consistent with equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returns this when the key is absent, and the bare element when left emptied, so no
            // node ever wraps EmptyCoroutineContext.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext = if (context === EmptyCoroutineContext) this else {
        context.fold<CoroutineContext>(this) { acc, element ->
            val removed = acc.minusKey(element.key)
            if (removed === EmptyCoroutineContext) element else {
                // keeps the interceptor last in the context
                val interceptor = removed[ContinuationInterceptor.InterceptorKey]
                if (interceptor == null) CombinedContext(removed, element) else {
                    val left = removed.minusKey(ContinuationInterceptor.InterceptorKey)
                    if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                        CombinedContext(CombinedContext(left, element), interceptor)
                }
            }
        }
    }

    override fun toString(): String =
        "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
}
