// Stand-in.
package net.minecraftforge.fml.config;

public interface IConfigSpec<T> {}
