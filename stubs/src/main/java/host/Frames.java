// The host's frames: a screen (or the HUD) drawn onto an image, its texts printed; PNG shots.
package host;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.minecraft.class_1007;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3887;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_5616;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_591;
import net.minecraft.class_742;
import net.minecraft.class_827;
import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public final class Frames {
    private Frames() {}

    /** Draws one frame as the game does: the HUD while in a world, then the open screen over it. */
    public static class_332 frame() {
        class_332 ctx = new class_332(Host.client.method_22683().method_4486(), Host.client.method_22683().method_4502());
        class_437 s = Host.client.field_1755;
        if (Host.client.field_1687 != null) {
            // Only mod HUD callbacks draw here; Minecraft draws its own HUD first and calls these
            // listeners at the end of it.
            for (HudRenderCallback l : HudRenderCallback.EVENT.listeners()) l.onHudRender(ctx, 1f);
        }
        if (s != null) s.method_25394(ctx, -1, -1, 1f);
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

    /** Player renderers per slim flag and block entity renderers per type, built once as the game does. */
    private static final Map<Boolean, class_1007> PLAYER_RENDERERS = new HashMap<>();
    private static final Map<class_2591<?>, class_827<class_2586>> BE_RENDERERS = new HashMap<>();

    /** One world frame: players (or, in first person, the local arms), then block entities; each prints what its layers received. */
    @SuppressWarnings("unchecked")
    public static void renderWorld() {
        var mc = Host.client;
        mc.method_22940().reset();
        class_4597.class_4598 provider = mc.method_22940().method_23000();
        // One fixed packed light value is used for every model, where Minecraft reads the light at
        // each position.
        int light = 0xF000F0;
        for (class_742 p : mc.field_1687.players) {
            class_1007 r = PLAYER_RENDERERS.computeIfAbsent("slim".equals(p.method_3121()), Frames::playerRenderer);
            class_4587 m = new class_4587();
            if (p == mc.field_1724 && mc.field_1690.method_31044().method_31034()) {
                // Both arms are drawn whatever is held, where Minecraft's first-person renderer
                // draws only the main arm, and only when that hand is empty.
                r.method_4220(m, provider, light, p);
                r.method_4221(m, provider, light, p);
                continue;
            }
            m.method_22904(p.method_23317() - mc.field_1724.method_23317(), p.method_23318() - mc.field_1724.method_23318(),
                    p.method_23321() - mc.field_1724.method_23321());
            r.method_3936(p, p.field_6283, mc.method_1488(), m, provider, light);
        }
        print("", provider);
        for (class_2586 be : mc.field_1687.blockEntities().values()) {
            class_5614<class_2586> f = (class_5614<class_2586>) class_5616.field_27752.get(be.method_11017());
            if (f == null) continue;
            class_4597.class_4598 own = new class_4597.class_4598();
            BE_RENDERERS.computeIfAbsent(be.method_11017(), t -> f.create(new class_5614.class_5615()))
                    .method_3569(be, mc.method_1488(), new class_4587(), own, light, class_4608.field_21444);
            double[] b = be.method_11010().method_26204().method_9530(be.method_11010(), mc.field_1687, be.method_11016(), null).bounds();
            List<Object> anim = new ArrayList<>();
            if (be instanceof GeoBlockEntity g) g.getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().values()
                    .forEach(c -> c.getCurrentRawAnimation().getAnimationStages().forEach(st -> anim.add(st.animationName())));
            Out.line(String.format("[render] %s at %s %s shape x %.2f..%.2f z %.2f..%.2f animation %s", be.getClass().getSimpleName(),
                    be.method_11016().method_23854(), be.method_38244(), b[0], b[3], b[2], b[5], anim));
            print("  ", own);
        }
    }

    private static void print(String indent, class_4597.class_4598 provider) {
        provider.buffers.forEach((layer, c) -> Out.line("[render] " + indent + layer + " " + c.vertices + " vertices" + (c.vertices == 0 ? ""
                : String.format(" colour #%06X size %.2f x %.2f x %.2f", c.color & 0xFFFFFF, c.max[0] - c.min[0], c.max[1] - c.min[1], c.max[2] - c.min[2]))));
    }

    /** A player renderer: the armour layer first, then the features mods register through Fabric's callback. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static class_1007 playerRenderer(boolean slim) {
        class_1007 r = new class_1007(slim);
        r.method_4046(new ArmorLayer(r));
        for (var l : LivingEntityFeatureRendererRegistrationCallback.EVENT.listeners()) {
            l.registerRenderers(class_1299.field_6097, r, new LivingEntityFeatureRendererRegistrationCallback.RegistrationHelper() {
                @Override
                public <T extends class_1309> void register(class_3887<T, ?> feature) {
                    r.method_4046((class_3887) feature);
                }
            }, new class_5617.class_5618());
        }
        return r;
    }

    /** The armour layer: worn GeckoLib armour draws through its RenderProvider's model, as GeckoLib's hook does. */
    private static final class ArmorLayer extends class_3887<class_742, class_591<class_742>> {
        ArmorLayer(class_1007 renderer) {
            super(renderer);
        }

        /** Draws each worn piece, then prints its geo file, render colour and how many bones it showed and posed. */
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void method_4199(class_4587 matrices, class_4597 vertices, int light, class_742 entity, float limbAngle,
                                float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
            for (class_1304 slot : new class_1304[] {class_1304.field_6174, class_1304.field_6172, class_1304.field_6166, class_1304.field_6169}) {
                class_1799 stack = entity.method_6118(slot);
                // Only GeckoLib armour is drawn; other armour, which Minecraft's armour layer
                // draws from its textures, is skipped here.
                if (RenderProvider.of(stack).getGenericArmorModel(entity, stack, slot, (class_572<class_1309>) (class_572<?>) method_17165())
                        instanceof GeoArmorRenderer model) {
                    model.method_2828(matrices, null, light, class_4608.field_21444, 1, 1, 1, 1);
                    class_2960 geo = model.getGeoModel().getModelResource((GeoAnimatable) stack.method_7909());
                    int[] n = bones(model.getGeoModel().getBakedModel(geo).topLevelBones(), true, new int[3]);
                    Out.line(String.format("[render] %s %s %s: %s colour #%06X, %d of %d bones shown, %d posed", entity.method_5477().getString(),
                            slot.method_5923(), stack.method_7909(), geo, model.getRenderColor((GeoAnimatable) stack.method_7909(), tickDelta, light)
                            .getColor() & 0xFFFFFF, n[1], n[0], n[2]));
                }
            }
        }

        private static int[] bones(List<GeoBone> bones, boolean shown, int[] n) {
            for (GeoBone b : bones) {
                n[0]++;
                if (shown && !b.isHidden()) n[1]++;
                if (b.isPosed()) n[2]++;
                bones(b.getChildBones(), shown && !b.isHidden(), n);
            }
            return n;
        }
    }
}
