/*
 * Wraps a ToolbarHost as a ToolbarCallback, keeping it in host.
 */
package app.alert;

import widget.ToolbarCallback;

public final class ToolbarWrapper implements ToolbarCallback {
    public final ToolbarHost host;

    public ToolbarWrapper(ToolbarHost host) {
        this.host = host;
    }
}
