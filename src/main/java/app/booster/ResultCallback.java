/*
 * A marker interface with no methods; PackageCheckTask casts it to a concrete listener type before
 * calling it.
 */
package app.booster;

public interface ResultCallback {
}
