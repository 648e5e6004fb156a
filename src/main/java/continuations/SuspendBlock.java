/*
 * A single-method interface, so a lambda can implement it.
 */
package continuations;

import coroutinecontext.Resumable;

/** A suspending block that makes the first frame of its body for a completion. */
public interface SuspendBlock {

    Resumable create(Resumable completion);
}
