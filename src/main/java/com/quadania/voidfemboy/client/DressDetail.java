package com.quadania.voidfemboy.client;

import com.quadania.voidfemboy.VoidFemboy;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Which detail level to baseline the dress model at.
 *
 * Every bone a player has is posed once per frame, per player, per pass. On ordinary players
 * that is nothing; with many dressed players it adds up in CPU frame time.
 *
 *   high   302 bones / 643 cubes.   The intended look. 3 skirt tiers, 3 petticoat tiers, ruffle,
 *          pleat creases, hem facing, waistband piping, lace edges.
 *   med    230 bones / 339 cubes.   Same silhouette; drops the middle tier of each panel and
 *          the pleat-crease cubes. ~24% fewer matrices.
 *   low    194 bones / 231 cubes.   2 tiers, no ruffle or decoration. ~36% fewer matrices.
 *
 * Read once, at class load, from the config file; changing it takes a client restart.
 */
public enum DressDetail {
    /**
     * HIGH's suffix is empty; MED and LOW return theirs from activeSuffix().
     */
    HIGH(""),
    MED("_med"),
    LOW("_low");

    private final String suffix;

    DressDetail(String suffix) {
        this.suffix = suffix;
    }

    public String suffix() {
        return this.suffix;
    }

    private static final String FILE_NAME = "voidfemboy-detail.txt";

    private static final String TEMPLATE = String.join("\n",
            "# VoidFemboy dress detail level. Restart Minecraft after changing.",
            "#",
            "# high  full detail: 3 skirt tiers + 3 petticoat tiers, ruffle, pleat",
            "#       creases, hem facing, waistband piping, lace edges.",
            "#       302 bones / 643 cubes. This is the intended look and the default.",
            "# med   drops the middle tier of each panel and the pleat crease cubes.",
            "#       230 bones / 339 cubes. Same silhouette, less internal detail.",
            "# low   2 tiers, no ruffle, no decoration. 194 bones / 231 cubes.",
            "#",
            "# Bones are what cost CPU (one matrix per bone per frame per pass, per",
            "# player). Cubes are nearly free, so the lower levels cut bones first.",
            "high",
            "");

    /**
     * Must stay below TEMPLATE. String.join is not a compile-time constant, so a field declared
     * later would still be null when read() runs during class init. Runs once; a changed file
     * needs a restart.
     */
    private static final DressDetail ACTIVE = read();

    public static DressDetail active() {
        return ACTIVE;
    }

    public static String activeSuffix() {
        return ACTIVE.suffix;
    }

    private static DressDetail read() {
        File file = new File(FabricLoader.getInstance().getConfigDir().toFile(), FILE_NAME);
        try {
            if (!file.exists()) {
                // A first run writes the template and returns HIGH without reading it back. If the
                // config directory is missing, the write throws and the catch below gives HIGH.
                Files.writeString(file.toPath(), TEMPLATE, StandardCharsets.UTF_8);
                return HIGH;
            }
            // The first line that is neither blank nor a comment decides the level.
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String t = line.trim();
                if (t.isEmpty() || t.startsWith("#")) {
                    continue;
                }
                // Locale.ROOT keeps "HIGH" matching under locales such as Turkish, where a
                // default-locale lowercase of 'I' gives a dotless i.
                switch (t.toLowerCase(Locale.ROOT)) {
                    case "high" -> {
                        return HIGH;
                    }
                    case "med", "medium" -> {
                        return MED;
                    }
                    case "low" -> {
                        return LOW;
                    }
                    // An unknown value decides the level as HIGH; later lines are not consulted.
                    default -> {
                        VoidFemboy.LOGGER.warn(
                                "[VoidFemboy] {} says '{}', expected high/med/low - using high",
                                FILE_NAME, t);
                        return HIGH;
                    }
                }
            }
            // A file of only blank or comment lines gives HIGH.
            return HIGH;
        } catch (IOException | RuntimeException e) {
            VoidFemboy.LOGGER.warn("[VoidFemboy] could not read {} ({}) - using high",
                    FILE_NAME, e.toString());
            return HIGH;
        }
    }
}
