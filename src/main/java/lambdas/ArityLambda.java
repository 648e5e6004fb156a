/*
 * Lets callers check the argument count before invoking; a two-argument lambda returns 2.
 */
package lambdas;

/** A lambda that knows how many arguments it takes. */
public interface ArityLambda {

    int arity();
}
