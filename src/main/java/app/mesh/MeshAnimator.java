package app.mesh;

/**
 * The state of the body slim tool: the same mesh as the widen tool (MeshWarper), moved the other
 * way as the slider rises (TaggedDispatcher's default branches of onStart and onFrame).
 */
public class MeshAnimator extends MeshWarper {
}
