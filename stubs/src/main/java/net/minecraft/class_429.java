// Stand-in for Minecraft's OptionsScreen (intermediary class_429).
package net.minecraft;

public class class_429 extends class_437 {
    private final class_437 parent;

    public class_429(class_437 parent, class_315 options) {
        super(class_2561.method_43471("options.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        class_357 fov = new class_357(field_22789 / 2 - 155, field_22790 / 6 + 24, 150, 20, class_2561.method_43470(""), 0.5) {
            @Override
            protected void method_25346() {
                method_25355(class_2561.method_43470("FOV: " + Math.round(30 + field_22753 * 80)));
            }

            @Override
            protected void method_25344() {
            }
        };
        fov.method_25346();
        method_37063(fov);
        method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), b -> method_25419())
                .method_46434(field_22789 / 2 - 100, field_22790 / 6 + 120, 200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context);
        context.method_27534(field_22793, field_22785, field_22789 / 2, 15, 0xFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }
}
