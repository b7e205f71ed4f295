/*
 * Callback taking one int, named as a position, when a choice is made.
 */
package app.editor.frames;

public interface ChoiceListener {
    void onChoice(int position);
}
