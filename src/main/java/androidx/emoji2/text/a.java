/*
 * Thread factory for an executor: every thread it makes runs the given runnable and carries the
 * same name, threadName, unchanged.
 */
package androidx.emoji2.text;

import java.util.concurrent.ThreadFactory;

/** Makes the threads of a loader's executor, named threadName. */
public class a implements ThreadFactory {
    public final String threadName;

    public a(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, threadName);
    }
}
