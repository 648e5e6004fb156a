/*
 * Label and package name of one app from the packed resource list.
 */
package app.settings;

public final class AppEntry {

    public String label;
    public String packageName;
}
