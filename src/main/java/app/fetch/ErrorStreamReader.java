/*
 * Builds a readable error message from an HttpURLConnection. readError returns null for 2xx codes.
 * Otherwise it returns "Unable to fetch <url>. Failed with <code>" plus the error body line by
 * line. close disconnects the connection.
 */
package app.fetch;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import logging.Logger2;

public final class ErrorStreamReader implements Closeable {
    public final HttpURLConnection connection;

    public ErrorStreamReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void close() {
        connection.disconnect();
    }

    /**
     * Attempts to read a response string from an http error stream.
     * Returns null when the response code is 2xx.
     */
    public final String readError() {
        try {
            // Integer division groups codes by hundreds: 204/100 is 2, so the result is null,
            // while 404/100 is 4 and a message is built. An IOException here is ignored, and the
            // next getResponseCode call handles it.
            if ((connection.getResponseCode() / 100) == 2) {
                return null;
            }
        } catch (IOException e) {
            // ignored
        }

        try {
            final StringBuilder result = new StringBuilder();

            result.append("Unable to fetch ");
            result.append(connection.getURL());
            result.append(". Failed with ");
            result.append(connection.getResponseCode()).append("\n");

            final InputStream errorStream = connection.getErrorStream();
            // With no error body, only the header line "Unable to fetch ... Failed with 404" and
            // its newline come back.
            if (errorStream == null) {
                return result.toString();
            }
            // Decodes the body with the platform default charset.
            BufferedReader in = new BufferedReader(new InputStreamReader(errorStream));
            try {
                final StringBuilder error = new StringBuilder();
                String line;
                // Each line ends with '\n', so the original line separators become uniform.
                while ((line = in.readLine()) != null) {
                    error.append(line).append('\n');
                }
                result.append(error.toString());
            } finally {
                try {
                    in.close();
                } catch (Exception e) {
                    // Ignore
                }
            }
            return result.toString();
        } catch (IOException e) {
            Logger2.warning("get error failed ", e);
            // Returns the exception's message, which may be null, instead of throwing.
            return e.getMessage();
        }
    }
}
