/*
 * Rewrites compiled class files in place so that their references to `android/support/` classes
 * name the mapped replacements. `main` walks each directory argument and hands every `.class`
 * file's bytes to `rewrite`. `rewrite` copies the class file while editing only the UTF-8 entries
 * of the constant pool, and returns null when nothing changed. `main` writes a file back only when
 * `rewrite` returns bytes.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Build helper (run by android-res.sh): points the classes of a served AAR or jar that was compiled against the old
 * Android support library (refresh-layout-kernel, arouter-api, the Paho Android service) at the androidx classes that replace them, as AGP's jetifier
 * does, by rewriting the class names in each class file's constant pool.
 * usage: java Jetify.java <dir with .class files>...
 */
public class Jetify {
    /**
     * Insertion order matters because each replacement runs on the result of the previous ones. A
     * specific class such as `android/support/v4/app/Fragment` must come before its package
     * prefix: it turns `Landroid/support/v4/app/Fragment;` into `Landroidx/fragment/app/Fragment;`
     * before the `android/support/v4/app/` entry can claim it.
     */
    static final Map<String, String> MAP = new LinkedHashMap<>();
    static {
        MAP.put("android/support/annotation/", "androidx/annotation/");
        MAP.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        MAP.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        MAP.put("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");
        MAP.put("android/support/v4/app/", "androidx/core/app/");
        MAP.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        MAP.put("android/support/v4/content/LocalBroadcastManager", "androidx/localbroadcastmanager/content/LocalBroadcastManager");
        MAP.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        MAP.put("android/support/v4/view/", "androidx/core/view/");
        MAP.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        MAP.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    public static void main(String[] args) throws IOException {
        int n = 0;
        for (String dir : args) {
            // Arguments that are not directories are skipped without a message.
            if (!Files.isDirectory(Paths.get(dir))) continue;
            List<Path> classes;
            try (Stream<Path> s = Files.walk(Paths.get(dir))) {
                // The paths are collected before any writes, so the walk stream is closed before
                // files change.
                classes = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path p : classes) {
                byte[] in = Files.readAllBytes(p);
                byte[] out = rewrite(in);
                if (out != null) { Files.write(p, out); n++; }
            }
        }
        System.out.println("Jetify: " + n + " class files pointed at androidx");
    }

    /**
     * Only constant pool strings change. Everything else in the class file refers to them by
     * index, so their changed lengths shift no references.
     */
    static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(bytes.length + 256);
        DataOutputStream out = new DataOutputStream(buf);
        // Magic number, then the minor and major versions, copied as read.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        // Pool indices run from 1 to count − 1.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    String s = in.readUTF();
                    String t = s;
                    if (t.contains("android/support/")) {
                        // Skipped for strings without the prefix, which leaves them byte for byte
                        // as read.
                        for (Map.Entry<String, String> e : MAP.entrySet()) t = t.replace(e.getKey(), e.getValue());
                    }
                    changed |= !t.equals(s);
                    out.writeUTF(t);
                    break;
                }
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    // These tags carry four bytes of operands.
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    // Long and double entries take two pool slots, so the index skips one.
                    i++;
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                default:
                    // An unknown tag aborts the whole run, because `main` propagates the
                    // exception.
                    throw new IOException("constant pool tag " + tag);
            }
        }
        // A null return keeps `main` from writing an unchanged file or counting it.
        if (!changed) return null;
        // After the pool, the remaining bytes are copied unchanged.
        in.transferTo(out);
        out.flush();
        return buf.toByteArray();
    }
}
