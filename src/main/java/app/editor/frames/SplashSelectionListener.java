package app.editor.frames;

/** The square dialog that the splash preset list reports to. */
public interface SplashSelectionListener {
}
