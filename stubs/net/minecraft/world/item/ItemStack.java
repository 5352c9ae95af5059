// Stand-in.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;

public class ItemStack {
  private final Item item;
  private Component hoverName;
  public List<net.minecraft.world.effect.MobEffectInstance> effects = List.of();

  public ItemStack(Item item) { this.item = item; }
  public boolean m_41619_() { return item == null; }
  public Item m_41720_() { return item; }
  /**
   * Unnamed stacks give the item path, not translated names.
   */
  public Component m_41786_() { return hoverName != null ? hoverName : Component.m_237113_(String.valueOf(item)); }

  public ItemStack m_41714_(Component name) {
    hoverName = name;
    return this;
  }
}
