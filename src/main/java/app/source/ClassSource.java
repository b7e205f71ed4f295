package app.source;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens and closes the data of a file.
 */
public interface ClassSource {

    Class getModelClass();

    Object open(File file) throws FileNotFoundException;

    void close(Object data) throws IOException;
}
