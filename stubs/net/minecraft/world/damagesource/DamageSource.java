// Stand-in.
package net.minecraft.world.damagesource;

public record DamageSource(String m_19385_, net.minecraft.world.entity.Entity m_7639_) {}
