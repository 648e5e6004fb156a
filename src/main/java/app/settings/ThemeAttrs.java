package app.settings;

public abstract class ThemeAttrs {
    // Attribute resource ids for a styleable lookup
    public static final int[] attrs = {2130968630, 2130968631, 2130968707, 2130969643};
}
