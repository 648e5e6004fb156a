package widget;

/** A toolbar's menu callback. */
public interface ToolbarCallback {
}
