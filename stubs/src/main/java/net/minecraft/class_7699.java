// Stand-in for Minecraft's FeatureSet (intermediary class_7699).
package net.minecraft;

public class class_7699 {
    private static final class_7699 EMPTY = new class_7699();

    public static class_7699 method_45397() {
        return EMPTY;
    }
}
