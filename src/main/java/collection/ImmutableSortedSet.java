/*
 * Sorted set stored as the keys of a map with null values, so equal elements collapse into one
 * entry.
 */
package collection;

import java.util.Comparator;
import java.util.List;

/**
 * Sorted set kept as the keys of an ImmutableSortedMap.
 */
public final class ImmutableSortedSet<T> {
    public final ImmutableSortedMap<T, Void> map;

    public ImmutableSortedSet(List<T> elements, Comparator<? super T> comparator) {
        ImmutableSortedMap<T, Void> built = new ImmutableSortedMap<>(comparator);
        // insert returns a new map, so built must be reassigned on each pass.
        for (T element : elements) built = built.insert(element, null);
        this.map = built;
    }

    public ImmutableSortedSet(ImmutableSortedMap<T, Void> map) {
        this.map = map;
    }

    public int size() {
        return map.size();
    }
}
