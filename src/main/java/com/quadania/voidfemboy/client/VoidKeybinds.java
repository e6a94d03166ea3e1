/*
 * Registers three keyboard bindings through Fabric's helper, all in one translation-keyed
 * category, and keeps each returned binding in a public static field that other client code reads.
 */
package com.quadania.voidfemboy.client;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

/** Client key bindings. Defaults: X = Cute Menu, C = Codex, N = Pocket. */
public final class VoidKeybinds {
	/**
	 * Each field stays null until register runs, which is why PocketScreen checks OPEN_POCKET for
	 * null before matching a key press.
	 */
	public static class_304 OPEN_CUTE_MENU;
	public static class_304 OPEN_CODEX;
	public static class_304 OPEN_POCKET;

	public static void register() {
		OPEN_CUTE_MENU = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.voidfemboy.cute_menu", class_3675.class_307.field_1668,
				88, "key.categories.voidfemboy"));

		OPEN_CODEX = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.voidfemboy.codex", class_3675.class_307.field_1668,
				67, "key.categories.voidfemboy"));

		OPEN_POCKET = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.voidfemboy.pocket", class_3675.class_307.field_1668,
				78, "key.categories.voidfemboy"));
	}

	private VoidKeybinds() {}
}
