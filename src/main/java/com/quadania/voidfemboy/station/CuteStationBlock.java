package com.quadania.voidfemboy.station;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * The Cute Station block: opens the station screen for whoever uses it.
 */
public class CuteStationBlock extends class_2248 implements class_2343 {

    public CuteStationBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new CuteStationBlockEntity(pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // Plain block model, no block entity renderer.
        return class_2464.field_11458;
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
                                  class_1268 hand, class_3965 hit) {
        // The menu is opened by the server; the client only reports success.
        if (!world.field_9236 && world.method_8321(pos) instanceof CuteStationBlockEntity station) {
            player.method_17355(station);
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Only a change to another block drops the station's own inventory.
        if (newState.method_26204() != this
                && world.method_8321(pos) instanceof CuteStationBlockEntity station) {
            station.dropContents(world, pos);
        }
        super.method_9536(state, world, pos, newState, moved);
    }
}
