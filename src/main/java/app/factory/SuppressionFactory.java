package app.factory;

/** What SuppressionBridge.newFactory returns. */
public interface SuppressionFactory {
}
