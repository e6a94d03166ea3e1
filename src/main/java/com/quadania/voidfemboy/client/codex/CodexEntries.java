/*
 * Builds a static list of recipe entries, each pairing a category, a kind, input stacks and a
 * result stack with a display name, for the codex screen to read. init() fills the list through
 * the shaped and smelting helpers, which turn item references into stacks via s and grid. all()
 * hands out that same shared list, so init() must run before all() returns anything. init()
 * returns early once the list is non-empty, so repeated calls add no duplicates.
 */
package com.quadania.voidfemboy.client.codex;

import com.quadania.voidfemboy.ModBlocks;
import com.quadania.voidfemboy.ModItems;
import com.quadania.voidfemboy.blahaj.ModBlahaj;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;

/**
 * Pure-data recipe catalog for the in-game Void Codex. Stacks are built lazily
 * inside init(), so no item registry is touched during class init.
 *
 * Grids are row-major 3x3 (indices 0-2 top). Smelting entries use grid[0] as
 * the input and render with a single input slot.
 */
public final class CodexEntries {

    public enum Kind { SHAPED, SMELTING }

    /**
     * Declaration order is the order the screen lays out its tabs, and label is the text drawn on
     * each; ALL acts only as a filter value, since no entry below is assigned to it.
     */
    public enum Category {
        ALL("All"), CORE("Core"), FEMBOI("Femboi"), VOID("Void"), DECOR("Decor");

        public final String label;
        Category(String label) { this.label = label; }
    }

    public static final class Entry {
        public final Category category;
        public final Kind kind;
        public final class_1799[] grid; // row-major 3x3 (SHAPED) or [input] (SMELTING)
        public final class_1799 result;
        public final String name;

        Entry(Category category, Kind kind, class_1799[] grid, class_1799 result, String name) {
            this.category = category;
            this.kind = kind;
            this.grid = grid;
            this.result = result;
            this.name = name;
        }
    }

    /**
     * Shared and mutable, filled only by init(); all() returns this very list rather than a copy.
     */
    private static final List<Entry> ENTRIES = new ArrayList<>();

    public static List<Entry> all() { return ENTRIES; }

    /**
     * A null reference becomes field_8037 and anything else a new stack built from it, so each Z
     * (null) in a recipe turns into an empty slot.
     */
    private static class_1799 s(class_1935 it) {
        return it == null ? class_1799.field_8037 : new class_1799(it);
    }

    /**
     * Pads to nine: missing trailing arguments and null ones both become field_8037, and arguments
     * past the ninth are ignored; for example grid(a, b) yields a and b in slots 0 and 1 followed
     * by seven empty slots.
     */
    private static class_1799[] grid(class_1935... nine) {
        class_1799[] g = new class_1799[9];
        for (int i = 0; i < 9; i++) g[i] = i < nine.length ? s(nine[i]) : class_1799.field_8037;
        return g;
    }

    /**
     * The result comes before the inputs because the inputs are a varargs tail, read row by row,
     * three per row.
     */
    private static void shaped(Category c, class_1935 result, String name, class_1935... nine) {
        ENTRIES.add(new Entry(c, Kind.SHAPED, grid(nine), s(result), name));
    }

    private static void smelting(Category c, class_1935 in, class_1935 out, String name) {
        ENTRIES.add(new Entry(c, Kind.SMELTING, new class_1799[] { s(in) }, s(out), name));
    }

    public static void init() {
        // The screen constructor calls init() every time the codex opens, so without this guard
        // each open would append another copy of every recipe.
        if (!ENTRIES.isEmpty()) return;

        class_1935 C = class_1802.field_19044;
        class_1935 T = class_1802.field_8276;
        // Null marks an empty slot; s() turns it into field_8037.
        class_1935 Z = null;
        class_1935 V = ModItems.VOID_INGOT;
        class_1935 Q = ModItems.VOID_CRYSTAL;

        smelting(Category.CORE, Q, V, "Void Ingot");

        shaped(Category.FEMBOI, ModItems.FEMBOI_HELMET, "Femboi Headband", C,T,C, C,Z,C, Z,Z,Z);
        shaped(Category.FEMBOI, ModItems.FEMBOI_HOODIE, "Femboi Hoodie", C,Z,C, C,T,C, C,C,C);
        shaped(Category.FEMBOI, ModItems.FEMBOI_DRESS, "Femboi Dress", C,T,C, C,C,C, Z,Z,Z);
        // Built directly to pass only two inputs, but grid() still pads them to nine, so the
        // screen draws a 3x3 grid with the hoodie and dress in the first two top-row slots.
        ENTRIES.add(new Entry(Category.FEMBOI, Kind.SHAPED,
                grid(ModItems.FEMBOI_HOODIE, ModItems.FEMBOI_DRESS),
                s(ModItems.FEMBOI_HOODIE_DRESS), "Femboi Hoodie-Dress"));
        shaped(Category.FEMBOI, ModItems.FEMBOI_LEGGINGS, "Femboi Thigh-Highs", C,C,C, T,Z,T, C,Z,C);
        shaped(Category.FEMBOI, ModItems.FEMBOI_BOOTS, "Femboi Paw Booties", C,Z,C, T,Z,T, Z,Z,Z);
        shaped(Category.FEMBOI, ModItems.ARM_WARMERS, "Arm Warmers", C,Z,C, C,class_1802.field_8330,C, Z,Z,Z);
        shaped(Category.FEMBOI, ModItems.TAIL, "Femboi Tail", C,Z,C, C,class_1802.field_8330,C, Z,Z,Z);

        shaped(Category.FEMBOI, ModItems.CAT_EAR_HEADPHONES, "Cat Ear Headphones",
                Z,Q,class_1802.field_8141, V,V,V, class_1802.field_8725,Z,class_1802.field_8725);

        shaped(Category.VOID, ModItems.VOID_HELMET, "Void Helmet", V,V,V, V,Z,V, Z,Z,Z);
        shaped(Category.VOID, ModItems.VOID_CHESTPLATE, "Void Chestplate", V,Z,V, V,V,V, V,V,V);
        shaped(Category.VOID, ModItems.VOID_LEGGINGS, "Void Leggings", V,V,V, V,Z,V, V,Z,V);
        shaped(Category.VOID, ModItems.VOID_BOOTS, "Void Boots", V,Z,V, V,Z,V, Z,Z,Z);

        class_1935 Pn = class_1802.field_19050;
        class_1935 Pk = class_1802.field_8465;
        shaped(Category.DECOR, ModBlocks.CUTE_STATION, "Cute Station",
                Pn,Pn,Pn, Pn,Pk,Pn, Pn,Pn,Pn);

        class_1935 w = class_1802.field_19047;
        shaped(Category.DECOR, ModBlahaj.BLAHAJ, "Blåhaj",
                Z,T,Z, w,w,w, w,w,w);
    }

    private CodexEntries() {}
}
