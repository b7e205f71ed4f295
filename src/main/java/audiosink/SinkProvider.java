package audiosink;

/**
 * The audio sink whose events an EventDispatcher of kind 9 handles.
 */
public interface SinkProvider {
}
