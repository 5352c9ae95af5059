// Stand-in.
package net.minecraft.world.item.alchemy;

public class PotionUtils {
  /**
   * Returns the effects field instead of reading NBT.
   */
  public static java.util.List<net.minecraft.world.effect.MobEffectInstance> m_43547_(net.minecraft.world.item.ItemStack stack) {
    return stack.effects;
  }
}
