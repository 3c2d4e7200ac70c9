/*
 * Compares two AppEntry objects through their labels' string forms, passing the second label as
 * the receiver; other argument types throw ClassCastException.
 */
package app.booster;

import java.util.Comparator;

// Sorts entries by label in descending order.
public final class AppEntryNameComparator implements Comparator {
    public static final Comparator INSTANCE = new AppEntryNameComparator();

    @Override
    public int compare(Object object, Object other) {
        return ((AppEntry) other).info.label.toString().compareTo(((AppEntry) object).info.label.toString());
    }
}
