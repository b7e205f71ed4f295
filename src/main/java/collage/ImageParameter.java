package collage;

import java.util.concurrent.atomic.AtomicInteger;

/** The adjustments kept for one picture of the collage; CollageLoadTask starts them neutral. */
public class ImageParameter {
    /** Ids are handed out from one counter, so parameter sets stay distinct across loads. */
    public static final AtomicInteger nextId = new AtomicInteger();

    public int id;
    public int saturation;
    public int brightness;
    public int contrast;
    public int borderIndex;
    public int intensity;
    public int overlayIndex;
    public int shadows;
    public int temperature;
    public int highlights;
    public int tint;
    public int filterIndex;
    public float hue;
    public float sharpness;
    public float vignette;
}
