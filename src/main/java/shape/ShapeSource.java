package shape;

/** Source of a shape's paint. */
public interface ShapeSource {
}
