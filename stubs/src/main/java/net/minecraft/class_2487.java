// Stand-in for Minecraft's NbtCompound (intermediary class_2487): typed values by key.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 implements class_2520 {
    /**
     * Keeps insertion order, so toString and write list keys as they were put; the game's hash map
     * gives no set order.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public byte method_10711() {
        return 10;
    }

    /**
     * Covers only bytes, ints, longs, floats, doubles, strings, lists and compounds; shorts and
     * the array types the game supports are missing.
     */
    static byte typeOf(Object v) {
        if (v instanceof Byte) return 1;
        if (v instanceof Integer) return 3;
        if (v instanceof Long) return 4;
        if (v instanceof Float) return 5;
        if (v instanceof Double) return 6;
        if (v instanceof String) return 8;
        return ((class_2520) v).method_10711();
    }

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public byte method_10540(String key) {
        Object v = values.get(key);
        return v == null ? 0 : typeOf(v);
    }

    /** Type 99 matches any number, as the game does. */
    public boolean method_10573(String key, int type) {
        byte t = method_10540(key);
        return t == type || (type == 99 && t >= 1 && t <= 6);
    }

    public boolean method_33133() {
        return values.isEmpty();
    }

    public void method_10551(String key) {
        values.remove(key);
    }

    public void method_10566(String key, class_2520 value) {
        values.put(key, value);
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10567(String key, byte value) {
        values.put(key, value);
    }

    public void method_10548(String key, float value) {
        values.put(key, value);
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    private Number number(String key) {
        return values.get(key) instanceof Number n ? n : 0;
    }

    public int method_10550(String key) {
        return number(key).intValue();
    }

    public byte method_10571(String key) {
        return number(key).byteValue();
    }

    public float method_10583(String key) {
        return number(key).floatValue();
    }

    public String method_10558(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public class_2487 method_10562(String key) {
        return values.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    public class_2499 method_10554(String key, int type) {
        if (values.get(key) instanceof class_2499 l && (l.isEmpty() || l.elementType() == type)) return l;
        return new class_2499();
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        values.forEach((k, v) -> copy.values.put(k, v instanceof class_2487 c ? c.method_10553()
                : v instanceof class_2499 l ? l.method_10612() : v));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 c && c.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        // Appends Java's plain toString of each value, so strings lose their quotes and numbers
        // lose the game's type suffixes such as 1b.
        values.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k).append(':').append(v));
        return sb.append('}').toString();
    }

    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            byte t = typeOf(e.getValue());
            out.writeByte(t);
            out.writeUTF(e.getKey());
            writeValue(out, t, e.getValue());
        }
        out.writeByte(0);
    }

    static void writeValue(DataOutput out, byte type, Object v) throws IOException {
        switch (type) {
            case 1 -> out.writeByte((Byte) v);
            case 3 -> out.writeInt((Integer) v);
            case 4 -> out.writeLong((Long) v);
            case 5 -> out.writeFloat((Float) v);
            case 6 -> out.writeDouble((Double) v);
            case 8 -> out.writeUTF((String) v);
            case 9 -> ((class_2499) v).write(out);
            default -> ((class_2487) v).write(out);
        }
    }

    static Object readValue(DataInput in, byte type, int depth) throws IOException {
        // Only nesting depth is bounded here; the game also caps the total bytes read.
        if (depth > 512) throw new IOException("NBT too deep");
        return switch (type) {
            case 1 -> in.readByte();
            case 3 -> in.readInt();
            case 4 -> in.readLong();
            case 5 -> in.readFloat();
            case 6 -> in.readDouble();
            case 8 -> in.readUTF();
            case 9 -> class_2499.read(in, depth + 1);
            case 10 -> read(in, depth + 1);
            default -> throw new IOException("unknown NBT type " + type);
        };
    }

    public static class_2487 read(DataInput in, int depth) throws IOException {
        class_2487 c = new class_2487();
        for (byte t = in.readByte(); t != 0; t = in.readByte()) {
            String key = in.readUTF();
            c.values.put(key, readValue(in, t, depth));
        }
        return c;
    }
}
