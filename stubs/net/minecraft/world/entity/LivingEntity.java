// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
  public ItemStack mainHand = new ItemStack(null), offhand = new ItemStack(null);

  public LivingEntity(String name) { super(name); }
  public ItemStack m_21205_() { return mainHand; }
  public ItemStack m_21206_() { return offhand; }
}
