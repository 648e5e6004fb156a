package handlers;

import coroutinecontext.AnalogConfigFragment;
import coroutines.ExceptionHandler;

/** An exception handler that also gets the context the failure happened in. */
public abstract class ContextExceptionHandler extends ExceptionHandler {

    public abstract void handleException(AnalogConfigFragment context, Throwable exception);
}
