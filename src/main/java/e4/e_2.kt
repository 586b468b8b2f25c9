package e4

/**
 * Sentinel that g7.f_2 keeps in place of a value not computed yet.
 */
object e_2 {
    @JvmField
    val g = Any()
}
