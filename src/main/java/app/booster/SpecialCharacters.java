package app.booster;

import gfx.tool.Game.booster.app.MyApp;
import gfx.tool.Game.booster.app.R;

import java.util.ArrayList;

/**
 * The special characters of the nickname generator, each with its text under "name".
 */
public class SpecialCharacters {

    /**
     * A new list on every call, so callers may change it freely.
     */
    public static ArrayList<ParcelableContentValues> getCharacters() {
        ArrayList<ParcelableContentValues> characters = new ArrayList<>();
        for (String character : MyApp.instance.getResources().getStringArray(R.array.special_characters)) {
            ParcelableContentValues values = new ParcelableContentValues();
            values.putValue("name", character);
            characters.add(values);
        }
        return characters;
    }

    public static ArrayList<ParcelableContentValues> searchCharacters(String keyword) {
        ArrayList<ParcelableContentValues> found = new ArrayList<>();
        for (ParcelableContentValues values : getCharacters()) {
            if (values.getValue("name").contains(keyword)) {
                found.add(values);
            }
        }
        return found;
    }
}
