/*
 * Static one-liners that each add a single colour action to a RemoteViews: a view id, the name of
 * the view method to call (setTextColor or setColorFilter) and a system colour resource id.
 * Nothing is applied here; the host resolves the resource and calls the named method later,
 * running the actions in the order they were queued. Methods that target the same view and method
 * with different palettes overwrite one another at apply time, and the last one queued wins.
 * Callers therefore queue one palette per view.
 */
package app.colors;

import android.widget.RemoteViews;

import twelve.weather.mibrahim.R;

/**
 * The system (wallpaper-derived) colour sets of the medium adaptive and the large widget. Each
 * method queues one RemoteViews.setColor action with a system palette colour resource, resolved
 * by the launcher when it applies the views, so the widget follows the wallpaper. Needs API 31
 * (RemoteViews.setColor and the system_* colours); callers check the version first.
 */
public final class ColorViewsHelper {

    private ColorViewsHelper() {
    }

    /** Colour set 1 (primary palette): the background image. */
    public static void setColorSet1Part1(RemoteViews remoteViews) {
        // Shade 800 is the palette's dark end; the 50 to 200 foreground shades of the same palette
        // sit on it, which keeps the text readable.
        remoteViews.setColor(R.id.view_0221, "setColorFilter", android.R.color.system_accent1_800);
    }

    /** Colour set 1 (primary palette): the city name. */
    public static void setColorSet1Part2(RemoteViews remoteViews) {
        // 50 is the lightest shade used here, kept for the main text drawn over the 800
        // background.
        remoteViews.setColor(R.id.city, "setTextColor", android.R.color.system_accent1_50);
    }

    /** Colour set 1 (primary palette): the temperature. */
    public static void setColorSet1Part3(RemoteViews remoteViews) {
        // weatherMain gets the same shade here as in applyPrimaryTextTintAlt, so either call gives
        // the temperature the same colour.
        remoteViews.setColor(R.id.weatherMain, "setTextColor", android.R.color.system_accent1_50);
    }

    /** Colour set 1 (primary palette): the condition line. */
    public static void setColorSet1Part4(RemoteViews remoteViews) {
        // 100 is one step darker than 50 and marks secondary text.
        remoteViews.setColor(R.id.description, "setTextColor", android.R.color.system_accent1_100);
    }

    /** Colour set 1 (primary palette): the condition text. */
    public static void setColorSet1Part5(RemoteViews remoteViews) {
        // view_0400 takes the same shade as description, so the two lines match.
        remoteViews.setColor(R.id.view_0400, "setTextColor", android.R.color.system_accent1_100);
    }

    /** Colour set 1 (primary palette): the weather icon. */
    public static void setColorSet1Part6(RemoteViews remoteViews) {
        // The target must have a setColorFilter method that takes a colour, or applying the views
        // fails for this action.
        remoteViews.setColor(R.id.dateR, "setColorFilter", android.R.color.system_accent1_200);
    }

    /** Colour set 2 (secondary palette): the background image. */
    public static void setColorSet2Part1(RemoteViews remoteViews) {
        // Set 2 uses the same ids and shades as set 1, with accent2 in place of accent1.
        remoteViews.setColor(R.id.view_0221, "setColorFilter", android.R.color.system_accent2_800);
    }

    /** Colour set 2 (secondary palette): the city name. */
    public static void setColorSet2Part2(RemoteViews remoteViews) {
        // The same lightest shade as in set 1, now from the secondary palette.
        remoteViews.setColor(R.id.city, "setTextColor", android.R.color.system_accent2_50);
    }

    /** Colour set 2 (secondary palette): the temperature. */
    public static void setColorSet2Part3(RemoteViews remoteViews) {
        // Matches the city name, as in set 1.
        remoteViews.setColor(R.id.weatherMain, "setTextColor", android.R.color.system_accent2_50);
    }

    /** Colour set 2 (secondary palette): the condition line. */
    public static void setColorSet2Part4(RemoteViews remoteViews) {
        // The secondary-text step, 100.
        remoteViews.setColor(R.id.description, "setTextColor", android.R.color.system_accent2_100);
    }

    /** Colour set 2 (secondary palette): the condition text. */
    public static void setColorSet2Part5(RemoteViews remoteViews) {
        // Shares the condition line's shade.
        remoteViews.setColor(R.id.view_0400, "setTextColor", android.R.color.system_accent2_100);
    }

    /** Colour set 2 (secondary palette): the weather icon. */
    public static void setColorSet2Part6(RemoteViews remoteViews) {
        // The icon tint sits one step darker than the secondary text.
        remoteViews.setColor(R.id.dateR, "setColorFilter", android.R.color.system_accent2_200);
    }

    /** Colour set 3 (neutral palette): the background image. */
    public static void setColorSet3Part1(RemoteViews remoteViews) {
        // Set 3 repeats the layout of sets 1 and 2 with the neutral palette.
        remoteViews.setColor(R.id.view_0221, "setColorFilter", android.R.color.system_neutral1_800);
    }

    /** Colour set 3 (neutral palette): the city name. */
    public static void setColorSet3Part2(RemoteViews remoteViews) {
        // The neutral lightest shade, for the city name.
        remoteViews.setColor(R.id.city, "setTextColor", android.R.color.system_neutral1_50);
    }

    /** Colour set 3 (neutral palette): the temperature. */
    public static void setColorSet3Part3(RemoteViews remoteViews) {
        // Same shade as applyNeutralTextTintAlt, which targets the same id.
        remoteViews.setColor(R.id.weatherMain, "setTextColor", android.R.color.system_neutral1_50);
    }

    /** Colour set 3 (neutral palette): the condition line. */
    public static void setColorSet3Part4(RemoteViews remoteViews) {
        // Neutral secondary text.
        remoteViews.setColor(R.id.description, "setTextColor", android.R.color.system_neutral1_100);
    }

    /** Colour set 3 (neutral palette): the condition text. */
    public static void setColorSet3Part5(RemoteViews remoteViews) {
        // Matches description in this set.
        remoteViews.setColor(R.id.view_0400, "setTextColor", android.R.color.system_neutral1_100);
    }

    /** Colour set 3 (neutral palette): the weather icon. */
    public static void setColorSet3Part6(RemoteViews remoteViews) {
        // The icon filter at 200, as in the other sets.
        remoteViews.setColor(R.id.dateR, "setColorFilter", android.R.color.system_neutral1_200);
    }

    /** Neutral palette: the city line. */
    public static void applyNeutralTextTint(RemoteViews remoteViews) {
        // cityName is a different id from the city id used by the set methods, so this group tints
        // another layout's views.
        remoteViews.setColor(R.id.cityName, "setTextColor", android.R.color.system_neutral1_50);
    }

    /** Neutral palette: the temperature. */
    public static void applyNeutralTextTintAlt(RemoteViews remoteViews) {
        // The same action as setColorSet3Part3; queuing both leaves the result unchanged.
        remoteViews.setColor(R.id.weatherMain, "setTextColor", android.R.color.system_neutral1_50);
    }

    /** Neutral palette: the weather icon. */
    public static void applyNeutralIconTint(RemoteViews remoteViews) {
        // view_033a is tinted one step lighter than the detail icons.
        remoteViews.setColor(R.id.view_033a, "setColorFilter", android.R.color.system_neutral1_100);
    }

    /** Neutral palette: the first detail icon. */
    public static void applyNeutralIconTintAlt(RemoteViews remoteViews) {
        // The detail icons use 200, darker than the text shades.
        remoteViews.setColor(R.id.imageView3, "setColorFilter", android.R.color.system_neutral1_200);
    }

    /** Neutral palette: the second detail icon. */
    public static void applyNeutralFilterTint(RemoteViews remoteViews) {
        // The same shade as imageView3, so both detail icons match.
        remoteViews.setColor(R.id.imageView, "setColorFilter", android.R.color.system_neutral1_200);
    }

    /** Neutral palette: the wind line. */
    public static void applyNeutralDetailTint(RemoteViews remoteViews) {
        // The wind line uses the secondary-text shade, 100.
        remoteViews.setColor(R.id.wind_speed, "setTextColor", android.R.color.system_neutral1_100);
    }

    /** Neutral palette: the background image. */
    public static void applyNeutralBackgroundTint(RemoteViews remoteViews) {
        // The dark end again, this time applied to widgetBackgroundLayout instead of view_0221.
        remoteViews.setColor(R.id.widgetBackgroundLayout, "setColorFilter", android.R.color.system_neutral1_800);
    }

    /** Primary palette: the city line. */
    public static void applyPrimaryTextTint(RemoteViews remoteViews) {
        // The primary group mirrors the neutral group's ids and shades, using accent1.
        remoteViews.setColor(R.id.cityName, "setTextColor", android.R.color.system_accent1_50);
    }

    /** Primary palette: the temperature. */
    public static void applyPrimaryTextTintAlt(RemoteViews remoteViews) {
        // Same action as setColorSet1Part3.
        remoteViews.setColor(R.id.weatherMain, "setTextColor", android.R.color.system_accent1_50);
    }

    /** Primary palette: the weather icon. */
    public static void applyPrimaryIconTint(RemoteViews remoteViews) {
        // The primary palette's 100 shade, for the main icon.
        remoteViews.setColor(R.id.view_033a, "setColorFilter", android.R.color.system_accent1_100);
    }

    /** Primary palette: the first detail icon. */
    public static void applyPrimaryIconTintAlt(RemoteViews remoteViews) {
        // The primary palette's 200 shade, for the first detail icon.
        remoteViews.setColor(R.id.imageView3, "setColorFilter", android.R.color.system_accent1_200);
    }

    /** Primary palette: the wind line. */
    public static void applyPrimaryDetailTint(RemoteViews remoteViews) {
        // The primary palette's 100 shade, for the wind line.
        remoteViews.setColor(R.id.wind_speed, "setTextColor", android.R.color.system_accent1_100);
    }

    /** Primary palette: the background image. */
    public static void applyPrimaryBackgroundTint(RemoteViews remoteViews) {
        // The primary palette's dark end, for the background.
        remoteViews.setColor(R.id.widgetBackgroundLayout, "setColorFilter", android.R.color.system_accent1_800);
    }

    /** Secondary palette: the weather icon. */
    public static void applySecondaryIconTint(RemoteViews remoteViews) {
        // The secondary group mirrors the neutral icon, wind and background ids, using accent2.
        remoteViews.setColor(R.id.view_033a, "setColorFilter", android.R.color.system_accent2_100);
    }

    /** Secondary palette: the first detail icon. */
    public static void applySecondaryIconTintAlt(RemoteViews remoteViews) {
        // The same shade step as the neutral and primary groups.
        remoteViews.setColor(R.id.imageView3, "setColorFilter", android.R.color.system_accent2_200);
    }

    /** Secondary palette: the second detail icon. */
    public static void applySecondaryFilterTint(RemoteViews remoteViews) {
        // Matches imageView3 in this group.
        remoteViews.setColor(R.id.imageView, "setColorFilter", android.R.color.system_accent2_200);
    }

    /** Secondary palette: the wind line. */
    public static void applySecondaryDetailTint(RemoteViews remoteViews) {
        // The secondary-text shade, 100.
        remoteViews.setColor(R.id.wind_speed, "setTextColor", android.R.color.system_accent2_100);
    }

    /** Secondary palette: the background image. */
    public static void applySecondaryBackgroundTint(RemoteViews remoteViews) {
        // The secondary palette's dark end, for the background.
        remoteViews.setColor(R.id.widgetBackgroundLayout, "setColorFilter", android.R.color.system_accent2_800);
    }
}
