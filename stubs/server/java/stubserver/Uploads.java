// Stand-in for the app's backend: upload tokens, and a Qiniu-like form upload that stores files here.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * {@code file/getQiniuUploadToken} signs a Qiniu-shaped upload token
 * ({@code accessKey:sign:base64(policy{scope, deadline})}, the shape the Qiniu SDK parses).
 * {@code POST /} takes the SDK's multipart form (token, key, file, crc32, x:... fields),
 * checks the token, stores the bytes under the key and answers {key, hash};
 * {@code GET /files/<key>} gives the bytes back.
 */
final class Uploads {
    private static final int BLOCK = 4 * 1024 * 1024;

    private final State st;
    private final byte[] secret;

    Uploads(State st) {
        this.st = st;
        // The signing key is random for each run, so only tokens made by uploadToken pass the
        // check in formUpload; a token signed with a real Qiniu secret key, which the real service
        // accepts, is refused here with "bad token".
        this.secret = st.randomHex(20).getBytes(StandardCharsets.US_ASCII);
    }

    void register(Routes r) {
        r.add("file/getQiniuUploadToken", this::uploadToken);
    }

    private Object uploadToken(Call c) {
        c.user();
        String bucket = c.str("bucket", st.dataString("qiniuBucket", "app"));
        String scope = c.has("key") ? bucket + ":" + c.str("key") : bucket;
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", scope);
        policy.addProperty("deadline", st.now() / 1000 + st.dataLong("uploadTokenSeconds", 3600));
        JsonObject out = new JsonObject();
        out.addProperty("uploadTocken", sign(b64(policy.toString().getBytes(StandardCharsets.UTF_8))));
        return out;
    }

    private String sign(String encodedPolicy) {
        return accessKey() + ":" + b64(hmac(encodedPolicy)) + ":" + encodedPolicy;
    }

    private String accessKey() {
        return st.dataString("qiniuAccessKey", "stub-access-key");
    }

    private byte[] hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    // ---- POST / (multipart/form-data)

    void formUpload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = boundary(type);
        if (boundary == null) {
            qiniuError(ex, 400, "multipart/form-data expected");
            return;
        }
        Map<String, Part> parts = parseMultipart(ex.getRequestBody().readAllBytes(), boundary);
        Part tokenPart = parts.get("token");
        Part filePart = parts.get("file");
        if (tokenPart == null) {
            qiniuError(ex, 401, "token not specified");
            return;
        }
        if (filePart == null) {
            qiniuError(ex, 400, "file not specified");
            return;
        }
        synchronized (st) {
            String[] t = tokenPart.text().split(":");
            if (t.length != 3 || !t[0].equals(accessKey()) || !MessageDigest.isEqual(
                    t[1].getBytes(StandardCharsets.US_ASCII), b64(hmac(t[2])).getBytes(StandardCharsets.US_ASCII))) {
                qiniuError(ex, 401, "bad token");
                return;
            }
            JsonObject policy = JsonParser.parseString(
                    new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (policy.get("deadline").getAsLong() < st.now() / 1000) {
                qiniuError(ex, 401, "expired token");
                return;
            }
            // Only scope and deadline are read from the policy, so policy fields that the real
            // Qiniu service honours, such as returnBody, are ignored and the reply is always {key,
            // hash}. The bucket part of the scope is also dropped: files from every bucket share
            // one key space in st.files, whereas Qiniu keeps each bucket's keys apart.
            String scope = policy.get("scope").getAsString();
            int colon = scope.indexOf(':');
            String scopeKey = colon < 0 ? null : scope.substring(colon + 1);
            byte[] bytes = filePart.body;
            Part crcPart = parts.get("crc32");
            if (crcPart != null && !crcPart.text().isEmpty()) {
                CRC32 crc = new CRC32();
                crc.update(bytes);
                if (!crcPart.text().trim().equals(String.valueOf(crc.getValue()))) {
                    qiniuError(ex, 406, "crc32 not match");
                    return;
                }
            }
            String hash = etag(bytes);
            Part keyPart = parts.get("key");
            String key = keyPart != null ? keyPart.text() : scopeKey != null ? scopeKey : hash;
            if (scopeKey != null && !scopeKey.equals(key)) {
                qiniuError(ex, 403, "key doesn't match with scope");
                return;
            }
            if (scopeKey == null && st.files.containsKey(key)) {
                qiniuError(ex, 614, "file exists");
                return;
            }
            String mime = filePart.contentType == null ? "application/octet-stream" : filePart.contentType;
            st.files.put(key, new State.StoredFile(bytes, mime, hash, st.now()));
            JsonObject out = new JsonObject();
            out.addProperty("key", key);
            out.addProperty("hash", hash);
            ex.getResponseHeaders().set("X-Reqid", st.randomHex(8));
            StubServer.send(ex, 200, "application/json", out.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    void serve(HttpExchange ex, String key) throws IOException {
        State.StoredFile f;
        synchronized (st) {
            f = st.files.get(key);
        }
        if (f == null) {
            StubServer.send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        } else {
            ex.getResponseHeaders().set("ETag", "\"" + f.hash + "\"");
            StubServer.send(ex, 200, f.mimeType, f.bytes);
        }
    }

    private void qiniuError(HttpExchange ex, int status, String error) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("error", error);
        ex.getResponseHeaders().set("X-Reqid", st.randomHex(8));
        StubServer.send(ex, status, "application/json", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Qiniu's content hash: 0x16 + SHA-1 for one 4 MB block, else 0x96 + SHA-1 of the blocks' SHA-1s. */
    static String etag(byte[] data) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            byte[] out;
            if (data.length <= BLOCK) {
                byte[] d = sha1.digest(data);
                out = new byte[d.length + 1];
                out[0] = 0x16;
                System.arraycopy(d, 0, out, 1, d.length);
            } else {
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                for (int off = 0; off < data.length; off += BLOCK) {
                    sha1.update(data, off, Math.min(BLOCK, data.length - off));
                    all.write(sha1.digest());
                }
                byte[] d = sha1.digest(all.toByteArray());
                out = new byte[d.length + 1];
                out[0] = (byte) 0x96;
                System.arraycopy(d, 0, out, 1, d.length);
            }
            return b64(out);
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- multipart parsing

    private static final class Part {
        String contentType;
        byte[] body;

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    private static String boundary(String contentType) {
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/form-data")) {
            return null;
        }
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                return b.startsWith("\"") && b.endsWith("\"") && b.length() > 1 ? b.substring(1, b.length() - 1) : b;
            }
        }
        return null;
    }

    private static Map<String, Part> parseMultipart(byte[] body, String boundary) {
        Map<String, Part> parts = new HashMap<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headersStart = start + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || next < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Part part = new Part();
            String name = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring("content-type:".length()).trim();
                }
            }
            part.body = java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
            if (name != null) {
                parts.put(name, part);
            }
            pos = next + 2;
        }
        return parts;
    }

    private static String attribute(String header, String attr) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(attr + "=")) {
                String v = p.substring(attr.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() > 1 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
