package com.quadania.voidfemboy.menu;

/**
 * Duck interface carrying an entity's worn {@link CosmeticsStore.Data}.
 */
public interface WornDuck {
    /**
     * Callers call methods on the result directly, so it must not be null.
     */
    CosmeticsStore.Data voidfemboy$getWorn();
    void voidfemboy$setWorn(CosmeticsStore.Data worn);
}
