/*
 * Turns pairs into maps; the no-argument form picks an empty, single or presized LinkedHashMap
 * result and fills the last through the destination form.
 */
package app.collections

fun <K, V> Iterable<Pair<K, V>>.toMap(): Map<K, V> {
    val collection = this as? Collection<Pair<K, V>> ?: return toMap(LinkedHashMap<K, V>())
    when (collection.size) {
        0 -> return emptyMap()
        1 -> return mapOf(if (this is List) this[0] else iterator().next())
        else -> return toMap(LinkedHashMap<K, V>(mapCapacity(collection.size)))
    }
}

fun <K, V, M : MutableMap<in K, in V>> Iterable<Pair<K, V>>.toMap(destination: M): M {
    for (pair in this) {
        // A later pair with a duplicate key overwrites the earlier value.
        destination.put(pair.first, pair.second)
    }
    return destination
}
