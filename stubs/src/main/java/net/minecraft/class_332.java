// Stand-in for Minecraft's DrawContext (intermediary class_332).
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import org.joml.Vector3f;

public class class_332 {
    public final BufferedImage image;
    /**
     * Not part of DrawContext: these lists keep each recorded string and each texture id drawn.
     */
    public final List<String> texts = new ArrayList<>();
    public final List<String> textures = new ArrayList<>();
    private final Graphics2D g;
    private final class_4587 matrices = new class_4587();
    private final Deque<Rectangle> scissors = new ArrayDeque<>();
    private float shaderAlpha = 1.0F;

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
        g.setColor(Color.BLACK);
        g.fillRect(0, 0, width, height);
    }

    public class_4587 method_51448() {
        return matrices;
    }

    private Rectangle rect(int x1, int y1, int x2, int y2) {
        Vector3f a = matrices.method_23760().method_23761().transformPosition(new Vector3f(x1, y1, 0));
        Vector3f b = matrices.method_23760().method_23761().transformPosition(new Vector3f(x2, y2, 0));
        int l = Math.round(Math.min(a.x, b.x)), t = Math.round(Math.min(a.y, b.y));
        return new Rectangle(l, t, Math.round(Math.max(a.x, b.x)) - l, Math.round(Math.max(a.y, b.y)) - t);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        g.setColor(new Color(color, true));
        g.fill(rect(x1, y1, x2, y2));
    }

    // Text drawn where the scissor or the image edge hides it is not recorded.
    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        int width = renderer.method_1727(text);
        Rectangle visible = scissors.isEmpty() ? new Rectangle(image.getWidth(), image.getHeight()) : scissors.peek();
        if (rect(x, y, x + width, y + 8).intersects(visible)) texts.add(text);
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        for (int i = 0; i < text.length(); i++) {
            // Each non-space character fills a 5x7 box in a 6-pixel cell instead of a glyph;
            // shadow is ignored.
            if (text.charAt(i) != ' ') method_25294(x + 6 * i, y, x + 6 * i + 5, y + 7, color);
        }
        return x + width;
    }

    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(renderer, text.getString(), x, y, color, shadow);
    }

    public int method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        return method_51439(renderer, text, x, y, color, true);
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        method_27535(renderer, text, centerX - renderer.method_27525(text) / 2, y, color);
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        // u, v and the texture size are ignored; a grey box at the shader alpha stands in for the
        // texture.
        textures.add(texture.toString());
        method_25294(x, y, x + width, y + height, Math.round(255 * shaderAlpha) << 24 | 0x7F7F7F);
    }

    // setShaderColor: only the alpha reaches the flat texture box.
    public void method_51422(float red, float green, float blue, float alpha) {
        shaderAlpha = alpha;
    }

    public void method_51427(class_1799 stack, int x, int y) {
        if (stack.method_7960()) return;
        class_326 colors = ColorProviderRegistry.ITEM.get(stack.method_7909());
        // A flat 16x16 box in the item's tint-0 color, or grey, replaces Minecraft's item model.
        method_25294(x, y, x + 16, y + 16, 0xFF000000 | (colors != null ? colors.method_1704(stack, 0) : 0x8B8B8B));
    }

    public void method_51431(class_327 renderer, class_1799 stack, int x, int y) {
        // Only the count is drawn, without Minecraft's durability bar or cooldown overlay.
        if (stack.method_7947() > 1) {
            String count = String.valueOf(stack.method_7947());
            method_51433(renderer, count, x + 17 - renderer.method_1727(count), y + 9, 0xFFFFFF, true);
        }
    }

    public void method_51434(class_327 renderer, List<class_2561> lines, int x, int y) {
        int w = 0;
        for (class_2561 line : lines) w = Math.max(w, renderer.method_27525(line));
        method_25294(x + 9, y - 15, x + w + 15, y - 9 + lines.size() * 10, 0xF0100010);
        for (int i = 0; i < lines.size(); i++) method_27535(renderer, lines.get(i), x + 12, y - 12 + i * 10, 0xFFFFFF);
    }

    public void method_51438(class_327 renderer, class_2561 text, int x, int y) {
        method_51434(renderer, List.of(text), x, y);
    }

    public void method_51446(class_327 renderer, class_1799 stack, int x, int y) {
        class_310 client = class_310.method_1551();
        method_51434(renderer, stack.method_7950(client.field_1724, class_1836.field_41070), x, y);
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        Rectangle r = new Rectangle(x1, y1, x2 - x1, y2 - y1);
        scissors.push(scissors.isEmpty() ? r : r.intersection(scissors.peek()));
        g.setClip(scissors.peek());
    }

    public void method_44380() {
        scissors.pop();
        g.setClip(scissors.peek());
    }
}
