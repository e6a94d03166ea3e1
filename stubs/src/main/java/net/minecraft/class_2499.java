// Stand-in for Minecraft's NbtList (intermediary class_2499).
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends java.util.AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> elements = new ArrayList<>();

    @Override
    public byte method_10711() {
        return 9;
    }

    byte elementType() {
        return elements.isEmpty() ? 0 : elements.get(0).method_10711();
    }

    @Override
    public class_2520 get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    /**
     * Skips the element type check that the game's set makes, so a tag of another type can replace
     * an element here.
     */
    @Override
    public class_2520 set(int index, class_2520 element) {
        return elements.set(index, element);
    }

    @Override
    public void add(int index, class_2520 element) {
        if (!elements.isEmpty() && element.method_10711() != elementType())
            throw new UnsupportedOperationException("mixed NBT list");
        elements.add(index, element);
    }

    @Override
    public class_2520 remove(int index) {
        return elements.remove(index);
    }

    public class_2487 method_10602(int index) {
        return index >= 0 && index < elements.size() && elements.get(index) instanceof class_2487 c ? c : new class_2487();
    }

    public class_2499 method_10612() {
        class_2499 copy = new class_2499();
        for (class_2520 e : elements) copy.elements.add(e instanceof class_2487 c ? c.method_10553() : ((class_2499) e).method_10612());
        return copy;
    }

    void write(DataOutput out) throws IOException {
        byte t = elementType();
        out.writeByte(t);
        out.writeInt(elements.size());
        for (class_2520 e : elements) class_2487.writeValue(out, t, e);
    }

    static class_2499 read(DataInput in, int depth) throws IOException {
        byte t = in.readByte();
        int n = in.readInt();
        class_2499 l = new class_2499();
        for (int i = 0; i < n; i++) l.elements.add((class_2520) class_2487.readValue(in, t, depth));
        return l;
    }
}
