package dialogs;

/** Host of the adjust dialog; LabPixzActivity implements it. */
public interface AdjustCallback {
}
