// Stand-in.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
  public static boolean m_135830_(String location) { return location.matches("[a-z0-9_.-]*:?[a-z0-9/._-]*"); }

  public static ResourceLocation parse(String location) {
    if (!m_135830_(location)) throw new IllegalArgumentException(location);
    String[] parts = location.split(":", 2);
    return parts.length > 1 ? new ResourceLocation(parts[0], parts[1]) : new ResourceLocation("minecraft", location);
  }

  /**
   * Unlike Minecraft, namespace and path go unchecked here.
   */
  public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
  public String toString() { return namespace + ":" + path; }
}
