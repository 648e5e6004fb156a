/*
 * The constructor accepts any WeatherProvider; nothing here checks that it is a SecondarySource.
 */
package providers;

import app.weather2.WeatherProvider;
import runtime.Support;

/** The provider of type 2 (see WeatherProvider.createProvider), over a sources.SecondarySource. */
public class SecondaryProvider extends Support {

    public final WeatherProvider source;

    public SecondaryProvider(WeatherProvider source) {
        this.source = source;
    }
}
