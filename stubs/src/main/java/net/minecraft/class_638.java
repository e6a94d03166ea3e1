// Stand-in for Minecraft's ClientWorld (intermediary class_638).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
    public final List<class_742> players = new ArrayList<>();

    public class_638(String dimension) {
        super(true, dimension);
    }

    @Override
    public List<class_742> method_18456() {
        return players;
    }
}
