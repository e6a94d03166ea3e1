// Stand-in for Minecraft's KeyBinding (intermediary class_304): presses are counted and drained.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private final int code;
    private final String category;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    public String method_1423() {
        return category;
    }

    public String method_1431() {
        return translationKey;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /**
     * Ignores the scan code and key type, which the game checks when the key code is unknown.
     */
    public boolean method_1417(int keyCode, int scanCode) {
        return keyCode == code;
    }

    public void press(int keyCode) {
        if (keyCode == code) timesPressed++;
    }
}
