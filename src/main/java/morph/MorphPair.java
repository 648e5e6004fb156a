/*
 * Holds the trim inputs as live Values read on each use; percent and degrees differ from the
 * fractions ShapeMorph.applyTrim takes, so they need converting before that call.
 */
package morph;

/**
 * A trim of a shape's outline: the part from start to end (percent of its length) shifted by
 * offset (degrees of a full turn); a hidden trim is not applied.
 */
public class MorphPair {
    public boolean hidden;
    public Value start;
    public Value end;
    public Value offset;

    /** A value that may change while the shape animates. */
    public interface Value {
        float getValue();
    }
}
