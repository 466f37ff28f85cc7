// Backend stand-in: the image host's form upload (v0.api.upyun.com/examplebucket/) and the stored files.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Uploads {
    static final String BUCKET = "examplebucket", FORM_SECRET = "exampleformsecret";

    final Backend b;

    Uploads(Backend b) { this.b = b; }

    static class Part {
        String filename;
        byte[] data;
    }

    /** Checks signature and expiry of the policy, stores the "file" part under its save-key. Returns {status, json}. */
    Object[] upload(String contentType, byte[] body) {
        Map<String, Part> parts = parse(contentType, body);
        String policy = text(parts.get("policy")), signature = text(parts.get("signature"));
        Part file = parts.get("file");
        if (policy == null || signature == null || !signature.equalsIgnoreCase(Backend.md5(policy + "&" + FORM_SECRET)))
            return new Object[]{401, Calls.map("code", 401, "message", "signature not correct")};
        JsonObject json;
        try {
            json = JsonParser.parseString(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return new Object[]{400, Calls.map("code", 400, "message", "policy not correct")};
        }
        long now = System.currentTimeMillis() / 1000;
        if (!json.has("expiration") || json.get("expiration").getAsLong() < now)
            return new Object[]{403, Calls.map("code", 403, "message", "authorization has expired")};
        if (!json.has("bucket") || !BUCKET.equals(json.get("bucket").getAsString()) || !json.has("save-key"))
            return new Object[]{400, Calls.map("code", 400, "message", "bucket or save-key not correct")};
        if (file == null || file.data.length == 0)
            return new Object[]{400, Calls.map("code", 400, "message", "file not found")};
        String name = file.filename == null ? "" : file.filename;
        String suffix = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : "";
        // Only {random32}, {.suffix} and {filename} are filled in here. UPYUN's form upload also
        // expands other save-key placeholders, such as {year}, {mon}, {day} and {random}, but this
        // stub leaves them in the stored path as literal text. For example,
        // "/head/{random32}{.suffix}" with file "a.png" becomes "/head/" plus 32 hex digits plus
        // ".png".
        String path = json.get("save-key").getAsString()
                .replace("{random32}", UUID.randomUUID().toString().replace("-", ""))
                .replace("{.suffix}", suffix)
                .replace("{filename}", name.replace(suffix, ""));
        synchronized (b) {
            b.files.put(path, file.data);
        }
        return new Object[]{200, Calls.map("code", 200, "message", "ok", "url", path, "time", now)};
    }

    private static String text(Part p) { return p == null ? null : new String(p.data, StandardCharsets.UTF_8); }

    static String contentTypeOf(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
                : p.endsWith(".gif") ? "image/gif" : "application/octet-stream";
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    /** multipart/form-data parts by name. */
    static Map<String, Part> parse(String contentType, byte[] body) {
        Map<String, Part> parts = new HashMap<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!bm.find()) return parts;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int end = headEnd < 0 ? -1 : indexOf(body, next, headEnd + 4);
            if (end < 0) break;
            String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher n = NAME.matcher(headers), f = FILENAME.matcher(headers);
            if (n.find()) {
                Part p = new Part();
                p.filename = f.find() ? f.group(1) : null;
                p.data = Arrays.copyOfRange(body, headEnd + 4, end);
                parts.put(n.group(1), p);
            }
            pos = end + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] key, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - key.length; i++) {
            for (int j = 0; j < key.length; j++) if (a[i + j] != key[j]) continue outer;
            return i;
        }
        return -1;
    }
}
