// Stand-in for Minecraft's OptionsScreen (intermediary class_429).
package net.minecraft;

public class class_429 extends host.BackScreen {
    public class_429(class_437 parent, class_315 options) {
        super(parent, "options.title");
    }

    @Override
    protected void method_25426() {
        // This FOV slider saves nothing; 0.5 reads as 30 + 0.5 × 80 = 70.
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
}
