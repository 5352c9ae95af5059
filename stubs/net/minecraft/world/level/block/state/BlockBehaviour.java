// Stand-in.
package net.minecraft.world.level.block.state;

public class BlockBehaviour {
  public static class Properties {
    public static Properties m_284310_() { return new Properties(); }
    /**
     * Setters store nothing here, unlike Minecraft.
     */
    public Properties m_284180_(net.minecraft.world.level.material.MapColor color) { return this; }
    public Properties m_60978_(float strength) { return this; }
  }
}
