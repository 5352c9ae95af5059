// Stand-in.
package net.minecraftforge.event.server;

public class ServerStartingEvent implements net.minecraftforge.eventbus.api.Event {}
