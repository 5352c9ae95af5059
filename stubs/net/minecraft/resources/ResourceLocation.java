// Stand-in.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
  public static ResourceLocation parse(String location) {
    String[] parts = location.split(":", 2);
    return parts.length > 1 ? new ResourceLocation(parts[0], parts[1]) : new ResourceLocation("minecraft", location);
  }

  public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
  public String toString() { return namespace + ":" + path; }
}
