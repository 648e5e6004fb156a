/*
 * Having a single constant means returning it cannot be mistaken for an ordinary result value.
 */
package intrinsics;

/** What a coroutine body returns instead of a result when it suspends and will resume later. */
public enum SuspendState {
    COROUTINE_SUSPENDED
}
