package editor;

import android.content.Context;

/** Where the body screen keeps its bitmap files; selectedIndex -1 means nothing is kept. */
public class ImageStore {
    public Context context;
    public int selectedIndex;
}
