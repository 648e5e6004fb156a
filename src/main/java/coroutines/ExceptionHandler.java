package coroutines;

import coroutinecontext.AnalogConfigFragment;

/** The context element that receives a coroutine's uncaught failure (see handlers.ContextExceptionHandler). */
public abstract class ExceptionHandler extends AnalogConfigFragment {

    protected ExceptionHandler() {
        super(ExceptionHandlerKey.KEY);
    }
}
