// Stand-in for Minecraft's StatusEffectInstance (intermediary class_1293): a duration that ticks down.
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private int duration;
    private int amplifier;
    private final boolean ambient;
    private final boolean showParticles;
    private final boolean showIcon;

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public class_1291 method_5579() {
        return type;
    }

    public int method_5578() {
        return amplifier;
    }

    public boolean method_5592() {
        return showIcon;
    }

    /** Takes the stronger amplifier, or the longer duration at the same amplifier. */
    boolean upgrade(class_1293 other) {
        // A weaker but longer effect is just dropped here; Minecraft keeps it as a hidden effect
        // that resumes later.
        if (other.amplifier > amplifier || (other.amplifier == amplifier && other.duration > duration)) {
            amplifier = other.amplifier;
            duration = other.duration;
            return true;
        }
        return false;
    }

    boolean tick() {
        return --duration > 0;
    }

    public class_1293 copy() {
        return new class_1293(type, duration, amplifier, ambient, showParticles, showIcon);
    }

    @Override
    public String toString() {
        return type + " x" + (amplifier + 1) + " " + duration + "t";
    }
}
