/*
 * Checks how coroutine contexts combine. Plus appends elements, and an element with an existing
 * key replaces the old one. Fold visits elements in order, minusKey removes by key, equality
 * ignores order, and the element under the interceptor key stays last. names folds a context into
 * its element names, so order can be compared as a string.
 */
package coroutine.context

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CoroutineContextTest {
    class Named(val name: String, key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key) {
        override fun toString() = name
    }

    object KeyA : CoroutineContext.Key<Named>
    object KeyB : CoroutineContext.Key<Named>
    object KeyC : CoroutineContext.Key<Named>

    /**
     * Passes continuations through unchanged; it exists only so that the interceptor key has an
     * element whose placement can be checked.
     */
    object Interceptor : AbstractCoroutineContextElement(ContinuationInterceptor.InterceptorKey), ContinuationInterceptor {
        override fun <T> interceptContinuation(continuation: Continuation<T>) = continuation
        override fun releaseInterceptedContinuation(continuation: Continuation<*>) {}
        override fun toString() = "I"
    }

    private val a = Named("a", KeyA)
    private val b = Named("b", KeyB)
    private val c = Named("c", KeyC)

    /**
     * Starts from an empty string and appends each element's toString, so a, b and c in order give
     * abc.
     */
    private fun names(context: CoroutineContext) = context.fold("") { acc, e -> acc + e }

    @Test
    fun plusGetFoldAndMinusKey() {
        val context = EmptyCoroutineContext + a + b + c
        assertSame(b, context[KeyB])
        assertEquals("abc", names(context))
        assertEquals("[a, b, c]", context.toString())
        // Adding another KeyA element drops a and appends a2 at the end, so the fold gives bca2
        // rather than a2bc.
        val replaced = context + Named("a2", KeyA)
        assertEquals("bca2", names(replaced))
        assertEquals("ac", names(context.minusKey(KeyB)))
        assertSame(context, context.minusKey(ContinuationInterceptor.InterceptorKey))
        // Removing one key from a two-element context leaves the other element itself, not a
        // one-element wrapper.
        assertSame(c, (a + c).minusKey(KeyA))
        assertNull(context.minusKey(KeyA)[KeyA])
        assertSame(context, context + EmptyCoroutineContext)
    }

    @Test
    fun equalsIgnoresOrder() {
        assertEquals(a + b + c, c + a + b)
        assertEquals((a + b + c).hashCode(), (c + b + a).hashCode())
        assertEquals(false, (a + b) == (a + c))
        assertEquals(false, (a + b) == (a + b + c))
    }

    @Test
    fun interceptorStaysLast() {
        assertEquals("abI", names(a + Interceptor + b))
        assertEquals("aI", names(Interceptor + a))
        assertEquals("abcI", names((a + Interceptor) + (b + c)))
        assertSame(Interceptor, (a + b + Interceptor + c)[ContinuationInterceptor.InterceptorKey])
    }
}
