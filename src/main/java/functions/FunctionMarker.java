package functions;

/** Marks a function object of fixed arity other than two. */
public interface FunctionMarker {
}
