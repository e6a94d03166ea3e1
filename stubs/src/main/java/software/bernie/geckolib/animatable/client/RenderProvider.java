// Stand-in for GeckoLib's RenderProvider.
package software.bernie.geckolib.animatable.client;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3879;
import net.minecraft.class_572;

import software.bernie.geckolib.animatable.GeoItem;

public interface RenderProvider {
    RenderProvider DEFAULT = new RenderProvider() { };

    static RenderProvider of(class_1799 stack) {
        return stack.method_7909() instanceof GeoItem item ? (RenderProvider) item.getRenderProvider().get() : DEFAULT;
    }

    default class_572<class_1309> getHumanoidArmorModel(class_1309 entity, class_1799 stack, class_1304 slot, class_572<class_1309> original) {
        return original;
    }

    default class_3879 getGenericArmorModel(class_1309 entity, class_1799 stack, class_1304 slot, class_572<class_1309> original) {
        // Unlike GeckoLib, copies no properties from the original onto a replacement model.
        return getHumanoidArmorModel(entity, stack, slot, original);
    }
}
