package app.crop;

/** Turns an event's payload into the bytes a transport sends. */
public interface CropDialog {
    Object apply(Object payload);
}
