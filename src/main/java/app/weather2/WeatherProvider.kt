/*
 * Defines an abstract weather provider. Subclasses supply weather formatting, view drag and clamp
 * callbacks, compare-and-set style operations on pending results, and UI setters, while the
 * companion object holds static helpers. The weather helpers share the private SharedPreferences
 * file "prefs": they read unit keys for conversions and store an icon resource entry name under
 * "big_numbers_analog" when a condition id is described. Other helpers launch and resume
 * coroutines, load fragment transition animations, replay unconsumed key events below Android P
 * and verify RSA signatures. Companion flags cache reflection lookups and a failed suppressLayout
 * probe for the whole process, so a lookup that has been tried is not repeated while its flag
 * stays set.
 */
package app.weather2

import actionmode.ActionModeHandle

import alert.ActionModeCallback

import android.animation.AnimatorInflater
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.util.Base64
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils

import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.q_2
import androidx.fragment.app.x_2

import concurrent.SettableListener
import concurrent.SettableResult
import concurrent.SettableWaiter

import continuations.ContinuationFrame
import continuations.SuspendBlock

import coroutinecontext.CoroutineContext
import coroutinecontext.EmptyContext
import coroutinecontext.Interceptor
import coroutinecontext.InterceptorKey
import coroutinecontext.PlusOperation
import coroutinecontext.Resumable

import coroutines.CompletionCallback
import coroutines.ContextFolds
import coroutines.CoroutineJob
import coroutines.DefaultDispatchers
import coroutines.DispatchTask
import coroutines.Dispatcher
import coroutines.Disposable
import coroutines.ExceptionHandler
import coroutines.ExceptionHandlerKey
import coroutines.FoldOperation
import coroutines.JobBase
import coroutines.LaunchedCoroutine
import coroutines.SharedUtils

import dispatch.ContextScope
import dispatch.DispatchedResume
import dispatch.ThreadContexts

import enums.Ordinals

import functions.BinaryFunction
import functions.FunctionMarker
import functions.LambdaMarker

import futures.PendingResult
import futures.PrimarySource
import futures.ResultListener
import futures.ResultWaiter

import handlers.ContextExceptionHandler

import intents.IntentFactory

import intrinsics.SuspendState

import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Locale

import lambdas.ArityLambda

import providers.PrimaryProvider
import providers.SecondaryProvider

import res.FontLoader

import results.UnitResult

import runtime.Support

import sources.SecondarySource

import viewcompat.KeyDispatch
import viewcompat.KeyEventHandler
import viewcompat.UnhandledKeyTracker
import viewcompat.ViewAttach
import viewcompat.ViewCallback

import app.weather.CurrentWeather
import app.weather.WindDirection
import twelve.weather.mibrahim.R

/**
 * Subclasses must implement every abstract member. The open members return false, 0 or null, or do
 * nothing, except getHumidity, getPressure and getWind, which throw until they are overridden.
 */
abstract class WeatherProvider : ViewCallback {

    abstract fun getContext(): Context

    abstract fun hasData(weather: CurrentWeather): Boolean

    abstract fun getTemperature(
        weather: CurrentWeather,
        format: String,
        lowHigh: Boolean
    ): String

    abstract fun getIcon(weather: CurrentWeather, context: Context): Bitmap

    abstract fun getDescription(weather: CurrentWeather): String
    /**
     * The base versions of the humidity, pressure and wind formatters throw
     * UnsupportedOperationException. No code in this class calls them, so a subclass that will be
     * asked for any of these values must override the matching method.
     */
    open fun getHumidity(weather: CurrentWeather, context: Context): String {
        throw UnsupportedOperationException("getHumidity hasn't been implemented")
    }

    open fun getPressure(weather: CurrentWeather, pressureUnit: String?, context: Context): String {
        throw UnsupportedOperationException("getPressure hasn't been implemented")
    }

    /**
     * windUnit and windDirection may be null here. formatWindDirection in the companion throws
     * NullPointerException for a null format, so an override that forwards windDirection to it
     * must handle null first.
     */
    open fun getWind(weather: CurrentWeather, windUnit: String?, windDirection: String?, context: Context): String {
        throw UnsupportedOperationException("getWind hasn't been implemented")
    }

    /**
     * Defaults to false, and nothing in this class reads it, so its effect depends entirely on
     * outside callers.
     */
    open fun isSupported(): Boolean = false

    open fun onDetach() {}

    open fun onRefresh() {}

    open fun onKeyPress(event: KeyEvent): Boolean {
        return false
    }
    abstract fun getIconCount(): Int

    open fun isInteractive(): Boolean = false

    open fun canShowDialog() = false

    open fun onViewAttached(view: View, baseline: Int) {}

    open fun getViewOffset(key: View): Int {
        return 0
    }

    open val defaultInset: Int
        get() {
            return 0
        }

    companion object {
        /**
         * Set once dispatchUnhandledKey has tried to look up onMenuKeyEvent, whether or not the
         * method was found. The reflective search runs only while this is false.
         */
        @JvmField
        var menuKeyChecked = false
        /**
         * Holds the onMenuKeyEvent(KeyEvent) method that was found, or null when the lookup failed
         * or has not run yet. dispatchUnhandledKey skips the action bar step while this is null.
         */
        @JvmField
        var menuKeyEventMethod: Method? = null

        /**
         * Follows the same pattern for the Dialog key listener: becomes true after the first
         * attempt to read the field declared as "mOnKeyListener", whether that attempt succeeded
         * or not.
         */
        @JvmField
        var dialogListenerChecked = false
        /**
         * Holds the reflected field, already made accessible, or null if Dialog declares no such
         * field on this platform.
         */
        @JvmField
        var dialogListenerField: Field? = null

        /**
         * Records the result of the suppressLayout probe in setSuppressLayout for the whole
         * process. It starts true, and once set to false it stays false unless other code sets it
         * again.
         */
        @JvmField
        var suppressLayoutAvailable = true

        /**
         * Returns the default locale's language code, with three codes replaced by other
         * spellings: Czech "cs" becomes "cz", Korean "ko" becomes "kr" and Latvian "lv" becomes
         * "la". Every other code passes through unchanged, so a German device returns "de".
         */
        @JvmStatic
        fun getLocaleCode(): String {
            val localeCode = Locale.getDefault().language
            return when {
                localeCode == Locale("cs").language -> "cz"
                localeCode == Locale("ko").language -> "kr"
                localeCode == Locale("lv").language -> "la"
                else -> localeCode
            }
        }

        /**
         * Draws weatherIconCode as text into a new 256 by 256 ARGB bitmap and returns it, so each
         * call allocates a fresh bitmap that belongs to the caller. The paint style comes from the
         * "font_weather_icon_type" preference and defaults to FILL.
         */
        @JvmStatic
        fun drawWeatherIcon(
            weatherIconColor: Int,
            context: Context,
            weatherIconCode: String
        ): Bitmap {
            val prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
            val weatherIconSize = prefs.getString("cv12_analog", "45")
            val contextApp = context.applicationContext
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                weatherIconSize!!.toFloat(), contextApp.resources.displayMetrics
            )
            val img = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888)
            val cv = Canvas(img)
            val textPaint = Paint()
            // The text is drawn with the weather font from FontLoader, so weatherIconCode must be
            // a character for which that font has a glyph.
            val typeface = FontLoader.getFont(context, R.font.weather_font)
            textPaint.isAntiAlias = true
            textPaint.isSubpixelText = true
            textPaint.typeface = typeface
            // Paint.Style.valueOf needs the stored string to be an exact enum name: FILL, STROKE
            // or FILL_AND_STROKE. Any other stored text throws IllegalArgumentException. The
            // stroke width of 8 set next only shows when the style includes a stroke.
            textPaint.style = Paint.Style.valueOf(prefs.getString("font_weather_icon_type", "FILL")!!)
            textPaint.strokeWidth = 8f
            textPaint.color = weatherIconColor
            textPaint.textSize = 175f
            textPaint.isElegantTextHeight = true
            textPaint.letterSpacing = 1f
            textPaint.textAlign = Paint.Align.CENTER
            // With CENTER alignment, x = 256 / 2 = 128 marks the horizontal middle of the glyph. y
            // = 256 / 1.3 ≈ 196.9 is the baseline, which leaves room above it for text of size
            // 175.
            cv.drawText(
                weatherIconCode,
                (img.width / 2).toFloat(),
                (img.height / 1.3).toFloat(),
                textPaint
            )
            return img
        }

        // Returns the condition text and stores the icon matching the selected
        // big-numbers toggle button (2131362238, 2131362445 or 2131362446).
        @JvmStatic
        fun getWeatherDescription(
            id: Int, context: Context,
            isDay: Boolean
        ): String {
            // Each branch below reads "bigNumbers_toggle_group_checked_analog" again, with
            // 2131362238 as the default, so an unset toggle takes the first case. If the stored
            // value matches none of the three, no icon call is made (apart from the extra call in
            // the 5xx fallback), but the description is still returned.
            val prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
            // This is declared without a value. Kotlin requires every branch of the when below to
            // assign it or return, so a new case that forgets to set it will not compile.
            val description: Int
            // Integer division groups ids by hundreds; for example, 531 / 100 = 5. Groups other
            // than 2, 3, 5, 6, 7, 8 and 9 return an empty string without touching preferences;
            // this includes small ids, since 45 / 100 = 0. Trace: id 521 at night with the toggle
            // unset lands in the 520, 521, 522 case, chooses the showers text and calls
            // putResourceName with 2131231262.
            when (id / 100) {
                2 -> when (id) {
                    // Only these four 2xx ids get the thunderstorm text with separate day and
                    // night icons. Every other 2xx id falls to the branch below, whose icons
                    // ignore isDay.
                    210, 211, 212, 221 -> {
                        description = R.string.weather_thunderstorm
                        if (isDay) {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231249, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231250, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231087, prefs.edit(), "big_numbers_analog")
                            }
                        } else {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231251, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231252, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231088, prefs.edit(), "big_numbers_analog")
                            }
                        }
                    }

                    else -> {
                        description = R.string.weather_thundershowers
                        when {
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                IntentFactory.putResourceName(context, 2131231297, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                IntentFactory.putResourceName(context, 2131231298, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                IntentFactory.putResourceName(context, 2131231089, prefs.edit(), "big_numbers_analog")
                        }
                    }
                }

                3 -> when (id) {
                    // Heavy rain in this group writes the same icon ids as the light-rain fallback
                    // of the group, so only the returned text tells the two apart.
                    302, 311, 312, 314 -> {
                        description = R.string.weather_heavy_rain
                        if (isDay) {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231228, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231229, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231245, prefs.edit(), "big_numbers_analog")
                            }
                        } else {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231230, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231231, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231246, prefs.edit(), "big_numbers_analog")
                            }
                        }
                    }
                    310 -> {
                        // Freezing rain uses the icon set it shares with 511, 611 and 612 to 620.
                        // In all of these cases the third toggle writes 2131231133 by day and by
                        // night alike.
                        description = R.string.weather_freezing_rain
                        if (isDay) {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231128, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231129, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231133, prefs.edit(), "big_numbers_analog")
                            }
                        } else {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231130, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231131, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231133, prefs.edit(), "big_numbers_analog")
                            }
                        }
                    }
                    313 -> {
                        // 313 shares its day and night icon ids with 520 to 522, the other showers
                        // case.
                        description = R.string.weather_showers
                        if (isDay) {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231260, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231261, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231245, prefs.edit(), "big_numbers_analog")
                            }
                        } else {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231262, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231263, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231246, prefs.edit(), "big_numbers_analog")
                            }
                        }
                    }
                    else -> {
                        // Any other 3xx id, such as 300 or 321, is reported as light rain.
                        description = R.string.weather_light_rain
                        if (isDay) {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231228, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231229, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231245, prefs.edit(), "big_numbers_analog")
                            }
                        } else {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231230, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231231, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231246, prefs.edit(), "big_numbers_analog")
                            }
                        }
                    }
                }

                5 -> when (id) {
                    500 -> {
                        // In the 5xx group, the light-rain case (500) and the heavy-rain fallback
                        // write the same day and night icon ids as the rain cases of the 3xx
                        // group.
                        description = R.string.weather_light_rain
                        if (isDay) {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231228, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231229, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231245, prefs.edit(), "big_numbers_analog")
                            }
                        } else {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231230, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231231, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231246, prefs.edit(), "big_numbers_analog")
                            }
                        }
                    }
                    511 -> {
                        description = R.string.weather_freezing_rain
                        if (isDay) {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231128, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231129, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231133, prefs.edit(), "big_numbers_analog")
                            }
                        } else {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231130, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231131, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231133, prefs.edit(), "big_numbers_analog")
                            }
                        }
                    }
                    520, 521, 522 -> {
                        description = R.string.weather_showers
                        if (isDay) {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231260, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231261, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231245, prefs.edit(), "big_numbers_analog")
                            }
                        } else {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231262, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231263, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231246, prefs.edit(), "big_numbers_analog")
                            }
                        }
                    }
                    531 -> {
                        // 531 returns the storm text but reuses the thunderstorm icons of the four
                        // listed 2xx ids and of 901.
                        description = R.string.weather_storm
                        if (isDay) {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231249, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231250, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231087, prefs.edit(), "big_numbers_analog")
                            }
                        } else {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231251, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231252, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231088, prefs.edit(), "big_numbers_analog")
                            }
                        }
                    }
                    else -> {
                        description = R.string.weather_heavy_rain
                        // For every remaining 5xx id, such as 501 or 504, this call comes before
                        // the toggle-specific call below. When the toggle value matches one of the
                        // three cases, the later call is the last one made for the key; when it
                        // matches none, this is the only call.
                        IntentFactory.putResourceName(context, 2131231226, prefs.edit(), "big_numbers_analog")
                        if (isDay) {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231228, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231229, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231245, prefs.edit(), "big_numbers_analog")
                            }
                        } else {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231230, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231231, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231246, prefs.edit(), "big_numbers_analog")
                            }
                        }
                    }
                }

                6 -> when (id) {
                    // Sleet and the freezing-rain ids 612, 613, 615, 616 and 620 write identical
                    // icons and differ only in their text.
                    611 -> {
                        description = R.string.weather_sleet
                        if (isDay) {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231128, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231129, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231133, prefs.edit(), "big_numbers_analog")
                            }
                        } else {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231130, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231131, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231133, prefs.edit(), "big_numbers_analog")
                            }
                        }
                    }
                    612, 613, 615, 616, 620 -> {
                        description = R.string.weather_freezing_rain
                        if (isDay) {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231128, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231129, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231133, prefs.edit(), "big_numbers_analog")
                            }
                        } else {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231130, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231131, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231133, prefs.edit(), "big_numbers_analog")
                            }
                        }
                    }
                    else -> {
                        // Every other 6xx id, such as 600 or 621, is reported as snow, with its
                        // own day and night icons.
                        description = R.string.weather_snow
                        if (isDay) {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231276, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231277, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231247, prefs.edit(), "big_numbers_analog")
                            }
                        } else {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231278, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231279, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231248, prefs.edit(), "big_numbers_analog")
                            }
                        }
                    }
                }

                7 -> when(id) {
                    // Smoke, and dust below, ignore isDay and write the same three icon ids. The
                    // mist fallback also uses these ids for the first and third toggles.
                    711 -> {
                        description = R.string.weather_smoke
                        when {
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                IntentFactory.putResourceName(context, 2131231017, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                IntentFactory.putResourceName(context, 2131231018, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                IntentFactory.putResourceName(context, 2131231032, prefs.edit(), "big_numbers_analog")
                        }
                    }
                    721 -> {
                        description = R.string.weather_haze
                        // By night only the first toggle gets a different icon; the second and
                        // third toggles write the same ids as by day.
                        if (isDay) {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131230972, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131230973, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231326, prefs.edit(), "big_numbers_analog")
                            }
                        } else {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131230974, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131230973, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231326, prefs.edit(), "big_numbers_analog")
                            }
                        }
                    }
                    731, 761, 762 -> {
                        description = R.string.weather_dust
                        when {
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                IntentFactory.putResourceName(context, 2131231017, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                IntentFactory.putResourceName(context, 2131231018, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                IntentFactory.putResourceName(context, 2131231032, prefs.edit(), "big_numbers_analog")
                        }
                    }
                    // Sand, squalls and the 9xx extreme fallback share one icon set that does not
                    // depend on isDay. Its second and third ids also appear under haze.
                    751 -> {
                        description = R.string.weather_sand
                        when {
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                IntentFactory.putResourceName(context, 2131231320, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                IntentFactory.putResourceName(context, 2131230973, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                IntentFactory.putResourceName(context, 2131231326, prefs.edit(), "big_numbers_analog")
                        }
                    }
                    771 -> {
                        description = R.string.weather_squalls
                        when {
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                IntentFactory.putResourceName(context, 2131231320, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                IntentFactory.putResourceName(context, 2131230973, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                IntentFactory.putResourceName(context, 2131231326, prefs.edit(), "big_numbers_analog")
                        }
                    }
                    // 781 shares its icons with 900 (tornado) and 902 (hurricane).
                    781 -> {
                        description = R.string.weather_tornado
                        when {
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                IntentFactory.putResourceName(context, 2131231302, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                IntentFactory.putResourceName(context, 2131231303, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                IntentFactory.putResourceName(context, 2131231304, prefs.edit(), "big_numbers_analog")
                        }
                    }
                    else -> {
                        description = R.string.weather_mist
                        if (isDay) {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231017, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231016, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231032, prefs.edit(), "big_numbers_analog")
                            }
                        } else {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231017, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231019, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231032, prefs.edit(), "big_numbers_analog")
                            }
                        }
                    }
                }

                8 -> when (id) {
                    800 -> {
                        // Only 800 and 801/802 change their text with isDay. 800 chooses between
                        // two separate when blocks, while 801/802 and the cloudy fallback choose
                        // the resource inside a single call.
                        description = if (isDay) R.string.weather_sunny else R.string.weather_clear_night
                        if (isDay) {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231286, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231287, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231285, prefs.edit(), "big_numbers_analog")
                            }
                        } else {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131230967, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131230968, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231134, prefs.edit(), "big_numbers_analog")
                            }
                        }
                    }
                    801, 802 -> {
                        description = if (isDay) R.string.weather_partly_sunny else R.string.weather_partly_cloudy_night
                        when {
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 -> {
                                // This write is done inline. The resource entry name of the day or
                                // night id is put under "big_numbers_analog" and committed with
                                // apply(), which updates the in-memory value at once and writes to
                                // disk later. getResourceEntryName throws
                                // Resources.NotFoundException for an id the app does not define.
                                prefs.edit().putString(
                                    "big_numbers_analog", context.resources.getResourceEntryName(
                                        if (isDay) 2131231139 else 2131231141
                                    )
                                ).apply()
                            }
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 -> {
                                prefs.edit().putString(
                                    "big_numbers_analog", context.resources.getResourceEntryName(
                                        if (isDay) 2131231140 else 2131231142
                                    )
                                ).apply()
                            }
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 -> {
                                prefs.edit().putString(
                                    "big_numbers_analog", context.resources.getResourceEntryName(
                                        if (isDay) 2131231136 else 2131231137
                                    )
                                ).apply()
                            }
                        }
                    }
                    else -> {
                        // Every 8xx id other than 800, 801 and 802 is reported as cloudy, with day
                        // or night icons; 803 and 899 are treated alike.
                        description = R.string.weather_cloudy
                        when {
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 -> {
                                prefs.edit().putString(
                                    "big_numbers_analog", context.resources.getResourceEntryName(
                                        if (isDay) 2131231214 else 2131231216
                                    )
                                ).apply()
                            }
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 -> {
                                prefs.edit().putString(
                                    "big_numbers_analog", context.resources.getResourceEntryName(
                                        if (isDay) 2131231215 else 2131231217
                                    )
                                ).apply()
                            }
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 -> {
                                prefs.edit().putString(
                                    "big_numbers_analog", context.resources.getResourceEntryName(
                                        if (isDay) 2131231218 else 2131231219
                                    )
                                ).apply()
                            }
                        }
                    }
                }

                9 -> when(id) {
                    // The 9xx ids are handled one by one from 900 to 906. Any other 9xx id, such
                    // as 950, gets the extreme text.
                    900 -> {
                        description = R.string.weather_tornado
                        when {
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                IntentFactory.putResourceName(context, 2131231302, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                IntentFactory.putResourceName(context, 2131231303, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                IntentFactory.putResourceName(context, 2131231304, prefs.edit(), "big_numbers_analog")
                        }
                    }
                    901 -> {
                        description = R.string.weather_storm
                        if (isDay) {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231249, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231250, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231087, prefs.edit(), "big_numbers_analog")
                            }
                        } else {
                            when {
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                    IntentFactory.putResourceName(context, 2131231251, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                    IntentFactory.putResourceName(context, 2131231252, prefs.edit(), "big_numbers_analog")
                                prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                    IntentFactory.putResourceName(context, 2131231088, prefs.edit(), "big_numbers_analog")
                            }
                        }
                    }
                    902 -> {
                        description = R.string.weather_hurricane
                        when {
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                IntentFactory.putResourceName(context, 2131231302, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                IntentFactory.putResourceName(context, 2131231303, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                IntentFactory.putResourceName(context, 2131231304, prefs.edit(), "big_numbers_analog")
                        }
                    }
                    903 -> {
                        description = R.string.weather_cold
                        when {
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                IntentFactory.putResourceName(context, 2131231274, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                IntentFactory.putResourceName(context, 2131231275, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                IntentFactory.putResourceName(context, 2131231265, prefs.edit(), "big_numbers_analog")
                        }
                    }
                    // Hot reuses the sunny day icons for the first two toggles but writes
                    // 2131231311 for the third.
                    904 -> {
                        description = R.string.weather_hot
                        when {
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                IntentFactory.putResourceName(context, 2131231286, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                IntentFactory.putResourceName(context, 2131231287, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                IntentFactory.putResourceName(context, 2131231311, prefs.edit(), "big_numbers_analog")
                        }
                    }
                    905 -> {
                        description = R.string.weather_windy
                        when {
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                IntentFactory.putResourceName(context, 2131231324, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                IntentFactory.putResourceName(context, 2131231325, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                IntentFactory.putResourceName(context, 2131231326, prefs.edit(), "big_numbers_analog")
                        }
                    }
                    906 -> {
                        description = R.string.weather_hail
                        when {
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                IntentFactory.putResourceName(context, 2131231034, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                IntentFactory.putResourceName(context, 2131231035, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                IntentFactory.putResourceName(context, 2131231033, prefs.edit(), "big_numbers_analog")
                        }
                    }
                    else -> {
                        description = R.string.weather_extreme
                        when {
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362238 ->
                                IntentFactory.putResourceName(context, 2131231320, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362445 ->
                                IntentFactory.putResourceName(context, 2131230973, prefs.edit(), "big_numbers_analog")
                            prefs.getInt("bigNumbers_toggle_group_checked_analog", 2131362238) == 2131362446 ->
                                IntentFactory.putResourceName(context, 2131231326, prefs.edit(), "big_numbers_analog")
                        }
                    }
                }

                else -> return ""
            }
            // This line is reached only when a group matched, so description is always set here.
            // It is resolved through the context's resources after any icon call has already been
            // made.
            return context.getString(description)
        }

        /**
         * Passes a coroutine exception to the handler stored in the context. It falls back to
         * Support.handleUncaughtException when there is no handler or when the handler itself
         * fails.
         */
        @JvmStatic
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            var error = exception
            try {
                // The handler must be a ContextExceptionHandler. Any other ExceptionHandler fails
                // the cast with ClassCastException inside this try, so it is treated exactly like
                // a handler that threw.
                val handler = context.get(ExceptionHandlerKey.KEY) as ExceptionHandler?
                if (handler != null) {
                    (handler as ContextExceptionHandler).handleException(context, error)
                    return
                }
            } catch (handlerError: Throwable) {
                // This is an identity check. A handler that rethrows the exception it was given
                // has it passed on unwrapped. A different failure becomes the cause of a new
                // RuntimeException that carries the original as a suppressed exception, so neither
                // is lost.
                if (error !== handlerError) {
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
                    Support.addSuppressed(wrapped, error)
                    error = wrapped
                }
                // The return after this call keeps the same error from being reported a second
                // time by the final line.
                Support.handleUncaughtException(context, error)
                return
            }
            Support.handleUncaughtException(context, error)
        }

        /**
         * Makes a continuation resume through the dispatcher found in its context. Only
         * ContinuationFrame instances are wrapped; any other Resumable is returned exactly as
         * passed.
         */
        @JvmStatic
        fun interceptContinuation(continuation: Resumable): Resumable {
            val frame = if (continuation is ContinuationFrame) continuation else null
            if (frame != null) {
                // The result is cached in interceptedCache on first use, so repeated calls return
                // the same object without reading the context again. With no interceptor, the
                // frame itself is cached, so the lookup is skipped on later calls as well.
                var intercepted = frame.interceptedCache
                if (intercepted == null) {
                    // frameContext must be set before the first call, or the !! throws
                    // NullPointerException. The interceptor found must also be a Dispatcher, or
                    // the cast below throws ClassCastException.
                    val interceptor = frame.frameContext!!.get(InterceptorKey.KEY) as Interceptor?
                    intercepted = if (interceptor != null) {
                        DispatchedResume(interceptor as Dispatcher, frame)
                    } else {
                        frame
                    }
                    frame.interceptedCache = intercepted
                }
                return intercepted
            }
            return continuation
        }

        /**
         * Registers a completion handler whose defaults are selected by bits in mask. Bit 1
         * replaces onCancelling with false, and bit 2 asks for immediate invocation. With mask 3,
         * cancelling is false and immediately is true whatever onCancelling says; with mask 0,
         * onCancelling is used as given and immediately is false. The job must be a JobBase, or
         * the cast throws.
         */
        @JvmStatic
        fun callWithDefaults(
            job: CoroutineJob,
            onCancelling: Boolean,
            handler: CompletionCallback,
            mask: Int
        ): Disposable {
            val cancelling = if ((mask and 1) != 0) false else onCancelling
            val immediately = (mask and 2) != 0
            return (job as JobBase).invokeOnCompletion(cancelling, immediately, handler)
        }

        /**
         * Returns true only when every bit of source is also set in the event's source. A mask
         * that overlaps only partly returns false; for example, an event source of 0b0110 matches
         * 0b0010 but not 0b0011.
         */
        @JvmStatic
        fun isFromSource(event: MotionEvent, source: Int): Boolean {
            return (event.source and source) == source
        }

        /**
         * Chooses and loads the fragment's enter or exit animation and returns x_2 built from
         * either a view Animation or an Animator. It returns null when nothing applies. An
         * explicit resource for the direction wins; otherwise the transition code picks a stock
         * resource.
         */
        @JvmStatic
        fun loadFragmentAnimation(
            context: Context,
            fragment: q_2,
            enter: Boolean,
            isPopNavigation: Boolean
        ): x_2? {
            val animationInfo = fragment.animationInfo
            // With no animation info, both the transition code and the resource id are 0, so the
            // method returns null after the clearing steps below.
            val nextAnim: Int = if (animationInfo == null) 0 else animationInfo.nextTransition
            // Pop navigation reads the pop pair and normal navigation the plain pair, with enter
            // choosing the first id of each pair; a pop that brings this fragment back reads
            // popEnterAnim. Both ids are captured here because setAnimations below sets the fields
            // they come from to zero.
            var animResId =
                if (isPopNavigation) {
                    if (enter) animationInfo?.popEnterAnim ?: 0 else animationInfo?.popExitAnim ?: 0
                } else {
                    if (enter) animationInfo?.enterAnim ?: 0 else animationInfo?.exitAnim ?: 0
                }

            // always remove animations, they are not re-acquired on recreation
            fragment.setAnimations(0, 0, 0, 0)
            val containerObj = fragment.container
            // The tag 2131362792 on the container is cleared whenever it is present. This happens
            // before the early return below, so the tag is removed even when no animation is
            // returned.
            if (containerObj != null && containerObj.getTag(2131362792) != null) {
                fragment.container.setTag(2131362792, null)
            }
            val container = fragment.container
            // A container with a LayoutTransition animates its own children, so no fragment
            // animation is returned. The stored animations have still been cleared above.
            if (container != null && container.layoutTransition != null) {
                return null
            }
            // The transition code is consulted only when no explicit resource was set. OPEN, FADE
            // and CLOSE each map to an enter resource and an exit resource. Any other nonzero code
            // becomes -1, which is nonzero and therefore continues to the loading steps.
            if (animResId == 0 && nextAnim != 0) {
                animResId = when (nextAnim) {
                    FragmentTransaction.TRANSIT_FRAGMENT_OPEN -> if (enter) 2130837511 else 2130837512
                    FragmentTransaction.TRANSIT_FRAGMENT_FADE -> if (enter) 2130837509 else 2130837510
                    FragmentTransaction.TRANSIT_FRAGMENT_CLOSE -> if (enter) 2130837507 else 2130837508
                    else -> -1
                }
            }

            if (animResId != 0) {
                // A resource of type "anim" is tried first as a view Animation. Any other type,
                // such as "animator", goes straight to AnimatorInflater.
                val isAnimationType = "anim" == context.resources.getResourceTypeName(animResId)
                if (isAnimationType) {
                    try {
                        val anim = AnimationUtils.loadAnimation(context, animResId)
                        // A null Animation returns null immediately, without trying the Animator
                        // path.
                        return if (anim != null) {
                            x_2(anim)
                        } else null
                    } catch (e: Resources.NotFoundException) {
                        throw e
                    } catch (e: RuntimeException) {
                        // fall back to loading it as an Animator
                    }
                }
                try {
                    val anim = AnimatorInflater.loadAnimator(context, animResId)
                    if (anim != null) {
                        return x_2(anim)
                    }
                } catch (re: RuntimeException) {
                    // If the resource was typed "anim", both loaders have now failed, so the
                    // Animator error is rethrown. Otherwise the resource gets one last try as a
                    // view Animation, and any exception from that attempt propagates.
                    if (isAnimationType) {
                        throw re
                    }
                    val anim = AnimationUtils.loadAnimation(context, animResId)
                    if (anim != null) {
                        return x_2(anim)
                    }
                }
            }
            return null
        }

        /**
         * Formats a wind direction in the requested style. "abbr" returns the abbreviation at the
         * direction's ordinal and "none" returns an empty string. "arrow" reads index ordinal / 2,
         * so neighbouring directions share an arrow: ordinals 4 and 5 both read arrows[2]. A null
         * argument throws NullPointerException, and any other format throws
         * IllegalArgumentException with the format named in quotes.
         */
        @JvmStatic
        fun formatWindDirection(direction: WindDirection, format: String?, context: Context?): String {
            if (format == null) {
                throw NullPointerException("format should not be null")
            }
            if (context == null) {
                throw NullPointerException("context should not be null")
            }
            return when (format) {
                "abbr" -> direction.abbreviations[direction.ordinal]
                "none" -> ""
                "arrow" -> direction.arrows[direction.ordinal / 2]
                else -> throw IllegalArgumentException(SharedUtils.concat("Unknown format: \"", format, "\""))
            }
        }

        /**
         * Grows a non-negative size. Values 0 to 2 gain 1. Values from 3 up to just below 2^30
         * become scale / 0.75 + 1, truncated. 2^30 or more becomes Int.MAX_VALUE, and negative
         * input is returned unchanged. For example, 2 gives 3, 3 gives 3 / 0.75 + 1 = 5, and 12
         * gives 17.
         */
        @JvmStatic
        fun incrementScale(scale: Int): Int {
            var scale = scale
            if (scale >= 0) {
                if (scale < 3) {
                    scale += 1
                } else if (scale < 1 shl 30) {
                    scale = (scale / 0.75f + 1f).toInt()
                } else {
                    scale = Int.MAX_VALUE
                }
            }
            return scale
        }

        /**
         * Builds a context from the scope, adds the default dispatcher when no interceptor is
         * present, creates a LaunchedCoroutine and handles it according to the start mode. It
         * returns the coroutine in every mode that does not throw.
         */
        @JvmStatic
        fun startCoroutine(scope: ContextScope, block: BinaryFunction): LaunchedCoroutine {
            var addedContext: CoroutineContext = EmptyContext.INSTANCE
            var scopeContext = scope.scopeContext
            // the added context is always empty here
            val addedHasCopyable = false
            // The copyable-element fold runs only when the scope context holds such elements. In
            // that case the scope context is folded with FoldOperation(2), starting from the added
            // context, and the result replaces scopeContext.
            val hasCopyable = scopeContext.fold(false, ContextFolds.HAS_COPYABLE) as Boolean
            if (hasCopyable || addedHasCopyable) {
                scopeContext = scopeContext.fold(addedContext, FoldOperation(2)) as CoroutineContext
                if (addedHasCopyable) {
                    addedContext = addedContext.fold(addedContext, ContextFolds.FOLD_COPIES) as CoroutineContext
                }
            }
            val combined = scopeContext.plus(addedContext)
            val defaultDispatcher = DefaultDispatchers.DEFAULT
            val newContext =
                if (combined !== defaultDispatcher && combined.get(InterceptorKey.KEY) == null) {
                    combined.plus(defaultDispatcher)
                } else {
                    combined
                }
            val coroutine = LaunchedCoroutine(newContext, true)
            // The start mode comes from Ordinals.ordinal(1). The when below has branches for
            // ordinals 0 to 3 and throws NoWhenBranchMatchedException for any other value.
            val start = Ordinals.ordinal(1)
            val unit = UnitResult.INSTANCE
            when (start) {
                // Mode 0 creates the coroutine, intercepts it and resumes it through
                // ThreadContexts.resumeCancellable. A failure is first recorded in the coroutine
                // and then rethrown, so both the coroutine and the caller see it.
                0 -> {
                    try {
                        ThreadContexts.resumeCancellable(
                            interceptContinuation(createCoroutine(coroutine, coroutine, block)), null
                        )
                    } catch (throwable: Throwable) {
                        coroutine.resumeWith(Support.createFailure(throwable))
                        throw throwable
                    }
                }
                // Mode 1 makes no call here, so this method returns the coroutine without having
                // started it.
                1 -> {}
                // Mode 2 resumes the intercepted continuation with the unit result directly,
                // without going through resumeCancellable.
                2 -> interceptContinuation(createCoroutine(coroutine, coroutine, block)).resumeWith(unit)
                // Mode 3 runs the block on the calling thread with the coroutine's thread context
                // installed, and the finally restores that context even if the block throws. A
                // thrown error completes the coroutine as a failure, and the coroutine is returned
                // instead of the error propagating.
                3 -> {
                    var result: Any? = null
                    try {
                        val coroutineContext = coroutine.jobContext
                        val saved = ThreadContexts.update(coroutineContext, null)
                        try {
                            checkBinaryFunction(block)
                            result = block.invoke(coroutine, coroutine)
                        } finally {
                            ThreadContexts.restore(coroutineContext, saved)
                        }
                    } catch (throwable: Throwable) {
                        coroutine.resumeWith(Support.createFailure(throwable))
                        return coroutine
                    }
                    // A block that suspended returns the COROUTINE_SUSPENDED marker and completes
                    // the coroutine later through its continuation. Any other return value is the
                    // block's result and completes the coroutine now.
                    if (result !== SuspendState.COROUTINE_SUSPENDED) {
                        coroutine.resumeWith(result)
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            return coroutine
        }

        /**
         * Rejects a block that cannot act as a two-argument function. An ArityLambda whose arity
         * is not 2, or a block that is not an ArityLambda but carries LambdaMarker or
         * FunctionMarker, throws ClassCastException naming its class. Null and all other blocks
         * pass. A lambda of arity 1 therefore fails here before mode 3 of startCoroutine invokes
         * it.
         */
        @JvmStatic
        fun checkBinaryFunction(block: BinaryFunction?) {
            if (block != null &&
                (if (block is ArityLambda) block.arity() != 2 else block is LambdaMarker || block is FunctionMarker)
            ) {
                val message = block.javaClass.name + " cannot be cast to kotlin.jvm.functions.Function2"
                val error = ClassCastException(message)
                Support.sanitizeStackTrace(WeatherProvider::class.java.name, error)
                throw error
            }
        }

        /**
         * Adds the elements of combination onto contextArgs using PlusOperation. The identity
         * check against the EmptyContext singleton skips the fold and returns contextArgs itself
         * when there is nothing to add.
         */
        @JvmStatic
        fun mergeContext(
            contextArgs: CoroutineContext,
            combination: CoroutineContext
        ): CoroutineContext {
            return if (combination !== EmptyContext.INSTANCE) {
                combination.fold(contextArgs, PlusOperation.INSTANCE) as CoroutineContext
            } else {
                contextArgs
            }
        }

        @JvmStatic
        fun requireFrame(frame: Resumable) {
        }

        /**
         * Resumes a dispatched task's continuation with the task's result, or with a failure when
         * the task's state carries an exception. The state is taken once and then used both for
         * the exception check and for the value.
         */
        @JvmStatic
        fun dispatchResume(
            type: DispatchTask,
            value: Resumable,
            update: Boolean
        ) {
            val state = type.takeState()
            val exception = type.exceptionOf(state)
            val result = if (exception != null) Support.createFailure(exception) else type.resultOf(state)
            // With update true, the value must be a DispatchedResume, or the cast throws. Its
            // inner continuation is resumed with the thread context elements from countOrElement
            // installed, and the finally restores the previous elements even if the resume throws.
            // With update false, the value is resumed on the current thread context unchanged.
            if (update) {
                val dispatched = value as DispatchedResume
                val inner: Resumable = dispatched.continuation
                val outerContext = inner.context
                val saved = ThreadContexts.update(outerContext, dispatched.countOrElement)
                // NO_ELEMENTS means nothing was installed, so Support.updateUndispatched runs only
                // when elements were actually saved.
                if (saved !== ThreadContexts.NO_ELEMENTS) {
                    Support.updateUndispatched(inner, outerContext)
                }
                try {
                    inner.resumeWith(result)
                } finally {
                    ThreadContexts.restore(outerContext, saved)
                }
            } else {
                value.resumeWith(result)
            }
        }

        /**
         * Converts a pressure in hPa to the unit stored under "pressureUnit". For example, 1013.25
         * hPa becomes 101.325 kPa, about 760.0 mm Hg or about 29.92 in Hg. "hPa", a missing key or
         * any other string returns the input unchanged.
         */
        @JvmStatic
        fun convertPressure(p: Float, prefs: SharedPreferences): Float {
            var pressure = p
            // The preference is read again for each comparison, up to three times. equals is
            // case-sensitive, so a stored "KPA" matches nothing and leaves the value unchanged.
            if (prefs.getString("pressureUnit", "hPa")!!
                    .equals("kPa")
            ) {
                pressure /= 10.0f
            } else if (prefs.getString("pressureUnit", "hPa")!!
                    .equals("mm Hg")
            ) {
                pressure = (pressure * 0.750061561303).toFloat()
            } else if (prefs.getString("pressureUnit", "hPa")!!
                    .equals("in Hg")
            ) {
                pressure = (pressure * 0.0295299830714).toFloat()
            }
            return pressure
        }

        /**
         * Converts a Kelvin reading, as the 273.15 offset shows, to the unit named by
         * temperatureUnit. The first symbol gives Celsius and the second gives Fahrenheit, so 300
         * K becomes 26.85 or about 80.33. Any other string returns the Kelvin value unchanged.
         */
        @JvmStatic
        fun convertTemperature(t: Float, temperatureUnit: String): Float {
            var temperature = t
            when (temperatureUnit) {
                "\u00b0" -> temperature -= 273.15f
                "\u02da" -> temperature = (temperature - 273.15f) * 9 / 5 + 32
            }
            return temperature
        }

        /**
         * Turns layout suppression on a ViewGroup on or off. From Android Q the call is made
         * directly. On older versions the call is tried, and a NoSuchMethodError sets
         * suppressLayoutAvailable to false, after which later calls on those versions do nothing.
         */
        @JvmStatic
        fun setSuppressLayout(view: ViewGroup, suppress: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                view.suppressLayout(suppress)
            } else if (suppressLayoutAvailable) {
                try {
                    view.suppressLayout(suppress)
                } catch (ex: NoSuchMethodError) {
                    suppressLayoutAvailable = false
                }
            }
        }

        /**
         * Converts a speed in m/s to the unit stored under "speedUnit". For example, 10 m/s
         * becomes about 19.44 kn, 36 kph, about 22.37 mph or Beaufort 5. "m/s", a missing key or
         * any other string returns the input unchanged.
         */
        @JvmStatic
        fun convertSpeed(s: Double, prefs: SharedPreferences): Double {
            var speed: Double = s
            when (prefs.getString("speedUnit", "m/s")) {
                "kn" -> speed *= 1.943844
                "bft" -> speed = beaufortScale(speed)
                "kph" -> speed *= 3.6
                "mph" -> speed *= 2.23693629205
            }
            return speed
        }

        /**
         * Maps a speed in m/s to a Beaufort force using thresholds that exclude their upper bound.
         * For example, 10.0 is below 10.7 and gives 5, while exactly 0.3 gives 1. Negative speeds
         * give 0, and anything from 32.6 upward gives 12. NaN fails every comparison and also
         * gives 12.
         */
        @JvmStatic
        fun beaufortScale(wind: Double): Double {
            return when {
                wind < 0.3 -> 0.0
                wind < 1.5 -> 1.0
                wind < 3.3 -> 2.0
                wind < 5.5 -> 3.0
                wind < 7.9 -> 4.0
                wind < 10.7 -> 5.0
                wind < 13.8 -> 6.0
                wind < 17.1 -> 7.0
                wind < 20.7 -> 8.0
                wind < 24.4 -> 9.0
                wind < 28.4 -> 10.0
                wind < 32.6 -> 11.0
                else -> 12.0
            }
        }

        /**
         * Checks a Base64 signature over signedData using SHA1withRSA and the given key, and
         * returns true only when verification succeeds. A bad Base64 string, a mismatch, an
         * invalid key or a SignatureException is logged and returns false. A missing algorithm is
         * rethrown as RuntimeException.
         */
        @JvmStatic
        fun verifySignature(publicKey: PublicKey, signedData: String, signature: String): Boolean {
            val signatureBytes: ByteArray
            try {
                signatureBytes = Base64.decode(signature, Base64.DEFAULT)
            } catch (e: IllegalArgumentException) {
                Log.w("IABUtil/Security", "Base64 decoding failed.")
                return false
            }
            try {
                val sig =
                    Signature.getInstance("SHA1withRSA")
                sig.initVerify(publicKey)
                // toByteArray encodes the string as UTF-8, so the signature must have been made
                // over the same UTF-8 bytes. Text with non-ASCII characters encoded any other way
                // will not verify.
                sig.update(signedData.toByteArray())
                if (!sig.verify(signatureBytes)) {
                    Log.w("IABUtil/Security", "Signature verification failed...")
                    return false
                }
                return true
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            } catch (e: InvalidKeyException) {
                Log.e("IABUtil/Security", "Invalid key specification.")
            } catch (e: SignatureException) {
                Log.e("IABUtil/Security", "Signature exception.")
            }
            return false
        }

        /**
         * Creates the coroutine's first continuation by passing completion to the block. The block
         * must be a SuspendBlock, or the cast throws ClassCastException.
         */
        @JvmStatic
        fun createCoroutine(receiver: Any?, completion: Resumable, block: BinaryFunction): Resumable {
            return (block as SuspendBlock).create(completion)
        }

        /**
         * Builds a source and wraps it in the matching provider: ordinal 0 pairs PrimarySource
         * with PrimaryProvider, and ordinal 1 pairs SecondarySource with SecondaryProvider. Both
         * whens use Ordinals.ordinal(type) with the same branches. Any other ordinal throws
         * IllegalArgumentException before a source is created.
         */
        @JvmStatic
        fun createProvider(type: Int): Support {
            val source: WeatherProvider = when (Ordinals.ordinal(type)) {
                0 -> PrimarySource()
                1 -> SecondarySource()
                else -> throw IllegalArgumentException("Unknown type ".plus(SharedUtils.typeName(type)))
            }
            return when (Ordinals.ordinal(type)) {
                0 -> PrimaryProvider(source)
                1 -> SecondaryProvider(source)
                else -> throw IllegalArgumentException("Unknown type".plus(SharedUtils.typeName(type)))
            }
        }

        /**
         * Below Android P, offers a key event to the view that earlier captured its key code, and
         * returns true when such a capture existed. On P and above it does nothing and returns
         * false. Each view keeps an UnhandledKeyTracker in tag 2131362694, created empty on first
         * use.
         */
        @JvmStatic
        fun trackUnhandledKey(view: View, event: KeyEvent): Boolean {
            val trackers = KeyDispatch.trackers
            var handled = false
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                val viewsWithListeners = UnhandledKeyTracker.viewsWithListeners
                var tracker = view.getTag(2131362694) as UnhandledKeyTracker?
                if (tracker == null) {
                    tracker = UnhandledKeyTracker()
                    tracker.keyListeners = null
                    tracker.capturedKeys = null
                    tracker.lastEvent = null
                    view.setTag(2131362694, tracker)
                }
                val lastEvent = tracker.lastEvent
                // lastEvent is held weakly, so the tracker does not keep the event alive. A repeat
                // call for the same event object skips the whole block and returns false.
                if (lastEvent == null || lastEvent.get() !== event) {
                    // remember this event so it is only tracked once
                    tracker.lastEvent = WeakReference(event)
                    if (tracker.capturedKeys == null) {
                        tracker.capturedKeys = SparseArray()
                    }
                    val capturedKeys = tracker.capturedKeys
                    var reference: WeakReference<*>? = null
                    // On key up, the capture for that key code is removed as it is read, so the
                    // capture ends when the key is released. For other actions the capture is read
                    // and left in place.
                    if (event.action == KeyEvent.ACTION_UP) {
                        val index = capturedKeys.indexOfKey(event.keyCode)
                        if (index >= 0) {
                            reference = capturedKeys.valueAt(index) as WeakReference<*>
                            capturedKeys.removeAt(index)
                        }
                    }
                    if (reference == null) {
                        reference = capturedKeys.get(event.keyCode) as WeakReference<*>?
                    }
                    // handled becomes true whenever a capture was found, even if the target view
                    // is gone or detached, or no listener consumed the event.
                    if (reference != null) {
                        val target = reference.get() as View?
                        if (target != null && ViewAttach.isAttached(target)) {
                            // Listeners are read from tag 2131362695 of the target, and only after
                            // the target has been checked to be still attached.
                            val listeners = target.getTag(2131362695) as ArrayList<*>?
                            if (listeners != null) {
                                // The newest listener is offered the key first; the first
                                // that handles it ends the offer.
                                val last = listeners.size - 1
                                for (i in last downTo 0) {
                                    val listener = listeners[i] as ViewCompat.OnUnhandledKeyEventListenerCompat
                                    if (listener.onUnhandledKeyEvent(target, event)) break
                                }
                            }
                        }
                        handled = true
                    }
                }
            }
            return handled
        }

        /**
         * On platforms below Android P, replays an unconsumed key event through the normal window
         * path and returns whether anything consumed it. From P on, the dispatcher handles the
         * event alone. A null dispatcher returns false on any version. Activities and dialogs each
         * follow their own order of handlers, while any other window callback tries the root view
         * and then the dispatcher.
         */
        @JvmStatic
        fun dispatchUnhandledKey(
            dispatcher: KeyEventHandler?, root: View?, win: Window.Callback?, event: KeyEvent
        ): Boolean {
            if (dispatcher == null) {
                return false
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return dispatcher.handleKeyEvent(event)
            }

            if (win is Activity) {
                val activity = win
                // For an activity the order is: onUserInteraction, the action bar's menu-key hook,
                // the window's view hierarchy, the KeyDispatch pre-hierarchy step on the decor
                // view, and finally the activity's own key callbacks through KeyEvent.dispatch.
                activity.onUserInteraction()

                val window = activity.window
                if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                    val actionBar = activity.actionBar
                    if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                        // onMenuKeyEvent is looked up on the action bar's class only the first
                        // time a menu key reaches this point. If the method is missing,
                        // menuKeyEventMethod stays null and this step is skipped from then on.
                        if (!menuKeyChecked) {
                            try {
                                menuKeyEventMethod = actionBar.javaClass.getMethod(
                                    "onMenuKeyEvent", KeyEvent::class.java
                                )
                            } catch (ignore: NoSuchMethodException) {
                            }
                            menuKeyChecked = true
                        }
                        val method = menuKeyEventMethod
                        if (method != null) {
                            try {
                                val handled = method.invoke(actionBar, event)
                                // A null or false return, or an access or invocation failure,
                                // counts as not handled, and dispatch continues to the window.
                                if (handled != null && (handled as Boolean)) {
                                    return true
                                }
                            } catch (ignore: IllegalAccessException) {
                            } catch (ignore: InvocationTargetException) {
                            }
                        }
                    }
                }

                // A true result from superDispatchKeyEvent or from the pre-hierarchy step ends
                // dispatch as handled. Only when both decline do the activity's own callbacks
                // decide the result.
                if (!window.superDispatchKeyEvent(event)) {
                    val decor = window.decorView
                    if (!KeyDispatch.dispatchBeforeHierarchy(decor, event)) {
                        return event.dispatch(activity, decor?.keyDispatcherState, activity)
                    }
                }
                return true
            } else if (win is Dialog) {
                val dialog = win
                // the dialog's own key listener is private, read it through reflection
                if (!dialogListenerChecked) {
                    try {
                        val listenerField = Dialog::class.java.getDeclaredField(
                            "mOnKeyListener"
                        )
                        dialogListenerField = listenerField
                        listenerField.isAccessible = true
                    } catch (e: NoSuchFieldException) {
                    }
                    dialogListenerChecked = true
                }

                // A missing field or an IllegalAccessException leaves keyListener null. The event
                // then goes straight to the dialog's window, as if no listener were set.
                val listenerField = dialogListenerField
                val keyListener: DialogInterface.OnKeyListener? = if (listenerField != null) {
                    try {
                        listenerField.get(dialog) as DialogInterface.OnKeyListener?
                    } catch (ignore: IllegalAccessException) {
                        null
                    }
                } else {
                    null
                }
                // A listener that consumes the key makes the method return true without the window
                // ever seeing the event.
                if (keyListener == null || !keyListener.onKey(dialog, event.keyCode, event)) {
                    // The dialog must have a window here; for a dialog without one, the !! throws
                    // NullPointerException.
                    val window = dialog.window!!
                    if (!window.superDispatchKeyEvent(event)) {
                        val decor = window.decorView
                        if (!KeyDispatch.dispatchBeforeHierarchy(decor, event)) {
                            return event.dispatch(dialog, decor?.keyDispatcherState, dialog)
                        }
                    }
                }
                return true
            }

            // The || short-circuits, so the dispatcher is asked only when there is no root view or
            // the root's pre-hierarchy step did not consume the event.
            return (root != null && KeyDispatch.dispatchBeforeHierarchy(root, event)) ||
                dispatcher.handleKeyEvent(event)
        }

        /**
         * Decodes a Base64 X.509 SubjectPublicKeyInfo string into an RSA public key of the kind
         * verifySignature accepts. An invalid key spec is logged and rethrown as IOException, and
         * a missing RSA algorithm is rethrown as RuntimeException. Malformed Base64 is not caught
         * here and reaches the caller as the IllegalArgumentException from Base64.decode.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun generatePublicKey(encodedPublicKey: String): PublicKey {
            try {
                val decodedKey = Base64.decode(encodedPublicKey, 0)
                return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            } catch (e: InvalidKeySpecException) {
                val message = "Invalid key specification: $e"
                Log.w("IABUtil/Security", message)
                throw IOException(message)
            }
        }
    }

    /**
     * These view callbacks are abstract and have no default. Implementations receive the view with
     * pixel velocities or positions, and the two clamp methods return the Int position to use.
     */
    abstract fun onViewDragged(view: View, velXPixels: Float, velYPixels: Float)

    abstract fun onViewMoved(view: View, left: Int, dx: Int)

    abstract fun clampOffset(view: View, offset: Int): Int

    abstract fun clampTop(view: View, top: Int): Int

    open fun getViewAnimator(alert: ActionModeCallback): ActionModeHandle? {
        return null
    }

    /**
     * Each cas method takes a holder, an expected value and a new value, and returns Boolean, the
     * shape of a compare-and-set. The PendingResult and SettableResult variants form parallel sets
     * covering listeners, values and waiters.
     */
    abstract fun casListeners(result: PendingResult, expect: ResultListener, update: ResultListener): Boolean

    abstract fun casSettableListeners(result: SettableResult, expect: SettableListener, update: SettableListener): Boolean

    abstract fun casValue(result: PendingResult, expect: Any?, update: Any?): Boolean

    abstract fun canScrollVertically(direction: View, value: Int): Boolean

    abstract fun casSettableValue(result: SettableResult, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(result: PendingResult, expect: ResultWaiter, update: ResultWaiter): Boolean

    abstract fun casSettableWaiters(result: SettableResult, expect: SettableWaiter, update: SettableWaiter): Boolean

    /**
     * Unlike the cas methods, the put methods take no expected value and return nothing, so they
     * write the given waiter or Thread into the first waiter unconditionally.
     */
    abstract fun putWaiterNext(waiter: ResultWaiter, update: ResultWaiter)

    abstract fun putSettableWaiterThread(waiter: SettableWaiter, update: Thread)

    abstract fun putSettableWaiterNext(waiter: SettableWaiter, update: SettableWaiter)

    abstract fun putWaiterThread(waiter: ResultWaiter, update: Thread)

    /**
     * These are abstract UI state setters, and nothing in this class calls them.
     */
    abstract fun setRefreshing(active: Boolean)

    abstract fun setLoading(active: Boolean)

    abstract fun setTitle(title: CharSequence)
    abstract fun setState(resId: Int)
    abstract fun setUnit(unit: String)
    abstract fun setEnabledState(actionMode: Boolean)
    abstract fun hasAlpha(): Boolean

    /**
     * Abstract, and separate from the open onKeyPress, which defaults to false. This method
     * receives the key code as well as the event and has no default.
     */
    abstract fun handleKey(keyCode: Int, event: KeyEvent): Boolean

    /**
     * Both ViewCallback overrides are empty here, so a subclass only needs to override the ones it
     * uses.
     */
    override fun onReset() {}

    override fun onView(key: View) {}
}
