/*
 * Wraps a ContentValues map so it can travel in a Parcel as one nested parcelable. The map is
 * created lazily on the first putValue. getValue returns null when nothing was ever put or the key
 * is absent. clone puts the entries into a new ContentValues, so later puts on the copy do not
 * reach the original.
 */
package app.booster;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableContentValues implements Parcelable {

    public ContentValues values = null;

    @Override
    public Object clone() {
        ParcelableContentValues obj = new ParcelableContentValues();
        if (values != null) {
            obj.values = new ContentValues(values);
        }
        return obj;
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public ParcelableContentValues createFromParcel(Parcel in) {
            return new ParcelableContentValues(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new ParcelableContentValues[size];
        }
    };

    public ParcelableContentValues() {
    }

    public ParcelableContentValues(Parcel in) {
        // Reads back whatever writeToParcel stored, using this class's loader to resolve the
        // nested ContentValues.
        values = in.readParcelable(ParcelableContentValues.class.getClassLoader());
    }

    public String getValue(String name) {
        // containsKey guards the lookup, and getAsString turns non-string stored values into their
        // string form.
        return (values != null && values.containsKey(name)) ? values.getAsString(name) : null;
    }

    public void putValue(String name, String value) {
        if (values == null) {
            values = new ContentValues();
        }
        values.put(name, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(values, flags);
    }
}
