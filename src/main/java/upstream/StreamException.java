package upstream;

import java.io.IOException;

/**
 * A data source failure that reading an EBML integer can report.
 */
public class StreamException extends IOException {
}
