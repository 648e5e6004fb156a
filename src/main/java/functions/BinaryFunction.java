/*
 * FoldOperation implements it, taking the accumulator first and the element second.
 */
package functions;

/** A function of two arguments (a coroutine body, or one step of a context fold). */
public interface BinaryFunction {

    Object invoke(Object first, Object second);
}
