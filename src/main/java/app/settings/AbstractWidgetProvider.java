/*
 * Static helpers for the widget providers. loadRecord parses the cached current-weather JSON
 * through CurrentWeather and fills a WeatherRecord with display strings, taking the unit and wind
 * format from the default preferences. iconGlyph maps a condition id and day flag to a glyph.
 * scheduleNextUpdate hands off to AlarmReceiver once drawing is done.
 */
package app.settings;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.text.HtmlHelper;
import app.weather.CurrentWeather;
import app.weather.WeatherRecord;
import app.weather2.WeatherProvider;

import org.json.JSONObject;

import twelve.weather.mibrahim.AlarmReceiver;

/** Base of the widget providers: reads the cached weather and schedules the next refresh. */
public abstract class AbstractWidgetProvider extends AppWidgetProvider {

    /**
     * Turns the cached "lastToday" JSON (OpenWeatherMap's current weather) into what the widgets
     * show, in the units and formats of the default preferences.
     */
    public static WeatherRecord loadRecord(Context context, String json) {
        // Unit and wind-direction format come from the default preferences, not from a
        // widget-specific file.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        CurrentWeather weather = CurrentWeather.fromJson(System.currentTimeMillis(), json);
        WeatherRecord record = new WeatherRecord();
        record.cityName = weather.city;
        record.country = weather.country;
        String unit = settings.getString("unit", "\u00b0");
        // A temperature equal to Float.MIN_VALUE gives empty text; otherwise the converted value
        // is rounded and the unit string appended, so 21.6 shows as 22 followed by the unit.
        record.weatherMain = weather.temperature == Float.MIN_VALUE ? ""
                : Math.round(WeatherProvider.convertTemperature(weather.temperature, unit)) + unit;
        long now = System.currentTimeMillis() / 1000;
        // now is in seconds for this comparison. A negative sunrise or sunset counts as day;
        // otherwise day runs from sunrise inclusive to sunset exclusive.
        boolean isDay = weather.sunrise < 0 || weather.sunset < 0 || (now >= weather.sunrise && now < weather.sunset);
        record.weatherDescription = WeatherProvider.getWeatherDescription(weather.conditionId, context, isDay);
        record.iconGlyph = iconGlyph(weather.conditionId, isDay);
        record.humidity = (double) weather.humidity;
        // A negative humidity gives empty text, while 0 still shows as "0".
        record.humidityText = weather.humidity < 0 ? "" : String.valueOf(weather.humidity);
        // A null direction gives empty text; otherwise the format preference defaults to "abbr".
        record.windDirectionText = weather.windDirection == null ? ""
                : HtmlHelper.fromHtml(WeatherProvider.formatWindDirection(weather.windDirection, settings.getString("windDirectionFormat", "abbr"), context), 0).toString();
        // Stored as decimal strings, so a negative value keeps its minus sign.
        record.setSunrise(String.valueOf(weather.sunrise));
        record.setSunset(String.valueOf(weather.sunset));
        int offsetSeconds = 0;
        try {
            // The JSON is parsed a second time just for timezone; a missing key or bad JSON leaves
            // the offset at 0.
            offsetSeconds = new JSONObject(json).optInt("timezone", 0);
        } catch (Exception e) {
            // CurrentWeather.fromJson has already reported the bad JSON.
        }
        // Example: 19800 seconds gives 5 hours and 1800/60 = 30 minutes, so "GMT+05:30"; -12600
        // gives -3 and abs(-1800)/60 = 30, so "GMT-03:30"; 0 gives "GMT+00:00".
        record.timezone = String.format(java.util.Locale.ENGLISH, "GMT%+03d:%02d", offsetSeconds / 3600, Math.abs(offsetSeconds % 3600) / 60);
        return record;
    }

    /** The weather-font glyph for an OpenWeatherMap condition id. */
    static String iconGlyph(int id, boolean isDay) {
        // Integer division groups ids by hundreds, so 501 falls in group 5 and 804 in group 8; ids
        // outside the listed groups get the default glyph.
        switch (id / 100) {
            case 2: return "\u26c8";
            case 3: return "\u2602";
            case 5: return "\u2614";
            case 6: return "\u2744";
            case 7: return "\u2592";
            case 8:
                // Only 800 depends on day or night; 801 and 802 share one glyph, and 803 and above
                // share another.
                if (id == 800) return isDay ? "\u2600" : "\u263e";
                return id <= 802 ? "\u26c5" : "\u2601";
            default: return "\u2605";
        }
    }

    /** Called once the widgets have been drawn: keeps the refresh alarm set. */
    public void scheduleNextUpdate(Context context) {
        AlarmReceiver.schedule(context);
    }
}
