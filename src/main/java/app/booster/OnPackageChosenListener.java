/*
 * Receives a chosen package name; EmojiFragment requires its host activity to implement it.
 */
package app.booster;

public interface OnPackageChosenListener {
    void onPackageChosen(String packageName);
}
