// Stand-in.
package net.minecraft.world.item;

public class Item {
  /**
   * Ignores properties, unlike Minecraft's Item.
   */
  public Item(Properties properties) {}

  public String toString() { return net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(this).path(); }

  public static class Properties {}
}
