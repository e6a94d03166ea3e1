// Stand-in for Minecraft's SoundManager (intermediary class_1144): client sounds are reported.
package net.minecraft;

public class class_1144 {
    public void method_4873(class_1109 sound) {
        host.Out.line(String.format("[sound] %s at ui pitch %.2f", sound.id(), sound.pitch()));
    }
}
