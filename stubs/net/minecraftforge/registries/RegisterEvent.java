// Stand-in.
package net.minecraftforge.registries;

/**
 * Carries no registry key.
 */
public class RegisterEvent implements net.minecraftforge.eventbus.api.Event {}
