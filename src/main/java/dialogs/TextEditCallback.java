package dialogs;

/** Host of the text editor dialog; LabPixzActivity implements it. */
public interface TextEditCallback {
}
