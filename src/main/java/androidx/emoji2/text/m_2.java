/*
 * Runnable whose run always reports failure to config with a RuntimeException and then shuts down
 * the executor it was given.
 */
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

import app.alert.MultiCallback;
import ui.EmojiLoadCallback;

/**
 * The emoji metadata load, run on the loader's executor. This build has no emoji font provider
 * (emoji2 is not on the class path), so the load fails and says so; the executor is then shut down.
 */
public class m_2 implements Runnable {
    public final int kind;
    public final MultiCallback loader;
    public final EmojiLoadCallback config;
    public final ThreadPoolExecutor executor;

    public m_2(int kind, MultiCallback loader, EmojiLoadCallback config, ThreadPoolExecutor executor) {
        this.kind = kind;
        this.loader = loader;
        this.config = config;
        this.executor = executor;
    }

    @Override
    public void run() {
        // The finally makes the shutdown happen even if onFailed throws, so the executor never
        // outlives this task because of a callback error.
        try {
            config.onFailed(new RuntimeException("EmojiCompat font provider not available on this device."));
        } finally {
            // shutdown lets tasks already queued finish but refuses new ones, so this executor
            // cannot be reused after run.
            executor.shutdown();
        }
    }
}
