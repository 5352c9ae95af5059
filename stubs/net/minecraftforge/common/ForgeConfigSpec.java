// Stand-in: a toml file, through night-config.
package net.minecraftforge.common;

import java.nio.file.Path;
import java.util.*;
import java.util.function.*;
import com.electronwill.nightconfig.core.file.FileConfig;

public class ForgeConfigSpec implements net.minecraftforge.fml.config.IConfigSpec<ForgeConfigSpec> {
  private final List<ConfigValue<?>> values = new ArrayList<>();
  private FileConfig file;

  public void load(Path path) {
    file = FileConfig.builder(path, com.electronwill.nightconfig.toml.TomlFormat.instance()).sync().build();
    file.load();
    values.forEach(value -> file.set(value.path, value.correct.apply(file.get(value.path))));
    file.save();
  }

  // then as Forge's file watcher
  public void save() {
    file.save();
    load(file.getNioPath());
    net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus().post(new net.minecraftforge.fml.event.config.ModConfigEvent.Reloading());
  }

  public static class Builder {
    private final ForgeConfigSpec spec = new ForgeConfigSpec();
    private final List<String> section = new ArrayList<>();

    /**
     * Comments are dropped here; Forge writes them into the file.
     */
    public Builder comment(String comment) { return this; }
    public Builder push(String name) { section.add(name); return this; }
    public Builder pop() { section.remove(section.size() - 1); return this; }
    public ForgeConfigSpec build() { return spec; }

    public <T> ConfigValue<T> define(String name, T defaultValue) {
      return add(new ConfigValue<>(), name, value -> defaultValue.getClass().isInstance(value) ? value : defaultValue);
    }

    public BooleanValue define(String name, boolean defaultValue) {
      return add(new BooleanValue(), name, value -> value instanceof Boolean ? value : defaultValue);
    }

    public IntValue defineInRange(String name, int defaultValue, int min, int max) {
      return add(new IntValue(), name, value -> value instanceof Integer number && number >= min && number <= max ? value : defaultValue);
    }

    public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
      return add(new ConfigValue<>(), name, value -> value instanceof List<?> list ? list.stream().filter(elementValidator).toList() : defaultValue);
    }

    private <V extends ConfigValue<?>> V add(V value, String name, UnaryOperator<Object> correct) {
      value.path.addAll(section);
      value.path.add(name);
      value.correct = correct;
      value.spec = spec;
      spec.values.add(value);
      return value;
    }
  }

  public static class ConfigValue<T> {
    final List<String> path = new ArrayList<>();
    UnaryOperator<Object> correct;
    ForgeConfigSpec spec;

    /**
     * Reads the file on every call; Forge caches the value.
     */
    public T get() { return spec.file.get(path); }
    public void set(T value) { spec.file.set(path, value); }
  }

  public static class BooleanValue extends ConfigValue<Boolean> {}

  public static class IntValue extends ConfigValue<Integer> {}
}
