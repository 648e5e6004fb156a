/*
 * Stateless implementation with only a public no-argument constructor.
 */
package app.factory;

/** The SuppressionFactory that SuppressionBridge makes. */
public class DefaultSuppressionFactory implements SuppressionFactory {
    public DefaultSuppressionFactory() {
    }
}
