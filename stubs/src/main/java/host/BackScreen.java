// The host's plain vanilla screens: a title over the background, a Back button, and back to the parent.
package host;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public abstract class BackScreen extends class_437 {
    private final class_437 parent;

    protected BackScreen(class_437 parent, String titleKey) {
        super(class_2561.method_43471(titleKey));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        method_37063(class_4185.method_46430(class_2561.method_43471("gui.back"), b -> method_25419())
                .method_46434(field_22789 / 2 - 100, field_22790 / 2, 200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context);
        context.method_27534(field_22793, field_22785, field_22789 / 2, 20, 0xFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        // Back reopens the parent here, where Minecraft's own close sets no screen at all.
        field_22787.method_1507(parent);
    }
}
