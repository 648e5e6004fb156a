/*
 * DEFAULT ignores the context and hands each block to ForkJoinPool.commonPool().
 */
package coroutines;

import java.util.concurrent.ForkJoinPool;

import coroutinecontext.CoroutineContext;

/** The dispatcher a coroutine gets when its context names none. */
public final class DefaultDispatchers {

    /** Runs blocks on the shared background pool. */
    public static final Dispatcher DEFAULT = new Dispatcher() {
        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            // The common pool is shared across the JVM, so blocks here compete with any other
            // commonPool work.
            ForkJoinPool.commonPool().execute(block);
        }
    };

    private DefaultDispatchers() {
    }
}
