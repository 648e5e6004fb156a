/*
 * A mutable holder of display-ready weather values, mostly preformatted strings, plus coordinates
 * and sunrise and sunset dates. The two date setters accept either a Unix time in seconds or text
 * in "yyyy-MM-dd HH:mm:ss" form. When neither parses, they fall back to the current time, so after
 * a call the field is never left null.
 */
package app.weather;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class WeatherRecord {

    public String weatherMain;
    public String weatherDescription;
    public String temperatureText;
    /**
     * Boxed, so unlike latitude and longitude it can hold null.
     */
    public Double humidity;
    public String humidityText;
    public String windDirectionText;
    public String pressureText;
    public String cityName;
    public String country;
    public String cloudiness;
    public String timezone;
    public String iconGlyph;
    public Date sunrise;
    public Date sunset;
    public double latitude;
    public double longitude;

    public void setSunrise(String sunrise) {
        try {
            // The first attempt reads seconds since the epoch and scales them to milliseconds, so
            // "1700000000" becomes 1700000000000 ms.
            this.sunrise = new Date(Long.parseLong(sunrise) * 1000);
        } catch (Exception e) {
            // No time zone is set on the formatter, so the text is read in the device's default
            // zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                                                                     Locale.ENGLISH);
            try {
                this.sunrise = simpleDateFormat.parse(sunrise);
            } catch (ParseException e1) {
                // Text that fits neither form gives the current time rather than a null field.
                this.sunrise = new Date();
                e1.printStackTrace();
            }
        }
    }

    public void setSunset(String sunset) {
        try {
            // Uses the same two-step parse as setSunrise: epoch seconds first, then the date-time
            // text, then the current time.
            this.sunset = new Date(Long.parseLong(sunset) * 1000);
        } catch (Exception e) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                                                                     Locale.ENGLISH);
            try {
                this.sunset = simpleDateFormat.parse(sunset);
            } catch (ParseException e1) {
                this.sunset = new Date();
                e1.printStackTrace();
            }
        }
    }
}
