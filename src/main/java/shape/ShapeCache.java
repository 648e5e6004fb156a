/*
 * The shared ShapeMorph.CACHE hands these objects to every trim, so trims must not run on two
 * threads at once.
 */
package shape;

import android.graphics.Path;
import android.graphics.PathMeasure;

/** The measure and scratch paths that trimming reuses, so it allocates nothing per frame. */
public class ShapeCache {
    public final PathMeasure measure = new PathMeasure();
    public final Path segment = new Path();
    public final Path wrapped = new Path();
}
