/*
 * Fold step used by Element.plus. It removes any element with the same key from the accumulated
 * context, then appends the new element. A ContinuationInterceptor, if present, stays in the last
 * position.
 */
package coroutine.context

import coroutine.context.CoroutineContext.Element

internal object PlusAccumulator : (CoroutineContext, Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: Element): CoroutineContext {
        var result: CoroutineContext = element
        val removed = acc.minusKey(element.key)
        // When acc held only this key, the result stays the bare element.
        if (removed !== EmptyCoroutineContext) {
                // keeps the interceptor last in the context
                result = run {
                    val interceptor =
                        removed[ContinuationInterceptor.InterceptorKey]
                    if (interceptor == null) CombinedContext(
                        removed,
                        element
                    ) else {
                        val left = removed.minusKey(ContinuationInterceptor.InterceptorKey)
                        if (left === EmptyCoroutineContext) CombinedContext(
                            element,
                            interceptor
                        ) else run {
                            CombinedContext(
                                CombinedContext(
                                    left,
                                    element
                                ), interceptor
                            )
                        }
                    }
                }
            }
        return result
    }
}
