@file:JvmName("CollectionHelpers")
package app.collections

/**
 * The elements of list ordered by comparator, in a new list; equal elements keep their order.
 */
fun <T> sortedWith(list: Iterable<T>, comparator: Comparator<in T>): List<T> = list.sortedWith(comparator)
