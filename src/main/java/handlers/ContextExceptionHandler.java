/*
 * Inherits ExceptionHandlerKey.KEY as its key; subclasses supply handleException, which gets the
 * failing coroutine's context along with the exception.
 */
package handlers;

import coroutinecontext.CoroutineContext;
import coroutines.ExceptionHandler;

/** An exception handler that also gets the context the failure happened in. */
public abstract class ContextExceptionHandler extends ExceptionHandler {

    public abstract void handleException(CoroutineContext context, Throwable exception);
}
