/*
 * Static helpers that each record one RemoteViews.setColor call on a fixed view id, invoking
 * setTextColor or setColorFilter there. The set methods pass the caller's value and the apply
 * methods pass a fixed color resource. In both cases the value is a color resource id, not a
 * packed ARGB color. The remaining methods are thin wrappers over ContentInfo.Builder.
 * RemoteViews.setColor and ContentInfo both need API 31.
 */
package app.settings;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.widget.RemoteViews;
import twelve.weather.mibrahim.R;

public abstract class RemoteViewColors {
    /**
     * Shares its view with setFilterTint; when both are recorded, the one recorded later is
     * applied last and wins.
     */
    public static void applyDefaultFilterTint(RemoteViews remoteViews) {
        remoteViews.setColor(2131362344, "setColorFilter", 2131100502);
    }

    /**
     * i is passed to setColor as a color resource id.
     */
    public static void setClockTextColor(RemoteViews remoteViews, int i) {
        remoteViews.setColor(2131362277, "setTextColor", i);
    }

    public static void setFilterTint(RemoteViews remoteViews, int i) {
        remoteViews.setColor(2131362344, "setColorFilter", i);
    }

    public static void setAccentFilterTint(RemoteViews remoteViews, int i) {
        remoteViews.setColor(2131362822, "setColorFilter", i);
    }

    /**
     * The int is the ContentInfo source value the builder is created with.
     */
    public static ContentInfo.Builder createContentInfoBuilder(ClipData clipData, int i) {
        return new ContentInfo.Builder(clipData, i);
    }

    public static void setBuilderFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }

    public static void setBuilderLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setBuilderExtras(ContentInfo.Builder builder, Bundle bundle){
        builder.setExtras(bundle);
    }

    public static void applySecondaryFilterTint(RemoteViews remoteViews) {
        remoteViews.setColor(2131362274, "setColorFilter", 2131100468);
    }

    public static void setTitleTextColor(RemoteViews remoteViews, int i) {
        remoteViews.setColor(R.id.title_view, "setTextColor", i);
    }

    /**
     * Same view as setDateTextColor, with a fixed resource instead of the caller's.
     */
    public static void applyDefaultTextTint(RemoteViews remoteViews) {
        remoteViews.setColor(2131362114, "setTextColor", 2131100468);
    }

    public static void setSubtitleTextColor(RemoteViews remoteViews, int i) {
        remoteViews.setColor(2131362698, "setTextColor", i);
    }

    public static void setSecondaryAccentFilterTint(RemoteViews remoteViews, int i) {
        remoteViews.setColor(2131362823, "setColorFilter", i);
    }

    public static void setIconFilterTint(RemoteViews remoteViews, int i) {
        remoteViews.setColor(R.id.header_icon, "setColorFilter", i);
    }

    /**
     * Same view as setAccentFilterTint.
     */
    public static void applyFilterTintAccent(RemoteViews remoteViews) {
        remoteViews.setColor(2131362822, "setColorFilter", 2131099805);
    }

    public static void setTextColorSecondary(RemoteViews remoteViews, int i) {
        remoteViews.setColor(2131362340, "setTextColor", i);
    }

    /**
     * Fixed-resource counterpart of setTextColorSecondary on the same view.
     */
    public static void applyTextColorSecondary(RemoteViews remoteViews) {
        remoteViews.setColor(2131362340, "setTextColor", 2131099799);
    }

    public static void setLabelTextColor(RemoteViews remoteViews, int i) {
        remoteViews.setColor(2131362816, "setTextColor", i);
    }

    /**
     * applyTextTintAlt and applyTextTintAltVariant color the same view with different fixed
     * resources, so only the later call's color shows.
     */
    public static void applyTextTintAlt(RemoteViews remoteViews) {
        remoteViews.setColor(2131362477, "setTextColor", 2131099739);
    }

    public static void setDateTextColor(RemoteViews remoteViews, int i) {
        remoteViews.setColor(2131362114, "setTextColor", i);
    }

    public static void applyTextTintAltVariant(RemoteViews remoteViews) {
        remoteViews.setColor(2131362477, "setTextColor", 2131099737);
    }

    public static void setHeaderTextColor(RemoteViews remoteViews, int i) {
        remoteViews.setColor(2131362620, "setTextColor", i);
    }

    public static void applyFilterTintAlt(RemoteViews remoteViews) {
        remoteViews.setColor(2131362515, "setColorFilter", 2131099739);
    }

    /**
     * Targets the id that AnalogSettingsSheet looks up as textMinute.
     */
    public static void setFooterTextColor(RemoteViews remoteViews, int i) {
        remoteViews.setColor(2131362044, "setTextColor", i);
    }

}
