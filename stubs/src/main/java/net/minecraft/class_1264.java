// Stand-in for Minecraft's ItemScatterer (intermediary class_1264): drops reported by the host.
package net.minecraft;

public class class_1264 {
    public static void method_17349(class_1937 world, class_2338 pos, class_2371<class_1799> stacks) {
        for (class_1799 s : stacks) world.dropStack(pos, s);
    }
}
