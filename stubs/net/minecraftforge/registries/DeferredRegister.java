// Stand-in.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

/**
 * Every entry runs on any RegisterEvent; Forge runs them only for this register's registry.
 */
public record DeferredRegister<T>(IForgeRegistry<T> registry, String modid, List<Runnable> entries) {
  public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
    return new DeferredRegister<>(registry, modid, new ArrayList<>());
  }

  public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
    RegistryObject<I> object = new RegistryObject<>();
    entries.add(() -> registry.register(ResourceLocation.fromNamespaceAndPath(modid, name), object.value = supplier.get()));
    return object;
  }

  public void register(net.minecraftforge.eventbus.api.IEventBus bus) {
    bus.addListener((RegisterEvent event) -> entries.forEach(Runnable::run));
  }
}
