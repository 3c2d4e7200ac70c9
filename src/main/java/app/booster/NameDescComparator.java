/*
 * Compares entries by their label strings, with the second entry's label as the receiver, which
 * reverses the natural string order.
 */
package app.booster;

import java.util.Comparator;

// Sorts entries by label in descending order.
public final class NameDescComparator implements Comparator {
    public static final Comparator INSTANCE = new NameDescComparator();

    @Override
    public int compare(Object object, Object other) {
        return ((AppEntry) other).info.label.toString().compareTo(((AppEntry) object).info.label.toString());
    }
}
