// Stand-in for Minecraft's ServerWorld (intermediary class_3218): its blocks and block entity
// updates reach the client's world of the same dimension.
package net.minecraft;

import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server, String dimension) {
        super(false, dimension);
        this.server = server;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    @Override
    public List<class_3222> method_18456() {
        return server.method_3760().method_14571().stream().filter(p -> p.method_37908() == this).toList();
    }

    private class_1937 clientMirror() {
        class_310 mc = class_310.method_1551();
        return mc.field_1687 != null && mc.field_1687.dimension.equals(dimension) ? mc.field_1687 : null;
    }

    @Override
    public boolean method_8501(class_2338 pos, class_2680 state) {
        super.method_8501(pos, state);
        class_1937 client = clientMirror();
        if (client != null) {
            client.method_8501(pos, state);
            class_2586 be = method_8321(pos);
            class_2586 mirror = client.method_8321(pos);
            if (be != null && mirror != null) mirror.method_11014(be.method_16887());
        }
        // Always true, while the game returns false when the state did not change.
        return true;
    }

    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        class_2586 be = method_8321(pos);
        class_1937 client = clientMirror();
        if (be != null && client != null && be.method_38235() instanceof class_2622 p && client.method_8321(pos) != null)
            client.method_8321(pos).method_11014(p.method_11290());
    }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy,
                                                   double dz, double speed) {
        host.Out.line("[particles] " + particle.method_10293() + " x" + count);
        // Returns the particle count and ignores position, spread and speed; the game returns how
        // many players it reached.
        return count;
    }
}
