/*
 * A button subclass that keeps the base button's press handling and replaces its drawing with flat
 * fills. method_48579 paints an outline, an inner fill, a sheen line and centred text, switching
 * colours while the button is hovered or focused and greying the text when inactive. builder()
 * returns a vanilla builder whose build step swaps in a pink button with the same bounds.
 */
package com.quadania.voidfemboy.client;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;

/**
 * A vanilla-ButtonWidget look-alike in pink. Drops into a screen exactly like a button.
 */
public class PinkButtonWidget extends class_4185 {

    private static final int FILL = 0xFF15121C;
    private static final int FILL_HOVER = 0xFF241A2E;
    private static final int OUTLINE = 0xFF6E2E52;
    private static final int OUTLINE_HOVER = 0xFFFF5FB0;
    private static final int TEXT = 0xFFE8CFF2;
    private static final int TEXT_HOVER = 0xFFFFC0E4;

    public PinkButtonWidget(int x, int y, int w, int h, class_2561 message, class_4185.class_4241 onPress) {
        super(x, y, w, h, message, onPress, class_4185.field_40754);
    }

    public static class_4185.class_7840 builder(class_2561 message, class_4185.class_4241 onPress) {
        // The vanilla builder keeps the bounds; build() hands them on to a pink widget.
        return new class_4185.class_7840(message, onPress) {
            @Override
            public class_4185 method_46431() {
                // The plain button is built only to read the bounds the builder computed. message
                // and onPress come from the builder() arguments that this anonymous class
                // captures.
                class_4185 plain = super.method_46431();
                return new PinkButtonWidget(plain.method_46426(), plain.method_46427(), plain.method_25368(),
                        plain.method_25364(), message, onPress);
            }
        };
    }

    @Override
    protected void method_48579(class_332 ctx, int mouseX, int mouseY, float delta) {
        // Either mouse hover or keyboard focus counts as highlighted.
        boolean hov = this.method_49606() || this.method_25370();
        int x = this.method_46426();
        int y = this.method_46427();
        int w = this.method_25368();
        int h = this.method_25364();

        ctx.method_25294(x, y, x + w, y + h, hov ? OUTLINE_HOVER : OUTLINE);
        // The inner fill is inset 1px, which leaves a 1px outline border.
        ctx.method_25294(x + 1, y + 1, x + w - 1, y + h - 1, hov ? FILL_HOVER : FILL);
        // sheen
        ctx.method_25294(x + 2, y + 1, x + w - 2, y + 2, hov ? 0x40FF5FB0 : 0x20FF5FB0);

        // Inactive buttons (field_22763 false) get a fixed grey-purple text colour whatever the
        // hover state.
        int col = this.field_22763 ? (hov ? TEXT_HOVER : TEXT) : 0xFF6A5570;
        // (h - 8) / 2 centres 8px-tall text vertically; at h = 20 it starts 6px down.
        ctx.method_27534(class_310.method_1551().field_1772,
                this.method_25369(), x + w / 2, y + (h - 8) / 2, col);
    }
}
