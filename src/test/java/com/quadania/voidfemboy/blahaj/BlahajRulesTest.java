/*
 * Checks that BlahajBlock.shapeForYaw returns the very same shape for yaws that round to the same
 * five-degree step modulo 360, e.g. -7.6 and 350, 357.6 and 0, 2.6 and 5.
 */
package com.quadania.voidfemboy.blahaj;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.quadania.voidfemboy.HostRun;
import org.junit.jupiter.api.Test;

class BlahajRulesTest {
    @Test
    void shapeSnapsYawToTheNearestFiveDegreeBucketOfOneTurn() throws Exception {
        HostRun.run();
        assertSame(BlahajBlock.shapeForYaw(350f), BlahajBlock.shapeForYaw(-7.6f));
        assertSame(BlahajBlock.shapeForYaw(0f), BlahajBlock.shapeForYaw(357.6f));
        assertSame(BlahajBlock.shapeForYaw(0f), BlahajBlock.shapeForYaw(2.4f));
        assertSame(BlahajBlock.shapeForYaw(5f), BlahajBlock.shapeForYaw(2.6f));
    }
}
