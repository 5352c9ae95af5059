// Stand-in.
package net.minecraft.client.gui.components;

public class EditBox implements net.minecraft.client.gui.components.events.GuiEventListener {
  private String value = "";

  /**
   * Ignores every argument, unlike Minecraft's EditBox.
   */
  public EditBox(net.minecraft.client.gui.Font font, int x, int y, int width, int height, net.minecraft.network.chat.Component message) {}

  public void m_94144_(String value) { this.value = value; }
  public String m_94155_() { return value; }
}
