package app.lang

/**
 * Sentinel that SynchronizedLazyImpl keeps in place of a value not computed yet.
 */
object Uninitialized {
    /**
     * Compared by identity, so even a null value is told apart.
     */
    @JvmField
    val VALUE = Any()
}
