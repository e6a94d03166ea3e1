package com.quadania.voidfemboy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;

/**
 * Utilities for per-item data kept in NBT: cosmetic tint and clothing pouch.
 */
public final class ModComponents {

  // ---------------- cosmetic tint ----------------

  public static final int DEFAULT_TINT = 0xFF96CD; // pink

  /**
   * Tint and pouch share this single compound, and clearTint removes the compound once it is
   * empty.
   */
  private static final String TAG = "voidfemboy";
  private static final String TINT_KEY = "tint";

  private ModComponents() {
  }

  public static int getTint(class_1799 stack) {
    class_2487 nbt = stack.method_7941(TAG);
    // Only a value that passes the type-3 check counts. Anything else stored under "tint" reads as
    // DEFAULT_TINT.
    if (nbt != null && nbt.method_10573(TINT_KEY, 3)) {
      // The mask drops the top byte, so a stored 0xFF112233 reads back as 0x112233.
      return nbt.method_10550(TINT_KEY) & 0xFFFFFF;
    }
    return DEFAULT_TINT;
  }

  public static boolean hasTint(class_1799 stack) {
    class_2487 nbt = stack.method_7941(TAG);
    return nbt != null && nbt.method_10573(TINT_KEY, 3);
  }

  public static void setTint(class_1799 stack, int rgb) {
    // This creates the compound if it is missing. Only 24 bits are kept, so -1 is stored as
    // 0xFFFFFF.
    stack.method_7911(TAG).method_10569(TINT_KEY, rgb & 0xFFFFFF);
  }

  public static void clearTint(class_1799 stack) {
    class_2487 nbt = stack.method_7941(TAG);
    if (nbt != null) {
      nbt.method_10551(TINT_KEY);
      // The compound is dropped only when tint was its last key; a stored pouch keeps it alive.
      if (nbt.method_33133())
        stack.method_7983(TAG);
    }
  }

  // ---------------- clothing pouch ----------------

  public static final int POCKET_SLOTS = 45;
  private static final String POUCH_KEY = "pouch";

  /**
   * A stack qualifies for the pouch: a Femboi Hoodie or Femboi Hoodie Dress.
   */
  public static boolean isPocketable(class_1799 stack) {
    if (stack.method_7960())
      return false;
    // The plain FEMBOI_DRESS is not pocketable.
    return stack.method_31574(ModItems.FEMBOI_HOODIE) || stack.method_31574(ModItems.FEMBOI_HOODIE_DRESS);
  }

  /**
   * Read the pouch contents as an independent, fully-sized list. Each slot is a
   * real itemstack (or EMPTY).
   */
  public static List<class_1799> getPouch(class_1799 stack) {
    // The result always has exactly POCKET_SLOTS entries. A missing or short list is padded with
    // field_8037, and entries past 45 are ignored.
    List<class_1799> out = new ArrayList<>(POCKET_SLOTS);
    class_2487 tag = stack.method_7941(TAG);
    class_2499 list = null;
    if (tag != null && tag.method_10573(POUCH_KEY, 9)) {
      list = tag.method_10554(POUCH_KEY, 10);
    }
    if (list == null)
      list = new class_2499();
    for (int i = 0; i < POCKET_SLOTS; i++) {
      class_1799 s = class_1799.field_8037;
      if (i < list.size()) {
        try {
          s = class_1799.method_7915(list.method_10602(i));
        } catch (Exception ignored) {
          s = class_1799.field_8037;
        }
      }
      out.add(s);
    }
    return out;
  }

  /**
   * Always write a full, independent list of exactly POCKET_SLOTS compounds.
   */
  public static void setPouch(class_1799 stack, List<class_1799> contents) {
    class_2487 tag = stack.method_7911(TAG);
    class_2499 list = new class_2499();
    for (int i = 0; i < POCKET_SLOTS; i++) {
      // A null list, a short list or a null entry writes as empty, and entries past 45 are
      // dropped. The whole previous pouch is replaced.
      class_1799 s = (contents != null && i < contents.size() && contents.get(i) != null)
          ? contents.get(i)
          : class_1799.field_8037;
      list.add(s.method_7953(new class_2487()));
    }
    tag.method_10566(POUCH_KEY, list);
  }
}
