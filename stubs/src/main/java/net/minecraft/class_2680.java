// Stand-in for Minecraft's BlockState (intermediary class_2680).
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    public class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    /**
     * Always empty, where the game lists the block's state properties.
     */
    public java.util.Collection<String> method_28501() {
        return java.util.List.of();
    }

    public class_2498 method_26231() {
        return block.soundGroup();
    }

    @Override
    public String toString() {
        return block.toString();
    }
}
