package styleserver;

/*
 * Stand-in for the art-style web service that CartoonEffectTask uses (it can't be had here). It
 * runs on this machine at the address of the string setting style_server_url and speaks the same
 * three steps: POST /CartoonEffect/arteffect.php (form field "filter") answers the upload path;
 * a multipart POST of the picture to that path answers {"file_link": name}; GET /output/<name>
 * answers the styled PNG, computed from the uploaded picture and framed by a 5% border.
 */

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class StyleServer {
    public final HttpServer server;
    public final Map<String, byte[]> outputs = new ConcurrentHashMap<>();
    public final AtomicInteger nextId = new AtomicInteger(1);

    public StyleServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        if (path.equals("/CartoonEffect/arteffect.php")) {
            String filter = "cartoon";
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.startsWith("filter=")) {
                    filter = URLDecoder.decode(pair.substring(7), "UTF-8");
                }
            }
            send(exchange, 200, "text/plain", ("upload/" + filter).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/upload/")) {
            byte[] picture = filePart(body, exchange.getRequestHeaders().getFirst("Content-Type"));
            Bitmap input = picture == null ? null : BitmapFactory.decodeByteArray(picture, 0, picture.length);
            if (input == null) {
                send(exchange, 400, "application/json", "{\"error\":\"no picture\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = "art_" + nextId.getAndIncrement() + ".png";
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            style(input, path.substring(8)).compress(Bitmap.CompressFormat.PNG, 100, png);
            outputs.put(name, png.toByteArray());
            send(exchange, 200, "application/json", ("{\"file_link\":\"" + name + "\"}").getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/output/") && outputs.containsKey(path.substring(8))) {
            send(exchange, 200, "image/png", outputs.get(path.substring(8)));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    /** cartoon: 4 levels a channel; mono: grey; sepia: warm grey; any other: inverted. */
    public static Bitmap style(Bitmap input, String filter) {
        int w = input.getWidth();
        int h = input.getHeight();
        // The client trims 5% of the answer on each side, so the picture is framed by that much.
        int padX = w / 18;
        int padY = h / 18;
        Bitmap out = Bitmap.createBitmap(w + 2 * padX, h + 2 * padY, Bitmap.Config.ARGB_8888);
        out.eraseColor(Color.WHITE);
        int[] pixels = new int[w * h];
        input.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int r = Color.red(pixels[i]);
            int g = Color.green(pixels[i]);
            int b = Color.blue(pixels[i]);
            int grey = (r * 30 + g * 59 + b * 11) / 100;
            switch (filter) {
                case "cartoon":
                    pixels[i] = Color.rgb(r / 64 * 85, g / 64 * 85, b / 64 * 85);
                    break;
                case "mono":
                    pixels[i] = Color.rgb(grey, grey, grey);
                    break;
                case "sepia":
                    pixels[i] = Color.rgb(Math.min(255, grey + 40), Math.min(255, grey + 20), grey);
                    break;
                default:
                    pixels[i] = Color.rgb(255 - r, 255 - g, 255 - b);
            }
        }
        out.setPixels(pixels, 0, w, padX, padY, w, h);
        return out;
    }

    // The bytes of the first part's file, between its blank line and the next boundary.
    private static byte[] filePart(byte[] body, String contentType) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        byte[] boundary = ("\r\n--" + contentType.substring(contentType.indexOf("boundary=") + 9)).getBytes(StandardCharsets.UTF_8);
        int start = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), 0);
        if (start < 0) {
            return null;
        }
        start += 4;
        int end = indexOf(body, boundary, start);
        if (end < 0) {
            return null;
        }
        byte[] part = new byte[end - start];
        System.arraycopy(body, start, part, 0, part.length);
        return part;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
