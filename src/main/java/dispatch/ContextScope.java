package dispatch;

import coroutinecontext.AnalogConfigFragment;

/** A scope that coroutines are started in: they inherit its context. */
public class ContextScope {

    public final AnalogConfigFragment scopeContext;

    public ContextScope(AnalogConfigFragment scopeContext) {
        this.scopeContext = scopeContext;
    }
}
