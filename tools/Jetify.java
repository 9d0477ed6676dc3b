/*
 * Rewrites compiled class files in place so that Support Library names in their constant pools
 * become AndroidX names. main walks each directory argument, hands every class file's bytes to
 * rewrite, and writes back only the results that are not null. rewrite copies the header, then
 * walks the constant pool entry by entry. It passes each UTF-8 string through map, copies every
 * other entry unchanged, and then copies the rest of the file verbatim. map applies the MAP table
 * in order to both slash-separated and dot-separated forms.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Build step (run by the pom on the unpacked library classes): points the class references of
 * libraries published against the old Android Support Library (SmartRefreshLayout's kernel, header
 * and footer) at the AndroidX classes this app has, as Android Gradle's Jetifier does. Only the
 * class files' constant pools change. Usage: java tools/Jetify.java DIR...
 */
public class Jetify {
    /**
     * Pairs of old and new name prefixes, applied top to bottom by map. Specific classes come
     * before the broader package rule that would also match them: ViewPager becomes
     * androidx/viewpager first, so the later android/support/v4/view/ rule no longer sees it.
     */
    private static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            // Arguments that are not directories are skipped silently.
            if (!Files.isDirectory(Path.of(dir))) continue;
            List<Path> classes;
            try (Stream<Path> files = Files.walk(Path.of(dir))) {
                // The paths are collected into a list so the walk stream is closed before any file
                // is overwritten.
                classes = files.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path file : classes) {
                byte[] in = Files.readAllBytes(file);
                byte[] out = rewrite(in);
                // Files that need no change are left untouched.
                if (out != null) Files.write(file, out);
            }
        }
    }

    /** The class file with its names mapped, or null when none needs it. */
    static byte[] rewrite(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bytes.length + 256);
        DataOutputStream out = new DataOutputStream(buffer);
        // The magic number and the minor and major versions are copied as they are.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        // Pool indices run from 1 to count - 1.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    // readUTF and writeUTF use the two-byte length and modified UTF-8 that class
                    // files store, so a longer mapped name is written with its new length.
                    String s = in.readUTF();
                    String m = map(s);
                    changed |= !m.equals(s);
                    out.writeUTF(m);
                    break;
                }
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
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
                    // With an unknown tag the entry's length is unknown, so parsing cannot go on.
                    throw new IOException("unknown constant pool tag " + tag);
            }
        }
        if (!changed) return null;
        // Everything after the pool, from the access flags onward, is copied byte for byte.
        in.transferTo(out);
        return buffer.toByteArray();
    }

    static String map(String s) {
        for (String[] m : MAP) {
            // For example, "Landroid/support/v4/view/ViewCompat;" becomes
            // "Landroidx/core/view/ViewCompat;", and the dotted form
            // "android.support.v4.view.ViewCompat" becomes "androidx.core.view.ViewCompat".
            s = s.replace(m[0], m[1]).replace(m[0].replace('/', '.'), m[1].replace('/', '.'));
        }
        return s;
    }
}
