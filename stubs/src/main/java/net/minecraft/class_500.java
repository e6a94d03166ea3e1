// Stand-in for Minecraft's MultiplayerScreen (intermediary class_500).
package net.minecraft;

public class class_500 extends host.BackScreen {
    public class_500(class_437 parent) {
        super(parent, "multiplayer.title");
    }
}
