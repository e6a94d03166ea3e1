package com.quadania.voidfemboy;

import com.quadania.voidfemboy.blahaj.ModBlahaj;
import com.quadania.voidfemboy.client.CuteMenuScreen;
import com.quadania.voidfemboy.client.CuteStationScreen;
import com.quadania.voidfemboy.client.DiagCommand;
import com.quadania.voidfemboy.client.FemboiItemColors;
import com.quadania.voidfemboy.client.FemboiTitleScreen;
import com.quadania.voidfemboy.client.PocketScreen;
import com.quadania.voidfemboy.client.StareEasterEgg;
import com.quadania.voidfemboy.client.VoidKeybinds;
import com.quadania.voidfemboy.client.codex.CodexScreen;
import com.quadania.voidfemboy.client.render.AccessoryFeatureRenderer;
import com.quadania.voidfemboy.client.render.BlahajRenderer;
import com.quadania.voidfemboy.compat.FirstPersonCompat;
import com.quadania.voidfemboy.menu.ModMenus;
import com.quadania.voidfemboy.menu.WornSync;
import com.quadania.voidfemboy.net.OpenCuteMenuPayload;
import com.quadania.voidfemboy.net.OpenPocketPayload;
import com.quadania.voidfemboy.station.ModStation;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.minecraft.class_1007;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3883;
import net.minecraft.class_3929;
import net.minecraft.class_442;
import net.minecraft.class_5616;
import net.minecraft.class_877;

/**
 * Client entry point. Each hook below is attached once, in this order, when the client
 * initialises.
 */
public class VoidFemboyClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		VoidFemboy.LOGGER.info("[VoidFemboy] client render hooks online :3");

		FirstPersonCompat.init();

		VoidKeybinds.register();

		FemboiItemColors.register();
		WornSync.registerClient();
		class_3929.method_17542(ModMenus.CUTE_MENU, CuteMenuScreen::new);
		class_3929.method_17542(ModMenus.POCKET, PocketScreen::new);
		class_3929.method_17542(ModStation.CUTE_STATION_SH, CuteStationScreen::new);
		class_5616.method_32144(ModBlahaj.BLAHAJ_BE, BlahajRenderer::new);

		// accessory layer on the player renderers
		LivingEntityFeatureRendererRegistrationCallback.EVENT.register((type, renderer, helper, ctx) -> {
			// Only these two renderer types get the accessory layer, and the cast on the next line
			// depends on this check.
			if (renderer instanceof class_1007 || renderer instanceof class_877) {
				helper.register(new AccessoryFeatureRenderer<>((class_3883) renderer));
			}
		});

		// stare easter egg: ticked every client tick, drawn on the HUD
		ClientTickEvents.END_CLIENT_TICK.register(StareEasterEgg::tick);
		HudRenderCallback.EVENT.register((ctx, tickCounter) -> {
			class_310 mc = class_310.method_1551();
			// The two sizes are read again on every HUD frame rather than cached, so the egg
			// follows any change to them.
			StareEasterEgg.render(ctx, mc.method_22683().method_4486(), mc.method_22683().method_4502());
		});
		DiagCommand.register();

		// swap the vanilla title screen for the custom one on the next tick
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// The second check matters if FemboiTitleScreen also counts as class_442: without it,
			// the custom screen would be replaced by a fresh copy every tick.
			if (client.field_1755 instanceof class_442
					&& !(client.field_1755 instanceof FemboiTitleScreen)) {
				// - wantVanilla = leave the vanilla title screen alone
				if (FemboiTitleScreen.wantVanilla) return;
				client.method_1507(new FemboiTitleScreen());
			} else {
				// - no screen or the custom one again = next trip to the title menu gets the custom screen
				if (client.field_1755 == null || client.field_1755 instanceof FemboiTitleScreen) {
					// The flag is cleared only once no screen is up or the custom one is showing,
					// so a chosen vanilla screen stays until the player leaves it.
					FemboiTitleScreen.wantVanilla = false;
				}
			}
		});

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			if (VoidKeybinds.OPEN_CUTE_MENU == null) return;  // - not registered yet, skip the whole tick's keybind handling

			// Drained in a loop, and each iteration goes through openCuteMenu's own checks.
			while (VoidKeybinds.OPEN_CUTE_MENU.method_1436()) {
				openCuteMenu(client);
			}

			// - codex is client only, no server round trip needed
			while (VoidKeybinds.OPEN_CODEX != null && VoidKeybinds.OPEN_CODEX.method_1436()) {
				// - skip the codex if a screen is already up (don't stack it over pause etc.)
				if (client.field_1724 != null && client.field_1755 == null) {
					client.method_1507(new CodexScreen(null));
				}
			}

			while (VoidKeybinds.OPEN_POCKET != null && VoidKeybinds.OPEN_POCKET.method_1436()) {
				// The loop uses continue, not break, so the remaining presses are still consumed
				// this tick instead of carrying over.
				if (client.field_1724 == null) continue;
				// - the key toggles an open pocket closed, through close() so the server closes it too
				if (client.field_1755 instanceof PocketScreen) { client.field_1755.method_25419(); continue; }
				if (client.field_1755 != null) continue;
				// Index 2 is the chest slot, as in ArmorSetBonus. The server is asked to open the
				// pocket only when a pocketable item sits there.
				class_1799 chestItem = client.field_1724.method_31548().method_7372(2);
				if (!ModComponents.isPocketable(chestItem)) continue;
				OpenPocketPayload.sendToServer();
			}
		});
	}

	private static void openCuteMenu(class_310 client) {
		// Does nothing while a screen is open or while field_1724 is null.
		if (client.field_1755 != null || client.field_1724 == null) return;

		// - the server opens the menu
		OpenCuteMenuPayload.sendToServer();
	}
}
