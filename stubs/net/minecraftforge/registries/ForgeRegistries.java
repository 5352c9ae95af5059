// Stand-in.
package net.minecraftforge.registries;

/**
 * Three registries only; Forge has many more.
 */
public class ForgeRegistries {
  public static final IForgeRegistry<net.minecraft.world.level.block.Block> BLOCKS = new ForgeRegistry<>();
  public static final IForgeRegistry<net.minecraft.world.item.Item> ITEMS = new ForgeRegistry<>();
  public static final IForgeRegistry<net.minecraft.sounds.SoundEvent> SOUND_EVENTS = new ForgeRegistry<>();
}
