/*
 * Repaints two widget types with a custom palette by hooking the head of method_48579. Plain
 * buttons and sliders each get an outline, an inner fill and a centred label, and the stock
 * drawing is cancelled. The slider's current value is read by reflection through a Field resolved
 * once at class load, and that value positions a handle along a thin track.
 */
package com.quadania.voidfemboy.mixin;

import java.lang.reflect.Field;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_357;
import net.minecraft.class_4264;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Both targets share one injector, so the handler dispatches on the runtime type. The class_357
 * test runs first, so an object that were both types would be drawn as a slider.
 */
@Mixin({class_4264.class, class_357.class})
public abstract class ButtonWidgetMixin {

    private static final int FILL = 0xFF15121C;
    private static final int FILL_HOVER = 0xFF241A2E;
    private static final int OUTLINE = 0xFF6E2E52;
    private static final int OUTLINE_HOVER = 0xFFFF5FB0;
    private static final int TEXT = 0xFFE8CFF2;
    private static final int TEXT_HOVER = 0xFFFFC0E4;
    private static final int TEXT_DISABLED = 0xFF6A5570;
    private static final int SHEEN = 0x20FF5FB0;
    private static final int SHEEN_HOVER = 0x40FF5FB0;
    private static final int TRACK = 0xFFFF5FB0;
    private static final int TRACK_HOVER = 0xFFFF8AC6;

    private static final int HANDLE = 0xFFFF5FB0;
    private static final int HANDLE_HOVER = 0xFFFF8AC6;

    // Resolved once when the mixin class initialises. It is null when neither name exists, which
    // makes every value read fall back to the midpoint.
    @Unique private static final Field VALUE_FIELD = resolveValueField();

    @Unique
    private static Field resolveValueField() {
        // look the slider value up under its named and intermediary field names
        for (Class<?> k = class_357.class; k != null && k != Object.class; k = k.getSuperclass()) {
            for (String name : new String[]{"value", "field_22753"}) {
                try {
                    Field f = k.getDeclaredField(name);
                    f.setAccessible(true);
                    return f;
                } catch (NoSuchFieldException ignored) {
                }
            }
        }
        return null;
    }

    @Unique
    private static double voidfemboy$sliderValue(class_357 slider) {
        Field f = VALUE_FIELD;
        if (f != null) {
            try {
                return f.getDouble(slider);
            } catch (IllegalAccessException ignored) {
            }
        }
        // Used when the field was not found or could not be read, which centres the handle on the
        // track.
        return 0.5D;
    }

    @Inject(method = "method_48579", at = @At("HEAD"), cancellable = true)
    private void voidfemboy$pinkButton(class_332 ctx, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if ((Object) this instanceof class_357) {
            voidfemboy$pinkButton$slider(ctx);
            ci.cancel();
        } else if ((Object) this instanceof class_4264) {
            voidfemboy$pinkButton$button(ctx, ci);
        }
    }

    @Unique
    private void voidfemboy$pinkButton$button(class_332 ctx, CallbackInfo ci) {
        class_339 self = (class_339) (Object) this;
        // The highlight palette applies when either of these two state checks is true.
        boolean hov = self.method_49606() || self.method_25370();
        int x = self.method_46426(), y = self.method_46427();
        int w = self.method_25368(), h = self.method_25364();
        ctx.method_25294(x, y, x + w, y + h, hov ? OUTLINE_HOVER : OUTLINE);
        ctx.method_25294(x + 1, y + 1, x + w - 1, y + h - 1, hov ? FILL_HOVER : FILL);
        // A one-pixel strip just inside the top edge, inset two pixels on each side, drawn in a
        // partially translucent colour over the fill.
        ctx.method_25294(x + 2, y + 1, x + w - 2, y + 2, hov ? SHEEN_HOVER : SHEEN);
        // When field_22763 is false the label uses the disabled colour regardless of hover.
        int col = self.field_22763 ? (hov ? TEXT_HOVER : TEXT) : TEXT_DISABLED;
        class_2561 label = self.method_25369();
        // The label is centred horizontally on x + w / 2, and (h - 8) / 2 centres an 8-pixel line
        // vertically; for example, h = 20 gives y + 6.
        ctx.method_27534(class_310.method_1551().field_1772, label, x + w / 2, y + (h - 8) / 2, col);
        // Cancelling skips the original button drawing, so only this version appears.
        ci.cancel();
    }

    @Unique
    private void voidfemboy$pinkButton$slider(class_332 ctx) {
        class_339 self = (class_339) (Object) this;
        boolean hov = self.method_49606() || self.method_25370();
        int x = self.method_46426(), y = self.method_46427();
        int w = self.method_25368(), h = self.method_25364();

        ctx.method_25294(x, y, x + w, y + h, hov ? OUTLINE_HOVER : OUTLINE);
        ctx.method_25294(x + 1, y + 1, x + w - 1, y + h - 1, hov ? FILL_HOVER : FILL);

        // The track is three pixels tall, sits two pixels above the bottom edge and is inset three
        // pixels on each side.
        int ty0 = y + h - 5, tx0 = x + 3, tx1 = x + w - 3;
        ctx.method_25294(tx0, ty0, tx1, ty0 + 3, 0xFF3A2C46);
        double value = voidfemboy$sliderValue((class_357) (Object) this);
        // The handle is six pixels wide, so its left edge can travel span = track width - 6. For
        // example, w = 200 gives tx0 = x + 3, tx1 = x + 197 and span = 188, and value 0.5 puts kx
        // at tx0 + 94.
        int span = tx1 - tx0 - 6;
        int kx = tx0 + (int) Math.round(value * Math.max(0, span));
        // The clamp keeps the handle inside the track when value lies outside 0 to 1 or the widget
        // is too narrow for a positive span.
        if (kx < tx0) kx = tx0;
        else if (kx > tx1 - 6) kx = tx1 - 6;
        // The filled part of the track runs up to the handle's centre at kx + 3.
        ctx.method_25294(tx0, ty0, kx + 3, ty0 + 3, self.field_22763 ? (hov ? TRACK_HOVER : TRACK) : TEXT_DISABLED);
        // The handle is layered: an outline one pixel taller than the track on each side, then a
        // coloured body, then a two-by-one white centre.
        ctx.method_25294(kx, ty0 - 1, kx + 6, ty0 + 4, OUTLINE);
        ctx.method_25294(kx + 1, ty0, kx + 5, ty0 + 3, self.field_22763 ? (hov ? HANDLE_HOVER : HANDLE) : TEXT_DISABLED);
        ctx.method_25294(kx + 2, ty0 + 1, kx + 4, ty0 + 2, 0xFFFFFFFF);

        int col = self.field_22763 ? (hov ? TEXT_HOVER : TEXT) : TEXT_DISABLED;
        class_2561 label = self.method_25369();
        ctx.method_27534(class_310.method_1551().field_1772, label, x + w / 2, y + (h - 8) / 2, col);
    }
}
