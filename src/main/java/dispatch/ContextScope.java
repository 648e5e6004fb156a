/*
 * Holds the context that coroutines started in it inherit; the scope itself starts nothing and
 * keeps no other state.
 */
package dispatch;

import coroutinecontext.CoroutineContext;

/** A scope that coroutines are started in: they inherit its context. */
public class ContextScope {

    public final CoroutineContext scopeContext;

    public ContextScope(CoroutineContext scopeContext) {
        this.scopeContext = scopeContext;
    }
}
