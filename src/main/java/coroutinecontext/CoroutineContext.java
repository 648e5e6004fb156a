/*
 * Every context keeps its elements in a map. An element stores itself in a one-entry map under its
 * key, and a combined context stores a map with a null key. get is a map lookup, fold visits
 * elements in map order, and plus folds the other context's elements into this one through
 * PlusOperation, copying the map at each step.
 */
package coroutinecontext;

import java.util.Collections;
import java.util.Map;

import functions.BinaryFunction;

/**
 * A coroutine context: a set of elements, at most one under each key. An element is a context that
 * holds just itself; plus and fold make and walk the combinations.
 */
public class CoroutineContext {

    /** This element's key; null for a context made of several elements or none. */
    final Object key;
    /** The elements by key, in the order they were added. */
    final Map<Object, CoroutineContext> elements;

    /** An element under key. */
    protected CoroutineContext(Object key) {
        this.key = key;
        // singletonMap makes an element's own map fixed; PlusOperation copies it before changing
        // anything.
        this.elements = Collections.singletonMap(key, this);
    }

    /**
     * The map is used as given; PlusOperation passes a new LinkedHashMap and EmptyContext an empty
     * map.
     */
    CoroutineContext(Map<Object, CoroutineContext> elements) {
        this.key = null;
        this.elements = elements;
    }

    /** The element under key, or null. */
    public Object get(Object key) {
        // The lookup goes by the key object itself, for example InterceptorKey.KEY for the
        // interceptor.
        return elements.get(key);
    }

    /** Applies operation to the accumulated value and each element in turn, starting from initial. */
    public Object fold(Object initial, BinaryFunction operation) {
        Object accumulated = initial;
        for (CoroutineContext element : elements.values()) {
            accumulated = operation.invoke(accumulated, element);
        }
        return accumulated;
    }

    /** This context with the elements of context added; each replaces the one under its key. */
    public CoroutineContext plus(CoroutineContext context) {
        // Adding EmptyContext returns this unchanged. Otherwise same-key elements are replaced: A
        // under k1 plus B under k1 folds to a map holding only B, which is returned as B.
        return context == EmptyContext.INSTANCE ? this : (CoroutineContext) context.fold(this, PlusOperation.INSTANCE);
    }
}
