package collection;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Map ordered by key that never changes: insert returns a new map. Iterates its entries in key
 * order.
 */
public final class ImmutableSortedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final TreeMap<K, V> entries;

    public ImmutableSortedMap(Comparator<? super K> comparator) {
        this(new TreeMap<>(comparator));
    }

    private ImmutableSortedMap(TreeMap<K, V> entries) {
        this.entries = entries;
    }

    public ImmutableSortedMap<K, V> insert(K key, V value) {
        // Copying a TreeMap keeps its comparator, and the original map stays unchanged.
        TreeMap<K, V> copy = new TreeMap<>(entries);
        // An existing key gets the new value.
        copy.put(key, value);
        return new ImmutableSortedMap<>(copy);
    }

    public int size() {
        return entries.size();
    }

    /** The smallest key, or null when empty. */
    public K getMinKey() {
        return entries.isEmpty() ? null : entries.firstKey();
    }

    /** The largest key, or null when empty. */
    public K getMaxKey() {
        return entries.isEmpty() ? null : entries.lastKey();
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // This is a read-only view: removing through the iterator or setting an entry's value
        // throws.
        return Collections.unmodifiableMap(entries).entrySet().iterator();
    }
}
