// Stand-in for Minecraft's ScreenHandler (intermediary class_1703): slots, cursor, clicks
// (pick up, place, shift-click through quickMove) and insertItem.
package net.minecraft;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    public final int field_7763;
    private final class_3917<?> type;
    private class_1799 cursor = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> method_17358() {
        return type;
    }

    public static void method_17359(class_1263 inventory, int expected) {
        if (inventory.method_5439() < expected)
            throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + expected);
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    public class_1799 method_34255() {
        return cursor;
    }

    public void method_34254(class_1799 stack) {
        cursor = stack;
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int index);

    /**
     * Empty in this stub; Minecraft's ScreenHandler sends changed slots and the cursor to its
     * listeners here.
     */
    public void method_7623() {
    }

    public void method_7595(class_1657 player) {
        if (!cursor.method_7960()) {
            if (!player.method_31548().method_7394(cursor)) player.method_7328(cursor, false);
            cursor = class_1799.field_8037;
        }
    }

    /** Left (0) or right (1) click: pick up, place, merge or swap; QUICK_MOVE repeats quickMove. */
    public void method_7593(int slotIndex, int button, class_1713 action, class_1657 player) {
        // Only pick-up and quick-move exist in this stub; Minecraft also handles swap, clone,
        // throw, pick-all and drag actions, and index -999 drops the cursor.
        if (slotIndex < 0 || slotIndex >= field_7761.size()) return;
        class_1735 slot = field_7761.get(slotIndex);
        if (action == class_1713.field_7794) {
            class_1799 moved = method_7601(player, slotIndex);
            while (!moved.method_7960() && class_1799.method_31577(slot.method_7677(), moved))
                moved = method_7601(player, slotIndex);
            return;
        }
        class_1799 inSlot = slot.method_7677();
        if (cursor.method_7960()) {
            if (inSlot.method_7960() || !slot.method_7674(player)) return;
            int n = button == 0 ? inSlot.method_7947() : (inSlot.method_7947() + 1) / 2;
            cursor = slot.method_7671(n);
            slot.method_7667(player, cursor);
        } else if (slot.method_7680(cursor)) {
            if (inSlot.method_7960() || class_1799.method_31577(inSlot, cursor)) {
                int room = slot.method_7676(cursor) - inSlot.method_7947();
                int n = Math.min(button == 0 ? cursor.method_7947() : 1, room);
                if (n <= 0) return;
                if (inSlot.method_7960()) slot.method_7673(cursor.method_7971(n));
                else {
                    inSlot.method_7933(n);
                    cursor.method_7934(n);
                    slot.method_7668();
                }
            } else if (cursor.method_7947() <= slot.method_7676(cursor) && slot.method_7674(player)) {
                class_1799 old = inSlot;
                slot.method_7673(cursor);
                cursor = old;
            }
        }
        if (cursor.method_7960()) cursor = class_1799.field_8037;
    }

    /** Moves as much of stack as fits into slots [start, end), merging first. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int k = 0; k < end - start && !stack.method_7960(); k++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - k : start + k);
                class_1799 target = slot.method_7677();
                if (pass == 0 && !target.method_7960() && class_1799.method_31577(stack, target)) {
                    int n = Math.min(stack.method_7947(), slot.method_7676(target) - target.method_7947());
                    if (n > 0) {
                        target.method_7933(n);
                        stack.method_7934(n);
                        slot.method_7668();
                        moved = true;
                    }
                } else if (pass == 1 && target.method_7960() && slot.method_7680(stack)) {
                    slot.method_7673(stack.method_7971(Math.min(stack.method_7947(), slot.method_7676(stack))));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
