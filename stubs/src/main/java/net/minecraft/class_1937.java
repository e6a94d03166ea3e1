// Stand-in for Minecraft's World (intermediary class_1937): blocks and block entities by position,
// a flat grass floor below y 64, time, sounds.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 implements class_1922 {
    public final boolean field_9236;
    public final String dimension;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public long time;

    protected class_1937(boolean client, String dimension) {
        this.field_9236 = client;
        this.dimension = dimension;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public long method_8510() {
        return time;
    }

    public abstract List<? extends class_1657> method_18456();

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 s = blocks.get(pos);
        return s != null ? s : (pos.method_10264() < 64 ? class_2246.field_10219 : class_2246.field_10124).method_9564();
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public Map<class_2338, class_2586> blockEntities() {
        return blockEntities;
    }

    public void removeBlockEntity(class_2338 pos) {
        blockEntities.remove(pos);
    }

    /** Sets the state, lets the old block react, and creates the new block's entity. */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        class_2680 old = method_8320(pos);
        blocks.put(pos, state);
        if (old.method_26204() != state.method_26204()) {
            // Only the server lets the old block react; the client just drops its block entity.
            if (!field_9236) old.method_26204().method_9536(old, this, pos, state, false);
            else blockEntities.remove(pos);
            if (state.method_26204() instanceof class_2343 provider) {
                class_2586 be = provider.method_10123(pos, state);
                if (be != null) {
                    be.method_31662(this);
                    blockEntities.put(pos, be);
                }
            }
        }
        // Always true in this stub; Minecraft's setBlockState returns false when nothing changes
        // or the position is outside the height range.
        return true;
    }

    public boolean method_8650(class_2338 pos, boolean move) {
        return method_8501(pos, class_2246.field_10124.method_9564());
    }

    /**
     * Empty in this stub; Minecraft passes the change on to world listeners such as the renderer.
     */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume,
                             float pitch) {
        // Only logs in this stub: nothing is played or sent to players, and the excluded player,
        // category and volume are ignored.
        host.Out.line(String.format("[sound] %s at %.1f %.1f %.1f pitch %.2f", sound.method_14833(), x, y, z, pitch));
    }

    public void dropStack(class_2338 pos, class_1799 stack) {
        if (!stack.method_7960()) host.Out.line("[drop] " + stack.method_7909() + " x" + stack.method_7947());
    }
}
