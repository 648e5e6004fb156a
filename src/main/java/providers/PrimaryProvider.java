/*
 * Adds only a reference to its source on top of Support's static helpers; the source is fixed at
 * construction.
 */
package providers;

import app.weather2.WeatherProvider;
import runtime.Support;

/** The provider of type 1 (see WeatherProvider.createProvider), over a futures.PrimarySource. */
public class PrimaryProvider extends Support {

    public final WeatherProvider source;

    public PrimaryProvider(WeatherProvider source) {
        this.source = source;
    }
}
