// Stand-in for Minecraft's SelectWorldScreen (intermediary class_526).
package net.minecraft;

public class class_526 extends host.BackScreen {
    public class_526(class_437 parent) {
        super(parent, "selectWorld.title");
    }
}
