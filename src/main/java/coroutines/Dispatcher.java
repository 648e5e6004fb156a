/*
 * Subclasses decide where and when block runs; DispatchedResume hands it each resumption together
 * with the coroutine's context.
 */
package coroutines;

import coroutinecontext.CoroutineContext;
import coroutinecontext.Interceptor;

/** The interceptor that runs each resumption of a coroutine on its threads. */
public abstract class Dispatcher extends Interceptor {

    public abstract void dispatch(CoroutineContext context, Runnable block);
}
