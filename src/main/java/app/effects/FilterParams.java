package app.effects;

/**
 * One pixelation layer for EffectProcessor: the picture is cut into cells of size pixels, the
 * grid shifted by offsetX/offsetY, and each cell drawn as one shape in its centre colour.
 */
public class FilterParams {
    /** Cell shape: 1 circle, 2 diamond, anything else square. */
    public int type;
    /** Cell size in pixels. */
    public float size;
    /** Shape size in pixels; 0 fills the cell. */
    public float amount;
    public float offsetX;
    public float offsetY;
    /** Opacity of the layer, 0 to 1 (larger counts as 1). */
    public float scale;
}
