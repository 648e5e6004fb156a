/*
 * Rebuilds a CurrentWeather from a Parcel field by field in one fixed order, which must match the
 * writer's order exactly; newArray sizes arrays for the platform.
 */
package app.weather;

import android.os.Parcel;
import android.os.Parcelable;

/** CurrentWeather's parcel creator: reads back what its writeToParcel wrote. */
public class CurrentWeatherCreator implements Parcelable.Creator<CurrentWeather> {

    @Override
    public CurrentWeather createFromParcel(Parcel in) {
        CurrentWeather weather = new CurrentWeather(0);
        weather.temperature = in.readFloat();
        weather.pressure = in.readDouble();
        weather.humidity = in.readInt();
        weather.windSpeed = in.readDouble();
        int direction = in.readInt();
        // Integer.MIN_VALUE marks a missing direction. Any other value is an index into
        // WindDirection.values(), and an index past its size throws
        // ArrayIndexOutOfBoundsException.
        weather.windDirection = direction == Integer.MIN_VALUE ? null : WindDirection.values()[direction];
        weather.sunrise = in.readLong();
        weather.sunset = in.readLong();
        weather.city = in.readString();
        weather.country = in.readString();
        weather.description = in.readString();
        weather.conditionId = in.readInt();
        weather.lastUpdate = in.readLong();
        return weather;
    }

    @Override
    public CurrentWeather[] newArray(int size) {
        return new CurrentWeather[size];
    }
}
