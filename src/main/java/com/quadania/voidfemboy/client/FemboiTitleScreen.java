/*
 * Replaces the main menu with a panel drawn over the animated galaxy. method_25426 lays out the
 * panel, the clickable haj image and five PinkButtonWidget buttons. method_25394 stores the mouse
 * position and delta, and method_25420 reads them back to ease the squish, highlight the haj and
 * pick the caption. A click on the haj in method_25402 sets squish to 1, bumps the squeak count
 * and plays ModSounds.BLAHAJ_SQUEAK; any other click goes to the base screen. The Vanilla Menu
 * button sets the static wantVanilla flag before opening class_442, and nothing here clears it
 * again.
 */
package com.quadania.voidfemboy.client;

import com.quadania.voidfemboy.ModSounds;

import net.minecraft.class_1109;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_500;
import net.minecraft.class_526;

/**
 * Pink, blåhaj-branded main menu. The haj itself is a click-target: poke it to
 * make it squish back and squeak. Renders on the galaxy background with the
 * pink button style.
 */
public class FemboiTitleScreen extends class_437 {

    /**
     * Texture blitted as the haj in method_25420.
     */
    private static final class_2960 LOGO = class_2960.method_43902("voidfemboy", "icon.png");

    private static final int PANEL = 0xFF15121C;
    private static final int PANEL_TOP = 0xFF1C1826;
    private static final int OUTLINE = 0xFFFF5FB0;
    private static final int OUTLINE_DIM = 0xFF6E2E52;
    private static final int TITLE = 0xFFFFC0E4;
    private static final int MUTED = 0xFF9A86A6;

    /**
     * Both the 210x210 panel and the 64x64 haj are centred horizontally in method_25426.
     */
    private static final int PANEL_W = 210;
    private static final int PANEL_H = 210;
    private static final int HAJ = 64;

    private long startMillis;
    private int panelX, panelY;
    private int hajX, hajY;
    private float squish;          // 0..1, eases back after a poke
    private int lastMouseX, lastMouseY;
    private float lastDelta;
    /**
     * Counts pokes for the lifetime of this screen object; method_25426 does not reset it, so it
     * survives a re-layout.
     */
    private int squeaks;

    public FemboiTitleScreen() {
        super(class_2561.method_43470("VoidFemboy"));
    }

    /** Set by the "Vanilla Menu" button. */
    public static boolean wantVanilla;

    @Override
    protected void method_25426() {
        // start from an empty widget list
        method_37067();

        startMillis = System.currentTimeMillis();
        // On a 427x240 screen, for example, the panel sits at (108, 15) and the haj at (181, 27).
        panelX = (field_22789 - PANEL_W) / 2;
        panelY = (field_22790 - PANEL_H) / 2;
        hajX = (field_22789 - HAJ) / 2;
        hajY = panelY + 12;

        int bx = panelX + 25;
        int bw = 160;
        // Buttons start 12px under the haj and stack every 24px (20 high plus a 4px gap). Options
        // and Vanilla Menu share one row, each bw/2-2 = 78 wide, with a 4px gap between them.
        int by = hajY + HAJ + 12;
        method_37063(new PinkButtonWidget(bx, by, bw, 20,
                class_2561.method_43471("menu.singleplayer"), b -> field_22787.method_1507(new class_526(this))));
        method_37063(new PinkButtonWidget(bx, by + 24, bw, 20,
                class_2561.method_43471("menu.multiplayer"), b -> field_22787.method_1507(new class_500(this))));
        method_37063(new PinkButtonWidget(bx, by + 48, bw / 2 - 2, 20,
                class_2561.method_43471("menu.options"),
                b -> field_22787.method_1507(new class_429(this, field_22787.field_1690))));
        method_37063(new PinkButtonWidget(bx + bw / 2 + 2, by + 48, bw / 2 - 2, 20,
                class_2561.method_43470("Vanilla Menu"), b -> {
                    // The flag is set before the screen switch, so it is already true when
                    // class_442 opens.
                    wantVanilla = true;
                    field_22787.method_1507(new class_442());
                }));
        method_37063(new PinkButtonWidget(bx, by + 72, bw, 20,
                class_2561.method_43471("menu.quit"), b -> field_22787.method_1592()));
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        lastMouseX = mouseX;
        lastMouseY = mouseY;
        lastDelta = delta;
        // Draw everything behind the widgets first.
        method_25420(ctx);
        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    /** All menu pixels draw from the frame's last mouse+delta (stashed in render()),
     *  so the haj hover and squish still work without those parameters. */
    @Override
    public void method_25420(class_332 ctx) {
        int mouseX = lastMouseX;
        int mouseY = lastMouseY;
        float delta = lastDelta;
        // Seconds since the last method_25426, so the galaxy animation restarts at t = 0 whenever
        // the screen lays itself out again.
        float t = (System.currentTimeMillis() - startMillis) / 1000.0f;
        GalaxyBackground.draw(ctx, field_22789, field_22790, t);

        ctx.method_25294(panelX - 1, panelY - 1, panelX + PANEL_W + 1, panelY + PANEL_H + 1, OUTLINE);
        ctx.method_25294(panelX, panelY, panelX + PANEL_W, panelY + PANEL_H, PANEL);
        // A 10px top strip, then a 1px divider inset 3px on each side.
        ctx.method_25294(panelX, panelY, panelX + PANEL_W, panelY + 10, PANEL_TOP);
        ctx.method_25294(panelX + 3, panelY + 10, panelX + PANEL_W - 3, panelY + 11, OUTLINE_DIM);

        // ease the poke back out
        if (squish > 0f) squish = Math.max(0f, squish - delta * 0.12f);
        // The inset reaches at most 5px: squish 1.0 gives 5, and 0.5 gives 2 after truncation.
        int inset = (int) (squish * 5f);

        boolean hovered = isOverHaj(mouseX, mouseY);
        if (hovered) {
            ctx.method_25294(hajX - 2, hajY - 2, hajX + HAJ + 2, hajY + HAJ + 2, OUTLINE_DIM);
        }
        // Stretch-blit so the squish physically compresses the art.
        int drawn = HAJ - inset * 2;
        // drawn is 64 - 2 * inset, so at full squish the art is 54px square and shrinks toward its
        // centre.
        ctx.method_25290(LOGO, hajX + inset, hajY + inset, 0.0f, 0.0f, drawn, drawn, drawn, drawn);

        // The caption depends on the poke count: 0 shows the prompt, 1 to 4 a plain squeak, 5 to
        // 14 adds the count, and 15 and up the final message.
        String sub = squeaks == 0 ? "poke the haj"
                : squeaks < 5 ? "squeak!"
                : squeaks < 15 ? "squeak!! (" + squeaks + ")"
                : "the haj has had enough (" + squeaks + ")";
        drawCentered(ctx, "♥ VoidFemboy", panelY + PANEL_H - 26, TITLE);
        drawCentered(ctx, sub, panelY + PANEL_H - 15, MUTED);
    }

    @Override
    public boolean method_25422() {
        return false;   // it's a menu, not a singleplayer pause
    }

    private void drawCentered(class_332 ctx, String text, int y, int color) {
        int w = field_22793.method_1727(text);
        ctx.method_51439(field_22793, class_2561.method_43470(text), (field_22789 - w) / 2, y, color, false);
    }

    private boolean isOverHaj(int mouseX, int mouseY) {
        // Uses half-open bounds over the fixed 64px box, not the squished image, so x runs from
        // hajX to hajX+63.
        return mouseX >= hajX && mouseX < hajX + HAJ && mouseY >= hajY && mouseY < hajY + HAJ;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // The double mouse coordinates are truncated to ints to match the pixel box.
        if (isOverHaj((int) mouseX, (int) mouseY)) {
            squish = 1.0f;
            squeaks++;
            class_310 mc = class_310.method_1551();
            // Pitch cycles through five steps via squeaks % 5 (0.94, 0.98, 1.02, 1.06, 1.10);
            // since squeaks was already incremented, the first poke plays at 0.98.
            float pitch = 0.94f + (squeaks % 5) * 0.04f;   // varies the squeak
            mc.method_1483().method_4873(
                    class_1109.method_4757(ModSounds.BLAHAJ_SQUEAK, pitch, 0.85f));
            // Returning true consumes the click, so the base screen never processes it.
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }
}
