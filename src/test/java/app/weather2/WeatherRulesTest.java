/*
 * Pins the static rules of WeatherProvider: drawing a weather glyph to a bitmap, converting
 * Kelvin, wind speed and pressure, mapping speed to Beaufort, formatting wind directions, mapping
 * locale codes, describing condition codes and verifying RSA signatures. Speed, pressure and
 * description read or write the same "prefs" store that these tests prepare, and each test starts
 * from Robolectric's fresh application with that store empty.
 */
package app.weather2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;

import androidx.test.core.app.ApplicationProvider;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.weather.WindDirection;

/** J14: the weather rules of the WeatherProvider companion that the widgets and screens rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeatherRulesTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);

    @Test
    public void weatherIconIsTheGlyphDrawnWithTheWeatherFont() {
        // Draws the glyph in opaque red; sampling every second pixel (128 by 128 points) and
        // needing over 100 exact red hits proves the glyph was really rendered, which needs the
        // native graphics mode set on the class.
        Bitmap icon = WeatherProvider.drawWeatherIcon(0xFFFF0000, context, "\u2600");
        assertEquals(256, icon.getWidth());
        assertEquals(256, icon.getHeight());
        int drawn = 0;
        for (int x = 0; x < 256; x += 2) {
            for (int y = 0; y < 256; y += 2) {
                if (icon.getPixel(x, y) == 0xFFFF0000) {
                    drawn++;
                }
            }
        }
        assertTrue("red pixels: " + drawn, drawn > 100);
    }

    @Test
    public void temperatureConvertsFromKelvinPerUnitSign() {
        // The unit sign picks the scale: the degree sign gives Celsius (293.15 - 273.15 = 20), the
        // modifier ring gives Fahrenheit (20 * 9 / 5 + 32 = 68), and any other sign leaves Kelvin.
        assertEquals(20f, WeatherProvider.convertTemperature(293.15f, "\u00b0"), 0.01f);
        assertEquals(68f, WeatherProvider.convertTemperature(293.15f, "\u02da"), 0.01f);
        assertEquals(293.15f, WeatherProvider.convertTemperature(293.15f, "K"), 0f);
    }

    @Test
    public void beaufortBoundsAreExclusive() {
        // Each level starts at a lower bound that belongs to it: 0.29 is still 0 and 0.3 is 1,
        // 5.49 is 3 and 5.5 is 4, 32.6 and up is 12; negative speeds give 0.
        assertEquals(0.0, WeatherProvider.beaufortScale(-1), 0);
        assertEquals(0.0, WeatherProvider.beaufortScale(0.29), 0);
        assertEquals(1.0, WeatherProvider.beaufortScale(0.3), 0);
        assertEquals(3.0, WeatherProvider.beaufortScale(5.49), 0);
        assertEquals(4.0, WeatherProvider.beaufortScale(5.5), 0);
        assertEquals(11.0, WeatherProvider.beaufortScale(32.59), 0);
        assertEquals(12.0, WeatherProvider.beaufortScale(32.6), 0);
    }

    @Test
    public void speedAndPressureFollowTheUnitSettings() {
        // With no unit stored, speed stays in the input unit and pressure stays in hPa.
        assertEquals(10.0, WeatherProvider.convertSpeed(10, prefs), 0);
        assertEquals(1013f, WeatherProvider.convertPressure(1013f, prefs), 0);
        // All from 10 m/s: knots are 10 * 1.943844, km/h 10 * 3.6, mph 10 * 2.23693629205,
        // Beaufort gives level 5, and an unrecognised unit returns the input unchanged.
        String[][] speeds = {{"kn", "19.43844"}, {"kph", "36"}, {"mph", "22.3693629205"}, {"bft", "5"}, {"furlongs", "10"}};
        for (String[] speed : speeds) {
            prefs.edit().putString("speedUnit", speed[0]).commit();
            assertEquals(speed[0], Double.parseDouble(speed[1]), WeatherProvider.convertSpeed(10, prefs), 1e-6);
        }
        // All from 1013 hPa: kPa divides by 10, mm Hg multiplies by about 0.75006, in Hg by about
        // 0.02953, and hPa is unchanged.
        String[][] pressures = {{"kPa", "101.3"}, {"mm Hg", "759.812"}, {"in Hg", "29.9139"}, {"hPa", "1013"}};
        for (String[] pressure : pressures) {
            prefs.edit().putString("pressureUnit", pressure[0]).commit();
            assertEquals(pressure[0], Float.parseFloat(pressure[1]), WeatherProvider.convertPressure(1013f, prefs), 0.01f);
        }
    }

    @Test
    public void windDirectionFormats() {
        // abbr gives the compass letters; 247.5 degrees is exactly sector 11 of 16 (247.5 / 22.5),
        // which is WSW.
        assertEquals("SSW", WeatherProvider.formatWindDirection(WindDirection.SOUTH_SOUTH_WEST, "abbr", context));
        assertEquals("NNW", WeatherProvider.formatWindDirection(WindDirection.NORTH_NORTH_WEST, "abbr", context));
        assertEquals("WSW", WeatherProvider.formatWindDirection(WindDirection.fromDegrees(247.5, 16), "abbr", context));
        // arrow gives an HTML hex entity for an arrow pointing where the wind blows to: a south
        // wind gives the up arrow, a north-north-west wind the down-right arrow.
        assertEquals("&#x2191;", WeatherProvider.formatWindDirection(WindDirection.SOUTH, "arrow", context));
        assertEquals("&#x2198;", WeatherProvider.formatWindDirection(WindDirection.NORTH_NORTH_WEST, "arrow", context));
        // none gives empty text, and any other format name throws IllegalArgumentException quoting
        // that name.
        assertEquals("", WeatherProvider.formatWindDirection(WindDirection.EAST, "none", context));
        try {
            WeatherProvider.formatWindDirection(WindDirection.EAST, "compass", context);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Unknown format: \"compass\"", e.getMessage());
        }
    }

    @Test
    public void localeCodeMapsTheThreeOddCodes() {
        // Locale.setDefault changes the whole JVM, so the previous default is restored in finally
        // even when an assertion fails.
        Locale saved = Locale.getDefault();
        try {
            // Czech, Korean and Latvian map to cz, kr and la; other codes, such as de, pass
            // through unchanged.
            String[][] codes = {{"cs", "cz"}, {"ko", "kr"}, {"lv", "la"}, {"de", "de"}};
            for (String[] code : codes) {
                Locale.setDefault(new Locale(code[0]));
                assertEquals(code[1], WeatherProvider.getLocaleCode());
            }
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void descriptionFollowsDayAndNightAndStoresTheIconOfTheToggle() {
        // Besides returning the text, each call stores an icon name under big_numbers_analog,
        // chosen by condition, day or night and the toggle stored under
        // bigNumbers_toggle_group_checked_analog; with no toggle stored the weather_art_ names are
        // written.
        assertEquals("Sunny", WeatherProvider.getWeatherDescription(800, context, true));
        assertEquals("weather_art_0236", prefs.getString("big_numbers_analog", null));
        assertEquals("Clear", WeatherProvider.getWeatherDescription(800, context, false));
        assertEquals("weather_art_00f7", prefs.getString("big_numbers_analog", null));
        // This toggle value switches the stored icon to the weather_small_ set.
        setToggle(2131362445);
        assertEquals("Partly cloudy", WeatherProvider.getWeatherDescription(801, context, false));
        assertEquals("weather_small_01a6", prefs.getString("big_numbers_analog", null));
        setToggle(2131362446);
        // Only 800-802 change the text by day or night; elsewhere only the icon does.
        assertEquals("Thunderstorm", WeatherProvider.getWeatherDescription(211, context, false));
        assertEquals("weather_art_0170", prefs.getString("big_numbers_analog", null));
        assertEquals("Thunderstorm", WeatherProvider.getWeatherDescription(211, context, true));
        assertEquals("weather_art_016f", prefs.getString("big_numbers_analog", null));
        // An unknown toggle stores nothing, except the icon the 5xx fallback always stores first.
        setToggle(1);
        // Removing the key first means the null check below proves the 701 call wrote nothing,
        // rather than finding a leftover.
        prefs.edit().remove("big_numbers_analog").commit();
        assertEquals("Mist", WeatherProvider.getWeatherDescription(701, context, true));
        assertNull(prefs.getString("big_numbers_analog", null));
        assertEquals("Heavy rain", WeatherProvider.getWeatherDescription(504, context, true));
        assertEquals("weather_art_01fa", prefs.getString("big_numbers_analog", null));
        // Groups without a case give an empty text.
        assertEquals("", WeatherProvider.getWeatherDescription(450, context, true));
        assertEquals("", WeatherProvider.getWeatherDescription(1000, context, true));
    }

    @Test
    public void signatureCheckAcceptsOnlyTheSignedData() throws Exception {
        // A fresh 1024-bit RSA pair: the public key goes in as Base64 of its X.509 encoding
        // without line breaks, and the signature is SHA1withRSA over the UTF-8 bytes, the form
        // verifySignature checks.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        PublicKey key = WeatherProvider.generatePublicKey(
                Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP));
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update("{\"orderId\":\"1\"}".getBytes(StandardCharsets.UTF_8));
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        assertTrue(WeatherProvider.verifySignature(key, "{\"orderId\":\"1\"}", signature));
        // A changed body fails, a signature that is not Base64 returns false instead of throwing,
        // and bytes that are not a key make generatePublicKey throw IOException.
        assertFalse(WeatherProvider.verifySignature(key, "{\"orderId\":\"2\"}", signature));
        assertFalse(WeatherProvider.verifySignature(key, "{\"orderId\":\"1\"}", "not*base64"));
        try {
            WeatherProvider.generatePublicKey(Base64.encodeToString(new byte[]{1, 2, 3}, Base64.NO_WRAP));
            fail();
        } catch (IOException expected) {
        }
    }

    private void setToggle(int buttonId) {
        // Stores the toggle that getWeatherDescription reads to choose which icon name to store.
        prefs.edit().putInt("bigNumbers_toggle_group_checked_analog", buttonId).commit();
    }
}
