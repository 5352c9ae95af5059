// Stand-in.
package net.minecraftforge.event;

import java.util.*;

public record BuildCreativeModeTabContentsEvent(net.minecraft.resources.ResourceKey<?> getTabKey, List<Object> entries)
    implements net.minecraftforge.eventbus.api.Event {
  public void accept(java.util.function.Supplier<?> item) { entries.add(item.get()); }
}
