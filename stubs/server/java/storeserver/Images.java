// Part of the stand-in for the store's API server (see StoreServer); NOT part of the app.
package storeserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** The images the server keeps (seed placeholders and uploads), served back under /images/. */
final class Images {

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final String base;

    Images(String base) {
        this.base = base;
    }

    String url(String name) {
        return name == null ? null : base + name;
    }

    byte[] get(String name) {
        return files.get(name);
    }

    /** Keeps an image sent as "ext,Base64"; returns its name, or null when it can't be read. */
    String save(String param) {
        if (param == null) return null;
        int comma = param.indexOf(',');
        if (comma < 1) return null;
        String ext = param.substring(0, comma).trim().toLowerCase();
        if (!ext.matches("[a-z0-9]{1,5}")) return null;
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(param.substring(comma + 1));
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (bytes.length == 0) return null;
        String name = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + "." + ext;
        files.put(name, bytes);
        return name;
    }

    /** A seed placeholder: a 96x96 square of one colour ("#rrggbb"). */
    void paint(String name, String colour) {
        files.put(name, png(96, 96, Integer.parseInt(colour.substring(1), 16)));
    }

    static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            default:
                return "application/octet-stream";
        }
    }

    private static byte[] png(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < height; y++) {
                    deflater.write(0);
                    for (int x = 0; x < width; x++) {
                        deflater.write(rgb >> 16);
                        deflater.write(rgb >> 8);
                        deflater.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height)
                    .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        d.writeInt(data.length);
        d.write(typeBytes);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
