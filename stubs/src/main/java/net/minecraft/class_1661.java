// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): 36 main, 4 armour, offhand.
package net.minecraft;

public class class_1661 implements class_1263 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    public final class_1657 field_7546;
    public int field_7545;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    private class_2371<class_1799> listFor(int slot) {
        return slot < 36 ? field_7547 : slot < 40 ? field_7548 : field_7544;
    }

    private static int indexIn(int slot) {
        return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40;
    }

    @Override
    public int method_5439() {
        return 41;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < 41 ? listFor(slot).get(indexIn(slot)) : class_1799.field_8037;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        listFor(slot).set(indexIn(slot), stack);
    }

    /**
     * Empty in this stub; Minecraft's PlayerInventory counts each change here.
     */
    @Override
    public void method_5431() {
    }

    public class_1799 method_7372(int armorSlot) {
        return field_7548.get(armorSlot);
    }

    public class_1799 method_7391() {
        return field_7547.get(field_7545);
    }

    /** Merges into matching stacks first, then the first empty main slot. */
    public boolean method_7394(class_1799 stack) {
        // Unlike Minecraft, merging only looks at the 36 main slots and does not try the selected
        // slot or the offhand first.
        if (stack.method_7960()) return false;
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            class_1799 s = field_7547.get(i);
            if (!s.method_7960() && class_1799.method_31577(s, stack)) {
                int move = Math.min(stack.method_7947(), s.method_7914() - s.method_7947());
                s.method_7933(move);
                stack.method_7934(move);
            }
        }
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            if (field_7547.get(i).method_7960()) {
                field_7547.set(i, stack.method_7972());
                stack.method_7939(0);
            }
        }
        return stack.method_7960();
    }

    public class_2499 method_7384(class_2499 out) {
        for (int i = 0; i < 41; i++) {
            if (method_5438(i).method_7960()) continue;
            class_2487 item = new class_2487();
            item.method_10567("Slot", (byte) (i < 36 ? i : i < 40 ? 100 + i - 36 : 150));
            out.add(method_5438(i).method_7953(item));
        }
        return out;
    }

    public void method_7397(class_2499 in) {
        for (int i = 0; i < 41; i++) method_5447(i, class_1799.field_8037);
        for (int i = 0; i < in.size(); i++) {
            class_2487 item = in.method_10602(i);
            int slot = item.method_10571("Slot") & 255;
            method_5447(slot < 100 ? slot : slot < 150 ? 36 + slot - 100 : 40, class_1799.method_7915(item));
        }
    }
}
