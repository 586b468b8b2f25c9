package app.tasks

/**
 * The outcome of an operation: its result, or the exception it failed with. Listeners added to a
 * finished task run at once.
 */
class PendingTask<T>(private val value: T?, val exception: Exception? = null) {
    /** The result; throws when the task failed. */
    val result: T?
        get() {
            // Wraps the failure, so callers catch IllegalStateException with the original as its
            // cause.
            exception?.let { throw IllegalStateException(it) }
            return value
        }

    /** A task with what continuation makes of this one; a failure is passed on unchanged. */
    fun continueWith(continuation: TaskContinuation): PendingTask<Any?> {
        if (exception != null) return PendingTask(null, exception)
        return try {
            // A continuation that throws yields a failed task instead of propagating.
            PendingTask(continuation.then(this))
        } catch (e: Exception) {
            PendingTask(null, e)
        }
    }

    /**
     * Runs now, or never when the task failed.
     */
    fun addOnSuccessListener(listener: (T?) -> Unit) = apply { if (exception == null) listener(value) }

    fun addOnFailureListener(listener: (Exception) -> Unit) = apply { exception?.let(listener) }
}
