package app.booster;

public class PlaceholderStrings {
    public static final String[] charTable = {""};
    public static final String[] fiveEmptyValues = {"",
            "",
            "",
            "",
            ""};
}
