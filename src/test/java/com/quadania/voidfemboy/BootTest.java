package com.quadania.voidfemboy;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BootTest {
    @Test
    void bootRegistersTabsAndJeiPages() throws Exception {
        String out = HostRun.joined(HostRun.run("tab voidfemboy:void", "jei"));
        assertTrue(out.contains("[tab]   voidfemboy:void_boots"), out);
        assertTrue(out.contains("[jei] voidfemboy:blahaj:"), out);
        assertTrue(out.lines().filter(l -> l.startsWith("[jei]")).count() >= 8, out);
    }
}
