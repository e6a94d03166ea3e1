// Stand-in for Minecraft's GraphicsMode (intermediary class_4063).
package net.minecraft;

public enum class_4063 {
    field_18145;

    @Override
    public String toString() {
        return "fancy";
    }
}
