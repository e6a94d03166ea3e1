// Stand-in for Minecraft's LivingEntity (intermediary class_1309): equipment and status effects.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public abstract class class_1309 extends class_1297 {
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    public float field_6283;

    protected class_1309(class_1937 world, UUID uuid) {
        super(world, uuid);
    }

    public float method_43078() {
        return field_6283;
    }

    public abstract class_1799 method_6118(class_1304 slot);

    /**
     * Does nothing in this stub, whereas Minecraft's LivingEntity reacts to the equipment change,
     * for example by playing the equip sound.
     */
    public void method_6116(class_1304 slot, class_1799 oldStack, class_1799 newStack) {
    }

    public boolean method_6092(class_1293 effect) {
        class_1293 old = effects.get(effect.method_5579());
        if (old == null) {
            effects.put(effect.method_5579(), effect);
            return true;
        }
        return old.upgrade(effect);
    }

    public boolean method_6059(class_1291 effect) {
        return effects.containsKey(effect);
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }

    /** Each tick every effect's duration goes down; an effect at zero is removed. */
    public void tickStatusEffects() {
        effects.values().removeIf(e -> !e.tick());
    }

    public void copyEffectsFrom(class_1309 other) {
        effects.clear();
        other.effects.forEach((k, v) -> effects.put(k, v.copy()));
    }
}
