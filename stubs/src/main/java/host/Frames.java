// The host's frames: a screen (or the HUD) drawn onto an image, its texts printed; PNG shots.
package host;

import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_332;
import net.minecraft.class_437;

public final class Frames {
    private Frames() {}

    /** Draws the open screen, or the HUD when none is open, as one frame. */
    public static class_332 frame() {
        class_332 ctx = new class_332(Host.client.method_22683().method_4486(), Host.client.method_22683().method_4502());
        class_437 s = Host.client.field_1755;
        if (s != null) {
            s.method_25394(ctx, -1, -1, 1f);
        } else {
            for (HudRenderCallback l : HudRenderCallback.EVENT.listeners()) l.onHudRender(ctx, 1f);
        }
        return ctx;
    }

    public static void printScreen() {
        class_437 s = Host.client.field_1755;
        class_332 ctx = frame();
        Out.line("[screen] " + (s == null ? "HUD" : s.getClass().getSimpleName() + " \"" + s.method_25440().getString() + "\""));
        for (String t : ctx.texts) Out.line("[screen]   text " + t);
        for (String t : ctx.textures) Out.line("[screen]   texture " + t);
    }

    public static void shot(String file) throws IOException {
        ImageIO.write(frame().image, "png", new File(file));
        Out.line("[shot] " + file);
    }

    public static void renderWorld() {
        Out.line("[render] not yet available");
    }
}
