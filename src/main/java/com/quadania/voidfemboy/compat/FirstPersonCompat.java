package com.quadania.voidfemboy.compat;

import com.quadania.voidfemboy.VoidFemboy;

import java.lang.reflect.Method;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Read-only, reflection-only bridge to First-person Model. We never write to it; its API is
 * resolved reflectively so a missing or changed API can't break us link-wise.
 */
public final class FirstPersonCompat {

    /**
     * Checked through the loader, so a missing First-person Model is detected without touching any
     * of its classes.
     */
    private static final String MOD_ID = "firstperson";
    private static final String API_CLASS = "dev.tr7zw.firstperson.api.FirstPersonAPI";

    private static boolean installed;

    /** Null when not installed, or when First-person Model is present but its API didn't resolve
     *  (then our own first-person path keeps running). */
    private static Method isEnabled;
    /** Null under the same conditions as {@link #isEnabled}. */
    private static Method isRenderingPlayer;

    /**
     * Set on every normal exit of init, including the not-installed one. ensureResolved therefore
     * runs init only until one pass has finished.
     */
    private static boolean resolved;

    private FirstPersonCompat() {}

    /** Resolves the API once; safe to call more than once. */
    public static void init() {
        installed = FabricLoader.getInstance().isModLoaded(MOD_ID);
        if (!installed) {
            VoidFemboy.LOGGER.info("[VoidFemboy] First-person Model not found - using our own first-person path");
            resolved = true;
            return;
        }
        try {
            Class<?> api = Class.forName(API_CLASS);
            // getMethod finds only public methods. Both are later invoked with a null target, so
            // both must be static.
            isEnabled = api.getMethod("isEnabled");
            isRenderingPlayer = api.getMethod("isRenderingPlayer");
            VoidFemboy.LOGGER.info("[VoidFemboy] First-person Model detected - deferring first-person rendering to it :3");
        } catch (ReflectiveOperationException e) {
            // Both are cleared together, so a lookup that finds isEnabled but not
            // isRenderingPlayer never leaves one of them usable.
            isEnabled = null;
            isRenderingPlayer = null;
            VoidFemboy.LOGGER.warn("[VoidFemboy] First-person Model present but its API did not resolve ({}), "
                    + "falling back to our own first-person path", e.toString());
        }
        resolved = true;
    }

    public static boolean isInstalled() {
        ensureResolved();
        return installed;
    }

    /** Whether First-person Model reports itself enabled. Safe to call when not installed
     *  (always false there). */
    public static boolean isHandlingFirstPerson() {
        ensureResolved();
        if (!installed || isEnabled == null) return false;
        try {
            // Invoked as a static method. A reflective failure, or a result that isn't a Boolean,
            // reads as false.
            return (Boolean) isEnabled.invoke(null);
        } catch (ReflectiveOperationException | ClassCastException ignored) {
            return false;
        }
    }

    /** Whether First-person Model is currently rendering the player. Always false when it isn't
     *  installed or its API didn't resolve. */
    public static boolean isRenderingPlayerBody() {
        ensureResolved();
        if (!installed || isRenderingPlayer == null) return false;
        try {
            return (Boolean) isRenderingPlayer.invoke(null);
        } catch (ReflectiveOperationException | ClassCastException ignored) {
            return false;
        }
    }

    /** Our own first-person path draws only while First-person Model isn't rendering the player. */
    public static boolean shouldDrawOwnFirstPerson() {
        // True when First-person Model isn't installed or its API didn't resolve, because
        // isRenderingPlayerBody is false in both cases.
        return !isRenderingPlayerBody();
    }

    private static void ensureResolved() {
        if (!resolved) init();
    }
}
