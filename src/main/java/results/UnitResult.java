/*
 * The private constructor leaves INSTANCE as the only value, so results can be compared by
 * identity.
 */
package results;

/** The result of a block that has no value. */
public final class UnitResult {

    public static final UnitResult INSTANCE = new UnitResult();

    private UnitResult() {
    }

    @Override
    public String toString() {
        return "Unit";
    }
}
