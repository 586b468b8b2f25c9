/*
 * Lets an element take its key as a constructor argument instead of overriding key.
 */
package coroutine.context

import coroutine.context.CoroutineContext.Element
import coroutine.context.CoroutineContext.Key

public abstract class AbstractCoroutineContextElement(override val key: Key<*>) : Element
