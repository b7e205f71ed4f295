package shapes;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The style of a text sticker as the text dialog edits it, and the list of shadow presets it
 * offers.
 */
public class ShadowStyles {
    private static List<ShadowStyle> styles;

    public String text = "";
    public String fontName;
    public int textColor = Color.WHITE;
    public int textAlpha = 255;
    public int textSize = 30;
    public int backgroundColor = Color.TRANSPARENT;
    public int backgroundAlpha = 255;
    public int cornerRadius;
    public int paddingHorizontal;
    public int paddingVertical;
    public ShadowStyle shadow;
    public boolean hasBackground;

    // The first preset has no shadow; the others vary blur, offset and colour.
    public static List getStyles() {
        if (styles == null) {
            styles = new ArrayList<>();
            styles.add(new ShadowStyle(0f, 0f, 0f, Color.TRANSPARENT));
            styles.add(new ShadowStyle(8f, 4f, 4f, Color.BLACK));
            styles.add(new ShadowStyle(8f, -4f, -4f, Color.BLACK));
            styles.add(new ShadowStyle(12f, 0f, 0f, Color.BLACK));
            styles.add(new ShadowStyle(12f, 0f, 0f, Color.WHITE));
            styles.add(new ShadowStyle(8f, 4f, 4f, Color.RED));
            styles.add(new ShadowStyle(8f, 4f, 4f, Color.BLUE));
            styles.add(new ShadowStyle(12f, 0f, 0f, Color.YELLOW));
            styles.add(new ShadowStyle(4f, 2f, 2f, Color.GRAY));
            styles.add(new ShadowStyle(16f, 6f, 6f, Color.DKGRAY));
        }
        return styles;
    }
}
