/*
 * Callback resumed with a success or failure Result, carrying the context it runs in.
 */
package coroutine.context

interface Continuation<in T> {
    public val context: CoroutineContext

    public fun resumeWith(result: Result<T>)
}
