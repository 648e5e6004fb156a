/*
 * An immutable bundle of a CurrentWeather and the display choices applied to it: rounding, unit
 * strings, wind direction format and an int-coded type. It works as a value, since equals and
 * hashCode compare every field. Two bundles therefore match only when the weather and every
 * setting match. The strings and weather are dereferenced in both methods, so none may be null.
 */
package app.weather;

import app.prefs.PrefsHelper;

import util.IntEnumUtils;

public final class WeatherDisplayOptions {

    public final CurrentWeather weather;
    public final boolean roundedTemperature;
    public final String temperatureUnits;
    public final String windSpeedUnits;
    public final String windDirectionFormat;
    public final String pressureUnits;
    /**
     * Int-coded; hashed through IntEnumUtils.hashOf and printed through PrefsHelper.typeName
     * rather than shown as a raw number.
     */
    public final int type;

    public WeatherDisplayOptions(
            boolean roundedTemperature,
            String temperatureUnits,
            String windSpeedUnits,
            String windDirectionFormat,
            String pressureUnits,
            CurrentWeather weather,
            int type
    ) {
        this.roundedTemperature = roundedTemperature;
        this.temperatureUnits = temperatureUnits;
        this.windSpeedUnits = windSpeedUnits;
        this.windDirectionFormat = windDirectionFormat;
        this.pressureUnits = pressureUnits;
        this.weather = weather;
        this.type = type;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null. The class is final, so no subclass can make equality
        // asymmetric.
        if (!(o instanceof WeatherDisplayOptions)) {
            return false;
        }
        final WeatherDisplayOptions that = (WeatherDisplayOptions) o;
        if (this.roundedTemperature != that.roundedTemperature) {
            return false;
        }
        if (!this.temperatureUnits.equals(that.temperatureUnits)) {
            return false;
        }
        if (!this.windSpeedUnits.equals(that.windSpeedUnits)) {
            return false;
        }
        if (!this.windDirectionFormat.equals(that.windDirectionFormat)) {
            return false;
        }
        if (!this.pressureUnits.equals(that.pressureUnits)) {
            return false;
        }
        // CurrentWeather.equals also compares lastUpdate, so identical weather fetched at
        // different times makes two bundles unequal.
        if (!this.weather.equals(that.weather)) {
            return false;
        }
        return this.type == that.type;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals. For example, with rounding on the seed is 1, and
        // the next step gives 31 * 1 + temperatureUnits.hashCode().
        int result = this.roundedTemperature ? 1 : 0;
        result = 31 * result + this.temperatureUnits.hashCode();
        result = 31 * result + this.windSpeedUnits.hashCode();
        result = 31 * result + this.windDirectionFormat.hashCode();
        result = 31 * result + this.pressureUnits.hashCode();
        result = 31 * result + this.weather.hashCode();
        result = 31 * result + IntEnumUtils.hashOf(this.type);
        return result;
    }

    @Override
    public String toString() {
        return "PresentTwelveWeather{" +
                "roundedTemperature=" + this.roundedTemperature +
                ", temperatureUnits='" + this.temperatureUnits + '\'' +
                ", windSpeedUnits='" + this.windSpeedUnits + '\'' +
                ", windDirectionFormat='" + this.windDirectionFormat + '\'' +
                ", pressureUnits='" + this.pressureUnits + '\'' +
                ", weather=" + this.weather +
                ", type=" + PrefsHelper.typeName(this.type) +
                '}';
    }
}
