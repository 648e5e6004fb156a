/*
 * applyTrim measures the path, turns start, end and offset into distances, and rebuilds the path
 * in place from one or two segments, using CACHE's scratch objects.
 */
package shape;

import android.graphics.Path;

/** Path operations of animated shapes. */
public final class ShapeMorph {
    public static final ShapeCache CACHE = new ShapeCache();

    private ShapeMorph() {
    }

    /**
     * Keeps the part of path between start and end (fractions of its length), moved along it by
     * offset (fraction of its length) and wrapped round its end. start 0 and end 1 keep it whole.
     */
    public static void applyTrim(Path path, float start, float end, float offset) {
        ShapeCache cache = CACHE;
        cache.measure.setPath(path, false);
        float length = cache.measure.getLength();
        // A span within 0.01 of whole, such as start 0.005 and end 1, also counts as whole; a path
        // shorter than 1 unit is likewise left as it is.
        if (length < 1f || Math.abs(end - start - 1f) < 0.01f) {
            return;
        }
        // Swapped start and end give the same range; start 0.2, end 0.6 and offset 0.5 on length
        // 100 give 70 to 110.
        float from = Math.min(start, end) * length + offset * length;
        float to = Math.max(start, end) * length + offset * length;
        if (from == to) {
            path.reset();
            return;
        }
        // Move the range so that it starts inside the path; the part past the end wraps to 0.
        float shift = (float) Math.floor(from / length) * length;
        from -= shift;
        to -= shift;
        cache.segment.reset();
        cache.measure.getSegment(from, Math.min(to, length), cache.segment, true);
        if (to > length) {
            cache.wrapped.reset();
            // For 70 to 110 this adds 0 to 10 after 70 to 100, as a separate contour because
            // startWithMoveTo is true.
            cache.measure.getSegment(0, to - length, cache.wrapped, true);
            cache.segment.addPath(cache.wrapped);
        }
        path.set(cache.segment);
    }
}
