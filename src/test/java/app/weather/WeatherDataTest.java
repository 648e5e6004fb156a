/*
 * Checks that CurrentWeather.fromJson reads a current-weather JSON object and marks the values it
 * lacks, that a parsed instance survives a Parcel round trip, that WindDirection.fromDegrees wraps
 * any angle onto its sectors, and that WeatherRecord turns sunrise and sunset text into Dates.
 */
package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J14: CurrentWeather, WindDirection and WeatherRecord as their comments say. */
@RunWith(RobolectricTestRunner.class)
public class WeatherDataTest {

    /**
     * The temperature is a quoted string and the sunset is negative, so the fixture covers both a
     * number given as text and an out-of-range time.
     */
    public static final String BERLIN = "{\"weather\":[{\"id\":800,\"description\":\"clear sky\"}],\"main\":{\"temp\":\"293.15\",\"pressure\":1012,\"humidity\":40},"
            + "\"wind\":{\"speed\":3.6,\"deg\":200},\"sys\":{\"country\":\"DE\",\"sunrise\":1700000000,\"sunset\":-5},\"name\":\"Berlin\"}";

    @Test
    public void fromJsonReadsFieldsAndMarksMissingOnes() {
        CurrentWeather w = CurrentWeather.fromJson(42L, BERLIN);
        assertEquals(293.15f, w.temperature, 0.001f);
        assertEquals(40, w.humidity);
        assertSame(WindDirection.SOUTH_SOUTH_WEST, w.windDirection);
        assertEquals(800, w.conditionId);
        assertEquals(1700000000L, w.sunrise);
        // The -5 sunset comes back as -1, the same marker used for other missing values.
        assertEquals(-1L, w.sunset);
        assertEquals("Berlin", w.city);
        assertEquals(42L, w.lastUpdate);

        CurrentWeather bare = CurrentWeather.fromJson(1L, "{\"name\":\"X\",\"weather\":[{\"id\":-7}]}");
        // With only a name and a condition given, a missing temperature reads as Float.MIN_VALUE,
        // missing integers read as -1 and missing wind reads as null, and the given condition id
        // of -7 is also reported as -1.
        assertEquals(Float.MIN_VALUE, bare.temperature, 0f);
        assertEquals(-1, bare.humidity);
        assertNull(bare.windDirection);
        assertEquals(-1, bare.conditionId);
        // Unparsable text and an empty object both return the shared EMPTY instance itself, not a
        // new empty one.
        assertSame(CurrentWeather.EMPTY, CurrentWeather.fromJson(1L, "not json"));
        assertSame(CurrentWeather.EMPTY, CurrentWeather.fromJson(1L, "{}"));
    }

    @Test
    public void parcelRoundTripKeepsEveryField() {
        CurrentWeather w = CurrentWeather.fromJson(42L, BERLIN);
        Parcel parcel = Parcel.obtain();
        w.writeToParcel(parcel, 0);
        // Rewind before reading, otherwise createFromParcel would start after the written data.
        parcel.setDataPosition(0);
        assertEquals(w, CurrentWeather.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    @Test
    public void fromDegreesWrapsAround() {
        // 350 is within half a 22.5-degree sector of north, so it wraps to NORTH; -90 wraps to 270
        // (WEST); with 4 sectors of 90 degrees, 100 lands on EAST; 720 is two full turns back to
        // NORTH.
        assertSame(WindDirection.NORTH, WindDirection.fromDegrees(350, 16));
        assertSame(WindDirection.WEST, WindDirection.fromDegrees(-90, 16));
        assertSame(WindDirection.EAST, WindDirection.fromDegrees(100, 4));
        assertSame(WindDirection.NORTH, WindDirection.fromDegrees(720, 16));
    }

    @Test
    public void sunriseAndSunsetParseEpochSecondsOrDateText() {
        WeatherRecord record = new WeatherRecord();
        record.setSunrise("1700000000");
        // Digits are read as epoch seconds, so 1700000000 becomes 1700000000000 ms.
        assertEquals(new Date(1700000000000L), record.sunrise);
        record.setSunset("2023-11-14 23:13:20");
        // Date.getYear counts from 1900, so year-month-day hour:minute:second text for 2023 gives
        // 123.
        assertEquals(2023 - 1900, record.sunset.getYear());
        // Text in neither form falls back to the current time, so the result is checked against a
        // clock reading taken just before.
        long before = System.currentTimeMillis();
        record.setSunset("soon");
        assertEquals(true, record.sunset.getTime() >= before);
    }
}
