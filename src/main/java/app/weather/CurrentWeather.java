/*
 * Holds one snapshot of current weather, built by fromJson from a JSON response and passed between
 * components as a Parcelable. Each field has a sentinel meaning "not specified", which the no-arg
 * constructor sets. fromJson keeps that sentinel whenever a key is missing or unreadable, so a
 * partial response still yields an object. An empty or unparseable document gives the shared EMPTY
 * instance. equals and hashCode cover every field, and writeToParcel writes them in a fixed order
 * that the reader must follow.
 */
package app.weather;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CurrentWeather implements Parcelable {

    /**
     * Rebuilds instances from a Parcel and has to read the same types in the same order that
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<CurrentWeather> CREATOR =
            new CurrentWeatherCreator();

    /**
     * Returned by fromJson for empty or malformed input. Its fields are public and mutable, so
     * callers must not change it, or every such result changes with it.
     */
    public static final CurrentWeather EMPTY = new CurrentWeather();

    /**
     * {@link Float#MIN_VALUE} means value is not specified
     */
    public float temperature;
    /**
     * {@link Double#MIN_VALUE} means value is not specified
     */
    public double pressure;
    /**
     * -1 means value is not specified
     */
    public int humidity;
    /**
     * {@link Double#MIN_VALUE} means value is not specified
     */
    public double windSpeed;
    /**
     * null means no direction was given.
     */
    public WindDirection windDirection;
    /**
     * -1 means value is not specified
     */
    public long sunrise;
    /**
     * -1 means value is not specified
     */
    public long sunset;
    /**
     * The no-arg constructor sets these three to empty strings. equals and hashCode dereference
     * them, so they must not be null.
     */
    public String city;
    public String country;
    public String description;
    /**
     * -1 means value is not specified
     */
    public int conditionId;
    /**
     * -1 means value is not specified
     */
    public long lastUpdate;

    public CurrentWeather() {
        this.temperature = Float.MIN_VALUE;
        this.pressure = Double.MIN_VALUE;
        this.humidity = -1;
        this.windSpeed = Double.MIN_VALUE;
        this.windDirection = null;
        this.sunrise = -1;
        this.sunset = -1;
        this.city = "";
        this.country = "";
        this.description = "";
        this.conditionId = -1;
        this.lastUpdate = -1;
    }

    /**
     * Parses the JSON object text and stores timeStampMillis as lastUpdate. A null json throws
     * NullPointerException. Each nested value is read in its own try, and falls back to its
     * sentinel if absent or of the wrong type, so one bad value never discards the others.
     */
    public static CurrentWeather fromJson(
            final long timeStampMillis,
            final String json
    ) {
        if (json == null) {
            throw new NullPointerException("json should not be null");
        }
        final CurrentWeather empty = EMPTY;
        try {
            final JSONObject place = new JSONObject(json);
            // An empty object yields EMPTY rather than a fresh instance, so its lastUpdate stays
            // -1 instead of the given timestamp.
            if (place.length() == 0) {
                return empty;
            }
            final CurrentWeather result = new CurrentWeather();
            result.lastUpdate = timeStampMillis;
            final JSONObject main = place.optJSONObject("main");
            float temperature = Float.MIN_VALUE;
            if (main != null && main.has("temp")) {
                try {
                    // Reading the value as a string and then parsing it accepts both a JSON number
                    // and a quoted number such as "21.5".
                    temperature = Float.parseFloat(main.getString("temp"));
                } catch (final NumberFormatException | JSONException e) {
                    e.printStackTrace();
                }
            }
            result.temperature = temperature;
            double pressure = Double.MIN_VALUE;
            if (main != null && main.has("pressure")) {
                try {
                    pressure = main.getDouble("pressure");
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
            }
            result.pressure = pressure;
            int humidity = -1;
            if (main != null && main.has("humidity")) {
                try {
                    humidity = main.getInt("humidity");
                } catch (final JSONException e) {
                    // ignore
                }
            }
            result.humidity = humidity;

            final JSONObject wind = place.optJSONObject("wind");
            double windSpeed = Double.MIN_VALUE;
            if (wind != null && wind.has("speed")) {
                try {
                    windSpeed = wind.getDouble("speed");
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
            }
            result.windSpeed = windSpeed;
            // Integer.MIN_VALUE marks a missing or unreadable "deg", which becomes a null
            // direction below.
            int windDegree = Integer.MIN_VALUE;
            if (wind != null && wind.has("deg")) {
                try {
                    windDegree = wind.getInt("deg");
                } catch (final JSONException e) {
                    // ignore
                }
            }
            // Passing values().length (16) asks for full compass resolution. For example, 100
            // degrees gives floor((100 + 11.25) * 16 / 360) = 4, which is EAST.
            result.windDirection = windDegree == Integer.MIN_VALUE ? null :
                    WindDirection.fromDegrees(windDegree, WindDirection.values().length);

            final JSONArray array = place.optJSONArray("weather");
            // Only the first element of the weather array is used. A missing or empty array leaves
            // description at "" and conditionId at -1.
            final JSONObject currentCondition = array != null ? array.optJSONObject(0) : null;
            if (currentCondition != null) {
                result.description = currentCondition.optString("description", "");
            }
            int conditionId = -1;
            if (currentCondition != null && currentCondition.has("id")) {
                try {
                    conditionId = currentCondition.getInt("id");
                } catch (final JSONException e) {
                    // ignore
                }
            }
            // Any id below -1 is clamped to -1, so the only negative value stored is the sentinel.
            result.conditionId = conditionId < -1 ? -1 : conditionId;
            final JSONObject sys = place.optJSONObject("sys");
            if (sys != null) {
                result.country = sys.optString("country", "");
            }
            long sunrise = -1;
            if (sys != null && sys.has("sunrise")) {
                try {
                    sunrise = sys.getLong("sunrise");
                    // Negative timestamps are folded into the -1 sentinel, the same as a missing
                    // key.
                    if (sunrise < 0) {
                        sunrise = -1;
                    }
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
            }
            result.sunrise = sunrise;
            long sunset = -1;
            if (sys != null && sys.has("sunset")) {
                try {
                    sunset = sys.getLong("sunset");
                    if (sunset < 0) {
                        sunset = -1;
                    }
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
            }
            result.sunset = sunset;

            result.city = place.optString("name", "");

            return result;
        } catch (final JSONException e) {
            e.printStackTrace();
            return empty;
        }
    }

    @Override
    public int describeContents() {
        // Nothing written holds file descriptors, so there are no content flags.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CurrentWeather that = (CurrentWeather) o;

        // Float.compare and Double.compare count NaN as equal to itself and tell 0.0 from -0.0,
        // unlike ==.
        if (Float.compare(that.temperature, this.temperature) != 0) {
            return false;
        }
        if (Double.compare(that.pressure, this.pressure) != 0) {
            return false;
        }
        if (this.humidity != that.humidity) {
            return false;
        }
        if (Double.compare(that.windSpeed, this.windSpeed) != 0) {
            return false;
        }
        if (this.sunrise != that.sunrise) {
            return false;
        }
        if (this.sunset != that.sunset) {
            return false;
        }
        if (this.conditionId != that.conditionId) {
            return false;
        }
        if (this.lastUpdate != that.lastUpdate) {
            return false;
        }
        // Enum constants are singletons, so comparing identity is enough and also covers null on
        // either side.
        if (this.windDirection != that.windDirection) {
            return false;
        }
        if (!this.city.equals(that.city)) {
            return false;
        }
        if (!this.country.equals(that.country)) {
            return false;
        }
        return this.description.equals(that.description);
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = this.temperature != +0.0f ? Float.floatToIntBits(this.temperature) : 0;
        // Each double or long is folded to an int by XORing its high and low 32 bits, then mixed
        // in with the usual 31 multiplier, in the same field order as equals.
        temp = Double.doubleToLongBits(this.pressure);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + this.humidity;
        temp = Double.doubleToLongBits(this.windSpeed);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (this.windDirection != null ? this.windDirection.hashCode() : 0);
        result = 31 * result + (int) (this.sunrise ^ (this.sunrise >>> 32));
        result = 31 * result + (int) (this.sunset ^ (this.sunset >>> 32));
        result = 31 * result + this.city.hashCode();
        result = 31 * result + this.country.hashCode();
        result = 31 * result + this.description.hashCode();
        result = 31 * result + this.conditionId;
        result = 31 * result + (int) (this.lastUpdate ^ (this.lastUpdate >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "TwelveMutableWeather{" +
                "temperature=" + this.temperature +
                ", pressure=" + this.pressure +
                ", humidity=" + this.humidity +
                ", windSpeed=" + this.windSpeed +
                ", windDirection=" + this.windDirection +
                ", sunrise=" + this.sunrise +
                ", sunset=" + this.sunset +
                ", city='" + this.city + '\'' +
                ", country='" + this.country + '\'' +
                ", description='" + this.description + '\'' +
                ", conditionId=" + this.conditionId +
                ", lastUpdate=" + this.lastUpdate +
                '}';
    }

    // Parcelable
    //////////////////////

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // Field order and types here form the parcel layout; adding or reordering a field means
        // changing the reading side in step.
        out.writeFloat(this.temperature);
        out.writeDouble(this.pressure);
        out.writeInt(this.humidity);
        out.writeDouble(this.windSpeed);
        // A null direction is written as Integer.MIN_VALUE, and any other direction as its
        // ordinal, 0 to 15.
        out.writeInt(this.windDirection == null ?
                             Integer.MIN_VALUE :
                             this.windDirection.ordinal());
        out.writeLong(this.sunrise);
        out.writeLong(this.sunset);
        out.writeString(this.city);
        out.writeString(this.country);
        out.writeString(this.description);
        out.writeInt(this.conditionId);
        out.writeLong(this.lastUpdate);
    }

    // Leaves every field at its Java default value.
    public CurrentWeather(int ignored) {}
}
