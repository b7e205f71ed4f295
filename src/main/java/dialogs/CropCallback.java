package dialogs;

/** The editor screen that a CropDialog applies its cropped image to. */
public interface CropCallback {
}
