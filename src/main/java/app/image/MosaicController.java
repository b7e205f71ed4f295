package app.image;

/** The editor screen that the mosaic dialog hands its result back to. */
public interface MosaicController {
}
