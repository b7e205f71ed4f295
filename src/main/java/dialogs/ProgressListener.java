package dialogs;

/** Host of the editor's progress steps; LabPixzActivity implements it. */
public interface ProgressListener {
}
