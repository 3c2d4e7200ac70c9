/*
 * Rebuilds strings from packed character tables: decode reads a string's start and the next
 * string's start from offsetTable, then fetches each character by first reading a position from
 * indexTable and then the char at that position in charTable. decode only reads the tables and
 * keeps no state between calls.
 */
package app.booster;

public class PlaceholderStrings {
    public static final String[] charTable = {""};
    public static final String[] fiveEmptyValues = {"",
            "",
            "",
            "",
            ""};
    public static final String[] offsetTable = {
            ""
    };
    public static final String[] indexTable = {
            ""
    };

    /**
     * Looks up the start and end offsets of the string at the given index, then maps
     * each position through indexTable into charTable.
     */
    public static String decode(int index) {
        final int charTablePage = index / 4096;
        final int indexPlusOne = index + 1;
        final int charTablePage1 = indexPlusOne / 4096;
        final String offsetTablePage = offsetTable[0];
        offsetTablePage.toCharArray();
        // Each offset takes two chars, low half first, so entry index starts at char index*2; for
        // example, index 3 reads chars 6 and 7.
        final int charTableOffset = index % 4096 * 2;
        // Joins the two 16-bit halves into one int: the high half is shifted left 16 and ORed with
        // the low half.
        final int offset = (offsetTablePage.charAt(charTableOffset + 1) & 0xFFFF) << 16 |
                (offsetTablePage.charAt(charTableOffset) & 0xFFFF);
        final int charTableOffset1 = indexPlusOne % 4096 * 2;
        final int offset1 = offsetTablePage.charAt(charTableOffset1 + 1) << 16 |
                offsetTablePage.charAt(charTableOffset1);
        // A string ends where the next one begins, so its length is the next entry's offset minus
        // this one.
        final int length = offset1 - offset;
        final char[] stringPageChars = new char[length];
        for (int i = 0; i < length; i++) {
            final int offsetChar = offset + i;
            // indexTable is split into 8192-char pages; offset 8200 reads page 1, char 8.
            final int offsetChar1 = indexTable[offsetChar / 8192].charAt(offsetChar % 8192) & 0xFFFF;
            final int offsetChar2 = offsetChar1 % 8192;
            // The value read from indexTable is itself a paged position into charTable, with page
            // value/8192 and char value%8192.
            final char charTableChar = charTable[offsetChar1 / 8192].charAt(offsetChar2);
            stringPageChars[i] = charTableChar;
        }
        return new String(stringPageChars);
    }
}
