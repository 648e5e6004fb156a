/*
 * ordinal undoes the +1 shift: value 3 gives ordinal 2, and 0 (none) gives -1.
 */
package enums;

/** Enum constants kept as ints: each value is its constant's ordinal + 1, so 0 stands for none. */
public final class Ordinals {

    private Ordinals() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
