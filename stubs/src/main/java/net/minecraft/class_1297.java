// Stand-in for Minecraft's Entity (intermediary class_1297): position, look, NBT and step sounds.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    protected class_1937 world;
    protected UUID uuid;
    private double x;
    private double y;
    private double z;
    public double field_6014;
    public double field_6036;
    public double field_5969;
    private float yaw;
    private float pitch;
    private boolean sneaking;
    private boolean invisible;
    private boolean removed;

    protected class_1297(class_1937 world, UUID uuid) {
        this.world = world;
        this.uuid = uuid;
    }

    public class_1937 method_37908() {
        return world;
    }

    public void setWorld(class_1937 world) {
        this.world = world;
    }

    public MinecraftServer method_5682() {
        return world instanceof class_3218 sw ? sw.method_8503() : null;
    }

    public UUID method_5667() {
        return uuid;
    }

    public abstract class_2561 method_5477();

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(x, y, z);
    }

    /**
     * Fixed at 1.8 for every entity, where Minecraft takes it from the entity's dimensions.
     */
    public float method_17682() {
        return 1.8f;
    }

    public float method_5751() {
        return 1.62f;
    }

    public class_243 method_33571() {
        return new class_243(x, y + method_5751(), z);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    /** The look direction from yaw and pitch, as the game computes it. */
    public class_243 method_5828(float tickDelta) {
        // tickDelta is ignored, using the current yaw and pitch, where Minecraft blends them with
        // last tick's.
        float p = pitch * 0.017453292f, w = -yaw * 0.017453292f;
        float c = (float) Math.cos(p);
        return new class_243(Math.sin(w) * c, -Math.sin(p), Math.cos(w) * c);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_5767() {
        return invisible;
    }

    public boolean method_31481() {
        return removed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    public boolean method_5681() {
        return false;
    }

    public boolean method_5799() {
        return false;
    }

    public boolean method_5869() {
        return false;
    }

    public double method_5861(class_6862<?> fluid) {
        return 0;
    }

    /** One step of walking: move one block along the look and play the step sound of the floor. */
    public void walkStep() {
        class_243 look = method_5828(1f);
        class_243 flat = new class_243(look.field_1352, 0, look.field_1350).method_1029();
        method_5814(x + flat.field_1352, y, z + flat.field_1350);
        class_2338 below = class_2338.method_49638(x, y - 0.2, z);
        method_5712(below, world.method_8320(below));
    }

    protected void method_5712(class_2338 pos, class_2680 state) {
        // Fixed volume 0.15 and pitch 1.0, where Minecraft scales by the block's sound group.
        world.method_43128(null, x, y, z, state.method_26231().method_10594(), class_3419.field_15248, 0.15f, 1.0f);
    }

    public class_2487 method_5647(class_2487 nbt) {
        // Pos is one compound of float x, y, z here, where Minecraft writes a list of three
        // doubles.
        class_2499 pos = new class_2499();
        class_2487 p = new class_2487();
        p.method_10548("x", (float) x);
        p.method_10548("y", (float) y);
        p.method_10548("z", (float) z);
        pos.add(p);
        nbt.method_10566("Pos", pos);
        nbt.method_10548("Yaw", yaw);
        nbt.method_10548("Pitch", pitch);
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        class_2487 p = nbt.method_10554("Pos", 10).method_10602(0);
        method_5814(p.method_10583("x"), p.method_10583("y"), p.method_10583("z"));
        yaw = nbt.method_10583("Yaw");
        pitch = nbt.method_10583("Pitch");
        method_5749(nbt);
    }

    protected void method_5652(class_2487 nbt) {
    }

    protected void method_5749(class_2487 nbt) {
    }
}
