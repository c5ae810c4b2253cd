import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.zip.ZipFile;

/**
 * Build helper (run by the pom): Kotlin compiles with @android.annotation ignored (so findViewById() & co. stay
 * platform types), which would also make the extra and bundle getters that Android declares @Nullable platform
 * types, where on Android they are nullable. This writes compile-only copies of android.os.BaseBundle,
 * android.os.Bundle and android.content.Intent from the served android-all jar into the classes dir (the first
 * entry of Kotlin's compile class path), in which those getters' @android.annotation.Nullable is
 * @androidx.annotation.Nullable, which Kotlin reads strictly; after the compile, "remove" deletes the copies,
 * so the tests run on the served classes.
 * usage: java NullableGetters.java <android-all jar> <classes dir> [remove]
 */
public class NullableGetters {
    static final String[] CLASSES = {"android/os/BaseBundle", "android/os/Bundle", "android/content/Intent"};
    static final String FROM = "Landroid/annotation/Nullable;";
    static final String TO = "Landroidx/annotation/Nullable;";

    public static void main(String[] args) throws IOException {
        int n = 0;
        try (ZipFile jar = new ZipFile(args[0])) {
            for (String c : CLASSES) {
                Path p = Paths.get(args[1], c + ".class");
                if (args.length > 2) { Files.deleteIfExists(p); continue; }
                Files.createDirectories(p.getParent());
                int[] count = {0};
                Files.write(p, rewrite(jar.getInputStream(jar.getEntry(c + ".class")).readAllBytes(),
                        c.endsWith("Intent"), count));
                n += count[0];
            }
        }
        System.out.println(args.length > 2 ? "NullableGetters: compile-only copies removed"
                : "NullableGetters: " + n + " getters of " + String.join(", ", CLASSES) + " read as nullable");
    }

    /** the class with each getter's FROM method annotation pointed at a new TO constant (Intent: extra getters only) */
    static byte[] rewrite(byte[] bytes, boolean intent, int[] count) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(bytes.clone());
        b.position(8);
        int size = b.getShort() & 0xffff;
        String[] utf = new String[size];
        for (int i = 1; i < size; i++) {
            int tag = b.get();
            switch (tag) {
                case 1: {
                    int len = b.getShort() & 0xffff;
                    utf[i] = new DataInputStream(new ByteArrayInputStream(bytes, b.position() - 2, len + 2)).readUTF();
                    b.position(b.position() + len);
                    break;
                }
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: b.getInt(); break;
                case 5: case 6: b.getLong(); i++; break;
                case 7: case 8: case 16: case 19: case 20: b.getShort(); break;
                case 15: b.get(); b.getShort(); break;
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        int poolEnd = b.position();
        b.position(poolEnd + 6);
        int interfaces = b.getShort() & 0xffff;
        b.position(b.position() + 2 * interfaces);
        for (int fields = b.getShort() & 0xffff; fields > 0; fields--) {
            b.position(b.position() + 6);
            skipAttributes(b);
        }
        for (int methods = b.getShort() & 0xffff; methods > 0; methods--) {
            b.getShort();
            String name = utf[b.getShort() & 0xffff];
            b.getShort();
            boolean getter = name.startsWith("get") && (!intent || name.contains("Extra"));
            for (int attrs = b.getShort() & 0xffff; attrs > 0; attrs--) {
                String attr = utf[b.getShort() & 0xffff];
                int end = b.getInt() + b.position();
                if (getter && attr.equals("RuntimeInvisibleAnnotations")) {
                    for (int anns = b.getShort() & 0xffff; anns > 0; anns--) {
                        if (FROM.equals(utf[b.getShort(b.position()) & 0xffff])) {
                            b.putShort(b.position(), (short) size);
                            count[0]++;
                        }
                        skipAnnotation(b);
                    }
                }
                b.position(end);
            }
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream(bytes.length + 64);
        DataOutputStream out = new DataOutputStream(buf);
        byte[] patched = b.array();
        out.write(patched, 0, 8);
        out.writeShort(size + 1);
        out.write(patched, 10, poolEnd - 10);
        out.writeByte(1);
        out.writeUTF(TO);
        out.write(patched, poolEnd, patched.length - poolEnd);
        out.flush();
        return buf.toByteArray();
    }

    static void skipAttributes(ByteBuffer b) {
        for (int attrs = b.getShort() & 0xffff; attrs > 0; attrs--) {
            b.getShort();
            b.position(b.getInt() + b.position());
        }
    }

    static void skipAnnotation(ByteBuffer b) {
        b.getShort();
        for (int pairs = b.getShort() & 0xffff; pairs > 0; pairs--) {
            b.getShort();
            skipValue(b);
        }
    }

    static void skipValue(ByteBuffer b) {
        switch (b.get()) {
            case 'e': b.getInt(); break;
            case '@': skipAnnotation(b); break;
            case '[': for (int n = b.getShort() & 0xffff; n > 0; n--) skipValue(b); break;
            default: b.getShort();
        }
    }
}
