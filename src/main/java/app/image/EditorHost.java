package app.image;

/** The editor screen that the square dialog hands its result back to. */
public interface EditorHost {
}
