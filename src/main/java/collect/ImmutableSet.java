package collect;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Set that never changes, iterating in the order it was built.
 */
public final class ImmutableSet<E> extends AbstractSet<E> {
    private final Set<E> elements;

    private ImmutableSet(Set<E> elements) {
        // Wrapped unmodifiable, so removing through the iterator throws.
        this.elements = Collections.unmodifiableSet(elements);
    }

    /** The set of the first n of elements. */
    @SuppressWarnings("unchecked")
    public static <E> ImmutableSet<E> construct(int n, Object... elements) {
        // Only the first n are used, and n above elements.length throws; a repeated element is
        // kept once, at its first place.
        return new ImmutableSet<>(new LinkedHashSet<>((java.util.List<E>) Arrays.asList(elements).subList(0, n)));
    }

    @Override
    public Iterator<E> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
