package selection;

/** Listener of ThumbnailAdapter; LabPixzActivity implements it and LabClickListener casts back. */
public interface SelectionListener {
}
