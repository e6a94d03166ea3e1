// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item, a count and NBT.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);
    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7933(int amount) {
        count += amount;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public int method_7914() {
        return method_7909().method_7882();
    }

    public int method_7936() {
        return method_7909().method_7841();
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.nbt = nbt == null ? null : nbt.method_10553();
        return copy;
    }

    public class_1799 method_7971(int amount) {
        int n = Math.min(amount, method_7947());
        class_1799 split = method_7972();
        split.count = n;
        count -= n;
        return split;
    }

    public class_2487 method_7969() {
        return nbt;
    }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    public class_2487 method_7941(String key) {
        return nbt != null && nbt.method_10573(key, 10) ? nbt.method_10562(key) : null;
    }

    public class_2487 method_7911(String key) {
        if (method_7941(key) == null) method_7948().method_10566(key, new class_2487());
        return nbt.method_10562(key);
    }

    public void method_7983(String key) {
        if (nbt != null) {
            nbt.method_10551(key);
            if (nbt.method_33133()) nbt = null;
        }
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && Objects.equals(a.nbt, b.nbt);
    }

    public class_2487 method_7953(class_2487 out) {
        class_2960 id = class_7923.field_41178.method_10221(method_7909());
        out.method_10582("id", String.valueOf(id));
        out.method_10567("Count", (byte) method_7947());
        if (nbt != null) out.method_10566("tag", nbt.method_10553());
        return out;
    }

    public static class_1799 method_7915(class_2487 in) {
        class_1792 item = class_7923.field_41178.method_10223(new class_2960(in.method_10558("id")));
        if (item == null) return field_8037;
        class_1799 stack = new class_1799(item, in.method_10571("Count"));
        if (in.method_10573("tag", 10)) stack.nbt = in.method_10562("tag").method_10553();
        return stack;
    }

    public class_2561 method_7964() {
        return class_2561.method_43471(method_7909().method_7876());
    }

    /** The tooltip as the game builds it: name, the item's own lines, then armour and durability. */
    public List<class_2561> method_7950(class_1657 player, class_1836 context) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(method_7964());
        method_7909().method_7851(this, player == null ? null : player.method_37908(), lines, context);
        if (method_7909() instanceof class_1738 armor) {
            lines.add(class_2561.method_43470(""));
            lines.add(class_2561.method_43470("When on " + armor.method_7685().method_5923() + ":").method_27692(class_124.field_1080));
            lines.add(class_2561.method_43470(" +" + armor.method_7687() + " Armor").method_27692(class_124.field_1060));
            if (armor.method_7686().method_7700() > 0)
                lines.add(class_2561.method_43470(" +" + armor.method_7686().method_7700() + " Armor Toughness").method_27692(class_124.field_1060));
            if (armor.method_7686().method_24355() > 0)
                lines.add(class_2561.method_43470(" +" + armor.method_7686().method_24355() * 10 + " Knockback Resistance").method_27692(class_124.field_1060));
        }
        // Shown in this stub whenever the item has durability, always as full; Minecraft adds this
        // line only to advanced tooltips of damaged stacks.
        if (method_7936() > 0)
            lines.add(class_2561.method_43470("Durability: " + method_7936() + " / " + method_7936()));
        return lines;
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909() + (nbt == null ? "" : nbt.toString());
    }
}
