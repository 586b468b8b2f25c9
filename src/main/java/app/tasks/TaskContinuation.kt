package app.tasks

/**
 * Makes the next result from a finished task.
 */
fun interface TaskContinuation {
    /**
     * Throwing here makes continueWith return a failed task.
     */
    fun then(task: PendingTask<*>): Any?
}
