// Stand-in.
package net.minecraftforge.fml.event.config;

public class ModConfigEvent implements net.minecraftforge.eventbus.api.Event {
  public static class Loading extends ModConfigEvent {}

  public static class Reloading extends ModConfigEvent {}
}
