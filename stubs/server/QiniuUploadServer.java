// Stand-in for Qiniu's upload server, on port 80 of the loopback address 127.0.0.2 (the served
// SDK drops any other port when it finishes a chunked upload): the form upload (POST / with the fields
// token, key and file) and the chunked steps (mkblk, bput, mkfile). It stores the bytes under the
// key, answers hash and key, and refuses a malformed, wrongly signed or expired upload token.
// uploadToken issues tokens as the app's own server would, signed with this server's secret.
package server;

import com.qiniu.android.utils.Etag;
import com.qiniu.android.utils.UrlSafeBase64;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Checks only an upload token's signature and deadline and never compares its scope with a bucket,
 * while the Qiniu service refuses a token whose scope does not match the upload.
 */
public class QiniuUploadServer {
    private static final String ACCESS_KEY = "stand-in-access-key";
    private static final byte[] SECRET_KEY = "stand-in-secret-key".getBytes(StandardCharsets.UTF_8);

    private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
    /** The bytes of each block begun with mkblk, by its ctx. */
    private final Map<String, ByteArrayOutputStream> blocks = new ConcurrentHashMap<String, ByteArrayOutputStream>();
    private ServerSocket socket;

    public QiniuUploadServer start() throws IOException {
        socket = new ServerSocket(80, 50, InetAddress.getByName("127.0.0.2"));
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!socket.isClosed()) {
                    try (Socket connection = socket.accept()) {
                        serve(connection);
                    } catch (IOException e) {
                        // closed by stop(), or the client went away
                    }
                }
            }
        }, "qiniu-upload-server");
        acceptor.setDaemon(true);
        acceptor.start();
        return this;
    }

    public void stop() throws IOException {
        socket.close();
    }

    /** The address to upload to. */
    public String url() {
        return "http://127.0.0.2";
    }

    /** The bytes stored under the key, or null. */
    public byte[] file(String key) {
        return files.get(key);
    }

    /** An upload token for the bucket, valid until deadline (seconds since the epoch). */
    public static String uploadToken(String bucket, long deadline) {
        String policy = UrlSafeBase64.encodeToString(new JSONObject(Map.of("scope", bucket, "deadline", deadline)).toString());
        return ACCESS_KEY + ":" + UrlSafeBase64.encodeToString(sign(policy)) + ":" + policy;
    }

    /** One request a connection: the answer says so, and the connection is closed after it. */
    private void serve(Socket connection) throws IOException {
        InputStream in = new BufferedInputStream(connection.getInputStream());
        String[] requestLine = readLine(in).split(" ");
        Map<String, String> headers = new HashMap<String, String>();
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            headers.put(line.substring(0, line.indexOf(':')).trim().toLowerCase(), line.substring(line.indexOf(':') + 1).trim());
        }
        // A body sent with chunked transfer encoding and no Content-Length is read as empty here,
        // whereas a full HTTP server such as Qiniu's would decode it.
        byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
        int status = 200;
        String answer;
        try {
            answer = route(requestLine[1].replaceFirst("\\?.*", ""), headers, body).toString();
        } catch (Refused refused) {
            status = refused.status;
            answer = "{\"error\":" + JSONObject.quote(refused.getMessage()) + "}";
        } catch (Exception e) {
            status = 400;
            answer = "{\"error\":" + JSONObject.quote(String.valueOf(e)) + "}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        OutputStream out = connection.getOutputStream();
        // Qiniu's clients look for X-Reqid in exactly this case.
        out.write(("HTTP/1.1 " + status + " " + (status == 200 ? "OK" : "Refused") + "\r\nContent-Type: application/json"
                + "\r\nX-Reqid: " + UUID.randomUUID() + "\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(bytes);
        out.flush();
    }

    private JSONObject route(String target, Map<String, String> headers, byte[] body) throws Exception {
        String[] path = target.split("/");
        if (path.length == 0) {
            Map<String, byte[]> fields = multipart(headers.get("content-type"), body);
            checkToken(new String(fields.get("token"), StandardCharsets.UTF_8));
            return store(new String(fields.get("key"), StandardCharsets.UTF_8), fields.get("file"));
        }
        String authorization = headers.get("authorization");
        checkToken(authorization == null ? "" : authorization.replaceFirst("^UpToken ", ""));
        if (path[1].equals("mkblk")) {
            String ctx = UUID.randomUUID().toString().replace("-", "");
            blocks.put(ctx, new ByteArrayOutputStream());
            // mkblk ignores the block size that follows it in the path and answers only ctx, crc32
            // and offset, whereas Qiniu's answer also carries a checksum and a host for the later
            // bput and mkfile calls.
            return chunk(ctx, body);
        } else if (path[1].equals("bput")) {
            return chunk(path[2], body);
        } else if (path[1].equals("mkfile")) {
            ByteArrayOutputStream whole = new ByteArrayOutputStream();
            for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) {
                whole.write(blocks.remove(ctx).toByteArray());
            }
            int keyAt = Arrays.asList(path).indexOf("key");
            return store(new String(UrlSafeBase64.decode(path[keyAt + 1]), StandardCharsets.UTF_8), whole.toByteArray());
        }
        throw new Refused(404, "no such step");
    }

    private JSONObject chunk(String ctx, byte[] body) throws Exception {
        ByteArrayOutputStream block = blocks.get(ctx);
        if (block == null) {
            throw new Refused(701, "no such block");
        }
        block.write(body);
        CRC32 crc = new CRC32();
        crc.update(body);
        return new JSONObject().put("ctx", ctx).put("crc32", crc.getValue()).put("offset", block.size());
    }

    private JSONObject store(String key, byte[] data) throws Exception {
        files.put(key, data);
        return new JSONObject().put("hash", Etag.data(data)).put("key", key);
    }

    private static void checkToken(String token) throws Refused {
        String[] parts = token.split(":");
        if (parts.length != 3 || !Arrays.equals(sign(parts[2]), UrlSafeBase64.decode(parts[1]))) {
            throw new Refused(401, "bad token");
        }
        JSONObject policy;
        try {
            policy = new JSONObject(new String(UrlSafeBase64.decode(parts[2]), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new Refused(401, "bad token");
        }
        if (policy.optLong("deadline") * 1000 < System.currentTimeMillis()) {
            throw new Refused(401, "expired token");
        }
    }

    private static byte[] sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY, "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The fields of a multipart/form-data body, by name. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        byte[] boundary = ("--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> fields = new HashMap<String, byte[]>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersAt = start + boundary.length + 2;
            int next = indexOf(body, boundary, headersAt);
            if (next < 0) {
                break;
            }
            int contentAt = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersAt) + 4;
            String headers = new String(body, headersAt, contentAt - headersAt, StandardCharsets.ISO_8859_1);
            String name = headers.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            fields.put(name, Arrays.copyOfRange(body, contentAt, next - 2));
            start = next;
        }
        return fields;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = from; i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c == -1) {
                throw new IOException("connection closed");
            }
            line.append((char) c);
        }
        return line.toString().trim();
    }

    private static class Refused extends Exception {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
