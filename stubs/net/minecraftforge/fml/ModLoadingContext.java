// Stand-in.
package net.minecraftforge.fml;

import java.util.*;
import java.util.function.Supplier;
import net.minecraftforge.fml.config.*;

public record ModLoadingContext(Map<ModConfig.Type, IConfigSpec<?>> configs, Map<Class<?>, Supplier<?>> extensionPoints) {
  private static final ModLoadingContext INSTANCE = new ModLoadingContext(new HashMap<>(), new HashMap<>());

  public static ModLoadingContext get() { return INSTANCE; }
  /**
   * Only records the spec; Forge also builds its config file.
   */
  public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) { configs.put(type, spec); }
  public <T> void registerExtensionPoint(Class<? extends T> point, Supplier<T> extension) { extensionPoints.put(point, extension); }
}
