/*
 * Every subclass passes ExceptionHandlerKey.KEY up as its context key through this constructor.
 */
package coroutines;

import coroutinecontext.CoroutineContext;

/** The context element that receives a coroutine's uncaught failure (see handlers.ContextExceptionHandler). */
public abstract class ExceptionHandler extends CoroutineContext {

    protected ExceptionHandler() {
        super(ExceptionHandlerKey.KEY);
    }
}
