/*
 * Context element that can wrap continuations and is found under InterceptorKey.
 */
package coroutine.context

interface ContinuationInterceptor : CoroutineContext.Element {
    object InterceptorKey : CoroutineContext.Key<ContinuationInterceptor>

    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    fun releaseInterceptedContinuation(continuation: Continuation<*>)
}
