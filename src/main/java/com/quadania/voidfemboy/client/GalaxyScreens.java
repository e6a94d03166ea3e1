/*
 * Static helpers that screens call to paint the shared galaxy and a cycling tip line. drawGalaxy
 * hands GalaxyBackground a time taken from the wall clock. drawTip picks a tip from a millisecond
 * clock, fades it in and out within an 8-second slot, and draws nothing when its box would overlap
 * a visible widget. Neither helper keeps state, so both can be called on every frame; drawTip
 * paints after whatever is already drawn, so calling it after drawGalaxy puts the tip on top.
 */
package com.quadania.voidfemboy.client;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_437;

/**
 * Shared backdrop + decor for menu screens, client-side only: the galaxy sky,
 * plus a rotating tip line near the bottom edge.
 */
@Environment(EnvType.CLIENT)
public final class GalaxyScreens {

    private GalaxyScreens() {}

    /** ms per tip before the next one fades in. */
    private static final long TIP_MS = 8000L;
    private static final long FADE_MS = 1000L;

    private static final List<String> TIPS = List.of(
            "tip: the void is not empty, it is just shy",
            "tip: dress well. the void is watching",
            "tip: arm warmers increase crit chance by 0% (they just look cute)",
            "tip: blahaj is canonically load-bearing",
            "tip: sculk sensors can hear you take your hoodie off now",
            "tip: deepslate void ore is just shy void ore",
            "tip: you cannot pet the gorilla. do not try",
            "tip: if the skirt spins, say thank you",
            "tip: hydration check. drink some water, cutie",
            "tip: posture check. un-hunch, gremlin",
            "tip: blink check. have you blinked recently?",
            "tip: pressing buttons is scientifically proven to do things",
            "tip: this tip changes every few seconds. mind-blowing, right?",
            "tip: do not lick the void ore",
            "tip: thigh highs come in all sizes. even yours",
            "tip: the station runs on headpats and dye",
            "tip: sleep is a legitimate strategy",
            "tip: the moon is just the sun with night mode on",
            "tip: be gay, do worldgen",
            "tip: meow",
            "tip: the tail sways with physics. respect the physics",
            "tip: headphones go on the head. revolutionary stuff",
            "tip: ears stay pink. the dye cannot have them",
            "tip: stretch check. reach for the ceiling, cutie",
            "tip: your dye stash is a personality trait now",
            "tip: the cute station judges your color combos silently",
            "tip: white dye fixes everything. almost",
            "tip: touching grass is allowed between sessions",
            "tip: the void supports your poor decisions",
            "tip: snack check. go eat something tasty",
            "tip: compliments cost zero emeralds. give one",
            "tip: the tail tip is white so you can find it in the dark",
            "tip: confidence is the real set bonus",
            "tip: the hoodie has seen things. wash it never",
            "tip: loading screens are just enforced breathing breaks",
            "tip: the ender dragon is jealous of your outfit",
            "tip: save often. creepers do not care about your dye job",
            "tip: you are doing great. the void is proud of you"
    );

    /** Paint the galaxy across the whole screen. */
    public static void drawGalaxy(class_332 ctx, class_437 screen) {
        // Taking the wall clock modulo 1,000,000 ms keeps t below 1000 seconds, so the float keeps
        // fine resolution; t returns to 0 every 1000 seconds.
        float t = (System.currentTimeMillis() % 1_000_000L) / 1000.0f;
        GalaxyBackground.draw(ctx, screen.field_22789, screen.field_22790, t);
    }

    /** Draw the rotating tip near the bottom edge of {@code screen}.
     *  Hides itself when it would cover a widget. */
    public static void drawTip(class_332 ctx, class_437 screen) {
        long now = class_156.method_658();
        long t = now % TIP_MS;
        // The tip index advances once per 8000 ms slot and wraps over TIPS; at now = 20,500 ms,
        // for example, it is slot 2, 500 ms in.
        int idx = (int) ((now / TIP_MS) % TIPS.size());

        // fade in, hold, fade out
        float fade;
        if (t < FADE_MS) {
            // The first and last 1000 ms of each slot ramp linearly: fade is 0.5 both at t = 500
            // and at t = 7500.
            fade = t / (float) FADE_MS;
        } else if (t > TIP_MS - FADE_MS) {
            fade = (TIP_MS - t) / (float) FADE_MS;
        } else {
            fade = 1f;
        }
        // Alpha runs from 0x3C (60) at fade 0 up to 255 at fade 1.
        int a = 0x3C + (int) (195 * fade);   // never fully invisible

        class_2561 tip = class_2561.method_43470(TIPS.get(idx)).method_27692(class_124.field_1076);

        class_327 tr = class_310.method_1551().field_1772;
        int tw = tr.method_27525(tip);
        int x = (screen.field_22789 - tw) / 2;
        // The tip sits 12px above the bottom edge.
        int y = screen.field_22790 - 12;

        // Don't paint over visible widgets sitting at the bottom edge.
        int x0 = x - 4, y0 = y - 3, x1 = x + tw + 4, y1 = y + 9;
        for (class_364 e : screen.method_25396()) {
            if (e instanceof class_339 w) {
                // A rectangle overlap test against each visible class_339 child's x, y, width and
                // height; children that aren't class_339 are ignored.
                if (w.field_22764 && x0 < w.method_46426() + w.method_25368()
                        && x1 > w.method_46426() && y0 < w.method_46427() + w.method_25364()
                        && y1 > w.method_46427()) {
                    return;
                }
            }
        }

        // faint dark pill so it reads over the galaxy too
        int bg = ((int) (0.55f * a) << 24);
        ctx.method_25294(x0, y0, x1, y1, bg);
        // White text carrying the faded alpha.
        ctx.method_27535(tr, tip, x, y, (a << 24) | 0xFFFFFF);
    }
}
