/*
 * Gives a collection's size, or the given default for any other iterable.
 */
package app.collections

fun Iterable<*>.sizeOrDefault(defaultValue: Int): Int {
    return if (this is Collection<*>) this.size else defaultValue
}
