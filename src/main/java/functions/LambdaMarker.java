package functions;

/** Marks a lambda of fixed arity other than two. */
public interface LambdaMarker {
}
