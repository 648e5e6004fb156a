/*
 * Sixteen compass points in clockwise order from north, 22.5 degrees apart. fromDegrees turns a
 * bearing into the nearest point at a chosen resolution. Every constant carries the same
 * abbreviation and arrow tables.
 */
package app.weather;

public enum WindDirection {
    NORTH,
    NORTH_NORTH_EAST,
    NORTH_EAST,
    EAST_NORTH_EAST,
    EAST,
    EAST_SOUTH_EAST,
    SOUTH_EAST,
    SOUTH_SOUTH_EAST,
    SOUTH,
    SOUTH_SOUTH_WEST,
    SOUTH_WEST,
    WEST_SOUTH_WEST,
    WEST,
    WEST_NORTH_WEST,
    NORTH_WEST,
    NORTH_NORTH_WEST;

    /**
     * Entries line up with the constants' order. For example, index 4 is "E", matching EAST's
     * ordinal.
     */
    public final String[] abbreviations = new String[]
            {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
    public final String[] arrows = new String[]
            {"&#x2193;", "&#x2199;", "&#x2190;", "&#x2196;", "&#x2191;", "&#x2197;", "&#x2192;", "&#x2198;"};

    private WindDirection() {}

    // Maps a bearing in degrees to the nearest of the given number of sectors.
    public static WindDirection fromDegrees(final double degree, final int planes) {
        final WindDirection[] all = values();
        final int count = all.length;
        final int planesCount = planes;
        // Java's % keeps the sign of the dividend, so -30 % 360 is -30, and the next line lifts it
        // to 330.
        double normalized = degree % 360;
        normalized = normalized < 0 ? normalized + 360 : normalized;
        // Adding half a sector before flooring rounds to the nearest sector, and the final % wraps
        // the top back to 0. For example, 355 degrees with 16 planes gives floor(366.25 * 16 /
        // 360) = 16, which becomes 0, NORTH.
        final int position = (int) Math.floor(((normalized + 360D / planesCount / 2D) * planesCount) / 360D) %
                planesCount;
        // Scales the sector index onto the 16 constants. For example, with planes 4, position 1
        // gives 1 * 16 / 4 = 4, which is EAST.
        return all[position * count / planesCount];
    }
}
