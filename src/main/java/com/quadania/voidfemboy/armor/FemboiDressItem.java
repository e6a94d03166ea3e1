/*
 * Supplies the client render hook for the dress armor item. A RenderProvider is built on first use
 * and kept per item, and it builds one FemboiDressRenderer on the first model request. Each time a
 * model is requested, that renderer is prepared with the wearer, stack, slot and base model before
 * it is returned. createRenderer and getRenderProvider both reach the same provider through
 * getProvider.
 */
package com.quadania.voidfemboy.armor;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3879;
import net.minecraft.class_572;

import software.bernie.geckolib.animatable.client.RenderProvider;

/**
 * The femboi dress armor item.
 */
public class FemboiDressItem extends FemboiArmorItem {
    public FemboiDressItem(class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(type, settings);
    }

    /**
     * Null until getProvider first runs; after that the same provider is handed to every caller
     * for the life of the item.
     */
    private RenderProvider renderProvider;

    private RenderProvider getProvider() {
        if (renderProvider == null) {
            renderProvider = new RenderProvider() {
                private FemboiDressRenderer renderer;

                private FemboiDressRenderer getRenderer() {
                    // The renderer is created only when a model is first needed and is then reused
                    // for every entity and stack. That is why prepForRender must run before each
                    // return, so it draws for the right wearer.
                    if (renderer == null) renderer = new FemboiDressRenderer();
                    return renderer;
                }

                @Override
                public class_3879 getGenericArmorModel(class_1309 entity, class_1799 stack, class_1304 slot, class_572<class_1309> original) {
                    FemboiDressRenderer r = getRenderer();
                    r.prepForRender(entity, stack, slot, original);
                    return r;
                }

                @Override
                public class_572<class_1309> getHumanoidArmorModel(class_1309 entity, class_1799 stack, class_1304 slot, class_572<class_1309> original) {
                    // Takes the same path as the generic callback; the prepared renderer itself is
                    // returned as the humanoid model.
                    FemboiDressRenderer r = getRenderer();
                    r.prepForRender(entity, stack, slot, original);
                    return r;
                }
            };
        }
        return renderProvider;
    }

    @Override
    public void createRenderer(Consumer<Object> consumer) {
        consumer.accept(getProvider());
    }

    @Override
    public Supplier<Object> getRenderProvider() {
        return this::getProvider;
    }
}
