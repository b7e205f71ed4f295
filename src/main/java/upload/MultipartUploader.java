/*
 * Streams each listed file straight from disk into the request body as its own form part. Then
 * reads the whole response into memory before parsing it. Every failure comes out as an exception:
 * an I/O error, an HTTP status of 400 or more, or a body that is not a JSON object.
 */
package upload;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Posts files as multipart/form-data and reads the server's JSON answer.
 */
public final class MultipartUploader {

    public static JSONObject upload(String url, List<UploadPart> parts) throws IOException, JSONException {
        // A new boundary is made for each call from the current time. Every part opens with it,
        // and the body ends with it followed by two dashes.
        String boundary = "----upload" + System.currentTimeMillis();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            // Closing the output stream here finishes the body before getResponseCode waits for
            // the answer. An empty parts list sends only the closing boundary.
            try (DataOutputStream out = new DataOutputStream(connection.getOutputStream())) {
                for (UploadPart part : parts) {
                    File file = new File(part.filePath);
                    out.writeBytes("--" + boundary + "\r\n");
                    out.writeBytes("Content-Disposition: form-data; name=\"" + part.fieldName + "\"; filename=\"" + file.getName() + "\"\r\n");
                    out.writeBytes("Content-Type: application/octet-stream\r\n\r\n");
                    try (InputStream in = new FileInputStream(file)) {
                        copy(in, out);
                    }
                    out.writeBytes("\r\n");
                }
                out.writeBytes("--" + boundary + "--\r\n");
            }
            int code = connection.getResponseCode();
            // For error statuses the body comes from the error stream, which can be null. That
            // error body is read in full and then dropped when the status is thrown.
            InputStream body = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (body == null) {
                throw new IOException("HTTP " + code);
            }
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            try (InputStream in = body) {
                copy(in, response);
            }
            if (code >= 400) {
                throw new IOException("HTTP " + code);
            }
            return new JSONObject(new String(response.toByteArray(), StandardCharsets.UTF_8));
        } finally {
            // Runs on success and on every exception, releasing the connection.
            connection.disconnect();
        }
    }

    private static void copy(InputStream in, java.io.OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
