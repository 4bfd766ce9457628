/*
 * Registers every item of the mod in one deferred item register under the "syranix" namespace. Six
 * barrier orbs differ only in the tier number handed to BarrierOrbItem and in the count given to
 * m_41487_. Four families of plain ingredient items each come in 3, 4, 5, temp and Z variants.
 * Block items wrap the two ModBlocks blocks, and there is also a dimension teleporter. Every
 * supplier runs only when item registration fires, which is what lets the block item suppliers
 * read ModBlocks entries.
 */
package com.syranix.syranix.registration;

import com.syranix.syranix.item.BarrierOrbItem;
import com.syranix.syranix.item.DimensionTeleporterItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * The suppliers below are stored, not run, when this class loads. None of these items exists
     * until this register is attached to the mod event bus.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "syranix");

    // Register our custom BarrierOrbItem for tiers 1..5 and Orb Z (tier 6).
    public static final RegistryObject<Item> BARRIER_ORB_TIER_1 =
            ITEMS.register("barrier_orb_tier_1", () -> new BarrierOrbItem(1, new Item.Properties().m_41487_(16)));
    /**
     * Tiers 1 to 5 share one pattern: the id suffix equals the tier passed to BarrierOrbItem, and
     * each passes 16 to m_41487_.
     */
    public static final RegistryObject<Item> BARRIER_ORB_TIER_2 =
            ITEMS.register("barrier_orb_tier_2", () -> new BarrierOrbItem(2, new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> BARRIER_ORB_TIER_3 =
            ITEMS.register("barrier_orb_tier_3", () -> new BarrierOrbItem(3, new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> BARRIER_ORB_TIER_4 =
            ITEMS.register("barrier_orb_tier_4", () -> new BarrierOrbItem(4, new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> BARRIER_ORB_TIER_5 =
            ITEMS.register("barrier_orb_tier_5", () -> new BarrierOrbItem(5, new Item.Properties().m_41487_(16)));
    /**
     * Orb Z breaks the id pattern but still reaches BarrierOrbItem as tier 6. It also passes 1 to
     * m_41487_, where the lower tiers pass 16.
     */
    public static final RegistryObject<Item> BARRIER_ORB_Z =
            ITEMS.register("barrier_orb_z", () -> new BarrierOrbItem(6, new Item.Properties().m_41487_(1)));

    // Orb crafting materials for tiers 3-5, temp and Orb Z.
    public static final RegistryObject<Item> ORB_CATALYST_3 = ITEMS.register("orb_catalyst_3", () -> new Item(new Item.Properties()));
    /**
     * Catalysts, like the core, frame and stabilizer items below, are plain Item instances with
     * default properties and carry no behaviour of their own.
     */
    public static final RegistryObject<Item> ORB_CATALYST_4 = ITEMS.register("orb_catalyst_4", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ORB_CATALYST_5 = ITEMS.register("orb_catalyst_5", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ORB_CATALYST_TEMP = ITEMS.register("orb_catalyst_temp", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ORB_CATALYST_Z = ITEMS.register("orb_catalyst_z", () -> new Item(new Item.Properties()));

    /**
     * The cores follow the same variant order as the catalysts: 3, 4, 5, temp, Z.
     */
    public static final RegistryObject<Item> ORB_CORE_3 = ITEMS.register("orb_core_3", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ORB_CORE_4 = ITEMS.register("orb_core_4", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ORB_CORE_5 = ITEMS.register("orb_core_5", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ORB_CORE_TEMP = ITEMS.register("orb_core_temp", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ORB_CORE_Z = ITEMS.register("orb_core_z", () -> new Item(new Item.Properties()));

    /**
     * The frames repeat that five-variant set, so a new variant needs a field added in each of the
     * four families.
     */
    public static final RegistryObject<Item> ORB_FRAME_3 = ITEMS.register("orb_frame_3", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ORB_FRAME_4 = ITEMS.register("orb_frame_4", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ORB_FRAME_5 = ITEMS.register("orb_frame_5", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ORB_FRAME_TEMP = ITEMS.register("orb_frame_temp", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ORB_FRAME_Z = ITEMS.register("orb_frame_z", () -> new Item(new Item.Properties()));

    /**
     * The stabilizers complete the fourth family, with ids built as "orb_stabilizer_" plus the
     * variant suffix.
     */
    public static final RegistryObject<Item> ORB_STABILIZER_3 = ITEMS.register("orb_stabilizer_3", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ORB_STABILIZER_4 = ITEMS.register("orb_stabilizer_4", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ORB_STABILIZER_5 = ITEMS.register("orb_stabilizer_5", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ORB_STABILIZER_TEMP = ITEMS.register("orb_stabilizer_temp", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ORB_STABILIZER_Z = ITEMS.register("orb_stabilizer_z", () -> new Item(new Item.Properties()));

    // Altar block item
    public static final RegistryObject<Item> ALTAR_ITEM =
            ITEMS.register("altar", () -> new BlockItem(ModBlocks.ALTAR.get(), new Item.Properties()));

    /**
     * Block items reuse their block's id. The get() call inside the supplier would fail if it ran
     * at class load, before blocks are registered.
     */
    public static final RegistryObject<Item> UNBREAKABLE_FLOOR_ITEM =
            ITEMS.register("unbreakable_floor", () -> new BlockItem(ModBlocks.UNBREAKABLE_FLOOR.get(), new Item.Properties()));

    /**
     * The teleporter is a DimensionTeleporterItem rather than a plain Item, and like Orb Z it
     * passes 1 to m_41487_.
     */
    public static final RegistryObject<Item> DIMENSION_TELEPORTER =
            ITEMS.register("dimension_teleporter", () -> new DimensionTeleporterItem(new Item.Properties().m_41487_(1)));
}
