/*
 * Registers one sound event, BLAHAJ_SQUEAK. The private register(String) overload builds a
 * voidfemboy id and registers, under that same id in field_41172, an event made from it by
 * class_3414.method_47908.
 */
package com.quadania.voidfemboy;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/** Custom sound events. */
public final class ModSounds {

  public static class_3414 BLAHAJ_SQUEAK;

  private ModSounds() {}

  public static void register() {
    BLAHAJ_SQUEAK = register("blahaj_squeak");
  }

  private static class_3414 register(String name) {
    class_2960 id = class_2960.method_43902(VoidFemboy.MOD_ID, name);
    return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
  }
}
