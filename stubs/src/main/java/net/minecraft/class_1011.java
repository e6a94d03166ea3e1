// Stand-in for Minecraft's NativeImage (intermediary class_1011).
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class class_1011 implements AutoCloseable {
    private final BufferedImage image;

    private class_1011(BufferedImage image) {
        this.image = image;
    }

    public static class_1011 method_4309(InputStream in) throws IOException {
        BufferedImage image = ImageIO.read(in);
        if (image == null) throw new IOException("Not an image");
        return new class_1011(image);
    }

    public int method_4307() {
        return image.getWidth();
    }

    public int method_4323() {
        return image.getHeight();
    }

    public byte method_4311(int x, int y) {
        return (byte) (image.getRGB(x, y) >>> 24);
    }

    public byte method_35623(int x, int y) {
        return (byte) (image.getRGB(x, y) >> 16);
    }

    public byte method_35625(int x, int y) {
        return (byte) (image.getRGB(x, y) >> 8);
    }

    public byte method_35626(int x, int y) {
        return (byte) image.getRGB(x, y);
    }

    /**
     * Frees nothing, as the pixels sit in a Java BufferedImage; Minecraft's frees native memory.
     */
    @Override
    public void close() {
    }
}
