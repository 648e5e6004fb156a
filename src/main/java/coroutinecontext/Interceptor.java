/*
 * Every Interceptor is keyed by InterceptorKey.KEY, so a context holds at most one, and plus
 * replaces the old one.
 */
package coroutinecontext;

/** The context element that decides where continuations resume (see coroutines.Dispatcher). */
public abstract class Interceptor extends CoroutineContext {

    protected Interceptor() {
        super(InterceptorKey.KEY);
    }
}
