package animated;

import android.graphics.ImageDecoder;
import android.util.Size;

import com.bumptech.glide.load.Options;

/**
 * Scales an animated image down, keeping its aspect ratio, to fit the requested size once its
 * header is read. A size of 0 or less keeps the image size.
 */
public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;
    public final Options options;

    public HeaderDecodedListener(int width, int height, Options options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        Size size = info.getSize();
        if (width <= 0 || height <= 0 || (size.getWidth() <= width && size.getHeight() <= height)) {
            return;
        }
        float scale = Math.min(width / (float) size.getWidth(), height / (float) size.getHeight());
        decoder.setTargetSize(Math.max(1, Math.round(size.getWidth() * scale)), Math.max(1, Math.round(size.getHeight() * scale)));
    }
}
