package com.vfplus.app.viewmodel

/**
 * A value that is handed out once, so a re-delivered LiveData value is not acted on again.
 */
class Event<out T>(private val content: T) {
    private var handled = false

    /**
     * Only the first call returns the content; later calls return null.
     */
    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}
