// Stand-in for Minecraft's PacketByteBuf (intermediary class_2540), wrapping a real netty ByteBuf.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

public class class_2540 {
    private final ByteBuf parent;

    public class_2540(ByteBuf parent) {
        this.parent = parent;
    }

    public class_2540 copy() {
        return new class_2540(parent.copy());
    }

    public int readableBytes() {
        return parent.readableBytes();
    }

    public int readInt() {
        return parent.readInt();
    }

    public class_2540 writeInt(int value) {
        parent.writeInt(value);
        return this;
    }

    public class_2540 method_10797(UUID id) {
        parent.writeLong(id.getMostSignificantBits());
        parent.writeLong(id.getLeastSignificantBits());
        return this;
    }

    public UUID method_10790() {
        return new UUID(parent.readLong(), parent.readLong());
    }

    public class_2540 method_10794(class_2487 nbt) {
        if (nbt == null) {
            parent.writeByte(0);
            return this;
        }
        parent.writeByte(10);
        try {
            nbt.write(new DataOutputStream(new ByteBufOutputStream(parent)));
        } catch (IOException e) {
            // The game throws a netty EncoderException here instead.
            throw new IllegalStateException(e);
        }
        return this;
    }

    public class_2487 method_10798() {
        // Any nonzero first byte is read as a compound, with no byte limit, where the game checks
        // the tag type and caps the size.
        if (parent.readByte() == 0) return null;
        try {
            return class_2487.read(new DataInputStream(new ByteBufInputStream(parent)), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
