/*
 * Pairs an app's info with whether its package is on the whitelist.
 */
package app.booster;

public class AppEntry {
    public AppInfo info;
    public boolean whitelisted;
}
