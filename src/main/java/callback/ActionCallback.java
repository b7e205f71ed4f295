package callback;

/** A bottom-sheet state action (BehaviorStateTask). */
public interface ActionCallback {
}
