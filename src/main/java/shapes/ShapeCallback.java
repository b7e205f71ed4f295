package shapes;

/** The editor screen that a BrushController reports to. */
public interface ShapeCallback {
}
